/*
 * Abstract fragment base that wraps the superclass context in an InflaterContextWrapper and
 * exposes a lazily built component. injectIfNeeded creates the wrapper once, and both attach
 * overrides, l() and the inflater override call it, so whichever runs first fixes the wrapper for
 * the instance's life. The attach overrides set injected so the component lookup and type casts
 * happen only once. generatedComponent builds an ActivityComponentLazyProvider under a lock and
 * delegates to it.
 */
package app.devices;

import app.components.ComponentSource;
import app.di.ActivityComponentLazyProvider;
import app.di.InflaterContextWrapper;
import app.di2.PreconditionChecks;
import app.ui.base.ViewProvider;
import app.ui.fragment.BaseFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.h0_2;

import com.google.android.gms.internal.mlkit_vision_barcode.F0_2;
import com.google.android.gms.internal.mlkit_vision_barcode.F5_2;
import com.valtanix.myrealme.ui.dashboard.device.MyDevicesFragment;

public abstract class InjectableFragment<VB extends ViewProvider> extends BaseFragment<VB> implements ComponentSource {

    /**
     * Volatile because generatedComponent reads it outside the lock, so that first read must see a
     * fully built provider.
     */
    public volatile ActivityComponentLazyProvider componentManagerCache;
    public InflaterContextWrapper componentManager;

    public final Object componentManagerLock = new Object();
    /**
     * Set by whichever attach override runs first, so the later one skips the lookup.
     */
    public boolean injected = false;
    public boolean hasHiltContext;

    /**
     * Does nothing once componentManager is set, so hasHiltContext is recorded only on the first
     * call.
     */
    public final void injectIfNeeded() {
        if (this.componentManager == null) {
            Context superContext = super.l();
            this.componentManager = new InflaterContextWrapper(superContext, this);
            this.hasHiltContext = F5_2.a(super.l());
        }
    }

    @Override
    public final void z(Activity activity) {
        x0 = true;
        InflaterContextWrapper context = this.componentManager;
        // The first attach always passes because no wrapper exists yet; a later attach fails if
        // the wrapped context unwraps to a different activity.
        PreconditionChecks.checkState(
                context == null || ActivityComponentLazyProvider.unwrapContext(context) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectIfNeeded();
        if (!injected) {
            injected = true;
            // Resolves the component and checks both types once per instance.
            FragmentComponentEntryPoint entryPoint = (FragmentComponentEntryPoint) generatedComponent();
            MyDevicesFragment fragment = (MyDevicesFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void A(Context context) {
        super.A(context);
        injectIfNeeded();
        if (!injected) {
            injected = true;
            FragmentComponentEntryPoint entryPoint = (FragmentComponentEntryPoint) generatedComponent();
            MyDevicesFragment fragment = (MyDevicesFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final Context l() {
        // Returns null only when the superclass gives no context and no flag was recorded;
        // otherwise it returns the wrapper, creating it if needed.
        if (super.l() == null && !hasHiltContext) {
            return null;
        }
        injectIfNeeded();
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManagerCache == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = new ActivityComponentLazyProvider(this);
                }
            }
        }
        return this.componentManagerCache.getComponent();
    }

    @Override
    public final h0_2 f() {
        return F0_2.b(this, super.f());
    }

    @Override
    public final LayoutInflater F(Bundle savedInstanceState) {
        LayoutInflater inflater = super.F(savedInstanceState);
        // cloneInContext gives a copy of the inflater, so views inflated through the returned
        // inflater get the wrapper as their context.
        return inflater.cloneInContext(new InflaterContextWrapper(inflater, this));
    }

}
