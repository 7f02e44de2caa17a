/*
 * Fragment-level injector that stands in for every fragment entry point interface listed on the
 * class, so one object serves all of them. It keeps the singleton component and its parent
 * activity component, both set once in the constructor. View model key lookups are answered by the
 * parent activity rather than by anything kept here, and the rating fragment receives its user
 * store from a singleton provider.
 */
package com.valtanix.myrealme;

import app.auth.listeners.ForgotPasswordComponent;
import app.auth.listeners.LoginComponent;
import app.auth.listeners.OtpComponent;
import app.auth.listeners.SignupComponent;

import app.community.PostImageEntryPoint;
import app.community.TopicDetailEntryPoint;

import app.luckydraw.ViewBindingBottomSheetEntryPoint;

import app.polls.state.PollsFragmentEntryPoint;
import app.polls.state.SurveyDetailEntryPoint;

import app.dashboard.ui.ProductsFragmentComponent;
import app.dashboard.ui.ProductsListingComponent;

import app.profile.ProfileComponentMarker;

import app.userdata.UserDataRepository;

public final class FragmentComponentImpl implements ForgotPasswordComponent, LoginComponent, OtpComponent, SignupComponent, app.community.HomeEntryPoint, app.community.CommentsEntryPoint, app.community.CommunityEntryPoint, TopicDetailEntryPoint, PostImageEntryPoint, app.devices.FragmentComponentEntryPoint, app.event.detail.EventDetailEntryPoint, app.event.detail.EventsListingEntryPoint,
        app.home.HomeEntryPoint, app.luckydraw.ViewBindingFragmentEntryPoint, app.luckydraw.ViewBindingDialogFragmentEntryPoint, ViewBindingBottomSheetEntryPoint, notifications.NotificationsEntryPoint, app.polls.state.PollDetailEntryPoint, PollsFragmentEntryPoint, SurveyDetailEntryPoint, app.dashboard.ui.ProductDetailComponent, app.dashboard.ui.ProductsFragmentInjector, ProductsFragmentComponent, ProductsListingComponent,
        app.profile.FragmentComponentMarker, app.profile.EditProfileComponentMarker, ProfileComponentMarker, app.rewards.IxviFenEntryPoint, app.rewards2.RewardsEntryPoint, app.rewards2.RewardsDetailEntryPoint, app.rewards2.RewardsHistoryEntryPoint, app.storelist.LegalEntryPoint, app.storelist.LegalDocumentEntryPoint,
        dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, entrypoint.ChildComponentEntryPoint, generated.ComponentMarker {
    public final SingletonComponentImpl singletonComponentImpl;
    /**
     * Parent activity component; a() forwards to it, so a fragment sees the same 27 keys as its
     * activity and a new key set is built on each call.
     */
    public final ActivityComponentImpl activityCImpl;

    public FragmentComponentImpl(SingletonComponentImpl singletonComponentImpl, ActivityComponentImpl activityCImpl) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityCImpl = activityCImpl;
    }

    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public final void inject(app.dashboard.ui.RatingFragment fragment) {
        // The fragment's userStore is whatever the singleton userStoreProvider returns at
        // injection time.
        fragment.userDataRepository = (UserDataRepository) singletonComponentImpl.userStoreProvider.get();
    }
}
