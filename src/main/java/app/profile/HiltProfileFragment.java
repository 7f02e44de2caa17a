/*
 * Fragment base for the profile screen that creates its component lazily and routes its context
 * and inflater through InflaterContextWrapper. getComponent builds an
 * ActivityComponentLazyProvider once under a lock. ensureComponent makes the context wrapper on
 * first need. z and A each call ensureComponent and then perform a one-time type check shared
 * through the injected flag.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.h0_2;

import app.components.ComponentSource;
import app.di.ActivityComponentLazyProvider;
import app.di.InflaterContextWrapper;
import app.di2.PreconditionChecks;
import app.fragments.BaseFragment;
import app.ui.base.ViewProvider;

import com.google.android.gms.internal.mlkit_vision_barcode.F0_2;
import com.google.android.gms.internal.mlkit_vision_barcode.F5_2;
import com.valtanix.myrealme.ui.dashboard.profile.ProfileFragment;

public abstract class HiltProfileFragment<VB extends ViewProvider> extends BaseFragment<VB> implements ComponentSource {
    public InflaterContextWrapper componentManager;
    public boolean useFallbackContext;

    @Override
    public final Object getComponent() {
        // Double-checked creation: a null holder seen without the lock is checked again while
        // holding it, so only one provider is ever assigned.
        if (this.componentManagerHolder == null) {
            synchronized (this.lock) {
                if (this.componentManagerHolder == null) {
                    this.componentManagerHolder = new ActivityComponentLazyProvider(this);
                }
            }
        }
        return this.componentManagerHolder.getComponent();
    }

    @Override
    public final h0_2 f() {
        return F0_2.b(this, super.f());
    }

    public final void ensureComponent() {
        // The first call fixes both the wrapper and the fallback flag from the then-current base
        // context; later calls change nothing.
        if (this.componentManager == null) {
            this.componentManager = new InflaterContextWrapper(super.l(), this);
            this.useFallbackContext = F5_2.a(super.l());
        }
    }

    @Override
    public final Context l() {
        // A missing base context yields null unless F5_2.a set the fallback flag, and in every
        // other case the shared wrapper is returned.
        if (super.l() == null && !this.useFallbackContext) {
            return null;
        }
        ensureComponent();
        return this.componentManager;
    }

    @Override
    public final void z(Activity activity) {
        this.x0 = true;
        InflaterContextWrapper inflaterContextWrapper = this.componentManager;
        // A repeated attach must come from the same activity that the existing wrapper unwraps to,
        // or checkState fails.
        PreconditionChecks.checkState(inflaterContextWrapper == null || ActivityComponentLazyProvider.unwrapContext(inflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponent();
        // Whichever of z and A runs first performs the casts to ProfileComponentMarker and
        // ProfileFragment; a wrong type throws ClassCastException.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ProfileComponentMarker) getComponent()).getClass();
        ((ProfileFragment) this).getClass();
    }

    public volatile ActivityComponentLazyProvider componentManagerHolder;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final void A(Context context) {
        super.A(context);
        ensureComponent();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ProfileComponentMarker) getComponent()).getClass();
        ((ProfileFragment) this).getClass();
    }

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater inflater = super.F(bundle);
        // The inflater returned by the superclass is cloned with a fresh InflaterContextWrapper
        // built from it and this fragment.
        return inflater.cloneInContext(new InflaterContextWrapper(inflater, this));
    }
}
