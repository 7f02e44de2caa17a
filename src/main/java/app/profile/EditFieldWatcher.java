/*
 * Text watcher that calls t5_2.a with false on one input layout of the edit profile fragment's
 * binding whenever that input's text has changed. Only afterTextChanged does work; the two other
 * callbacks are empty.
 */
package app.profile;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.mlkit_vision_barcode.t5_2;
import com.valtanix.myrealme.ui.dashboard.profile.EditProfileFragment;

/** Watches one input of the edit profile form, chosen by {@code kind}. */
public final class EditFieldWatcher implements TextWatcher {
    public final int kind;
    public final EditProfileFragment fragment;

    public EditFieldWatcher(EditProfileFragment editProfileFragment, int kind) {
        this.kind = kind;
        this.fragment = editProfileFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Kind 0 maps to the first layout, 1 to the second, and any other value to the third. The
        // binding is fetched again through requireBinding on every change.
        switch (this.kind) {
            case 0:
                t5_2.a(EditProfileFragment.requireBinding(this.fragment).phoneLayout, false);
                return;
            case 1:
                t5_2.a(EditProfileFragment.requireBinding(this.fragment).addressLayout, false);
                return;
            default:
                t5_2.a(EditProfileFragment.requireBinding(this.fragment).nameLayout, false);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
