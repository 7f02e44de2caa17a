/*
 * Base fragment for EventDetailFragment that sets up a component and a wrapped context.
 * ensureComponentManager lazily builds one InflaterContextWrapper around the base context, and l
 * and F hand out that wrapper instead of the raw context. generatedComponent creates the
 * ActivityComponentLazyProvider once under double-checked locking. Both A and z run a one-time
 * injection step guarded by injected, so whichever runs first does it and the other skips. z also
 * refuses to reattach to a different activity.
 */
package app.event.detail;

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
import com.valtanix.myrealme.ui.dashboard.events.EventDetailFragment;

public abstract class HiltEventDetailFragment<VB extends ViewProvider> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * volatile so the unsynchronized first check in generatedComponent sees a fully built
     * provider.
     */
    public volatile ActivityComponentLazyProvider componentInstance;
    public InflaterContextWrapper componentManager;
    public boolean contextInjected;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The injected flag stops a second injection when both A and z run.
        if (!this.injected) {
            this.injected = true;
            EventDetailEntryPoint entryPoint = (EventDetailEntryPoint) generatedComponent();
            EventDetailFragment fragment = (EventDetailFragment) this;
            // The entry point is only null-checked; the cast to EventDetailFragment throws if this
            // is another subclass.
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get the wrapper as their context rather than the base one.
        return inflater.cloneInContext(new InflaterContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: two threads may both see null, but only the first inside the
        // lock creates the provider.
        if (this.componentInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentInstance == null) {
                    this.componentInstance = new ActivityComponentLazyProvider(this);
                }
            }
        }
        return this.componentInstance.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Built only once; later calls keep the first wrapper even if the base context
            // changes.
            this.componentManager = new InflaterContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and contextInjected is false;
        // contextInjected is set only in ensureComponentManager, so when it is true the wrapper
        // already exists.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        InflaterContextWrapper inflaterContextWrapper = this.componentManager;
        // Passes on first attach (no wrapper yet) or when the wrapper unwraps to this same
        // activity; attaching to activity A and then to B throws IllegalStateException.
        Preconditions.checkState(inflaterContextWrapper == null || ActivityComponentLazyProvider.unwrapContext(inflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            EventDetailEntryPoint entryPoint = (EventDetailEntryPoint) generatedComponent();
            EventDetailFragment fragment = (EventDetailFragment) this;
            entryPoint.getClass();
        }
    }
}
