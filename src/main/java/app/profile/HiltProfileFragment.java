/*
 * Fragment base for the profile screen that creates its component lazily and routes its context
 * and inflater through InflaterContextWrapper. getComponent builds an
 * ActivityComponentLazyProvider once under a lock. ensureComponent makes the context wrapper on
 * first need. z and A each call ensureComponent and then perform a one-time type check shared
 * through the injected flag.
 */
package app.profile;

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
import com.valtanix.myrealme.ui.dashboard.profile.ProfileFragment;

public abstract class HiltProfileFragment<VB extends ViewProvider> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    public InflaterContextWrapper componentManager;
    public boolean useFallbackContext;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: a null holder seen without the lock is checked again while
        // holding it, so only one provider is ever assigned.
        if (this.componentManagerHolder == null) {
            synchronized (this.lock) {
                if (this.componentManagerHolder == null) {
                    this.componentManagerHolder = new ActivityComponentLazyProvider(this);
                }
            }
        }
        return this.componentManagerHolder.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponent() {
        // The first call fixes both the wrapper and the fallback flag from the then-current base
        // context; later calls change nothing.
        if (this.componentManager == null) {
            this.componentManager = new InflaterContextWrapper(super.getContext(), this);
            this.useFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A missing base context yields null unless F5_2.a set the fallback flag, and in every
        // other case the shared wrapper is returned.
        if (super.getContext() == null && !this.useFallbackContext) {
            return null;
        }
        ensureComponent();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        InflaterContextWrapper inflaterContextWrapper = this.componentManager;
        // A repeated attach must come from the same activity that the existing wrapper unwraps to,
        // or checkState fails.
        Preconditions.checkState(inflaterContextWrapper == null || ActivityComponentLazyProvider.unwrapContext(inflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponent();
        // Whichever of z and A runs first performs the casts to ProfileComponentMarker and
        // ProfileFragment; a wrong type throws ClassCastException.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ProfileComponentMarker) generatedComponent()).getClass();
        ((ProfileFragment) this).getClass();
    }

    public volatile ActivityComponentLazyProvider componentManagerHolder;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponent();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ProfileComponentMarker) generatedComponent()).getClass();
        ((ProfileFragment) this).getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater returned by the superclass is cloned with a fresh InflaterContextWrapper
        // built from it and this fragment.
        return inflater.cloneInContext(new InflaterContextWrapper(inflater, this));
    }
}
