/*
 * Hilt-style fragment base that serves SurveyDetailFragment its component and wraps its context
 * and layout inflater. A single ActivityComponentLazyProvider is created lazily under
 * double-checked locking. Both onAttach overloads build the context wrapper first. Then, only
 * once, they cast the component to SurveyDetailEntryPoint and this to SurveyDetailFragment, so a
 * wrong pairing fails at attach. getContext returns the wrapper rather than the raw context.
 */
package app.polls.state;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.valtanix.myrealme.ui.dashboard.polls.SurveyDetailFragment;

import base.BaseFragment;
import app.ui.base.ViewProvider;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import app.di.ActivityComponentLazyProvider;
import app.di.InflaterContextWrapper;

public abstract class SurveyDetailHiltBase<VB extends ViewProvider> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * volatile, so the fast path in generatedComponent reads a fully published provider without
     * locking.
     */
    public volatile ActivityComponentLazyProvider componentHolder;

    /**
     * Guards only the creation of componentHolder.
     */
    public final Object componentLock = new Object();

    // Guards against injecting into the fragment more than once.
    public boolean injected = false;

    /**
     * Lazily creates the component manager and returns its component.
     */
    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock stops two threads that both saw null from each
        // creating a provider.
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
        // Called on every attach, but it creates the wrapper only on the first.
        ensureComponentManager();
        if (! injected) {
            injected = true;
            // Nothing to inject; only the component and fragment types are checked.
            SurveyDetailEntryPoint entryPoint = (SurveyDetailEntryPoint) generatedComponent();
            SurveyDetailFragment fragment = (SurveyDetailFragment) this;
            // A null component throws NullPointerException here; the casts above throw
            // ClassCastException for a wrong type.
            entryPoint.getClass();
       }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater is a clone bound to an InflaterContextWrapper, leaving the
        // superclass's inflater itself unchanged.
        return layoutInflater.cloneInContext(
                new InflaterContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        // Only the first call builds the wrapper and sets hasInjectedContext.
        if (componentManager == null) {
            componentManager = new InflaterContextWrapper(super.getContext(), this);
            hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public InflaterContextWrapper componentManager;

    @Override
    public final Context getContext() {
        // Returns null before attach unless hasInjectedContext was set; in every other case it
        // returns the wrapper, building it first if needed.
        if (super.getContext() == null && !hasInjectedContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattaching to the same activity passes; a wrapper already bound to a different activity
        // fails the check.
        Preconditions.checkState(componentManager == null
                || ActivityComponentLazyProvider.unwrapContext(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            SurveyDetailEntryPoint entryPoint = (SurveyDetailEntryPoint) generatedComponent();
            SurveyDetailFragment fragment = (SurveyDetailFragment) this;
            entryPoint.getClass();
        }
    }

    /**
     * Set by F5_2.a from the raw context when the wrapper is built, and consulted by getContext.
     */
    public boolean hasInjectedContext;
}
