/*
 * Value holder for the views of one tier card, keyed by tierKey. Equality, hashing and toString
 * cover all six fields, so two bindings match only when they share the key and the same view
 * objects.
 */
package app.rewards;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TierCardBinding {
    public final TextView currentBadge;
    public final LinearLayout contentLayout;
    public final String tierKey;
    public final ImageView icon;
    public final TextView nameText;
    public final TextView pointsRange;

    public TierCardBinding(String str, LinearLayout linearLayout, TextView textView, ImageView imageView, TextView textView2, TextView textView3) {
        this.tierKey = str;
        this.contentLayout = linearLayout;
        this.currentBadge = textView;
        this.icon = imageView;
        this.nameText = textView2;
        this.pointsRange = textView3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TierCardBinding)) {
            return false;
        }
        TierCardBinding tierCardBinding = (TierCardBinding) obj;
        // Views are compared with View.equals, which is identity, so equal bindings must hold the
        // very same views; a null key or view makes equals and hashCode throw.
        if (!this.tierKey.equals(tierCardBinding.tierKey) || !this.contentLayout.equals(tierCardBinding.contentLayout) || !this.currentBadge.equals(tierCardBinding.currentBadge) || !this.icon.equals(tierCardBinding.icon) || !this.nameText.equals(tierCardBinding.nameText) || !this.pointsRange.equals(tierCardBinding.pointsRange)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the six hashes with the 31 multiplier in the order tierKey, contentLayout,
        // currentBadge, icon, nameText, pointsRange.
        return this.pointsRange.hashCode() + ((this.nameText.hashCode() + ((this.icon.hashCode() + ((this.currentBadge.hashCode() + ((this.contentLayout.hashCode() + (this.tierKey.hashCode() * 31)) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        // nameText is printed under the label name.
        return "TierCardBinding(tierKey=" + this.tierKey + ", contentLayout=" + this.contentLayout + ", currentBadge=" + this.currentBadge + ", icon=" + this.icon + ", name=" + this.nameText + ", pointsRange=" + this.pointsRange + ")";
    }
}
