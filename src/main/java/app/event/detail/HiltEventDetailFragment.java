/*
 * Base fragment for EventDetailFragment that sets up a component and a wrapped context.
 * ensureComponentManager lazily builds one InflaterContextWrapper around the base context, and l
 * and F hand out that wrapper instead of the raw context. generatedComponent creates the
 * ActivityComponentLazyProvider once under double-checked locking. Both A and z run a one-time
 * injection step guarded by injected, so whichever runs first does it and the other skips. z also
 * refuses to reattach to a different activity.
 */
package app.event.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.h0_2;

import app.components.ComponentSource;
import app.di.ActivityComponentLazyProvider;
import app.di.InflaterContextWrapper;
import app.di2.PreconditionChecks;
import app.ui.base.ViewProvider;
import app.ui.fragment.BaseFragment;

import com.google.android.gms.internal.mlkit_vision_barcode.F0_2;
import com.google.android.gms.internal.mlkit_vision_barcode.F5_2;
import com.valtanix.myrealme.ui.dashboard.events.EventDetailFragment;

public abstract class HiltEventDetailFragment<VB extends ViewProvider> extends BaseFragment<VB> implements ComponentSource {
    /**
     * volatile so the unsynchronized first check in generatedComponent sees a fully built
     * provider.
     */
    public volatile ActivityComponentLazyProvider componentInstance;
    public InflaterContextWrapper componentManager;
    public boolean contextInjected;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void A(Context context) {
        super.A(context);
        ensureComponentManager();
        // The injected flag stops a second injection when both A and z run.
        if (!this.injected) {
            this.injected = true;
            EventDetailEntryPoint entryPoint = (EventDetailEntryPoint) generatedComponent();
            EventDetailFragment fragment = (EventDetailFragment) this;
            // The entry point is only null-checked; the cast to EventDetailFragment throws if this
            // is another subclass.
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater inflater = super.F(bundle);
        // Inflated views get the wrapper as their context rather than the base one.
        return inflater.cloneInContext(new InflaterContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: two threads may both see null, but only the first inside the
        // lock creates the provider.
        if (this.componentInstance == null) {
            synchronized (this.componentLock) {
                if (this.componentInstance == null) {
                    this.componentInstance = new ActivityComponentLazyProvider(this);
                }
            }
        }
        return this.componentInstance.getComponent();
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Built only once; later calls keep the first wrapper even if the base context
            // changes.
            this.componentManager = new InflaterContextWrapper(super.l(), this);
            this.contextInjected = F5_2.a(super.l());
        }
    }

    @Override
    public final h0_2 f() {
        return F0_2.b(this, super.f());
    }

    @Override
    public final Context l() {
        // Returns null only when there is no base context and contextInjected is false;
        // contextInjected is set only in ensureComponentManager, so when it is true the wrapper
        // already exists.
        if (super.l() == null && !this.contextInjected) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void z(Activity activity) {
        // x0 is set before the check, so it is set even when the check throws.
        this.x0 = true;
        InflaterContextWrapper inflaterContextWrapper = this.componentManager;
        // Passes on first attach (no wrapper yet) or when the wrapper unwraps to this same
        // activity; attaching to activity A and then to B throws IllegalStateException.
        PreconditionChecks.checkState(inflaterContextWrapper == null || ActivityComponentLazyProvider.unwrapContext(inflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            EventDetailEntryPoint entryPoint = (EventDetailEntryPoint) generatedComponent();
            EventDetailFragment fragment = (EventDetailFragment) this;
            entryPoint.getClass();
        }
    }
}
