/*
 * Holds the singleton and retained components for building view model components, plus two fields
 * callers fill in afterwards.
 */
package com.valtanix.myrealme;

import androidx.lifecycle.X_2;

public final class ViewModelImpl implements ComponentAliasF {
    /**
     * Both mutable fields start null, since the constructor leaves them unset.
     */
    public X_2 savedStateHandle;
    public dagger.hilt.android.internal.lifecycle.m_2 viewModelLifecycle;
    public final SingletonComponentImpl singletonComponentImpl;
    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public ViewModelImpl(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }
}
