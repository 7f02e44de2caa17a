/*
 * Builds one view model per get call, picking the class by the integer id fixed at construction.
 * Each ViewModelMapFactory makes 27 of these, ids 0 to 26, one per map key, and passes itself so
 * cases 2 and 17 can read its saved state handle. All other constructor arguments are pulled from
 * the singleton component's providers at the moment get runs, so view models share whatever those
 * providers hand back. Nothing is cached here: calling get twice returns two distinct view model
 * objects.
 */
package com.valtanix.myrealme;

import app.community.CommunityRepository;
import app.community.CommentsViewModel;
import app.community.CommunityViewModel;
import app.community.PostImageViewModel;
import app.data.repo.NsfwClassifier;
import app.polls.state.PollRepository;
import androidx.lifecycle.SavedStateHandle;
import app.dashboard.ui.ProductDetailRepository;
import app.dashboard.ui.ProductRepository;
import app.profile.DashboardViewModel;
import app.rewards2.RewardsViewModel2;
import app.repository.AuthRepository;
import app.repository.DeviceRepository;
import app.repository.EventRepository;
import app.repository.HomeRepository;
import app.userdata.LegalRepository;
import app.repository.LuckyDrawRepository;
import app.repository.NotificationRepository;
import app.repository.ProfileImageManager;
import app.repository.RewardsRepository;
import app.repository.StoreRepository;
import app.core.LocationFetcher;
import app.userdata.UserDataRepository;
import device.DeviceName;

public final class SwitchingProvider implements dagger.internal.Provider {
    /**
     * Source of every repository, store and service that the cases pass into the view models.
     */
    public final SingletonComponentImpl singletonComponentImpl;
    /**
     * The factory that created this provider; only its savedStateHandle is read.
     */
    public final ViewModelMapFactory viewModelCImpl;
    /**
     * Valid range is 0 to 26; the value is final, so a given provider always builds the same view
     * model class.
     */
    public final int id;

    public SwitchingProvider(SingletonComponentImpl singletonComponentImpl, ViewModelMapFactory viewModelCImpl, int id) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
    }

    // Creates the view model bound to this provider's id.
    @Override
    public final Object get() {
        ViewModelMapFactory viewModelComponent = this.viewModelCImpl;
        SingletonComponentImpl singleton = this.singletonComponentImpl;
        int id = this.id;
        // Example: the factory's homeViewModelProvider has id 9, so get lands on case 9 and builds
        // R3.u_2 from six singleton providers.
        switch (id) {
            case 0:
                {
                    // Case 0 needs only the auth repository; case 1 below takes the same single
                    // dependency but builds a different class.
                    AuthRepository authRepository = (AuthRepository) singleton.authRepositoryProvider.get();
                    return new app.auth.listeners.LoginViewModel(authRepository);
                }
            case 1:
                {
                    AuthRepository authRepository = (AuthRepository) singleton.authRepositoryProvider.get();
                    return new app.profile.ChangePasswordViewModel(authRepository);
                }
            case 2:
                {
                    // The handle comes from the owning factory, not the singleton, so each
                    // factory's view models see that factory's handle.
                    SavedStateHandle savedStateHandle = viewModelComponent.savedStateHandle;
                    CommunityRepository communityRepository = (CommunityRepository) singleton.communityRepositoryProvider.get();
                    UserDataRepository userStore = (UserDataRepository) singleton.userStoreProvider.get();
                    return new CommentsViewModel(savedStateHandle, communityRepository, userStore);
                }
            case 3:
                {
                    // Same community repository and user store as case 2, minus the saved state
                    // handle.
                    CommunityRepository communityRepository = (CommunityRepository) singleton.communityRepositoryProvider.get();
                    UserDataRepository userStore = (UserDataRepository) singleton.userStoreProvider.get();
                    return new CommunityViewModel(communityRepository, userStore);
                }
            case 4:
                {
                    CommunityRepository communityRepository = (CommunityRepository) singleton.communityRepositoryProvider.get();
                    // Only case 4 uses the content moderator.
                    NsfwClassifier contentModerator = (NsfwClassifier) singleton.contentModeratorProvider.get();
                    return new PostImageViewModel(communityRepository, contentModerator);
                }
            case 5:
                {
                    // Notification repository alone; case 13 builds a different view model from
                    // this same single dependency.
                    NotificationRepository notificationRepository = (NotificationRepository) singleton.notificationRepositoryProvider.get();
                    return new app.dashboard.support.NotificationViewModel(notificationRepository);
                }
            case 6:
                {
                    // Auth repository plus profile image repository; the profile image repository
                    // is used by no other case.
                    AuthRepository authRepository = (AuthRepository) singleton.authRepositoryProvider.get();
                    ProfileImageManager profileImageRepository = (ProfileImageManager) singleton.profileImageRepositoryProvider.get();
                    return new app.profile.ProfileViewModel(authRepository, profileImageRepository);
                }
            case 7:
                {
                    // Three dependencies fetched in the same order as the constructor takes them.
                    EventRepository eventRepository = (EventRepository) singleton.eventRepositoryProvider.get();
                    RewardsRepository userDataRepository = (RewardsRepository) singleton.userDataRepositoryProvider.get();
                    UserDataRepository userStore = (UserDataRepository) singleton.userStoreProvider.get();
                    return new app.event.detail.EventsViewModel(eventRepository, userDataRepository, userStore);
                }
            case 8:
                {
                    // Only the event repository is needed, unlike case 7, which adds user data and
                    // the user store.
                    EventRepository eventRepository = (EventRepository) singleton.eventRepositoryProvider.get();
                    return new app.event.detail.EventsViewModel2(eventRepository);
                }
            case 9:
                {
                    // Case 9 has the most dependencies of any case, six, fetched in constructor
                    // order; each get is a separate provider call.
                    UserDataRepository userStore = (UserDataRepository) singleton.userStoreProvider.get();
                    AuthRepository authRepository = (AuthRepository) singleton.authRepositoryProvider.get();
                    HomeRepository homeRepository = (HomeRepository) singleton.homeRepositoryProvider.get();
                    EventRepository eventRepository = (EventRepository) singleton.eventRepositoryProvider.get();
                    NotificationRepository notificationRepository = (NotificationRepository) singleton.notificationRepositoryProvider.get();
                    DeviceRepository deviceRepository = (DeviceRepository) singleton.deviceRepositoryProvider.get();
                    return new app.home.HomeViewModel(userStore, authRepository, homeRepository, eventRepository, notificationRepository, deviceRepository);
                }
            case 10:
                {
                    // Session manager comes first in both fetch and argument order here; case 23
                    // below fetches in the reverse order but passes the same pair in this order.
                    LegalRepository sessionManager = (LegalRepository) singleton.sessionManagerProvider.get();
                    AuthRepository authRepository = (AuthRepository) singleton.authRepositoryProvider.get();
                    return new app.legal.ui.LegalViewModel(sessionManager, authRepository);
                }
            case 11:
                {
                    // Only case 11 reads the lucky draw repository.
                    LuckyDrawRepository luckyDrawRepository = (LuckyDrawRepository) singleton.luckyDrawRepositoryProvider.get();
                    AuthRepository authRepository = (AuthRepository) singleton.authRepositoryProvider.get();
                    UserDataRepository userStore = (UserDataRepository) singleton.userStoreProvider.get();
                    return new app.luckydraw.LuckyDrawViewModel(luckyDrawRepository, authRepository, userStore);
                }
            case 12:
                {
                    // Upload service and device repository both sit behind cached singleton
                    // providers, ids 31 and 29.
                    DeviceName uploadService = (DeviceName) singleton.uploadServiceProvider.get();
                    DeviceRepository deviceRepository = (DeviceRepository) singleton.deviceRepositoryProvider.get();
                    UserDataRepository userStore = (UserDataRepository) singleton.userStoreProvider.get();
                    return new app.devices.DeviceViewModel(uploadService, deviceRepository, userStore);
                }
            case 13:
                {
                    // Single-dependency case like case 5, with the same notification repository
                    // source.
                    NotificationRepository notificationRepository = (NotificationRepository) singleton.notificationRepositoryProvider.get();
                    return new notifications.NotificationsViewModel(notificationRepository);
                }
            case 14:
                {
                    // Poll repository and user store; case 25 takes the same pair and case 15 only
                    // the repository.
                    PollRepository pollRepository = (PollRepository) singleton.pollRepositoryProvider.get();
                    UserDataRepository userStore = (UserDataRepository) singleton.userStoreProvider.get();
                    return new app.polls.state.PollViewModel2(pollRepository, userStore);
                }
            case 15:
                {
                    PollRepository pollRepository = (PollRepository) singleton.pollRepositoryProvider.get();
                    // G_2 here is the Y3 class from the import, not app.dashboard.ui.G_2 used in
                    // case 17.
                    return new app.polls.state.PollViewModel(pollRepository);
                }
            case 16:
                {
                    // Product repository is a cached singleton provider, id 36.
                    ProductDetailRepository productRepository = (ProductDetailRepository) singleton.productRepositoryProvider.get();
                    return new app.dashboard.ui.ProductDetailViewModel2(productRepository);
                }
            case 17:
                {
                    ProductDetailRepository productRepository = (ProductDetailRepository) singleton.productRepositoryProvider.get();
                    // Second case that reads the factory's saved state handle, passed after the
                    // repository.
                    SavedStateHandle savedStateHandle = viewModelComponent.savedStateHandle;
                    return new app.dashboard.ui.ProductDetailViewModel(productRepository, savedStateHandle);
                }
            case 18:
                {
                    // Cases 18 and 19 both take only the product catalog repository but build
                    // different classes.
                    ProductRepository productCatalogRepository = (ProductRepository) singleton.productCatalogRepositoryProvider.get();
                    return new app.dashboard.ui.ProductsListingViewModel(productCatalogRepository);
                }
            case 19:
                {
                    ProductRepository productCatalogRepository = (ProductRepository) singleton.productCatalogRepositoryProvider.get();
                    return new app.dashboard.ui.ProductsViewModel(productCatalogRepository);
                }
            case 20:
                {
                    // Five dependencies, fetched in the order the constructor takes them; the
                    // upload service is shared with case 12.
                    AuthRepository authRepository = (AuthRepository) singleton.authRepositoryProvider.get();
                    RewardsRepository userDataRepository = (RewardsRepository) singleton.userDataRepositoryProvider.get();
                    NotificationRepository notificationRepository = (NotificationRepository) singleton.notificationRepositoryProvider.get();
                    DeviceName uploadService = (DeviceName) singleton.uploadServiceProvider.get();
                    UserDataRepository userStore = (UserDataRepository) singleton.userStoreProvider.get();
                    return new DashboardViewModel(authRepository, userDataRepository, notificationRepository, uploadService, userStore);
                }
            case 21:
                {
                    // User store is fetched first, matching the argument order; case 22 fetches in
                    // the reverse order yet passes the same order.
                    UserDataRepository userStore = (UserDataRepository) singleton.userStoreProvider.get();
                    RewardsRepository userDataRepository = (RewardsRepository) singleton.userDataRepositoryProvider.get();
                    return new app.rewards2.RewardsViewModel(userStore, userDataRepository);
                }
            case 22:
                {
                    RewardsRepository userDataRepository = (RewardsRepository) singleton.userDataRepositoryProvider.get();
                    UserDataRepository userStore = (UserDataRepository) singleton.userStoreProvider.get();
                    // I_2 is the i4 class from the import, not the collection type of the same
                    // short name used in ActivityComponentImpl.
                    return new RewardsViewModel2(userStore, userDataRepository);
                }
            case 23:
                {
                    AuthRepository authRepository = (AuthRepository) singleton.authRepositoryProvider.get();
                    // Fetch order differs from argument order; the constructor receives the
                    // session manager first.
                    LegalRepository sessionManager = (LegalRepository) singleton.sessionManagerProvider.get();
                    return new splash.SplashViewModel(sessionManager, authRepository);
                }
            case 24:
                {
                    StoreRepository legalRepository = (StoreRepository) singleton.legalRepositoryProvider.get();
                    // Legal repository and document store are both cached singleton providers, ids
                    // 39 and 41.
                    LocationFetcher documentStore = (LocationFetcher) singleton.documentStoreProvider.get();
                    return new app.storelist.StoreListViewModel(legalRepository, documentStore);
                }
            case 25:
                {
                    // Same dependency pair as case 14, building N_2 from the Y3 package.
                    PollRepository pollRepository = (PollRepository) singleton.pollRepositoryProvider.get();
                    UserDataRepository userStore = (UserDataRepository) singleton.userStoreProvider.get();
                    return new app.polls.state.SurveyViewModel(pollRepository, userStore);
                }
            case 26:
                {
                    // Argument order is user store first even though the user data repository is
                    // fetched first.
                    RewardsRepository userDataRepository = (RewardsRepository) singleton.userDataRepositoryProvider.get();
                    UserDataRepository userStore = (UserDataRepository) singleton.userStoreProvider.get();
                    return new app.rewards.TierViewModel(userStore, userDataRepository);
                }
            default:
                // Any id outside 0 to 26 fails here with the bad id as the error message, rather
                // than returning null.
                throw new AssertionError(id);
        }
    }
}
