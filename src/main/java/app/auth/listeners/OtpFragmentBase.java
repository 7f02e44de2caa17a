/*
 * Base class for the OTP fragment. It lazily creates one component manager and exposes a wrapped
 * context and inflater. A and z both create contextWrapper if needed and then perform the one-time
 * injection, which injectionDone limits to whichever runs first. l returns the wrapper, F clones
 * the inflater around a new wrapper, and b hands back the component from the manager made once
 * under componentLock.
 */
package app.auth.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.BaseFragment;

import com.google.android.gms.internal.mlkit_vision_barcode.F0_2;
import com.google.android.gms.internal.mlkit_vision_barcode.F5_2;
import com.valtanix.myrealme.ui.auth.OtpFragment;

public abstract class OtpFragmentBase<VB extends R0.a_2> extends BaseFragment<VB> implements I4.d_2 {
    /**
     * Fixed when the wrapper is first built; it decides whether l may return the wrapper once
     * super.l() is null.
     */
    public boolean contextFlag;
    public B4.n_2 contextWrapper;
    /**
     * Volatile so the fast path in b, which reads it without the lock, never sees a half-built
     * manager.
     */
    public volatile B4.g_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final void A(Context context) {
        super.A(context);
        ensureContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            OtpComponent component = (OtpComponent) b();
            OtpFragment fragment = (OtpFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater inflater = super.F(bundle);
        // A new wrapper is made on every call, built on the inflater rather than reusing
        // contextWrapper.
        return inflater.cloneInContext(new B4.n_2(inflater, this));
    }

    // Creates the component manager once, guarded by the lock.
    @Override
    public final Object b() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new B4.g_2(this);
                }
            }
        }
        return this.componentManager.b();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.l();
            this.contextWrapper = new B4.n_2(context, this);
            this.contextFlag = F5_2.a(super.l());
        }
    }

    @Override
    public final androidx.lifecycle.h0_2 f() {
        return F0_2.b(this, super.f());
    }

    @Override
    public final Context l() {
        // Returns null only if both the underlying context is null and contextFlag is false.
        if (super.l() == null && !this.contextFlag) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void z(Activity activity) {
        this.x0 = true;
        B4.n_2 wrapper = this.contextWrapper;
        // Passes on first attach, when no wrapper exists. Later it requires that B4.g_2.c of the
        // wrapper equals the given activity.
        c2.x_2.a(wrapper == null || B4.g_2.c(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            OtpComponent component = (OtpComponent) b();
            OtpFragment fragment = (OtpFragment) this;
            component.getClass();
        }
    }
}
