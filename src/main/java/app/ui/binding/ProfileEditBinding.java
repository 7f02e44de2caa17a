/*
 * Holds the views of a profile editing form rooted in a NestedScrollView: six text inputs, each
 * with a matching TextInputLayout, a card, a save button and heading texts. The constructor stores
 * each reference in a final field without checks, and getRoot returns the scroll root through
 * ViewProvider.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.base.ViewProvider;

public final class ProfileEditBinding implements ViewProvider {
    public final NestedScrollView root;

    // views:
    public final TextView titleText;
    public final TextView sectionTitle;
    public final TextView sectionSubtitle;
    public final TextView footerText;
    /**
     * Each input below has a same-named layout field, such as nameInput and nameLayout, and both
     * run in the same sequence.
     */
    public final TextInputEditText nameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText bioInput;
    public final TextInputEditText websiteInput;
    public final TextInputEditText locationInput;
    public final TextInputLayout nameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout bioLayout;
    public final TextInputLayout websiteLayout;
    public final TextInputLayout locationLayout;
    public final MaterialCardView cardView;
    public final MaterialButton saveButton;

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * The six inputs and the six layouts are passed as two blocks in matching sequence, with the
     * section texts last. Inside each block all parameters share a type, so a shifted argument
     * compiles and pairs an input with the wrong layout.
     */
    public ProfileEditBinding(NestedScrollView root,
        TextView titleText,
        MaterialButton saveButton,
        MaterialCardView cardView,
        TextInputEditText nameInput,
        TextInputEditText emailInput,
        TextInputEditText phoneInput,
        TextInputEditText bioInput,
        TextInputEditText websiteInput,
        TextInputEditText locationInput,
        TextInputLayout nameLayout,
        TextInputLayout emailLayout,
        TextInputLayout phoneLayout,
        TextInputLayout bioLayout,
        TextInputLayout websiteLayout,
        TextInputLayout locationLayout,
        TextView sectionTitle,
        TextView sectionSubtitle,
        TextView footerText) {
        this.root = root;
        this.titleText = titleText;
        this.sectionTitle = sectionTitle;
        this.sectionSubtitle = sectionSubtitle;
        this.footerText = footerText;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.bioInput = bioInput;
        this.websiteInput = websiteInput;
        this.locationInput = locationInput;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.bioLayout = bioLayout;
        this.websiteLayout = websiteLayout;
        this.locationLayout = locationLayout;
        this.cardView = cardView;
        this.saveButton = saveButton;
    }
}
