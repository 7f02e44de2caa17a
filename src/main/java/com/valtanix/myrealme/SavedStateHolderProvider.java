/*
 * Answers every get call with a brand-new m_2, keeping no state.
 */
package com.valtanix.myrealme;

public final class SavedStateHolderProvider implements dagger.internal.Provider {

    @Override
    public final Object get() {
        return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
}
