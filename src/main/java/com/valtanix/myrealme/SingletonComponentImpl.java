/*
 * Root of the component chain: it builds one provider per singleton binding, ids 0 to 41, and
 * child scopes such as the retained, activity, fragment, view model and service injectors reach
 * shared objects through these fields. Providers 0 to 24 come from t0_2.f and providers 25 to 41
 * from cached ProviderFactory instances; each receives this component and an id, so
 * resolving one binding can reach others through that back reference. The constructor only creates
 * providers and never calls get on them itself.
 */
package com.valtanix.myrealme;

import androidx.fragment.app.t0_2;

import com.google.common.collect.ImmutableSet;

import dagger.internal.DoubleCheck;

public final class SingletonComponentImpl implements ApplicationInjector, app.auth.NetworkErrorEntryPoint, dagger.hilt.components.SingletonComponent, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, app.di.ApplicationComponentEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, generated.ComponentMarker {
    /**
     * Self-reference passed to the component builders below so they receive this exact instance.
     */
    public final SingletonComponentImpl singletonCImpl = this;
    public final app.network.ConnectivityModelLoaderFactory applicationModule;
    /**
     * Each provider field is final and set once in the constructor; its id, not its position in
     * this list, decides what it resolves.
     */
    public final dagger.internal.Provider messagingManagerProvider;
    public final dagger.internal.Provider<networkerror.NetworkErrorNotifier> networkErrorNotifierProvider;
    public final dagger.internal.Provider<app.userdata.LegalRepository> sessionManagerProvider;
    public final dagger.internal.Provider notificationCenterProvider;
    public final dagger.internal.Provider<app.userdata.UserDataRepository> userStoreProvider;
    public final dagger.internal.Provider<device.DeviceId> authInterceptorProvider;
    public final dagger.internal.Provider<network.TokenStore> tokenStoreProvider;
    public final dagger.internal.Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider;
    public final dagger.internal.Provider<okhttp3.OkHttpClient> okHttpProvider;
    public final dagger.internal.Provider<retrofit2.Retrofit> retrofitProvider;
    public final dagger.internal.Provider<app.auth.RefreshApiProvider> schedulerProvider;
    public final dagger.internal.Provider<com.valtanix.myrealme.data.api.AuthApiService> cacheProvider;
    public final dagger.internal.Provider<com.valtanix.myrealme.data.api.NotificationApiService> pushProvider;
    public final dagger.internal.Provider<app.repository.NotificationRepository> notificationRepositoryProvider;
    public final dagger.internal.Provider binding15Provider;
    public final dagger.internal.Provider<app.repository.ProfileRepositoryImpl> cacheManagerProvider;
    public final dagger.internal.Provider<app.repository.ProfileImageManager> profileImageRepositoryProvider;
    public final dagger.internal.Provider<com.valtanix.myrealme.data.local.AppDatabase> dataSourceProvider;
    public final dagger.internal.Provider<app.store.StoreDao> databaseProvider;
    public final dagger.internal.Provider authRepositoryProvider;
    public final dagger.internal.Provider<com.valtanix.myrealme.data.api.CommunityApiService> apiServiceProvider;
    public final dagger.internal.Provider communityRepositoryProvider;
    public final dagger.internal.Provider contentModeratorProvider;
    public final dagger.internal.Provider<com.valtanix.myrealme.data.api.EventApiService> eventTypesProvider;
    public final dagger.internal.Provider eventRepositoryProvider;
    public final dagger.internal.Provider<com.valtanix.myrealme.data.api.RewardsApiService> rewardsProvider;
    public final dagger.internal.Provider userDataRepositoryProvider;
    public final dagger.internal.Provider<com.valtanix.myrealme.data.api.HomeApiService> dashboardRepositoryProvider;
    public final dagger.internal.Provider homeRepositoryProvider;
    public final dagger.internal.Provider<com.valtanix.myrealme.data.api.DeviceApiService> deviceApiServiceProvider;
    public final dagger.internal.Provider<device.DeviceName> uploadServiceProvider;
    public final dagger.internal.Provider deviceRepositoryProvider;
    public final dagger.internal.Provider<com.valtanix.myrealme.data.api.LuckyDrawApiService> fileStorageProvider;
    public final dagger.internal.Provider luckyDrawRepositoryProvider;
    public final dagger.internal.Provider<com.valtanix.myrealme.data.api.PollApiService> pollServiceProvider;
    public final dagger.internal.Provider pollRepositoryProvider;
    public final dagger.internal.Provider<com.valtanix.myrealme.data.api.ProductApiService> biometricProvider;
    public final dagger.internal.Provider productRepositoryProvider;
    public final dagger.internal.Provider productCatalogRepositoryProvider;
    public final dagger.internal.Provider<com.valtanix.myrealme.data.api.StoreApiService> locationProvider;
    public final dagger.internal.Provider legalRepositoryProvider;
    public final dagger.internal.Provider documentStoreProvider;

    public SingletonComponentImpl(app.network.ConnectivityModelLoaderFactory applicationModule) {
        this.applicationModule = applicationModule;
        // Ids 0 to 24 are created through t0_2.f with this component and the id; the id sequence
        // is not in field order, for example notificationRepositoryProvider gets 13 right after
        // binding14Provider gets 14.
        messagingManagerProvider = t0_2.f(this, 0);
        networkErrorNotifierProvider = t0_2.f(this, 1);
        sessionManagerProvider = t0_2.f(this, 2);
        notificationCenterProvider = t0_2.f(this, 3);
        userStoreProvider = t0_2.f(this, 4);
        authInterceptorProvider = t0_2.f(this, 10);
        tokenStoreProvider = t0_2.f(this, 11);
        loggingInterceptorProvider = t0_2.f(this, 12);
        okHttpProvider = t0_2.f(this, 9);
        retrofitProvider = t0_2.f(this, 8);
        schedulerProvider = t0_2.f(this, 7);
        cacheProvider = t0_2.f(this, 6);
        pushProvider = t0_2.f(this, 14);
        notificationRepositoryProvider = t0_2.f(this, 13);
        binding15Provider = t0_2.f(this, 15);
        cacheManagerProvider = t0_2.f(this, 17);
        profileImageRepositoryProvider = t0_2.f(this, 16);
        dataSourceProvider = t0_2.f(this, 19);
        databaseProvider = t0_2.f(this, 18);
        // authRepositoryProvider is assigned here yet carries id 5, so an id cannot be found by
        // counting assignments.
        authRepositoryProvider = t0_2.f(this, 5);
        apiServiceProvider = t0_2.f(this, 21);
        communityRepositoryProvider = t0_2.f(this, 20);
        contentModeratorProvider = t0_2.f(this, 22);
        eventTypesProvider = t0_2.f(this, 24);
        eventRepositoryProvider = t0_2.f(this, 23);
        // From here on each provider is a ProviderFactory wrapped by
        // CachingProviders.cached; ids 25 to 41 all take this route, again out of numeric order,
        // as 26 comes before 25.
        rewardsProvider = DoubleCheck.provider((dagger.internal.Provider) new ProviderFactory(this, 26));
        userDataRepositoryProvider = DoubleCheck.provider((dagger.internal.Provider) new ProviderFactory(this, 25));
        dashboardRepositoryProvider = DoubleCheck.provider((dagger.internal.Provider) new ProviderFactory(this, 28));
        homeRepositoryProvider = DoubleCheck.provider((dagger.internal.Provider) new ProviderFactory(this, 27));
        deviceApiServiceProvider = DoubleCheck.provider((dagger.internal.Provider) new ProviderFactory(this, 30));
        uploadServiceProvider = DoubleCheck.provider((dagger.internal.Provider) new ProviderFactory(this, 31));
        deviceRepositoryProvider = DoubleCheck.provider((dagger.internal.Provider) new ProviderFactory(this, 29));
        fileStorageProvider = DoubleCheck.provider((dagger.internal.Provider) new ProviderFactory(this, 33));
        luckyDrawRepositoryProvider = DoubleCheck.provider((dagger.internal.Provider) new ProviderFactory(this, 32));
        pollServiceProvider = DoubleCheck.provider((dagger.internal.Provider) new ProviderFactory(this, 35));
        pollRepositoryProvider = DoubleCheck.provider((dagger.internal.Provider) new ProviderFactory(this, 34));
        biometricProvider = DoubleCheck.provider((dagger.internal.Provider) new ProviderFactory(this, 37));
        productRepositoryProvider = DoubleCheck.provider((dagger.internal.Provider) new ProviderFactory(this, 36));
        productCatalogRepositoryProvider = DoubleCheck.provider((dagger.internal.Provider) new ProviderFactory(this, 38));
        locationProvider = DoubleCheck.provider((dagger.internal.Provider) new ProviderFactory(this, 40));
        legalRepositoryProvider = DoubleCheck.provider((dagger.internal.Provider) new ProviderFactory(this, 39));
        documentStoreProvider = DoubleCheck.provider((dagger.internal.Provider) new ProviderFactory(this, 41));
    }

    @Override
    public final void injectApplication(MyRealmeApplication application) {
        // Only one field of the application is filled here; any other application field keeps
        // whatever value it already had.
        application.notificationHelper = (notifications.NotificationHelper) messagingManagerProvider.get();
    }

    @Override
    public final ComponentBuilderImpl retainedComponentBuilder() {
        // Every call makes a new builder, though all of them point at this same singleton
        // component.
        return new ComponentBuilderImpl(singletonCImpl);
    }

    @Override
    public final networkerror.NetworkErrorNotifier getNetworkErrorNotifier() {
        // The provider's result is cast to NetworkErrorNotifier; a value of another type would
        // throw ClassCastException at run time.
        return (networkerror.NetworkErrorNotifier) networkErrorNotifierProvider.get();
    }

    @Override
    public final java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        // Returns the same shared empty set on every call instead of building a collection.
        return ImmutableSet.of();
    }

    @Override
    public final ComponentBuilderImpl serviceComponentBuilder() {
        // Built the same way as retainedComponentBuilder; the two methods give separate but
        // identical builders.
        return new ComponentBuilderImpl(singletonCImpl);
    }
}
