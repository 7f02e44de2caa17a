/*
 * Binds a MaterialCardView that holds one ImageView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class CardIconBinding implements ViewBinding {

    // Identifies which layout this binding was built from
    public final int kind;

    public final MaterialCardView cardView;

    public final ImageView iconView;

    /**
     * kind is taken from the caller unchanged.
     */
    public CardIconBinding(MaterialCardView cardView, ImageView iconView, int kind) {

        this.kind = kind;
        this.cardView = cardView;
        this.iconView = iconView;
    }

    @Override
    public final View getRoot() {
        // Both branches return cardView, so any kind gives the card as root.
        switch (kind) {
            case 0:
                return cardView;
            default:
                return cardView;
        }
    }
}
