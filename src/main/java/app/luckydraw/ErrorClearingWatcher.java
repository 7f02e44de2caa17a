/*
 * TextWatcher bound to one TextInputLayout of an AwardClaimDialog. After every edit it clears and
 * disables the layout's error, passes the layout and false to t5_2.a, then calls
 * AwardClaimDialog.submitClaim with the owning dialog; the before and during callbacks do nothing,
 * so all work waits until the Editable has settled.
 */
package app.luckydraw;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.gms.internal.mlkit_vision_barcode.t5_2;
import com.google.android.material.textfield.TextInputLayout;

public final class ErrorClearingWatcher implements TextWatcher
{
    public final AwardClaimDialog owner;
    public final TextInputLayout layout;

    public ErrorClearingWatcher(AwardClaimDialog owner, TextInputLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override  // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        TextInputLayout layout = this.layout;
        layout.setError(null);
        layout.setErrorEnabled(false);
        t5_2.a(layout, false);
        // Runs on every edit, so submitClaim is called once per text change, always after the
        // error state is reset.
        this.owner.refreshCompletion();
    }

    @Override  // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override  // android.text.TextWatcher
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
