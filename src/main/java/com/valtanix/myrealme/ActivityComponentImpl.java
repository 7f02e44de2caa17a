/*
 * Activity-level injector in the Hilt component chain: it fills fields of dashboard and auth
 * activities from singleton providers, hands out a child builder that keeps a link to this
 * activity, and reports which view model keys may be created here. The key set from a() must stay
 * in step with the provider map in ViewModelMapFactory, since both list the same 27 string keys in
 * the same order. It holds the singleton and retained components it was built with and, both
 * fields being final, never replaces them.
 */
package com.valtanix.myrealme;

import com.google.common.collect.ImmutableMap;
import com.valtanix.myrealme.ui.auth.AuthActivity;
import com.valtanix.myrealme.ui.dashboard.DashboardActivity;

import app.userdata.LegalRepository;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import app.messaging.EventFlowHolder;

public final class ActivityComponentImpl implements app.auth.listeners.AuthActivityComponent, app.dashboard.support.DashboardActivityComponent, app.legal.ui.LegalAcceptanceComponent, app.splash.SplashComponent, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, app.di.ActivityComponentFactory, app.di.SingletonComponentMarker, generated.ComponentMarker {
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
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // 27 is the count of put calls below; change it together with the key list.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(27);
        Boolean enabled = Boolean.TRUE;
        // The values are all TRUE, so the key set is what distinguishes entries, while
        // ViewModelMapFactory.a() binds the same keys to real providers.
        builder.put("app.auth.listeners.LoginViewModel", enabled);
        builder.put("app.profile.ChangePasswordViewModel", enabled);
        builder.put("app.community.CommentsViewModel", enabled);
        builder.put("app.community.CommunityViewModel", enabled);
        builder.put("app.community.PostImageViewModel", enabled);
        builder.put("app.dashboard.support.NotificationViewModel", enabled);
        builder.put("app.profile.ProfileViewModel", enabled);
        builder.put("app.event.detail.EventsViewModel", enabled);
        builder.put("app.event.detail.EventsViewModel2", enabled);
        builder.put("app.home.HomeViewModel", enabled);
        builder.put("app.legal.ui.LegalViewModel", enabled);
        builder.put("app.luckydraw.LuckyDrawViewModel", enabled);
        builder.put("app.devices.DeviceViewModel", enabled);
        builder.put("notifications.NotificationsViewModel", enabled);
        builder.put("app.polls.state.PollViewModel2", enabled);
        builder.put("app.polls.state.PollViewModel", enabled);
        builder.put("app.dashboard.ui.ProductDetailViewModel2", enabled);
        builder.put("app.dashboard.ui.ProductDetailViewModel", enabled);
        builder.put("app.dashboard.ui.ProductsListingViewModel", enabled);
        builder.put("app.dashboard.ui.ProductsViewModel", enabled);
        builder.put("app.profile.DashboardViewModel", enabled);
        builder.put("app.rewards2.RewardsViewModel", enabled);
        builder.put("app.rewards2.RewardsViewModel2", enabled);
        builder.put("splash.SplashViewModel", enabled);
        builder.put("app.storelist.StoreListViewModel", enabled);
        builder.put("app.polls.state.SurveyViewModel", enabled);
        builder.put("app.rewards.TierViewModel", enabled);
        ImmutableMap<String, Boolean> keys = builder.build();
        return LazyClassKeyMap.of(keys);
    }

    @Override
    public final ViewModelImpl getViewModelComponentBuilder() {
        ActivityRetainedComponentImpl retained = activityRetainedComponentImpl;
        SingletonComponentImpl singleton = this.singletonComponentImpl;
        // The builder shares this activity's singleton and retained components, so view models
        // built through it draw on the same singleton providers.
        return new ViewModelImpl(singleton, retained);
    }

    @Override
    public final void injectDashboardActivity(DashboardActivity activity) {
        SingletonComponentImpl singleton = this.singletonComponentImpl;
        // Reads the singleton component's providers at injection time, session manager first, then
        // notification center.
        activity.sessionManager = (LegalRepository) singleton.sessionManagerProvider.get();
        activity.notificationCenter = (EventFlowHolder) singleton.notificationCenterProvider.get();
    }

    @Override
    public final void injectAuthActivity(AuthActivity activity) {
        activity.legalPreferences = (LegalRepository) singletonComponentImpl.sessionManagerProvider.get();
    }

    @Override
    public final ViewModelComponentImpl fragmentComponentBuilder() {
        return new ViewModelComponentImpl(singletonComponentImpl, activityRetainedComponentImpl, activityCImpl);
    }
}
