/*
 * Fragment base that supplies a dependency component and a wrapped context to its subclass.
 * getComponent builds the component lazily under componentLock. initComponentManager creates the
 * one InflaterContextWrapper that getContext hands out in place of the host context. Both onAttach
 * overloads call initComponentManager first, then fetch the component once, guarded by injected,
 * as a IxviFenEntryPoint.
 */
package app.rewards;

import base.BaseFragment;

import app.di.ActivityComponentLazyProvider;
import app.di.InflaterContextWrapper;
import dagger.hilt.internal.Preconditions;
import app.ui.base.ViewProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.valtanix.myrealme.ui.dashboard.profile.tier.IxviFenFragment;

public abstract class HiltBindingFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Written once under componentLock; volatile so the unlocked first check in getComponent sees
     * a fully built provider.
     */
    public volatile ActivityComponentLazyProvider component;
    public final Object componentLock = new Object();
    /**
     * Set by whichever onAttach runs first, so the entry-point lookup happens once per instance.
     */
    public boolean injected = false;
    public InflaterContextWrapper componentManager;
    public boolean contextFixDisabled;

    @Override
    public final Context getContext() {
        // Before attach this returns null; after detach it returns the earlier wrapper only when
        // contextFixDisabled was set in initComponentManager.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new ActivityComponentLazyProvider(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    public final void initComponentManager() {
        if (this.componentManager == null) {
            // Created once; later calls keep the first wrapper even if the base context changes.
            this.componentManager = new InflaterContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            IxviFenEntryPoint entryPoint = (IxviFenEntryPoint) generatedComponent();
            // Only IxviFenFragment subclasses may extend this class; any other subclass
            // throws ClassCastException here.
            IxviFenFragment fragment = (IxviFenFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment see a fresh wrapper around the inflater rather than the
        // plain host context.
        return onGetLayoutInflater.cloneInContext(new InflaterContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        // The super call satisfies the fragment framework's check that the super method ran.
        super.onAttach(activity);
        InflaterContextWrapper inflaterContextWrapper = this.componentManager;
        // Attaching to an activity other than the one the existing wrapper unwraps to fails
        // checkState with this message.
        Preconditions.checkState(inflaterContextWrapper == null || ActivityComponentLazyProvider.unwrapContext(inflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        if (!this.injected) {
            this.injected = true;
            IxviFenEntryPoint entryPoint = (IxviFenEntryPoint) generatedComponent();
            IxviFenFragment fragment = (IxviFenFragment) this;
            entryPoint.getClass();
        }
    }
}
