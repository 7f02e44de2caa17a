/*
 * The redeem screen's last-redemption card (layout item_redemption_summary, included in
 * fragment_checkout): RedeemQrRenderer writes the newest history row's title, status, date and
 * points into its four texts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtanix.myrealme.R;

public final class RedemptionSummaryBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final View titleText;
    public final View subtitleText;
    public final View dateText;
    public final View pointsText;

    public RedemptionSummaryBinding(LinearLayout rootLayout, View titleText, View subtitleText, View dateText, View pointsText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.pointsText = pointsText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static RedemptionSummaryBinding bind(View rootView) {
        // The ids follow the order of the constructor's text parameters, so views[0] to views[3]
        // become title, subtitle, date and points.
        int[] ids = {R.id.redemptionSummaryTitle, R.id.redemptionSummarySubtitle, R.id.redemptionSummaryDate, R.id.redemptionSummaryPoints};
        View[] views = new View[ids.length];
        // The loop stops at the first missing view and throws with its resource name, so a card
        // lacking both date and points reports only the date.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // rootView must itself be the card's LinearLayout; any other root type makes this cast
        // fail.
        return new RedemptionSummaryBinding((LinearLayout) rootView, views[0], views[1], views[2], views[3]);
    }
}
