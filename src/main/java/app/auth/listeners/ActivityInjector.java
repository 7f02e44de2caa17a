/*
 * Runs one of five setup steps for an activity, chosen by injectorId and started through method a.
 * Ids 0, 1 and 3, and the default, inject at most once. Each is guarded by the activity's injected
 * flag and casts the component returned by b() to the matching interface. Id 2 works on the
 * activity's delegate instead: it calls a, then c with a fixed key on the saved-state object, then
 * c on the delegate.
 */
package app.auth.listeners;

import base.BaseActivity;
import app.dashboard.support.DashboardActivityComponent;
import app.legal.ui.LegalAcceptanceComponent;
import app.splash.SplashComponent;

import com.valtanix.myrealme.ui.auth.AuthActivity;
import com.valtanix.myrealme.ui.dashboard.DashboardActivity;
import com.valtanix.myrealme.ui.legal.LegalAcceptanceActivity;
import com.valtanix.myrealme.ui.splash.SplashActivity;

public final class ActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    /**
     * Must match the concrete activity class: 0 is AuthActivity, 1 DashboardActivity, 3
     * LegalAcceptanceActivity, and every other value SplashActivity. A mismatch throws
     * ClassCastException.
     */
    public final int injectorId;
    public final BaseActivity activity;

    public ActivityInjector(BaseActivity baseActivity, int injectorId) {
        this.injectorId = injectorId;
        this.activity = baseActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context owner) {
        switch (this.injectorId) {
            case 0:
                {
                    AuthActivity authActivity = (AuthActivity) this.activity;
                    // The flag is set before the injection call, so a repeat call on the same
                    // activity skips injection even if the first attempt threw.
                    if (!authActivity.injected) {
                        authActivity.injected = true;
                        ((AuthActivityComponent) authActivity.generatedComponent()).injectAuthActivity(authActivity);
                    }
                    return;
                }
            case 1:
                {
                    DashboardActivity dashboardActivity = (DashboardActivity) this.activity;
                    if (!dashboardActivity.injected) {
                        dashboardActivity.injected = true;
                        ((DashboardActivityComponent) dashboardActivity.generatedComponent()).injectDashboardActivity(dashboardActivity);
                    }
                    return;
                }
            case 2:
                {
                    BaseActivity baseActivity = this.activity;
                    androidx.appcompat.app.AppCompatDelegate delegate = baseActivity.getDelegate();
                    delegate.installViewFactory();
                    delegate.onCreate(baseActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                    return;
                }
            case 3:
                {
                    LegalAcceptanceActivity legalActivity = (LegalAcceptanceActivity) this.activity;
                    if (!legalActivity.injected) {
                        legalActivity.injected = true;
                        ((LegalAcceptanceComponent) legalActivity.generatedComponent()).getClass();
                    }
                    return;
                }
            default:
                {
                    SplashActivity splashActivity = (SplashActivity) this.activity;
                    if (!splashActivity.injected) {
                        splashActivity.injected = true;
                        ((SplashComponent) splashActivity.generatedComponent()).getClass();
                    }
                    return;
                }
        }
    }
}
