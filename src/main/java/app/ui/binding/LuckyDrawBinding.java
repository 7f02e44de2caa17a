/*
 * Binds a MaterialCardView root around a LuckyDrawWheelView, two side icons and a progress bar.
 * wheelView is typed to the custom view, so callers reach that type's own methods without a cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.material.card.MaterialCardView;
import com.valtanix.myrealme.ui.dashboard.home.lucky.LuckyDrawWheelView;

import androidx.viewbinding.ViewBinding;

public final class LuckyDrawBinding implements ViewBinding {

    public final MaterialCardView cardView;

    public final ImageView leftIconView;

    public final ProgressBar progressBar;

    public final ImageView rightIconView;

    public final LuckyDrawWheelView wheelView;

    /**
     * leftIconView comes before rightIconView; both are ImageViews, so only their order separates
     * them.
     */
    public LuckyDrawBinding(MaterialCardView cardView, ImageView leftIconView, ImageView rightIconView, LuckyDrawWheelView wheelView, ProgressBar progressBar) {

        this.cardView = cardView;
        this.leftIconView = leftIconView;
        this.rightIconView = rightIconView;
        this.wheelView = wheelView;
        this.progressBar = progressBar;
    }

    @Override
    public final View getRoot() {
        return cardView;
    }
}
