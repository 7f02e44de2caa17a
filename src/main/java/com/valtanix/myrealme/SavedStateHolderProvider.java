/*
 * Answers every get call with a brand-new m_2, keeping no state.
 */
package com.valtanix.myrealme;

public final class SavedStateHolderProvider implements provision.ValueProvider {

    @Override
    public final Object get() {
        return new dagger.hilt.android.internal.lifecycle.m_2();
    }
}
