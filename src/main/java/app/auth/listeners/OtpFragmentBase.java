/*
 * Base class for the OTP fragment. It lazily creates one component manager and exposes a wrapped
 * context and inflater. A and z both create contextWrapper if needed and then perform the one-time
 * injection, which injectionDone limits to whichever runs first. l returns the wrapper, F clones
 * the inflater around a new wrapper, and b hands back the component from the manager made once
 * under componentLock.
 */
package app.auth.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.valtanix.myrealme.ui.auth.OtpFragment;

public abstract class OtpFragmentBase<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Fixed when the wrapper is first built; it decides whether l may return the wrapper once
     * super.l() is null.
     */
    public boolean contextFlag;
    public app.di.InflaterContextWrapper contextWrapper;
    /**
     * Volatile so the fast path in b, which reads it without the lock, never sees a half-built
     * manager.
     */
    public volatile app.di.ActivityComponentLazyProvider componentManager;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            OtpComponent component = (OtpComponent) generatedComponent();
            OtpFragment fragment = (OtpFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is made on every call, built on the inflater rather than reusing
        // contextWrapper.
        return inflater.cloneInContext(new app.di.InflaterContextWrapper(inflater, this));
    }

    // Creates the component manager once, guarded by the lock.
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new app.di.ActivityComponentLazyProvider(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = new app.di.InflaterContextWrapper(context, this);
            this.contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only if both the underlying context is null and contextFlag is false.
        if (super.getContext() == null && !this.contextFlag) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        app.di.InflaterContextWrapper wrapper = this.contextWrapper;
        // Passes on first attach, when no wrapper exists. Later it requires that B4.g_2.c of the
        // wrapper equals the given activity.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || app.di.ActivityComponentLazyProvider.unwrapContext(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            OtpComponent component = (OtpComponent) generatedComponent();
            OtpFragment fragment = (OtpFragment) this;
            component.getClass();
        }
    }
}
