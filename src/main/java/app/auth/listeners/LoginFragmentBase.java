/*
 * Base class for the login fragment. It creates the component manager lazily and supplies a
 * wrapped context and inflater. A and z each ensure contextWrapper exists and then run the
 * injection step once, because injectionDone stops the second caller. l returns the stored
 * wrapper, F wraps a clone of the inflater, and b returns the component held by the manager that
 * is built once under componentLock.
 */
package app.auth.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.valtanix.myrealme.ui.auth.LoginFragment;

public abstract class LoginFragmentBase<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Taken from F5_2.a only when the wrapper is first created, so later context changes do not
     * update it.
     */
    public boolean contextFlag;
    public app.di.InflaterContextWrapper contextWrapper;
    /**
     * Volatile so that readers outside the lock in b see a completely built manager.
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
            LoginComponent component = (LoginComponent) generatedComponent();
            LoginFragment fragment = (LoginFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each call builds a fresh wrapper on the inflater itself, separate from the shared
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
        // Null only when the underlying context is gone and contextFlag is false. Otherwise the
        // cached wrapper is returned, even with no live context.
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
        // Rejects a second attach to a different activity. If no wrapper exists yet, the check
        // passes without calling B4.g_2.c.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || app.di.ActivityComponentLazyProvider.unwrapContext(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            LoginComponent component = (LoginComponent) generatedComponent();
            LoginFragment fragment = (LoginFragment) this;
            component.getClass();
        }
    }
}
