/*
 * Base fragment for the product listing screen that provides a dependency component and a wrapped
 * context. getComponentManager builds a single ActivityComponentLazyProvider on first use, with
 * double-checked locking, and returns its component. Contexts handed out by getContext and the
 * inflater are InflaterContextWrapper instances, not the host context. Each onAttach overload
 * creates the wrapper and then runs the step guarded by injected exactly once. The Activity
 * overload also rejects an attach to an activity other than the one already wrapped.
 */
package app.dashboard.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import app.di.ActivityComponentLazyProvider;
import app.di.InflaterContextWrapper;
import dagger.hilt.internal.Preconditions;
import base.BaseFragment;
import app.ui.base.ViewProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.valtanix.myrealme.ui.dashboard.products.ProductsListingFragment;

public abstract class ProductsListingFragmentBase<VB extends ViewProvider> extends BaseFragment<VB> implements GeneratedComponentManager {
    /**
     * Volatile so the unsynchronized read in getComponentManager never observes a partly
     * constructed provider.
     */
    public volatile ActivityComponentLazyProvider generatedComponent;
    /**
     * Null before first use; once built it is kept and not rebuilt on later attaches.
     */
    public InflaterContextWrapper componentManager = null;
    /**
     * Records F5_2.a for the context seen when the wrapper was built; getContext uses it when the
     * host context is null.
     */
    public boolean contextReady = false;
    public final Object componentLock = new Object();
    /**
     * Set before the step runs, so the step happens once however many times onAttach is called.
     */
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentManager() {
        // Later calls keep the wrapper and the context it captured the first time.
        if (this.componentManager == null) {
            this.componentManager = new InflaterContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Skips locking once the provider exists; the repeated null check under the lock keeps
        // concurrent callers from each building one.
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new ActivityComponentLazyProvider(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no host context and no ready flag, returns null instead of a wrapper around a null
        // context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initializeComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Follows super.onAttach so the wrapper is built from the context just attached.
        initializeComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; the casts only check the component and fragment types
            ProductsListingComponent component = (ProductsListingComponent) generatedComponent();
            ProductsListingFragment fragment = (ProductsListingFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the wrapper context rather than the host's because the inflater is
        // cloned with it.
        return onGetLayoutInflater.cloneInContext(new InflaterContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = true;
        // Passes when no wrapper exists yet; otherwise the activity inside the wrapper must equal
        // the new one.
        if (this.componentManager != null && ActivityComponentLazyProvider.unwrapContext(this.componentManager) != activity) {
            sameContext = false;
        }
        // Keeps a fragment that is re-attached elsewhere from holding a wrapper over the first
        // activity.
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentManager();
        if (!this.injected) {
            this.injected = true;
            ProductsListingComponent component = (ProductsListingComponent) generatedComponent();
            ProductsListingFragment fragment = (ProductsListingFragment) this;
            component.getClass();
        }
    }
}
