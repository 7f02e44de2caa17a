/*
 * Base class for the forgot password fragment: it builds its component lazily and supplies a
 * wrapped context and inflater. A and z both ensure contextWrapper exists and then run the
 * one-time injection step. injectionDone lets only the first of the two do it. l hands out the
 * wrapper rather than the plain context, and F clones the inflater around a new wrapper. b returns
 * the component from a manager created once under componentLock.
 */
package app.auth.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.valtanix.myrealme.ui.auth.ForgotPasswordFragment;

public abstract class ForgotPasswordFragmentBase<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Computed by F5_2.a when the wrapper is first built. While it is true, l keeps returning the
     * wrapper even after super.l() turns null.
     */
    public boolean contextFlag;
    public app.di.InflaterContextWrapper contextWrapper;
    /**
     * Volatile so that the unlocked null check in b sees a fully built manager.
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
            ForgotPasswordComponent component = (ForgotPasswordComponent) generatedComponent();
            ForgotPasswordFragment fragment = (ForgotPasswordFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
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
        // Fails when a wrapper already exists and B4.g_2.c of it is not the activity now passed
        // in. The first call, with no wrapper yet, always passes.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || app.di.ActivityComponentLazyProvider.unwrapContext(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ForgotPasswordComponent component = (ForgotPasswordComponent) generatedComponent();
            ForgotPasswordFragment fragment = (ForgotPasswordFragment) this;
            component.getClass();
        }
    }
}
