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

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import app.di.ActivityComponentLazyProvider;
import app.di.InflaterContextWrapper;
import dagger.hilt.internal.Preconditions;
import app.ui.base.ViewProvider;
import base.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.valtanix.myrealme.ui.dashboard.home.HomeFragment;

public abstract class HiltFragment<VB extends ViewProvider> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {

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
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        final LayoutInflater originalInflater = super.onGetLayoutInflater(bundle);
        // The clone keeps the original inflater but swaps in a wrapper of it and this fragment, so
        // views inflated through it get that wrapper as their context.
        return originalInflater.cloneInContext(new InflaterContextWrapper(originalInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The second null test inside the lock stops two threads from both creating a provider.
        if(component == null){
            synchronized (componentLock){
                if(component == null){
                    component = new ActivityComponentLazyProvider(this);
                }
            }
        }
        return component.generatedComponent();
    }

    public final void injectIfNeeded() {
        // Only the first call does work. Later calls keep the cached wrapper and the boolean
        // F5_2.a gave.
        if(componentManager == null){
            componentManager = new InflaterContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // With no base context and disableGetContext false, this returns null instead of building
        // a wrapper.
        if(super.getContext() == null && !disableGetContext){
            return null;
        }
        injectIfNeeded();
        return componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            // Resolves the generated entry point for this fragment
            HomeEntryPoint entryPoint = (HomeEntryPoint) generatedComponent();
            // The cast requires this instance to be a HomeFragment. Any other subclass throws
            // ClassCastException here.
            HomeFragment fragment = (HomeFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;

        // A first attach has no wrapper, so z stays true. On a later attach, the unwrapped context
        // must be this same activity or checkState gets false.
        if (componentManager != null && ActivityComponentLazyProvider.unwrapContext(componentManager) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!injected) {
            injected = true;
            // Resolves the generated entry point for this fragment
            HomeEntryPoint entryPoint = (HomeEntryPoint) generatedComponent();
            HomeFragment fragment = (HomeFragment) this;
            entryPoint.getClass();
        }
    }
}
