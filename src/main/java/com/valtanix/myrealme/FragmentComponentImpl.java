/*
 * Fragment-level injector that stands in for every fragment entry point interface listed on the
 * class, so one object serves all of them. It keeps the singleton component and its parent
 * activity component, both set once in the constructor. View model key lookups are answered by the
 * parent activity rather than by anything kept here, and the rating fragment receives its user
 * store from a singleton provider.
 */
package com.valtanix.myrealme;

import E3.ForgotPasswordComponent;
import E3.LoginComponent;
import E3.OtpComponent;
import E3.SignupComponent;

import I3.PostImageEntryPoint;
import I3.TopicDetailEntryPoint;

import T3.ViewBindingBottomSheetEntryPoint;

import Y3.PollsFragmentEntryPoint;
import Y3.SurveyDetailEntryPoint;

import app.dashboard.ui.ProductsFragmentComponent;
import app.dashboard.ui.ProductsListingComponent;

import app.profile.ProfileComponentMarker;

import session.UserStore;

public final class FragmentComponentImpl implements ForgotPasswordComponent, LoginComponent, OtpComponent, SignupComponent, I3.CommunityHomeEntryPoint, I3.CommentsEntryPoint, I3.CommunityEntryPoint, TopicDetailEntryPoint, PostImageEntryPoint, L3.DevicesEntryPoint, O3.EventDetailEntryPoint, O3.EventsListingEntryPoint,
        R3.HomeEntryPoint, T3.ViewBindingFragmentEntryPoint, T3.ViewBindingDialogFragmentEntryPoint, ViewBindingBottomSheetEntryPoint, V3.NotificationsEntryPoint, Y3.PollDetailEntryPoint, PollsFragmentEntryPoint, SurveyDetailEntryPoint, app.dashboard.ui.ProductDetailComponent, app.dashboard.ui.ProductsFragmentInjector, ProductsFragmentComponent, ProductsListingComponent,
        app.profile.FragmentComponentMarker, app.profile.EditProfileComponentMarker, ProfileComponentMarker, app.rewards.IxviFenEntryPoint, app.rewards2.RewardsEntryPoint, app.rewards2.RewardsDetailEntryPoint, app.rewards2.RewardsHistoryEntryPoint, app.storelist.LegalEntryPoint, app.storelist.LegalDocumentEntryPoint,
        componenttype.FragmentComponentType, dagger.hilt.android.internal.lifecycle.c_2, entrypoint.ChildComponentEntryPoint, generated.ComponentMarker {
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
    public final dagger.hilt.android.internal.lifecycle.d_2 a() {
        return activityCImpl.a();
    }

    @Override
    public final void inject(app.dashboard.ui.RatingFragment fragment) {
        // The fragment's userStore is whatever the singleton userStoreProvider returns at
        // injection time.
        fragment.userStore = (UserStore) singletonComponentImpl.userStoreProvider.get();
    }
}
