/*
 * Injector of DashboardActivity.
 */
package app.dashboard.support;

import com.valtanix.myrealme.ui.dashboard.DashboardActivity;

/**
 * Declares a Hilt entry point, installed in the activity component, whose single method takes the
 * DashboardActivity to be injected.
 */
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface DashboardActivityComponent {
    void injectDashboardActivity(DashboardActivity activity);
}
