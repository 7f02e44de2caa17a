/*
 * Root of the component chain: it builds one provider per singleton binding, ids 0 to 41, and
 * child scopes such as the retained, activity, fragment, view model and service injectors reach
 * shared objects through these fields. Providers 0 to 24 come from t0_2.f and providers 25 to 41
 * from cached SingletonSwitchingProvider instances; each receives this component and an id, so
 * resolving one binding can reach others through that back reference. The constructor only creates
 * providers and never calls get on them itself.
 */
package com.valtanix.myrealme;

import androidx.fragment.app.t0_2;

import com.google.common.collect.J_2;

public final class SingletonComponentImpl implements ApplicationInjector, app.auth.NetworkErrorEntryPoint, appcomponent.AppComponentType, entrypoint.FragmentComponentEntryPoint, app.di.ApplicationComponentEntryPoint, appcontext.ContextComponentType, generated.ComponentMarker {
    /**
     * Self-reference passed to the component builders below so they receive this exact instance.
     */
    public final SingletonComponentImpl singletonCImpl = this;
    public final contextmodule.AppContextModule applicationContextModule;
    /**
     * Each provider field is final and set once in the constructor; its id, not its position in
     * this list, decides what it resolves.
     */
    public final provision.ValueProvider messagingManagerProvider;
    public final provision.ValueProvider networkErrorNotifierProvider;
    public final provision.ValueProvider sessionManagerProvider;
    public final provision.ValueProvider notificationCenterProvider;
    public final provision.ValueProvider userStoreProvider;
    public final provision.ValueProvider binding10Provider;
    public final provision.ValueProvider binding11Provider;
    public final provision.ValueProvider binding12Provider;
    public final provision.ValueProvider binding9Provider;
    public final provision.ValueProvider binding8Provider;
    public final provision.ValueProvider binding7Provider;
    public final provision.ValueProvider binding6Provider;
    public final provision.ValueProvider binding14Provider;
    public final provision.ValueProvider notificationRepositoryProvider;
    public final provision.ValueProvider binding15Provider;
    public final provision.ValueProvider binding17Provider;
    public final provision.ValueProvider profileImageRepositoryProvider;
    public final provision.ValueProvider binding19Provider;
    public final provision.ValueProvider binding18Provider;
    public final provision.ValueProvider authRepositoryProvider;
    public final provision.ValueProvider binding21Provider;
    public final provision.ValueProvider communityRepositoryProvider;
    public final provision.ValueProvider contentModeratorProvider;
    public final provision.ValueProvider binding24Provider;
    public final provision.ValueProvider eventRepositoryProvider;
    public final provision.ValueProvider binding26Provider;
    public final provision.ValueProvider userDataRepositoryProvider;
    public final provision.ValueProvider binding28Provider;
    public final provision.ValueProvider homeRepositoryProvider;
    public final provision.ValueProvider binding30Provider;
    public final provision.ValueProvider uploadServiceProvider;
    public final provision.ValueProvider deviceRepositoryProvider;
    public final provision.ValueProvider binding33Provider;
    public final provision.ValueProvider luckyDrawRepositoryProvider;
    public final provision.ValueProvider binding35Provider;
    public final provision.ValueProvider pollRepositoryProvider;
    public final provision.ValueProvider binding37Provider;
    public final provision.ValueProvider productRepositoryProvider;
    public final provision.ValueProvider productCatalogRepositoryProvider;
    public final provision.ValueProvider binding40Provider;
    public final provision.ValueProvider legalRepositoryProvider;
    public final provision.ValueProvider documentStoreProvider;

    public SingletonComponentImpl(contextmodule.AppContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        // Ids 0 to 24 are created through t0_2.f with this component and the id; the id sequence
        // is not in field order, for example notificationRepositoryProvider gets 13 right after
        // binding14Provider gets 14.
        messagingManagerProvider = t0_2.f(this, 0);
        networkErrorNotifierProvider = t0_2.f(this, 1);
        sessionManagerProvider = t0_2.f(this, 2);
        notificationCenterProvider = t0_2.f(this, 3);
        userStoreProvider = t0_2.f(this, 4);
        binding10Provider = t0_2.f(this, 10);
        binding11Provider = t0_2.f(this, 11);
        binding12Provider = t0_2.f(this, 12);
        binding9Provider = t0_2.f(this, 9);
        binding8Provider = t0_2.f(this, 8);
        binding7Provider = t0_2.f(this, 7);
        binding6Provider = t0_2.f(this, 6);
        binding14Provider = t0_2.f(this, 14);
        notificationRepositoryProvider = t0_2.f(this, 13);
        binding15Provider = t0_2.f(this, 15);
        binding17Provider = t0_2.f(this, 17);
        profileImageRepositoryProvider = t0_2.f(this, 16);
        binding19Provider = t0_2.f(this, 19);
        binding18Provider = t0_2.f(this, 18);
        // authRepositoryProvider is assigned here yet carries id 5, so an id cannot be found by
        // counting assignments.
        authRepositoryProvider = t0_2.f(this, 5);
        binding21Provider = t0_2.f(this, 21);
        communityRepositoryProvider = t0_2.f(this, 20);
        contentModeratorProvider = t0_2.f(this, 22);
        binding24Provider = t0_2.f(this, 24);
        eventRepositoryProvider = t0_2.f(this, 23);
        // From here on each provider is a SingletonSwitchingProvider wrapped by
        // CachingProviders.cached; ids 25 to 41 all take this route, again out of numeric order,
        // as 26 comes before 25.
        binding26Provider = provision.CachingProviders.cached(new SingletonSwitchingProvider(this, 26));
        userDataRepositoryProvider = provision.CachingProviders.cached(new SingletonSwitchingProvider(this, 25));
        binding28Provider = provision.CachingProviders.cached(new SingletonSwitchingProvider(this, 28));
        homeRepositoryProvider = provision.CachingProviders.cached(new SingletonSwitchingProvider(this, 27));
        binding30Provider = provision.CachingProviders.cached(new SingletonSwitchingProvider(this, 30));
        uploadServiceProvider = provision.CachingProviders.cached(new SingletonSwitchingProvider(this, 31));
        deviceRepositoryProvider = provision.CachingProviders.cached(new SingletonSwitchingProvider(this, 29));
        binding33Provider = provision.CachingProviders.cached(new SingletonSwitchingProvider(this, 33));
        luckyDrawRepositoryProvider = provision.CachingProviders.cached(new SingletonSwitchingProvider(this, 32));
        binding35Provider = provision.CachingProviders.cached(new SingletonSwitchingProvider(this, 35));
        pollRepositoryProvider = provision.CachingProviders.cached(new SingletonSwitchingProvider(this, 34));
        binding37Provider = provision.CachingProviders.cached(new SingletonSwitchingProvider(this, 37));
        productRepositoryProvider = provision.CachingProviders.cached(new SingletonSwitchingProvider(this, 36));
        productCatalogRepositoryProvider = provision.CachingProviders.cached(new SingletonSwitchingProvider(this, 38));
        binding40Provider = provision.CachingProviders.cached(new SingletonSwitchingProvider(this, 40));
        legalRepositoryProvider = provision.CachingProviders.cached(new SingletonSwitchingProvider(this, 39));
        documentStoreProvider = provision.CachingProviders.cached(new SingletonSwitchingProvider(this, 41));
    }

    @Override
    public final void injectApplication(MyRealmeApplication application) {
        // Only one field of the application is filled here; any other application field keeps
        // whatever value it already had.
        application.messagingManager = (messaging.MessagingManager) messagingManagerProvider.get();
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
    public final J_2 emptyKeys() {
        int unused = com.google.common.collect.l_2.U;
        // Returns the same shared static J_2.b0 on every call instead of building a collection.
        return J_2.b0;
    }

    @Override
    public final ComponentBuilderImpl serviceComponentBuilder() {
        // Built the same way as retainedComponentBuilder; the two methods give separate but
        // identical builders.
        return new ComponentBuilderImpl(singletonCImpl);
    }
}
