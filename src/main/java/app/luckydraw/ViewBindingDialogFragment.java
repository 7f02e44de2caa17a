/*
 * Abstract dialog-fragment base for LuckyDrawDialogFragment that supplies a wrapped context and a
 * lazily created dependency component. initComponentContext wraps the host context in an
 * InflaterContextWrapper exactly once and stores contextReady from F5_2.a; getContext and the
 * cloned layout inflater expose that wrapper to views. On attach the wrapper is built first, then
 * a single injected-guarded pass casts generatedComponent() to
 * ViewBindingDialogFragmentEntryPoint. Because this is cast to LuckyDrawDialogFragment there, only
 * that subclass can attach without a ClassCastException.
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

public abstract class ViewBindingDialogFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseDialogFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Lazily assigned under componentLock; volatile so the lock-free null check never sees a
     * half-built provider.
     */
    public volatile ActivityComponentLazyProvider componentManager;
    public final Object componentLock;
    public InflaterContextWrapper componentContext;
    /**
     * True once F5_2.a accepted the raw context; keeps getContext returning the wrapper when the
     * host context is gone.
     */
    public boolean contextReady;
    /**
     * Shared by both onAttach overloads so the component lookup happens once per instance.
     */
    public boolean injected;

    public ViewBindingDialogFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the base inflater around a new wrapper bound to this fragment.
        return baseLayoutInflater.cloneInContext(new InflaterContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Returns null only when no host context exists and no wrapper has been marked ready.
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
        // Passes on first attach, when no wrapper exists yet; on a repeat attach the wrapped
        // context must still be this same activity.
        Preconditions.checkState(
                contextWrapper == null || ActivityComponentLazyProvider.unwrapContext(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initComponentContext();
        if (!injected) {
            injected = true;
            ViewBindingDialogFragmentEntryPoint entryPoint = (ViewBindingDialogFragmentEntryPoint) generatedComponent();
            LuckyDrawDialogFragment fragment = (LuckyDrawDialogFragment) this;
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
            ViewBindingDialogFragmentEntryPoint entryPoint = (ViewBindingDialogFragmentEntryPoint) generatedComponent();
            LuckyDrawDialogFragment fragment = (LuckyDrawDialogFragment) this;
            // null check
            entryPoint.getClass();
        }
    }

    public final void initComponentContext() {
        // Idempotent: only the first call with a null wrapper builds it and sets contextReady.
        if (componentContext == null) {
            componentContext = new InflaterContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking keeps provider creation single even when two threads call here at
        // once.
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
        // The superclass factory is handed to F0_2.b, and its return value becomes the default
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
