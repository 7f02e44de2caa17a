/*
 * Fragment base that lazily builds a dependency component and routes inflater and context lookups
 * through InflaterContextWrapper instances tied to this fragment. getComponent creates the
 * provider once under componentLock, and injectIfNeeded caches one wrapper around super.l(). Both
 * A and z then run a one-time entry-point step guarded by injected. z also checks that a repeat
 * attach still sees the same activity.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.h0_2;

import app.component.ComponentSource;
import app.di.ActivityComponentLazyProvider;
import app.di.InflaterContextWrapper;
import app.di2.PreconditionChecks;
import app.ui.base.ViewProvider;
import app.ui.fragment.BaseFragment;

import com.google.android.gms.internal.mlkit_vision_barcode.F0_2;
import com.google.android.gms.internal.mlkit_vision_barcode.F5_2;
import com.valtanix.myrealme.ui.dashboard.home.HomeFragment;

public abstract class HiltFragment<VB extends ViewProvider> extends BaseFragment<VB> implements ComponentSource {

    /**
     * Volatile so the unlocked null check in getComponent sees a fully built provider.
     */
    public volatile ActivityComponentLazyProvider component;
    public final Object componentLock;
    public boolean disableGetContext;
    public boolean injected;
    /**
     * Built at most once by injectIfNeeded, then returned by l() from then on.
     */
    public InflaterContextWrapper componentManager;

    public HiltFragment() {
        componentLock = new Object();
        injected = false;
    }

    @Override
    public final LayoutInflater F(Bundle bundle) {
        final LayoutInflater originalInflater = super.F(bundle);
        // The clone keeps the original inflater but swaps in a wrapper of it and this fragment, so
        // views inflated through it get that wrapper as their context.
        return originalInflater.cloneInContext(new InflaterContextWrapper(originalInflater, this));
    }

    @Override
    public final Object getComponent() {
        // The second null test inside the lock stops two threads from both creating a provider.
        if(component == null){
            synchronized (componentLock){
                if(component == null){
                    component = new ActivityComponentLazyProvider(this);
                }
            }
        }
        return component.getComponent();
    }

    public final void injectIfNeeded() {
        // Only the first call does work. Later calls keep the cached wrapper and the boolean
        // F5_2.a gave.
        if(componentManager == null){
            componentManager = new InflaterContextWrapper(super.l(), this);
            disableGetContext = F5_2.a(super.l());
        }
    }

    @Override
    public final h0_2 f() {
        return F0_2.b(this, super.f());
    }

    @Override
    public final Context l() {
        // With no base context and disableGetContext false, this returns null instead of building
        // a wrapper.
        if(super.l() == null && !disableGetContext){
            return null;
        }
        injectIfNeeded();
        return componentManager;
    }

    @Override
    public final void A(Context context) {
        super.A(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            // Resolves the generated entry point for this fragment
            HomeEntryPoint entryPoint = (HomeEntryPoint) getComponent();
            // The cast requires this instance to be a HomeFragment. Any other subclass throws
            // ClassCastException here.
            HomeFragment fragment = (HomeFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void z(Activity activity) {
        x0 = true;
        boolean z = true;

        // A first attach has no wrapper, so z stays true. On a later attach, the unwrapped context
        // must be this same activity or checkState gets false.
        if (componentManager != null && ActivityComponentLazyProvider.unwrapContext(componentManager) != activity) {
            z = false;
        }
        PreconditionChecks.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!injected) {
            injected = true;
            // Resolves the generated entry point for this fragment
            HomeEntryPoint entryPoint = (HomeEntryPoint) getComponent();
            HomeFragment fragment = (HomeFragment) this;
            entryPoint.getClass();
        }
    }
}
