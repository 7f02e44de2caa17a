/*
 * Fragment base for the edit profile screen that creates its component on first request and wraps
 * context and inflater in InflaterContextWrapper. The provider is built once under a lock in
 * getComponent. ensureComponent creates the context wrapper and records the F5_2.a fallback flag
 * together. Both z and A end in a type check that the injected flag limits to the first caller.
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
import com.valtanix.myrealme.ui.dashboard.profile.EditProfileFragment;

public abstract class HiltEditProfileFragment<VB extends ViewProvider> extends BaseFragment<VB> implements ComponentSource {
    public InflaterContextWrapper componentManager;
    public boolean useFallbackContext;

    @Override
    public final Object getComponent() {
        // The volatile holder is tested outside and again inside the lock, so racing threads still
        // end up sharing one ActivityComponentLazyProvider.
        if (this.componentManagerHolder == null) {
            synchronized (this.lock) {
                if (this.componentManagerHolder == null) {
                    this.componentManagerHolder = new ActivityComponentLazyProvider(this);
                }
            }
        }
        return this.componentManagerHolder.getComponent();
    }

    public final void ensureComponent() {
        // Runs at most once per fragment; the wrapper and the fallback flag are both derived from
        // the base context present at that moment.
        if (this.componentManager == null) {
            this.componentManager = new InflaterContextWrapper(super.l(), this);
            this.useFallbackContext = F5_2.a(super.l());
        }
    }

    @Override
    public final h0_2 f() {
        return F0_2.b(this, super.f());
    }

    @Override
    public final Context l() {
        // This returns null only when there is no base context and no fallback was flagged;
        // otherwise it always returns the wrapper.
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
        // Attaching again to another activity breaks the state check, since an existing wrapper
        // must unwrap to the activity passed in.
        PreconditionChecks.checkState(inflaterContextWrapper == null || ActivityComponentLazyProvider.unwrapContext(inflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponent();
        // After the flag is set, the casts only verify the component is an
        // EditProfileComponentMarker and this an EditProfileFragment; a mismatch throws
        // ClassCastException.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((EditProfileComponentMarker) getComponent()).getClass();
        ((EditProfileFragment) this).getClass();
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
        ((EditProfileComponentMarker) getComponent()).getClass();
        ((EditProfileFragment) this).getClass();
    }

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater inflater = super.F(bundle);
        // The superclass inflater is cloned around a new InflaterContextWrapper made from it and
        // this fragment.
        return inflater.cloneInContext(new InflaterContextWrapper(inflater, this));
    }
}
