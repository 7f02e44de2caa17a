/*
 * Abstract dialog-fragment base for AwardDetailFragment that provides a wrapped context and a
 * lazily built dependency component. initComponentContext wraps the host context in an
 * InflaterContextWrapper once and records contextReady; getContext and onGetLayoutInflater return
 * wrapped contexts so inflation goes through this fragment. Each onAttach overload builds the
 * wrapper, then on the first pass only casts generatedComponent() to
 * ViewBindingBottomSheetEntryPoint. Since this is cast to AwardDetailFragment during attach, any
 * other subclass fails there with ClassCastException.
 */
package app.luckydraw;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import app.di.ActivityComponentLazyProvider;
import app.di.InflaterContextWrapper;
import dagger.hilt.internal.Preconditions;
import app.ui.base.ViewProvider;
import app.ui.fragment.BaseDialogFragment;

public abstract class ViewBindingBottomSheet<VB extends androidx.viewbinding.ViewBinding> extends BaseDialogFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Single provider per instance, created lazily; volatile pairs with the double-checked lock in
     * generatedComponent.
     */
    public volatile ActivityComponentLazyProvider componentManager;
    public final Object componentLock;
    public InflaterContextWrapper componentContext;
    /**
     * Set alongside the wrapper from F5_2.a; when true, getContext still answers after the host
     * context turns null.
     */
    public boolean contextReady;
    /**
     * Prevents a second component lookup when both onAttach overloads run.
     */
    public boolean injected;

    public ViewBindingBottomSheet() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the base inflater in a new context per call so inflated views see this fragment.
        return baseLayoutInflater.cloneInContext(new InflaterContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // The only null case: no host context and no ready wrapper yet.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        InflaterContextWrapper contextWrapper = componentContext;
        // A first attach passes because no wrapper exists; later attaches must unwrap to the same
        // activity or the check fails.
        Preconditions.checkState(
                contextWrapper == null || ActivityComponentLazyProvider.unwrapContext(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initComponentContext();
        if (!injected) {
            injected = true;
            ViewBindingBottomSheetEntryPoint entryPoint = (ViewBindingBottomSheetEntryPoint) generatedComponent();
            AwardDetailFragment fragment = (AwardDetailFragment) this;
            // null check
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ViewBindingBottomSheetEntryPoint entryPoint = (ViewBindingBottomSheetEntryPoint) generatedComponent();
            AwardDetailFragment fragment = (AwardDetailFragment) this;
            // null check
            entryPoint.getClass();
        }
    }

    public final void initComponentContext() {
        // Later calls leave the first wrapper and contextReady untouched.
        if (componentContext == null) {
            componentContext = new InflaterContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Outer test avoids locking after creation; inner test stops a racing thread from creating
        // a second provider.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentLazyProvider(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
