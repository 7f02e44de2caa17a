/*
 * Fragment base for the edit profile screen that creates its component on first request and wraps
 * context and inflater in InflaterContextWrapper. The provider is built once under a lock in
 * getComponent. ensureComponent creates the context wrapper and records the F5_2.a fallback flag
 * together. Both z and A end in a type check that the injected flag limits to the first caller.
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
import com.valtanix.myrealme.ui.dashboard.profile.EditProfileFragment;

public abstract class HiltEditProfileFragment<VB extends ViewProvider> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    public InflaterContextWrapper componentManager;
    public boolean useFallbackContext;

    @Override
    public final Object generatedComponent() {
        // The volatile holder is tested outside and again inside the lock, so racing threads still
        // end up sharing one ActivityComponentLazyProvider.
        if (this.componentManagerHolder == null) {
            synchronized (this.lock) {
                if (this.componentManagerHolder == null) {
                    this.componentManagerHolder = new ActivityComponentLazyProvider(this);
                }
            }
        }
        return this.componentManagerHolder.generatedComponent();
    }

    public final void ensureComponent() {
        // Runs at most once per fragment; the wrapper and the fallback flag are both derived from
        // the base context present at that moment.
        if (this.componentManager == null) {
            this.componentManager = new InflaterContextWrapper(super.getContext(), this);
            this.useFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // This returns null only when there is no base context and no fallback was flagged;
        // otherwise it always returns the wrapper.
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
        // Attaching again to another activity breaks the state check, since an existing wrapper
        // must unwrap to the activity passed in.
        Preconditions.checkState(inflaterContextWrapper == null || ActivityComponentLazyProvider.unwrapContext(inflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponent();
        // After the flag is set, the casts only verify the component is an
        // EditProfileComponentMarker and this an EditProfileFragment; a mismatch throws
        // ClassCastException.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((EditProfileComponentMarker) generatedComponent()).getClass();
        ((EditProfileFragment) this).getClass();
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
        ((EditProfileComponentMarker) generatedComponent()).getClass();
        ((EditProfileFragment) this).getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The superclass inflater is cloned around a new InflaterContextWrapper made from it and
        // this fragment.
        return inflater.cloneInContext(new InflaterContextWrapper(inflater, this));
    }
}
