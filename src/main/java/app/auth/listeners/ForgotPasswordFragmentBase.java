/*
 * Base class for the forgot password fragment: it builds its component lazily and supplies a
 * wrapped context and inflater. A and z both ensure contextWrapper exists and then run the
 * one-time injection step. injectionDone lets only the first of the two do it. l hands out the
 * wrapper rather than the plain context, and F clones the inflater around a new wrapper. b returns
 * the component from a manager created once under componentLock.
 */
package app.auth.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.BaseFragment;

import com.google.android.gms.internal.mlkit_vision_barcode.F0_2;
import com.google.android.gms.internal.mlkit_vision_barcode.F5_2;
import com.valtanix.myrealme.ui.auth.ForgotPasswordFragment;

public abstract class ForgotPasswordFragmentBase<VB extends R0.a_2> extends BaseFragment<VB> implements I4.d_2 {
    /**
     * Computed by F5_2.a when the wrapper is first built. While it is true, l keeps returning the
     * wrapper even after super.l() turns null.
     */
    public boolean contextFlag;
    public B4.n_2 contextWrapper;
    /**
     * Volatile so that the unlocked null check in b sees a fully built manager.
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
            ForgotPasswordComponent component = (ForgotPasswordComponent) b();
            ForgotPasswordFragment fragment = (ForgotPasswordFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater inflater = super.F(bundle);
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
        // Fails when a wrapper already exists and B4.g_2.c of it is not the activity now passed
        // in. The first call, with no wrapper yet, always passes.
        c2.x_2.a(wrapper == null || B4.g_2.c(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ForgotPasswordComponent component = (ForgotPasswordComponent) b();
            ForgotPasswordFragment fragment = (ForgotPasswordFragment) this;
            component.getClass();
        }
    }
}
