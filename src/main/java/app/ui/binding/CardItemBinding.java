/*
 * Binds a MaterialCardView item with a title, an icon, a content area and four further texts,
 * built by one of two constructors. The constructors take the same eight arguments in different
 * orders. The argument types decide which one Java picks, and that choice sets kind to 0 or 1. The
 * fields end up the same either way, and getRoot always returns the card.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

import com.valtanix.myrealme.R;

public final class CardItemBinding implements ViewBinding {

    // Identifies which layout this binding was built from
    public final int kind;

    public final ImageView iconView;

    public final MaterialCardView cardView;

    public final TextView detailText;

    public final LinearLayout contentLayout;

    public final TextView statusText;

    public final TextView titleText;

    public final TextView footerText;

    public final TextView valueText;

    /**
     * Java picks this constructor when the third argument is an ImageView and the fourth a
     * LinearLayout; it sets kind 0.
     */
    public CardItemBinding(MaterialCardView cardView, TextView titleText, ImageView iconView, LinearLayout contentLayout, TextView detailText, TextView statusText, TextView valueText, TextView footerText) {

        this.kind = 0;
        this.cardView = cardView;
        this.titleText = titleText;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.detailText = detailText;
        this.statusText = statusText;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    /**
     * Java picks this constructor when arguments two to five are all TextViews, with the icon
     * sixth and the content layout seventh; it sets kind 1.
     */
    public CardItemBinding(MaterialCardView cardView, TextView titleText, TextView detailText, TextView statusText, TextView valueText, ImageView iconView, LinearLayout contentLayout, TextView footerText) {

        this.kind = 1;
        this.cardView = cardView;
        this.titleText = titleText;
        this.detailText = detailText;
        this.statusText = statusText;
        this.valueText = valueText;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
    }

    @Override
    public final View getRoot() {
        switch (kind) {
            case 0:
                return cardView;
            default:
                return cardView;
        }
    }

    // An event card (item_event_card), built through the kind 1 constructor.
    public static CardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_event_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CardItemBinding((MaterialCardView) root, (TextView) root.findViewById(R.id.firstText),
                (TextView) root.findViewById(R.id.secondText), (TextView) root.findViewById(R.id.thirdText),
                (TextView) root.findViewById(R.id.fourthText), (ImageView) root.findViewById(R.id.iconViewEventCard),
                (LinearLayout) root.findViewById(R.id.footerLayoutEventCard), (TextView) root.findViewById(R.id.footerText));
    }
}
