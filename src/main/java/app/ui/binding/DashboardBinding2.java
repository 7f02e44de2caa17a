/*
 * Holds direct references to the views of one dashboard screen, so callers reach each widget
 * through a final field instead of searching the view tree. Every reference arrives through the
 * single constructor and never changes afterwards. getRoot hands back the outer LinearLayout,
 * which is what a caller attaches to a window or fragment. Nothing here inflates, looks up or
 * null-checks a view, so whatever builds the binding decides which views exist.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Meets the androidx ViewBinding contract, whose only required member is getRoot.
 */
public final class DashboardBinding2 implements ViewBinding {

    public final ImageView avatarView;

    public final ImageView bannerView;

    public final TextView balanceText;

    public final MaterialButton primaryButton;

    public final TextView pointsText;

    public final LinearLayout contentLayout;

    public final LinearLayout footerLayout;

    public final LinearLayout headerLayout;

    public final ImageButton menuButton;

    public final ImageView logoView;

    public final ProgressBar loadingBar;

    /**
     * The two ProgressBar fields are told apart only by name and argument position: loadingBar is
     * the eleventh constructor argument and progressBar the twelfth.
     */
    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final LinearLayout rootLayout;

    public final ScrollView scrollView;

    public final LinearLayout sideLayout;

    public final TextView subtitleText;

    public final TextView titleText;

    public final TextView dateText;

    public final TextView timeText;

    public final TextView nameText;

    public final TextView emailText;

    public final TextView statusText;

    public final TextView amountText;

    public final TextView codeText;

    public final TextView noteText;

    /**
     * Arguments are positional, and their order differs from the order of the field declarations.
     * Many of them share a type with a neighbour: twelve TextViews, five LinearLayouts, three
     * ImageViews and two ProgressBars. Swapping two arguments of the same type still compiles and
     * silently binds the wrong widget.
     */
    public DashboardBinding2(LinearLayout rootLayout, ImageButton menuButton, MaterialButton primaryButton, ImageView avatarView, ImageView bannerView, ImageView logoView, LinearLayout contentLayout, LinearLayout footerLayout, LinearLayout headerLayout, LinearLayout sideLayout, ProgressBar loadingBar, ProgressBar progressBar, RecyclerView recyclerView, ScrollView scrollView, TextView balanceText, TextView pointsText, TextView subtitleText, TextView titleText, TextView dateText, TextView timeText, TextView nameText, TextView emailText, TextView statusText, TextView amountText, TextView codeText, TextView noteText) {

        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.bannerView = bannerView;
        this.balanceText = balanceText;
        this.primaryButton = primaryButton;
        this.pointsText = pointsText;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.menuButton = menuButton;
        this.logoView = logoView;
        this.loadingBar = loadingBar;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.sideLayout = sideLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.nameText = nameText;
        this.emailText = emailText;
        this.statusText = statusText;
        this.amountText = amountText;
        this.codeText = codeText;
        this.noteText = noteText;
    }

    @Override
    public final View getRoot() {
        // Returns the first constructor argument unchanged; a null passed there comes back as
        // null, since nothing checks it.
        return rootLayout;
    }
}
