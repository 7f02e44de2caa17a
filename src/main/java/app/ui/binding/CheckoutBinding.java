/*
 * Holds the views of a checkout screen rooted in a LinearLayout: price summary texts, a promo
 * input, a pay button, a loading bar, layout sections, a redemption summary card and four nested
 * ItemRowBinding rows. The constructor stores each reference in a final field without validation,
 * and getRoot returns the LinearLayout through ViewProvider. No totals are computed here; the
 * texts only hold what other code writes into them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.valtanix.myrealme.R;

import androidx.viewbinding.ViewBindings;

import app.ui.base.ViewProvider;

public final class CheckoutBinding implements ViewProvider {
    public final LinearLayout root;

    // views:
    public final TextView subtotalText;
    public final TextView taxText;
    public final TextView shippingText;
    public final TextView totalText;
    public final TextView discountText;
    public final TextView noteText;
    public final MaterialButton payButton;
    public final android.widget.EditText promoInput;
    public final android.widget.ProgressBar loadingBar;
    public final android.widget.ImageView cardIcon;
    public final android.widget.ImageButton backButton;
    public final LinearLayout itemsLayout;
    public final LinearLayout addressLayout;
    public final LinearLayout paymentLayout;
    public final LinearLayout summaryLayout;
    /**
     * Holds the last-redemption card's binding instead of a view.
     */
    public final RedemptionSummaryBinding summary;
    /**
     * A fixed set of four row bindings; the number of rows is set by these fields, not by any
     * list.
     */
    public final ItemRowBinding itemRow1;
    public final ItemRowBinding itemRow2;
    public final ItemRowBinding itemRow3;
    public final ItemRowBinding itemRow4;

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Parameter order differs from field order: subtotalText sits in the middle, followed by the
     * four item rows and then the other totals. The four ItemRowBinding and five trailing TextView
     * arguments share types, so swapping two compiles but binds the wrong row or amount.
     */
    public CheckoutBinding(LinearLayout root,
        android.widget.ImageButton backButton,
        MaterialButton payButton,
        android.widget.EditText promoInput,
        RedemptionSummaryBinding summary,
        android.widget.ImageView cardIcon,
        LinearLayout itemsLayout,
        LinearLayout addressLayout,
        LinearLayout paymentLayout,
        LinearLayout summaryLayout,
        android.widget.ProgressBar loadingBar,
        TextView subtotalText,
        ItemRowBinding itemRow1,
        ItemRowBinding itemRow2,
        ItemRowBinding itemRow3,
        ItemRowBinding itemRow4,
        TextView taxText,
        TextView shippingText,
        TextView totalText,
        TextView discountText,
        TextView noteText) {
        // All fields are final and assigned exactly once here.
        this.root = root;
        this.subtotalText = subtotalText;
        this.taxText = taxText;
        this.shippingText = shippingText;
        this.totalText = totalText;
        this.discountText = discountText;
        this.noteText = noteText;
        this.payButton = payButton;
        this.promoInput = promoInput;
        this.loadingBar = loadingBar;
        this.cardIcon = cardIcon;
        this.backButton = backButton;
        this.itemsLayout = itemsLayout;
        this.addressLayout = addressLayout;
        this.paymentLayout = paymentLayout;
        this.summaryLayout = summaryLayout;
        this.summary = summary;
        this.itemRow1 = itemRow1;
        this.itemRow2 = itemRow2;
        this.itemRow3 = itemRow3;
        this.itemRow4 = itemRow4;
    }

    /**
     * Inflates R.layout.fragment_checkout (the redeem screen) and binds it; the summary card and
     * the four rows are included layouts bound through their own bindings.
     */
    public static CheckoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.fragment_checkout, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static CheckoutBinding bind(View rootView) {
        int[] ids = {R.id.checkoutBack, R.id.checkoutPay, R.id.checkoutPromo, R.id.checkoutSummary,
                R.id.checkoutCardIcon, R.id.checkoutItems, R.id.checkoutAddress, R.id.checkoutPayment,
                R.id.checkoutSummaryLayout, R.id.checkoutLoading, R.id.checkoutSubtotal, R.id.checkoutRow1,
                R.id.checkoutRow2, R.id.checkoutRow3, R.id.checkoutRow4, R.id.checkoutTax,
                R.id.checkoutShipping, R.id.checkoutTotal, R.id.checkoutDiscount, R.id.checkoutNote};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new CheckoutBinding((LinearLayout) rootView,
                (android.widget.ImageButton) views[0],
                (MaterialButton) views[1],
                (android.widget.EditText) views[2],
                RedemptionSummaryBinding.bind(views[3]),
                (android.widget.ImageView) views[4],
                (LinearLayout) views[5],
                (LinearLayout) views[6],
                (LinearLayout) views[7],
                (LinearLayout) views[8],
                (android.widget.ProgressBar) views[9],
                (TextView) views[10],
                ItemRowBinding.bind(views[11]),
                ItemRowBinding.bind(views[12]),
                ItemRowBinding.bind(views[13]),
                ItemRowBinding.bind(views[14]),
                (TextView) views[15],
                (TextView) views[16],
                (TextView) views[17],
                (TextView) views[18],
                (TextView) views[19]);
    }
}
