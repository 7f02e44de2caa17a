/*
 * Adds injection plumbing to the community fragment. l() returns a B4.n_2 built once from the host
 * context, F() wraps the inflater in another B4.n_2, and b() lazily creates one B4.g_2 and returns
 * its b(). A(Context) and z(Activity) both build the wrapper and, only on the first call, cast the
 * component to CommunityEntryPoint and this object to CommunityFragment, so a wrong subclass fails
 * at attach.
 */
package app.community;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.ui.fragment.BaseFragment;

import com.google.android.gms.internal.mlkit_vision_barcode.F0_2;
import com.google.android.gms.internal.mlkit_vision_barcode.F5_2;
import com.valtanix.myrealme.ui.dashboard.community.CommunityFragment;

public abstract class BaseCommunityFragment<VB extends R0.a_2> extends BaseFragment<VB> implements I4.d_2 {
    /**
     * Volatile so the unlocked null check in b() sees a holder that another thread has fully set
     * up.
     */
    public volatile B4.g_2 generatedComponentManager;
    public final Object lock = new Object();
    public boolean isInjected = false;

    public B4.n_2 componentManager;

    public boolean hasHiltContext;

    @Override
    public final LayoutInflater F(Bundle savedInstanceState) {
        LayoutInflater inflater = super.F(savedInstanceState);
        return inflater.cloneInContext(new B4.n_2(inflater, this));
    }

    @Override
    public final Object b() {
        if (generatedComponentManager == null) {
            // Checking null again inside the lock stops two racing threads from each creating a
            // holder.
            synchronized (lock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new B4.g_2(this);
                }
            }
        }
        return generatedComponentManager.b();
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager =
                    new B4.n_2(super.l(), this);
            hasHiltContext = F5_2.a(super.l());
        }
    }

    @Override
    public final androidx.lifecycle.h0_2 f() {
        return F0_2.b(this, super.f());
    }

    @Override
    public final Context l() {
        // Without a host context and with no flag recorded, null comes back instead of a wrapper
        // around nothing.
        if (super.l() == null && !hasHiltContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void A(Context context) {
        super.A(context);
        ensureComponentManager();
        if (!isInjected) {
            isInjected = true;
            // The entry point declares no members; the casts check the component and host types
            CommunityEntryPoint entryPoint = (CommunityEntryPoint) b();
            CommunityFragment fragment = (CommunityFragment) this;
        }
    }

    @Override
    public final void z(Activity activity) {
        x0 = true;
        // Passes on first attach, or when B4.g_2.c of the existing wrapper is this same activity;
        // a different activity fails with the message.
        c2.x_2.a(
                componentManager == null
                        || B4.g_2.c(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!isInjected) {
            isInjected = true;
            CommunityEntryPoint entryPoint = (CommunityEntryPoint) b();
            CommunityFragment fragment = (CommunityFragment) this;
        }
    }
}
