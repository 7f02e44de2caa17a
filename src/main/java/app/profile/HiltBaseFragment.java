/*
 * Dialog-fragment base that lazily builds its component and wraps the fragment's context and
 * inflater in InflaterContextWrapper. getComponent creates its ActivityComponentLazyProvider once
 * under a lock, and ensureComponent builds the context wrapper the first time it is needed. z and
 * A share one injected flag, so the one-time type check runs only in whichever of them comes
 * first.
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
import app.fragments.BaseDialogFragment;
import app.ui.base.ViewProvider;

import com.google.android.gms.internal.mlkit_vision_barcode.F0_2;
import com.google.android.gms.internal.mlkit_vision_barcode.F5_2;

public abstract class HiltBaseFragment<VB extends ViewProvider> extends BaseDialogFragment<VB> implements ComponentSource {
    public InflaterContextWrapper componentManager;
    public boolean useFallbackContext;

    @Override
    public final Object getComponent() {
        // Double-checked creation: the volatile holder is read first without the lock. Only a
        // thread that still sees null after taking the lock constructs it, so a single provider is
        // made.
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
        if (this.componentManager == null) {
            this.componentManager = new InflaterContextWrapper(super.l(), this);
            this.useFallbackContext = F5_2.a(super.l());
        }
    }

    @Override
    public final Context l() {
        // With no base context, l() returns null unless F5_2.a had earlier set the fallback flag.
        // Otherwise the wrapper is built if needed and returned in place of the base context.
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
        // A second attach with a different activity fails the state check, because the existing
        // wrapper must unwrap to the same activity.
        PreconditionChecks.checkState(inflaterContextWrapper == null || ActivityComponentLazyProvider.unwrapContext(inflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponent();
        // The casts below only check that the component is a FragmentComponentMarker and this
        // fragment a ChangePasswordFragment, throwing ClassCastException otherwise.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FragmentComponentMarker) getComponent()).getClass();
        ((ChangePasswordFragment) this).getClass();
    }

    /**
     * Volatile so that a holder published inside the lock is seen by the unlocked first read in
     * getComponent.
     */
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
        ((FragmentComponentMarker) getComponent()).getClass();
        ((ChangePasswordFragment) this).getClass();
    }

    @Override
    public final LayoutInflater F(Bundle bundle) {
        LayoutInflater inflater = super.F(bundle);
        // The superclass inflater is cloned with a fresh InflaterContextWrapper built from that
        // inflater and this fragment.
        return inflater.cloneInContext(new InflaterContextWrapper(inflater, this));
    }
}
