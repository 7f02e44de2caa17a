/*
 * Base class for the signup fragment. It creates its component manager on first use and provides a
 * wrapped context and inflater. A and z each make sure contextWrapper exists and then perform
 * injection once, since injectionDone turns off the step for the later caller. l returns that
 * wrapper, F wraps a cloned inflater, and b returns the component from the manager created once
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
import com.valtanix.myrealme.ui.auth.SignupFragment;

public abstract class SignupFragmentBase<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Read from F5_2.a alongside wrapper creation. When true, l keeps returning the wrapper after
     * the plain context becomes null.
     */
    public boolean contextFlag;
    public app.di.InflaterContextWrapper contextWrapper;
    /**
     * Volatile pairs with the double null check in b so that an unlocked read sees a finished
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
            SignupComponent component = (SignupComponent) generatedComponent();
            SignupFragment fragment = (SignupFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone gets its own wrapper around the inflater; contextWrapper is not used here.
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
        // With no underlying context and contextFlag false the method returns null and builds no
        // wrapper.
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
        // Any earlier wrapper must map through B4.g_2.c to this same activity; with no wrapper yet
        // the check passes.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || app.di.ActivityComponentLazyProvider.unwrapContext(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            SignupComponent component = (SignupComponent) generatedComponent();
            SignupFragment fragment = (SignupFragment) this;
            component.getClass();
        }
    }
}
