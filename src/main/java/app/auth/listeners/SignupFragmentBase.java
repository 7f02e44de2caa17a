/*
 * Base class for the signup fragment. It creates its component manager on first use and provides a
 * wrapped context and inflater. A and z each make sure contextWrapper exists and then perform
 * injection once, since injectionDone turns off the step for the later caller. l returns that
 * wrapper, F wraps a cloned inflater, and b returns the component from the manager created once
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
import com.valtanix.myrealme.ui.auth.SignupFragment;

public abstract class SignupFragmentBase<VB extends R0.a_2> extends BaseFragment<VB> implements I4.d_2 {
    /**
     * Read from F5_2.a alongside wrapper creation. When true, l keeps returning the wrapper after
     * the plain context becomes null.
     */
    public boolean contextFlag;
    public B4.n_2 contextWrapper;
    /**
     * Volatile pairs with the double null check in b so that an unlocked read sees a finished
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
            SignupComponent component = (SignupComponent) b();
            SignupFragment fragment = (SignupFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater inflater = super.F(bundle);
        // The clone gets its own wrapper around the inflater; contextWrapper is not used here.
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
        // With no underlying context and contextFlag false the method returns null and builds no
        // wrapper.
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
        // Any earlier wrapper must map through B4.g_2.c to this same activity; with no wrapper yet
        // the check passes.
        c2.x_2.a(wrapper == null || B4.g_2.c(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            SignupComponent component = (SignupComponent) b();
            SignupFragment fragment = (SignupFragment) this;
            component.getClass();
        }
    }
}
