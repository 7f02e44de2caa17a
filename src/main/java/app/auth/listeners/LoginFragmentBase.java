/*
 * Base class for the login fragment. It creates the component manager lazily and supplies a
 * wrapped context and inflater. A and z each ensure contextWrapper exists and then run the
 * injection step once, because injectionDone stops the second caller. l returns the stored
 * wrapper, F wraps a clone of the inflater, and b returns the component held by the manager that
 * is built once under componentLock.
 */
package app.auth.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.base.BaseFragment;

import com.google.android.gms.internal.mlkit_vision_barcode.F0_2;
import com.google.android.gms.internal.mlkit_vision_barcode.F5_2;
import com.valtanix.myrealme.ui.auth.LoginFragment;

public abstract class LoginFragmentBase<VB extends R0.a_2> extends BaseFragment<VB> implements I4.d_2 {
    /**
     * Taken from F5_2.a only when the wrapper is first created, so later context changes do not
     * update it.
     */
    public boolean contextFlag;
    public B4.n_2 contextWrapper;
    /**
     * Volatile so that readers outside the lock in b see a completely built manager.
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
            LoginComponent component = (LoginComponent) b();
            LoginFragment fragment = (LoginFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater inflater = super.F(bundle);
        // Each call builds a fresh wrapper on the inflater itself, separate from the shared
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
        // Null only when the underlying context is gone and contextFlag is false. Otherwise the
        // cached wrapper is returned, even with no live context.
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
        // Rejects a second attach to a different activity. If no wrapper exists yet, the check
        // passes without calling B4.g_2.c.
        c2.x_2.a(wrapper == null || B4.g_2.c(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injectionDone) {
            this.injectionDone = true;
            LoginComponent component = (LoginComponent) b();
            LoginFragment fragment = (LoginFragment) this;
            component.getClass();
        }
    }
}
