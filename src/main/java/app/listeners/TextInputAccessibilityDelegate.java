/*
 * Fills in accessibility node info and events for a TextInputLayout. d runs the inherited
 * initialization, then reads the layout's edit text, hint, error, placeholder and counter values
 * and sets the node's text, hint, error, maximum length, label and traversal order from them. It
 * ends by handing the node to the delegate returned by U.activeDelegate(), and e forwards events
 * to that same delegate after the default handling. The class keeps only the layout reference and
 * reads fresh values on every call.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;

import androidx.appcompat.widget.k0_2;
import androidx.core.view.b_2;

import app.accessibility.NodeInfoWrapper;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputAccessibilityDelegate extends b_2 {
    public final TextInputLayout textInputLayout;

    public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    @Override
    public final void d(View view, NodeInfoWrapper accessibilityNodeInfoCompat) {
        // Default initialization runs first, so the setters below overwrite whatever text, hint or
        // error it put on the node.
        this.a.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat.nodeInfo);

        TextInputLayout textInputLayout = this.textInputLayout;
        EditText editText = textInputLayout.getEditText();
        // The layout may have no EditText yet; text is then null, which TextUtils.isEmpty treats
        // as empty.
        CharSequence text = editText != null ? editText.getText() : null;
        CharSequence hint = textInputLayout.getHint();
        CharSequence error = textInputLayout.getError();
        CharSequence placeholderText = textInputLayout.getPlaceholderText();
        int counterMaxLength = textInputLayout.getCounterMaxLength();
        CharSequence counterOverflowDescription = textInputLayout.getCounterOverflowDescription();
        
        boolean hasError;
        boolean textEmpty = TextUtils.isEmpty(text);
        boolean placeholderSuppressed = textInputLayout.m1;
        boolean errorEmpty = TextUtils.isEmpty(error);
        // An error is reported when either the error text or the counter overflow description is
        // non-empty.
        if (errorEmpty && TextUtils.isEmpty(counterOverflowDescription)) {
            hasError = false;
        } else {
            hasError = true;
        }
        // A null or empty hint becomes "" so the later checks and the string concatenation never
        // meet null.
        String hintText = !TextUtils.isEmpty(hint) ? hint.toString() : "";
        LeadingViews leadingViews = textInputLayout.T;
        View labelView = leadingViews.labelView;
        // Visibility 0 is View.VISIBLE; a hidden labelView is skipped and traversal follows
        // fallbackView instead.
        if (labelView.getVisibility() == 0) {
            accessibilityNodeInfoCompat.nodeInfo.setLabelFor(labelView);
            accessibilityNodeInfoCompat.nodeInfo.setTraversalAfter(labelView);
        } else {
            accessibilityNodeInfoCompat.nodeInfo.setTraversalAfter(leadingViews.fallbackView);
        }
        // Spoken text priority: typed text, else the hint (with the placeholder appended unless m1
        // is set), else the placeholder alone. Example: empty field, hint "Email", placeholder
        // "Required" gives "Email, Required".
        if (!textEmpty) {
            accessibilityNodeInfoCompat.nodeInfo.setText(text);
        } else if (!TextUtils.isEmpty(hintText)) {
            accessibilityNodeInfoCompat.nodeInfo.setText(hintText);
            if (!placeholderSuppressed && placeholderText != null) {
                accessibilityNodeInfoCompat.nodeInfo.setText(hintText + ", " + placeholderText);
            }
        } else if (placeholderText != null) {
            accessibilityNodeInfoCompat.nodeInfo.setText(placeholderText);
        }
        if (!TextUtils.isEmpty(hintText)) {
            accessibilityNodeInfoCompat.nodeInfo.setHintText(hintText);
            // The hint is always attached when present, but flagged as showing only while the
            // field is empty.
            accessibilityNodeInfoCompat.nodeInfo.setShowingHintText(textEmpty);
        }
        // A maximum is reported only when the text length equals counterMaxLength exactly; for
        // limit 10, length 10 gives 10, length 9 or null text gives -1.
        accessibilityNodeInfoCompat.nodeInfo.setMaxTextLength((text == null || text.length() != counterMaxLength) ? -1 : counterMaxLength);
        if (hasError) {
            // The explicit error wins; the counter overflow description is used only when the
            // error text is empty.
            accessibilityNodeInfoCompat.nodeInfo.setError(errorEmpty ? counterOverflowDescription : error);
        }
        k0_2 linkedTextView = textInputLayout.e0.linkedTextView;
        if (linkedTextView != null) {
            // A later setLabelFor call replaces the one made for labelView above.
            accessibilityNodeInfoCompat.nodeInfo.setLabelFor(linkedTextView);
        }
        // Runs last so the active delegate can adjust anything set above.
        textInputLayout.U.activeDelegate().initializeNodeInfo(accessibilityNodeInfoCompat);
    }

    @Override
    public final void e(View view, AccessibilityEvent accessibilityEvent) {
        super.e(view, accessibilityEvent);
        // The default event population runs first, then the active delegate adds its part.
        this.textInputLayout.U.activeDelegate().populateEvent(accessibilityEvent);
    }
}
