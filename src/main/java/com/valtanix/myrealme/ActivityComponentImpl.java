/*
 * Activity-level injector in the Hilt component chain: it fills fields of dashboard and auth
 * activities from singleton providers, hands out a child builder that keeps a link to this
 * activity, and reports which view model keys may be created here. The key set from a() must stay
 * in step with the provider map in ViewModelMapFactory, since both list the same 27 string keys in
 * the same order. It holds the singleton and retained components it was built with and, both
 * fields being final, never replaces them.
 */
package com.valtanix.myrealme;

import checks.ArgumentChecks;

import com.google.common.collect.I_2;
import com.valtanix.myrealme.ui.auth.AuthActivity;
import com.valtanix.myrealme.ui.dashboard.DashboardActivity;

import maps.MapBuilder;

import messaging.NotificationCenter;

import session.SessionManager;

public final class ActivityComponentImpl implements E3.AuthActivityComponent, H3.DashboardActivityComponent, app.legal.ui.SessionActivityComponent, q4.StartupActivityComponent, componenttype.ActivityComponentType, dagger.hilt.android.internal.lifecycle.a_2,
        dagger.hilt.android.internal.lifecycle.l_2, app.di.ActivityComponentFactory, app.di.SingletonComponentMarker, generated.ComponentMarker {
    /**
     * Points to this object so builders created here pass the activity component, not the retained
     * one, down to children.
     */
    public final ActivityComponentImpl activityCImpl = this;
    public final SingletonComponentImpl singletonComponentImpl;
    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public ActivityComponentImpl(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    // View model keys this activity can create, with the builder for their component.
    @Override
    public final dagger.hilt.android.internal.lifecycle.d_2 a() {
        // 27 is the count of put calls below; change it together with the key list.
        ArgumentChecks.checkSize(27, "expectedSize");
        MapBuilder builder = new MapBuilder(27, 7);
        Boolean enabled = Boolean.TRUE;
        // The values are all TRUE, so the key set is what distinguishes entries, while
        // ViewModelMapFactory.a() binds the same keys to real providers.
        builder.put("E3.B", enabled);
        builder.put("e4.h", enabled);
        builder.put("I3.l", enabled);
        builder.put("I3.X", enabled);
        builder.put("I3.i0", enabled);
        builder.put("H3.g", enabled);
        builder.put("e4.s", enabled);
        builder.put("O3.n", enabled);
        builder.put("O3.t", enabled);
        builder.put("R3.u", enabled);
        builder.put("o4.k", enabled);
        builder.put("T3.i0", enabled);
        builder.put("L3.j", enabled);
        builder.put("V3.i", enabled);
        builder.put("Y3.j", enabled);
        builder.put("Y3.G", enabled);
        builder.put("b4.r", enabled);
        builder.put("b4.G", enabled);
        builder.put("b4.Q", enabled);
        builder.put("b4.V", enabled);
        builder.put("e4.L", enabled);
        builder.put("i4.s", enabled);
        builder.put("i4.I", enabled);
        builder.put("q4.f", enabled);
        builder.put("l4.l", enabled);
        builder.put("Y3.N", enabled);
        builder.put("f4.k", enabled);
        I_2 keys = builder.build();
        provision.KeyedMap keyMap = new provision.KeyedMap(keys);
        ActivityRetainedComponentImpl retained = activityRetainedComponentImpl;
        SingletonComponentImpl singleton = this.singletonComponentImpl;
        // The builder shares this activity's singleton and retained components, so view models
        // built through it draw on the same singleton providers.
        ViewModelImpl viewModelBuilder = new ViewModelImpl(singleton, retained);
        return new dagger.hilt.android.internal.lifecycle.d_2(keyMap, viewModelBuilder);
    }

    @Override
    public final void injectDashboardActivity(DashboardActivity activity) {
        SingletonComponentImpl singleton = this.singletonComponentImpl;
        // Reads the singleton component's providers at injection time, session manager first, then
        // notification center.
        activity.sessionManager = (SessionManager) singleton.sessionManagerProvider.get();
        activity.notificationCenter = (NotificationCenter) singleton.notificationCenterProvider.get();
    }

    @Override
    public final void injectAuthActivity(AuthActivity activity) {
        activity.sessionManager = (SessionManager) singletonComponentImpl.sessionManagerProvider.get();
    }

    @Override
    public final ViewModelComponentImpl fragmentComponentBuilder() {
        return new ViewModelComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, activityCImpl);
    }
}
