/*
 * Abstract fragment base that wraps the superclass context in an InflaterContextWrapper and
 * exposes a lazily built component. injectIfNeeded creates the wrapper once, and both attach
 * overrides, l() and the inflater override call it, so whichever runs first fixes the wrapper for
 * the instance's life. The attach overrides set injected so the component lookup and type casts
 * happen only once. generatedComponent builds an ActivityComponentLazyProvider under a lock and
 * delegates to it.
 */
package app.devices;

import dagger.hilt.internal.GeneratedComponentManager;
import app.di.ActivityComponentLazyProvider;
import app.di.InflaterContextWrapper;
import dagger.hilt.internal.Preconditions;
import app.ui.base.ViewProvider;
import base.BaseFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.valtanix.myrealme.ui.dashboard.device.MyDevicesFragment;

public abstract class InjectableFragment<VB extends ViewProvider> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Volatile because generatedComponent reads it outside the lock, so that first read must see a
     * fully built provider.
     */
    public volatile ActivityComponentLazyProvider componentManagerCache;
    public InflaterContextWrapper componentManager;

    public final Object componentManagerLock = new Object();
    /**
     * Set by whichever attach override runs first, so the later one skips the lookup.
     */
    public boolean injected = false;
    public boolean hasHiltContext;

    /**
     * Does nothing once componentManager is set, so hasHiltContext is recorded only on the first
     * call.
     */
    public final void injectIfNeeded() {
        if (this.componentManager == null) {
            Context superContext = super.getContext();
            this.componentManager = new InflaterContextWrapper(superContext, this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        InflaterContextWrapper context = this.componentManager;
        // The first attach always passes because no wrapper exists yet; a later attach fails if
        // the wrapped context unwraps to a different activity.
        Preconditions.checkState(
                context == null || ActivityComponentLazyProvider.unwrapContext(context) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!injected) {
            injected = true;
            // Resolves the component and checks both types once per instance.
            FragmentComponentEntryPoint entryPoint = (FragmentComponentEntryPoint) generatedComponent();
            MyDevicesFragment fragment = (MyDevicesFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            FragmentComponentEntryPoint entryPoint = (FragmentComponentEntryPoint) generatedComponent();
            MyDevicesFragment fragment = (MyDevicesFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the superclass gives no context and no flag was recorded;
        // otherwise it returns the wrapper, creating it if needed.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        injectIfNeeded();
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManagerCache == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = new ActivityComponentLazyProvider(this);
                }
            }
        }
        return this.componentManagerCache.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext gives a copy of the inflater, so views inflated through the returned
        // inflater get the wrapper as their context.
        return inflater.cloneInContext(new InflaterContextWrapper(inflater, this));
    }

}
