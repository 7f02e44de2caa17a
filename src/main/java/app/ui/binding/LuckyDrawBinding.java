/*
 * Binds a MaterialCardView root around a LuckyDrawWheelView, two side icons and a progress bar.
 * wheelView is typed to the custom view, so callers reach that type's own methods without a cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.android.material.card.MaterialCardView;
import com.valtanix.myrealme.ui.dashboard.home.lucky.LuckyDrawWheelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtanix.myrealme.R;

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

    /**
     * Inflates R.layout.dialog_lucky_draw (the wheel card of the lucky-draw dialog) and binds it.
     */
    public static LuckyDrawBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(R.layout.dialog_lucky_draw, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static LuckyDrawBinding bind(View rootView) {
        int id = R.id.luckyDrawClose;
        ImageView leftIconView = ViewBindings.findChildViewById(rootView, id);
        if (leftIconView != null) {
            id = R.id.luckyDrawSpin;
            ImageView rightIconView = ViewBindings.findChildViewById(rootView, id);
            if (rightIconView != null) {
                id = R.id.luckyDrawWheel;
                LuckyDrawWheelView wheelView = ViewBindings.findChildViewById(rootView, id);
                if (wheelView != null) {
                    id = R.id.luckyDrawProgress;
                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        return new LuckyDrawBinding((MaterialCardView) rootView, leftIconView, rightIconView, wheelView, progressBar);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
