/*
 * Adds injection plumbing to the community fragment. l() returns a B4.n_2 built once from the host
 * context, F() wraps the inflater in another B4.n_2, and b() lazily creates one B4.g_2 and returns
 * its b(). A(Context) and z(Activity) both build the wrapper and, only on the first call, cast the
 * component to CommunityEntryPoint and this object to CommunityFragment, so a wrong subclass fails
 * at attach.
 */
package app.community;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.valtanix.myrealme.ui.dashboard.community.CommunityFragment;

public abstract class BaseCommunityFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked null check in b() sees a holder that another thread has fully set
     * up.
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
            // Checking null again inside the lock stops two racing threads from each creating a
            // holder.
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new app.di.ActivityComponentLazyProvider(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager =
                    new app.di.InflaterContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Without a host context and with no flag recorded, null comes back instead of a wrapper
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
            CommunityEntryPoint entryPoint = (CommunityEntryPoint) generatedComponent();
            CommunityFragment fragment = (CommunityFragment) this;
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on first attach, or when B4.g_2.c of the existing wrapper is this same activity;
        // a different activity fails with the message.
        dagger.hilt.internal.Preconditions.checkState(
                componentManager == null
                        || app.di.ActivityComponentLazyProvider.unwrapContext(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!isInjected) {
            isInjected = true;
            CommunityEntryPoint entryPoint = (CommunityEntryPoint) generatedComponent();
            CommunityFragment fragment = (CommunityFragment) this;
        }
    }
}
