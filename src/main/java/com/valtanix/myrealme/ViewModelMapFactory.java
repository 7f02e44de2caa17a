/*
 * Per-view-model-scope factory that maps each of 27 string keys to a SwitchingProvider able to
 * build the matching view model. The constructor stores the saved state handle and creates all 27
 * providers up front, each pointing back at this factory so it can read the handle; a() then packs
 * them into a KeyedMap. The same keys, in the same order, appear in ActivityComponentImpl.a(), so
 * adding a view model means adding a provider field, a constructor line, a put here, a key there
 * and a case in SwitchingProvider.get.
 */
package com.valtanix.myrealme;

import androidx.lifecycle.SavedStateHandle;

import com.google.common.collect.ImmutableMap;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelMapFactory implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, generated.ComponentMarker {
    /**
     * Final and assigned before any provider is created, so cases 2 and 17 of SwitchingProvider
     * find it set.
     */
    public final SavedStateHandle savedStateHandle;
    public final SwitchingProvider authViewModelProvider;
    public final SwitchingProvider changePasswordViewModelProvider;
    public final SwitchingProvider topicDetailViewModelProvider;
    public final SwitchingProvider communityViewModelProvider;
    public final SwitchingProvider postImageViewModelProvider;
    public final SwitchingProvider dashboardNotificationViewModelProvider;
    public final SwitchingProvider profileViewModelProvider;
    public final SwitchingProvider eventDetailViewModelProvider;
    public final SwitchingProvider eventsViewModelProvider;
    public final SwitchingProvider homeViewModelProvider;
    public final SwitchingProvider sessionViewModelProvider;
    public final SwitchingProvider luckyDrawViewModelProvider;
    public final SwitchingProvider deviceViewModelProvider;
    public final SwitchingProvider notificationsViewModelProvider;
    public final SwitchingProvider pollDetailViewModelProvider;
    public final SwitchingProvider pollsViewModelProvider;
    public final SwitchingProvider productsViewModelProvider;
    public final SwitchingProvider productDetailViewModelProvider;
    public final SwitchingProvider productsListingViewModelProvider;
    public final SwitchingProvider catalogViewModelProvider;
    public final SwitchingProvider editProfileViewModelProvider;
    public final SwitchingProvider rewardsViewModelProvider;
    public final SwitchingProvider rewardsDetailViewModelProvider;
    public final SwitchingProvider startupViewModelProvider;
    public final SwitchingProvider legalViewModelProvider;
    public final SwitchingProvider surveyViewModelProvider;
    public final SwitchingProvider tierViewModelProvider;

    public ViewModelMapFactory(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        // Each field's id is its case number in SwitchingProvider.get; ids run 0 to 26 in field
        // order, so position and id agree here, unlike in the singleton component.
        authViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 0);
        changePasswordViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 1);
        topicDetailViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 2);
        communityViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 3);
        postImageViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 4);
        dashboardNotificationViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 5);
        profileViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 6);
        eventDetailViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 7);
        eventsViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 8);
        homeViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 9);
        sessionViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 10);
        luckyDrawViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 11);
        deviceViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 12);
        notificationsViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 13);
        pollDetailViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 14);
        pollsViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 15);
        productsViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 16);
        productDetailViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 17);
        productsListingViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 18);
        catalogViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 19);
        editProfileViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 20);
        rewardsViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 21);
        rewardsDetailViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 22);
        startupViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 23);
        legalViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 24);
        surveyViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 25);
        // 26 is the highest id SwitchingProvider.get accepts; a 28th provider needs a new case
        // there or get throws AssertionError.
        tierViewModelProvider = new SwitchingProvider(singletonComponentImpl, this, 26);
    }

    @Override
    public final Map<Class<?>, Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        // 27 is the number of put calls below; keep them equal when the key list changes.
        ImmutableMap.Builder<String, Provider<androidx.lifecycle.ViewModel>> builder = ImmutableMap.builderWithExpectedSize(27);
        // Worked example: a lookup of "R3.u" yields homeViewModelProvider, whose id 9 makes
        // SwitchingProvider build R3.u_2 from six singleton dependencies.
        builder.put("app.auth.listeners.LoginViewModel", authViewModelProvider);
        builder.put("app.profile.ChangePasswordViewModel", changePasswordViewModelProvider);
        // "I3.l" goes to id 2, one of the two cases that read this factory's saved state handle.
        builder.put("app.community.CommentsViewModel", topicDetailViewModelProvider);
        builder.put("app.community.CommunityViewModel", communityViewModelProvider);
        builder.put("app.community.PostImageViewModel", postImageViewModelProvider);
        builder.put("app.dashboard.support.NotificationViewModel", dashboardNotificationViewModelProvider);
        builder.put("app.profile.ProfileViewModel", profileViewModelProvider);
        builder.put("app.event.detail.EventsViewModel", eventDetailViewModelProvider);
        builder.put("app.event.detail.EventsViewModel2", eventsViewModelProvider);
        builder.put("app.home.HomeViewModel", homeViewModelProvider);
        builder.put("app.legal.ui.LegalViewModel", sessionViewModelProvider);
        builder.put("app.luckydraw.LuckyDrawViewModel", luckyDrawViewModelProvider);
        builder.put("app.devices.DeviceViewModel", deviceViewModelProvider);
        builder.put("notifications.NotificationsViewModel", notificationsViewModelProvider);
        builder.put("app.polls.state.PollViewModel2", pollDetailViewModelProvider);
        // "Y3.G" maps to id 15, whose case builds the Y3 G_2 class, not the one reached through
        // "b4.G".
        builder.put("app.polls.state.PollViewModel", pollsViewModelProvider);
        builder.put("app.dashboard.ui.ProductDetailViewModel2", productsViewModelProvider);
        // "b4.G" maps to id 17, which builds app.dashboard.ui.G_2 with the saved state handle.
        builder.put("app.dashboard.ui.ProductDetailViewModel", productDetailViewModelProvider);
        builder.put("app.dashboard.ui.ProductsListingViewModel", productsListingViewModelProvider);
        builder.put("app.dashboard.ui.ProductsViewModel", catalogViewModelProvider);
        builder.put("app.profile.DashboardViewModel", editProfileViewModelProvider);
        builder.put("app.rewards2.RewardsViewModel", rewardsViewModelProvider);
        builder.put("app.rewards2.RewardsViewModel2", rewardsDetailViewModelProvider);
        // "q4.f" maps to id 23, which fetches the auth repository before the session manager.
        builder.put("splash.SplashViewModel", startupViewModelProvider);
        builder.put("app.storelist.StoreListViewModel", legalViewModelProvider);
        builder.put("app.polls.state.SurveyViewModel", surveyViewModelProvider);
        builder.put("app.rewards.TierViewModel", tierViewModelProvider);
        // The built map holds the same provider objects on each call, since a() reuses the fields
        // instead of creating providers.
        ImmutableMap<String, Provider<androidx.lifecycle.ViewModel>> providers = builder.build();
        return LazyClassKeyMap.of(providers);
    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return ImmutableMap.of();
    }
}
