/*
 * Retained-scope component: holds the singleton component, makes view model components pointing
 * back at itself, and serves its m_2 holder through a wrapped provider.
 */
package com.valtanix.myrealme;

public final class ActivityRetainedComponentImpl implements dagger.hilt.android.components.ActivityRetainedComponent, app.di.ActivityComponentProvider, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, generated.ComponentMarker {
    public final ActivityRetainedComponentImpl activityRetainedCImpl = this;
    public final SingletonComponentImpl singletonComponentImpl;
    public final dagger.internal.Provider builderProvider;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponentImpl) {
        this.singletonComponentImpl = singletonComponentImpl;
        // SavedStateHolderProvider alone makes a new object per call; the CachingProviders.cached
        // wrapper decides whether results are reused.
        builderProvider = dagger.internal.DoubleCheck.provider(new SavedStateHolderProvider());
    }

    @Override
    public final ViewModelComponentImpl activityComponentBuilder() {
        ActivityRetainedComponentImpl retained = this.activityRetainedCImpl;
        SingletonComponentImpl singleton = this.singletonComponentImpl;
        // Uses the two-argument constructor, so the result's activityCImpl is this retained
        // component.
        return new ViewModelComponentImpl(singleton, retained);
    }

    @Override
    public final dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (dagger.hilt.android.ActivityRetainedLifecycle) builderProvider.get();
    }
}
