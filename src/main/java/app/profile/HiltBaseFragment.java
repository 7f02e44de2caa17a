/*
 * Dialog-fragment base that lazily builds its component and wraps the fragment's context and
 * inflater in InflaterContextWrapper. getComponent creates its ActivityComponentLazyProvider once
 * under a lock, and ensureComponent builds the context wrapper the first time it is needed. z and
 * A share one injected flag, so the one-time type check runs only in whichever of them comes
 * first.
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
import app.fragments.BaseDialogFragment;
import app.ui.base.ViewProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltBaseFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseDialogFragment<VB> implements GeneratedComponentManager<Object> {
    public InflaterContextWrapper componentManager;
    public boolean useFallbackContext;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile holder is read first without the lock. Only a
        // thread that still sees null after taking the lock constructs it, so a single provider is
        // made.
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
        if (this.componentManager == null) {
            this.componentManager = new InflaterContextWrapper(super.getContext(), this);
            this.useFallbackContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context, l() returns null unless F5_2.a had earlier set the fallback flag.
        // Otherwise the wrapper is built if needed and returned in place of the base context.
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
        // A second attach with a different activity fails the state check, because the existing
        // wrapper must unwrap to the same activity.
        Preconditions.checkState(inflaterContextWrapper == null || ActivityComponentLazyProvider.unwrapContext(inflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponent();
        // The casts below only check that the component is a FragmentComponentMarker and this
        // fragment a ChangePasswordFragment, throwing ClassCastException otherwise.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentComponentMarker) generatedComponent()).getClass();
        ((ChangePasswordFragment) this).getClass();
    }

    /**
     * Volatile so that a holder published inside the lock is seen by the unlocked first read in
     * getComponent.
     */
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
        ((FragmentComponentMarker) generatedComponent()).getClass();
        ((ChangePasswordFragment) this).getClass();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The superclass inflater is cloned with a fresh InflaterContextWrapper built from that
        // inflater and this fragment.
        return inflater.cloneInContext(new InflaterContextWrapper(inflater, this));
    }
}
