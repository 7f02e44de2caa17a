/*
 * Adds injection plumbing to a dialog fragment built on BaseDialogFragment. l() returns a B4.n_2
 * built once from the host context, F() wraps the inflater in another B4.n_2, and b() lazily
 * creates one B4.g_2 and returns its b(). A(Context) and z(Activity) build the wrapper and, on the
 * first call only, cast the component to TopicDetailEntryPoint and this object to ImportFragment,
 * so a wrong subclass fails at attach.
 */
package app.community;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.fragment.BaseDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class BaseTopicFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseDialogFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked null check in b() sees a holder fully set up by another thread.
     */
    public volatile app.di.ActivityComponentLazyProvider generatedComponentManager;
    public final Object lock = new Object();
    public boolean isInjected = false;

    public app.di.InflaterContextWrapper componentManager;

    public boolean hasHiltContext;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new app.di.InflaterContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if (generatedComponentManager == null) {
            // The repeated null check inside the lock keeps racing threads from each creating a
            // holder.
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new app.di.ActivityComponentLazyProvider(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager =
                    new app.di.InflaterContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // If there is no host context and no flag recorded, null is returned rather than a wrapper
        // around nothing.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!isInjected) {
            isInjected = true;
            // The entry point declares no members; the casts check the component and host types
            TopicDetailEntryPoint entryPoint = (TopicDetailEntryPoint) generatedComponent();
            ImportFragment fragment = (ImportFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on first attach, or when B4.g_2.c of the existing wrapper is this same activity;
        // any other activity fails with the message.
        dagger.hilt.internal.Preconditions.checkState(
                componentManager == null
                        || app.di.ActivityComponentLazyProvider.unwrapContext(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!isInjected) {
            isInjected = true;
            TopicDetailEntryPoint entryPoint = (TopicDetailEntryPoint) generatedComponent();
            ImportFragment fragment = (ImportFragment) this;
        }
    }
}
