/*
 * Injector of LegalAcceptanceActivity; the acceptance screen has no injected fields.
 */
package app.legal.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface LegalAcceptanceComponent {
}
