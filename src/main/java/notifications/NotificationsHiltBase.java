/*
 * Hilt-style fragment base that serves NotificationsFragment its component and wraps its context and
 * layout inflater. generatedComponent creates a single ActivityComponentLazyProvider under
 * double-checked locking. Both onAttach overloads build the context wrapper first. Then, on the
 * first attach only, they cast the component to NotificationsEntryPoint and this to NotificationsFragment,
 * so a mismatched component or subclass fails at attach. getContext returns the wrapper instead of
 * the raw context.
 */
package notifications;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.valtanix.myrealme.ui.dashboard.notifications.NotificationsFragment;

import base.BaseFragment;
import app.ui.base.ViewProvider;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import app.di.ActivityComponentLazyProvider;
import app.di.InflaterContextWrapper;

public abstract class NotificationsHiltBase<VB extends ViewProvider> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * volatile, so the unlocked read in generatedComponent never sees a partly constructed
     * provider.
     */
    public volatile ActivityComponentLazyProvider componentHolder;

    /**
     * Monitor reserved for creating componentHolder.
     */
    public final Object componentLock = new Object();

    // Guards against injecting into the fragment more than once.
    public boolean injected = false;

    /**
     * Lazily creates the component manager and returns its component.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked: the lock is taken only while no holder exists, and only one thread
        // creates it.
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
        // Called on each attach; the wrapper from the first call is kept.
        ensureComponentManager();
        if (! injected) {
            injected = true;
            // Nothing to inject; only the component and fragment types are checked.
            NotificationsEntryPoint entryPoint = (NotificationsEntryPoint) generatedComponent();
            NotificationsFragment fragment = (NotificationsFragment) this;
            // getClass throws NullPointerException for a null component, so an absent component
            // also fails here.
            entryPoint.getClass();
       }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation through the returned clone uses the wrapped context while keeping the original
        // inflater's settings.
        return layoutInflater.cloneInContext(
                new InflaterContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        // Runs once per instance; the wrapper and hasInjectedContext are then fixed even across
        // reattach.
        if (componentManager == null) {
            componentManager = new InflaterContextWrapper(super.getContext(), this);
            hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public InflaterContextWrapper componentManager;

    @Override
    public final Context getContext() {
        // Null is returned only while the raw context is null and hasInjectedContext is false;
        // otherwise the wrapper is returned.
        if (super.getContext() == null && !hasInjectedContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Example: attached to activity A and later to activity B, the unwrapped context is A,
        // which is not B, so the check fails with the message below.
        Preconditions.checkState(componentManager == null
                || ActivityComponentLazyProvider.unwrapContext(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            NotificationsEntryPoint entryPoint = (NotificationsEntryPoint) generatedComponent();
            NotificationsFragment fragment = (NotificationsFragment) this;
            entryPoint.getClass();
        }
    }

    /**
     * Filled from F5_2.a on the raw context when the wrapper is created; it lets getContext return
     * a wrapper even when the raw context is null.
     */
    public boolean hasInjectedContext;
}
