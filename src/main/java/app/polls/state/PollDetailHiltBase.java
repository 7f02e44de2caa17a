/*
 * PollDetailFragment's component and context wrapper are created lazily and at most once.
 * generatedComponent builds a single ActivityComponentLazyProvider under double-checked locking.
 * Both onAttach overloads first create the context wrapper through ensureComponentManager. Then,
 * only on the first attach, they cast the component to PollDetailEntryPoint and this to
 * PollDetailFragment, so a wrong component or subclass fails at attach rather than later.
 * getContext hands out the wrapper instead of the raw context once one can exist.
 */
package app.polls.state;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.valtanix.myrealme.ui.dashboard.polls.PollDetailFragment;

import base.BaseFragment;
import app.ui.base.ViewProvider;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import app.di.ActivityComponentLazyProvider;
import app.di.InflaterContextWrapper;

/**
 * Hilt base for {@link PollDetailFragment}: supplies the fragment component and wraps the
 * fragment's context and layout inflater.
 */
public abstract class PollDetailHiltBase<VB extends ViewProvider> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * volatile, so a thread passing the unlocked null check in generatedComponent sees a fully
     * built provider.
     */
    public volatile ActivityComponentLazyProvider componentHolder;

    /**
     * Private monitor used only to serialise creation of componentHolder.
     */
    public final Object componentLock = new Object();

    // Guards against injecting into the fragment more than once.
    public boolean injected = false;

    /**
     * Lazily creates the component manager and returns its component.
     */
    @Override
    public final Object generatedComponent() {
        // Only the first caller that finds the holder null inside the lock creates it; later calls
        // return without locking.
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new ActivityComponentLazyProvider(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Called on every attach, but the wrapper is built only the first time, so later attaches
        // keep the original one.
        ensureComponentManager();
        if (! injected) {
            injected = true;
            // Nothing to inject; only the component and fragment types are checked.
            PollDetailEntryPoint entryPoint = (PollDetailEntryPoint) generatedComponent();
            PollDetailFragment fragment = (PollDetailFragment) this;
            // getClass throws NullPointerException if the component is null, in addition to the
            // cast failures on the two lines above.
            entryPoint.getClass();
       }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext keeps the inflater's settings but swaps in an InflaterContextWrapper, so
        // views inflated for this fragment see the wrapped context.
        return layoutInflater.cloneInContext(
                new InflaterContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        // hasInjectedContext is computed at the same moment as the wrapper and never changes
        // afterwards.
        if (componentManager == null) {
            componentManager = new InflaterContextWrapper(super.getContext(), this);
            hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public InflaterContextWrapper componentManager;

    @Override
    public final Context getContext() {
        // Before attach, when no wrapper flag is set, this returns null like a plain fragment; in
        // every other case it returns the wrapper, creating it if needed.
        if (super.getContext() == null && !hasInjectedContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes for the first attach or a reattach to the same activity; a wrapper bound to a
        // different activity makes the check fail.
        Preconditions.checkState(componentManager == null
                || ActivityComponentLazyProvider.unwrapContext(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            PollDetailEntryPoint entryPoint = (PollDetailEntryPoint) generatedComponent();
            PollDetailFragment fragment = (PollDetailFragment) this;
            entryPoint.getClass();
        }
    }

    /**
     * Result of F5_2.a on the raw context when the wrapper was built; getContext reads it.
     */
    public boolean hasInjectedContext;
}
