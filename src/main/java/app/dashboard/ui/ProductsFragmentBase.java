/*
 * Base fragment for the products screen that provides a dependency component and a wrapped
 * context. The component comes from one ActivityComponentLazyProvider, created lazily under
 * double-checked locking in getComponentManager. getContext and the layout inflater expose an
 * InflaterContextWrapper instead of the raw host context. Both onAttach overloads create that
 * wrapper before the one-time step guarded by injected. The Activity overload also checks that the
 * fragment is not re-attached to a different activity.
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
import com.valtanix.myrealme.ui.dashboard.products.ProductsFragment;

public abstract class ProductsFragmentBase<VB extends ViewProvider> extends BaseFragment<VB> implements GeneratedComponentManager {
    /**
     * Volatile so a thread taking the lock-free path in getComponentManager sees a completely
     * constructed provider.
     */
    public volatile ActivityComponentLazyProvider generatedComponent;
    /**
     * Stays null until initializeComponentManager first runs; afterwards it is reused and never
     * replaced.
     */
    public InflaterContextWrapper componentManager = null;
    /**
     * When true, getContext still returns the wrapper even if the host context has become null.
     */
    public boolean contextReady = false;
    public final Object componentLock = new Object();
    /**
     * Flipped before the step runs, so whichever onAttach runs first does it and later attaches
     * skip it.
     */
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentManager() {
        // Only the first call builds the wrapper, so the context captured on that call is the one
        // kept.
        if (this.componentManager == null) {
            this.componentManager = new InflaterContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking once the provider exists; the second, inside the lock,
        // keeps racing threads from creating two providers.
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
        // Returns null while nothing is attached and the ready flag is unset, instead of wrapping
        // a missing context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initializeComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Called after super.onAttach so the wrapper captures the context just attached.
        initializeComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; the casts only check the component and fragment types
            ProductsFragmentComponent component = (ProductsFragmentComponent) generatedComponent();
            ProductsFragment fragment = (ProductsFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning makes inflated views use the wrapper context in place of the host's.
        return onGetLayoutInflater.cloneInContext(new InflaterContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = true;
        // Passes when no wrapper exists yet; otherwise the wrapper's underlying activity must
        // equal the one now attaching.
        if (this.componentManager != null && ActivityComponentLazyProvider.unwrapContext(this.componentManager) != activity) {
            sameContext = false;
        }
        // Keeps a retained fragment from holding a wrapper over the activity it was first attached
        // to.
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentManager();
        if (!this.injected) {
            this.injected = true;
            ProductsFragmentComponent component = (ProductsFragmentComponent) generatedComponent();
            ProductsFragment fragment = (ProductsFragment) this;
            component.getClass();
        }
    }
}
