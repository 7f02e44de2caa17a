/*
 * Holds the views of a password change form inside a ScrollView: a save button, six text inputs
 * and two texts. The constructor keeps each reference in a final field without validation, and
 * getRoot exposes the ScrollView through ViewProvider.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import app.ui.base.ViewProvider;

public final class ChangePasswordBinding implements ViewProvider {
    public final ScrollView root;

    // views:
    public final MaterialButton saveButton;
    public final EditText oldPasswordInput;
    public final EditText newPasswordInput;
    public final EditText confirmInput;
    public final EditText hintInput;
    public final EditText answerInput;
    public final EditText noteInput;
    public final TextView titleText;
    public final TextView errorText;

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Six consecutive EditText parameters mean that passing, for example, newPasswordInput and
     * confirmInput in the wrong order compiles but swaps which field each one reads.
     */
    public ChangePasswordBinding(ScrollView root,
        MaterialButton saveButton,
        EditText oldPasswordInput,
        EditText newPasswordInput,
        EditText confirmInput,
        EditText hintInput,
        EditText answerInput,
        EditText noteInput,
        TextView titleText,
        TextView errorText) {
        this.root = root;
        this.saveButton = saveButton;
        this.oldPasswordInput = oldPasswordInput;
        this.newPasswordInput = newPasswordInput;
        this.confirmInput = confirmInput;
        this.hintInput = hintInput;
        this.answerInput = answerInput;
        this.noteInput = noteInput;
        this.titleText = titleText;
        this.errorText = errorText;
    }
}
