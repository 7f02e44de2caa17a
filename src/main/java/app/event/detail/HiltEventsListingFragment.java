/*
 * Base fragment for EventsListingFragment, giving it a component and a wrapped context. The first
 * call to ensureComponentManager wraps the base context in an InflaterContextWrapper, which l
 * returns and F uses to clone the inflater. generatedComponent lazily creates the
 * ActivityComponentLazyProvider under double-checked locking and returns its component. A and z
 * each perform a one-time injection step, and the injected flag makes sure it runs once. z
 * additionally requires that any existing wrapper belongs to the activity being attached.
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
import com.valtanix.myrealme.ui.dashboard.events.EventsListingFragment;

public abstract class HiltEventsListingFragment<VB extends ViewProvider> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Declared volatile for the lock-free null check in generatedComponent.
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
        // Whichever of A or z runs first sets injected; the other then skips this block.
        if (!this.injected) {
            this.injected = true;
            EventsListingEntryPoint entryPoint = (EventsListingEntryPoint) generatedComponent();
            EventsListingFragment fragment = (EventsListingFragment) this;
            // Only a null check on the entry point; casting this to EventsListingFragment throws
            // for any other subclass.
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater gives inflated views the wrapper context.
        return inflater.cloneInContext(new InflaterContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Second null check inside the lock stops two threads that both saw null from each
        // creating a provider.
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
            // The wrapper is created once; a later change of base context does not replace it.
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
        // Null is returned only with no base context and contextInjected false; since
        // contextInjected is set right after the wrapper is built, a true value means the wrapper
        // exists.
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
        // Throws IllegalStateException when an existing wrapper unwraps to a different activity,
        // for example a fragment attached to one activity and then attached to another.
        Preconditions.checkState(inflaterContextWrapper == null || ActivityComponentLazyProvider.unwrapContext(inflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            EventsListingEntryPoint entryPoint = (EventsListingEntryPoint) generatedComponent();
            EventsListingFragment fragment = (EventsListingFragment) this;
            entryPoint.getClass();
        }
    }
}
