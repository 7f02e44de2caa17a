/*
 * Base fragment for the product detail screen that provides a dependency component and a wrapped
 * context. getComponentManager creates one ActivityComponentLazyProvider under double-checked
 * locking and returns its component. getContext and onGetLayoutInflater hand out
 * InflaterContextWrapper instances instead of the host context. Both onAttach overloads build the
 * wrapper first and then run the one-time step guarded by injected. The Activity overload also
 * refuses an activity other than the one the existing wrapper was built around.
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
import com.valtanix.myrealme.ui.dashboard.products.ProductDetailFragment;

public abstract class ProductDetailFragmentBase<VB extends ViewProvider> extends BaseFragment<VB> implements GeneratedComponentManager {
    /**
     * Volatile so the unlocked first check in getComponentManager sees a fully built provider that
     * another thread published.
     */
    public volatile ActivityComponentLazyProvider generatedComponent;
    /**
     * Null until first needed, then kept for the fragment's lifetime and never rebuilt.
     */
    public InflaterContextWrapper componentManager = null;
    /**
     * Lets getContext keep returning the wrapper after the host context is gone, when F5_2.a
     * accepted the context at build time.
     */
    public boolean contextReady = false;
    public final Object componentLock = new Object();
    /**
     * Set before the step runs, so the two onAttach overloads together perform it at most once.
     */
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentManager() {
        // Only the first call builds the wrapper; later calls keep the context captured then.
        if (this.componentManager == null) {
            this.componentManager = new InflaterContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the provider exists. The inner check stops two
        // threads that both saw null from each creating one.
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
        // Before attachment, with no host context and no ready flag, returns null rather than
        // wrapping a null context.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        initializeComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs after super.onAttach, so the wrapper is built around the newly attached context.
        initializeComponentManager();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; the casts only check the component and fragment types
            ProductDetailComponent component = (ProductDetailComponent) generatedComponent();
            ProductDetailFragment fragment = (ProductDetailFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the cloned inflater see the wrapper context rather than the
        // host's.
        return onGetLayoutInflater.cloneInContext(new InflaterContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = true;
        // With no wrapper yet there is nothing to compare and the check passes. Otherwise the
        // activity unwrapped from the wrapper must be the one now attaching.
        if (this.componentManager != null && ActivityComponentLazyProvider.unwrapContext(this.componentManager) != activity) {
            sameContext = false;
        }
        // Stops a fragment reused across activities from keeping a wrapper over the earlier
        // activity.
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentManager();
        if (!this.injected) {
            this.injected = true;
            ProductDetailComponent component = (ProductDetailComponent) generatedComponent();
            ProductDetailFragment fragment = (ProductDetailFragment) this;
            component.getClass();
        }
    }
}
