/*
 * Injector of SplashActivity; the splash screen has no injected fields.
 */
package app.splash;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface SplashComponent {
}
