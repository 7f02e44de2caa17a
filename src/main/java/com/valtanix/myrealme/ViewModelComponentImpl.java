/*
 * Stores the singleton component plus one parent scope object, picked by which constructor is
 * called.
 */
package com.valtanix.myrealme;

public final class ViewModelComponentImpl implements ComponentAliasA, ComponentAliasC {
    public final SingletonComponentImpl singletonComponentImpl;
    /**
     * Typed as ComponentMarker so it can hold either the retained component, from the two-argument
     * constructor, or the activity component, from the three-argument one.
     */
    public final generated.ComponentMarker activityCImpl;

    public ViewModelComponentImpl(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityCImpl = activityRetainedComponentImpl;
    }

    public ViewModelComponentImpl(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityComponentImpl activityComponentImpl) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityCImpl = activityComponentImpl;
    }

    @Override
    public ViewModelComponentImpl activity(android.app.Activity activity) {
        return this;
    }

    @Override
    public ViewModelComponentImpl fragment(androidx.fragment.app.Fragment fragment) {
        return this;
    }

    // Below a retained component this builds the activity component, below an activity component
    // the fragment component.
    @Override
    public generated.ComponentMarker build() {
        if (activityCImpl instanceof ActivityComponentImpl) {
            return new FragmentComponentImpl(singletonComponentImpl, (ActivityComponentImpl) activityCImpl);
        }
        return new ActivityComponentImpl(singletonComponentImpl, (ActivityRetainedComponentImpl) activityCImpl);
    }
}
