/*
 * Holds the singleton and retained components for building view model components, plus two fields
 * callers fill in afterwards.
 */
package com.valtanix.myrealme;

import androidx.lifecycle.SavedStateHandle;

public final class ViewModelImpl implements ComponentAliasF {
    /**
     * Both mutable fields start null, since the constructor leaves them unset.
     */
    public SavedStateHandle savedStateHandle;
    public dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;
    public final SingletonComponentImpl singletonComponentImpl;
    public final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    public ViewModelImpl(SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponentImpl = singletonComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelImpl savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelImpl viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = lifecycle;
        return this;
    }

    @Override
    public ViewModelMapFactory build() {
        return new ViewModelMapFactory(singletonComponentImpl, activityRetainedComponentImpl, savedStateHandle);
    }
}
