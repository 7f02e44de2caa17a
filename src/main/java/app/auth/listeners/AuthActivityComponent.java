/*
 * Entry point whose injectAuthActivity ActivityInjector id 0 calls once for each AuthActivity.
 */
package app.auth.listeners;

import com.valtanix.myrealme.ui.auth.AuthActivity;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface AuthActivityComponent {
    void injectAuthActivity(AuthActivity authActivity);
}
