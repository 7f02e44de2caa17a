/*
 * Abstract dialog-fragment base that gives its subclass a wrapped context and a lazily built
 * dependency component. initComponentContext wraps the host context in an InflaterContextWrapper
 * once and records contextReady; getContext and onGetLayoutInflater hand out wrapped contexts so
 * views inflate against this fragment. Either onAttach overload builds that context first, then,
 * guarded by injected, fetches the component from generatedComponent and casts it to
 * ViewBindingFragmentEntryPoint. The cast of this to AwardClaimDialog means any other subclass
 * fails with ClassCastException on attach.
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

public abstract class ViewBindingFragment<VB extends androidx.viewbinding.ViewBinding> extends BaseDialogFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Created at most once by generatedComponent; volatile so the unlocked first read sees a fully
     * published provider.
     */
    public volatile ActivityComponentLazyProvider componentManager;
    public final Object componentLock;
    public InflaterContextWrapper componentContext;
    /**
     * Lets getContext keep returning the cached wrapper after the host context becomes null, when
     * F5_2.a reported true.
     */
    public boolean contextReady;
    /**
     * Makes the entry-point lookup run once even though both onAttach overloads can fire.
     */
    public boolean injected;

    public ViewBindingFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper per call, so each cloned inflater resolves views through this fragment.
        return baseLayoutInflater.cloneInContext(new InflaterContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Null only before any wrapper exists: host context null and contextReady still false.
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
        // A first attach (no wrapper yet) always passes; a later attach must unwrap to the same
        // activity, otherwise the check fails.
        Preconditions.checkState(
                contextWrapper == null || ActivityComponentLazyProvider.unwrapContext(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initComponentContext();
        if (!injected) {
            injected = true;
            ViewBindingFragmentEntryPoint entryPoint = (ViewBindingFragmentEntryPoint) generatedComponent();
            AwardClaimDialog fragment = (AwardClaimDialog) this;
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
            ViewBindingFragmentEntryPoint entryPoint = (ViewBindingFragmentEntryPoint) generatedComponent();
            AwardClaimDialog fragment = (AwardClaimDialog) this;
            // null check
            entryPoint.getClass();
        }
    }

    public final void initComponentContext() {
        // Built only once, so the wrapper from the first attach is kept for the fragment's life.
        if (componentContext == null) {
            componentContext = new InflaterContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once set, the inner one stops two
        // racing threads from each creating a provider.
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
