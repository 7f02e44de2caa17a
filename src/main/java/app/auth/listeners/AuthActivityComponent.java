/*
 * Entry point whose injectAuthActivity ActivityInjector id 0 calls once for each AuthActivity.
 */
package app.auth.listeners;

import com.valtanix.myrealme.ui.auth.AuthActivity;

@G4.a_2
@I4.e_2
@dagger.hilt.d_2
public interface AuthActivityComponent {
    void injectAuthActivity(AuthActivity authActivity);
}
