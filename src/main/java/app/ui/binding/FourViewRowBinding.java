/*
 * Row binding of the event comment, product, tier benefit and reward history rows: fourthView is
 * the row's LinearLayout root and the other four fields its child views. The constructor with a
 * kind takes an event comment row's avatar, name, text and time (a product row's image, name,
 * specs and new badge, kinds 3 and 4); the one without takes a tier row's three
 * check icons (gold, platinum, silver) and its feature text; bind looks up a reward history row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.valtanix.myrealme.R;

public final class FourViewRowBinding implements ViewBinding {
    public final View firstView;

    public final View secondView;

    public final View thirdView;

    public final LinearLayout fourthView;

    public final View fifthView;

    public final int kind;

    // Event comment row: the avatar, then the name, text and time.
    public FourViewRowBinding(LinearLayout root, View avatarView, View nameView, View textView, View timeView, int kind) {
        this.fourthView = root;
        this.fifthView = avatarView;
        this.firstView = nameView;
        this.secondView = textView;
        this.thirdView = timeView;
        this.kind = kind;
    }

    // Tier benefit row: the gold, platinum and silver check icons, then the feature text.
    public FourViewRowBinding(LinearLayout root, View goldIcon, View platinumIcon, View silverIcon, View featureView) {
        this.fourthView = root;
        this.thirdView = goldIcon;
        this.secondView = platinumIcon;
        this.fifthView = silverIcon;
        this.firstView = featureView;
        this.kind = 1;
    }

    // Reward history row (layout item_reward_history): type, date, points and title texts.
    public static FourViewRowBinding bind(View view) {
        FourViewRowBinding binding = new FourViewRowBinding((LinearLayout) view,
                view.findViewById(R.id.rewardHistoryTitle), view.findViewById(R.id.rewardHistoryType),
                view.findViewById(R.id.rewardHistoryDate), view.findViewById(R.id.rewardHistoryPoints), 2);
        return binding;
    }

    @Override
    public View getRoot() {
        return fourthView;
    }
}
