/*
 * Collects the views of a profile screen whose root is a SwipeRefreshLayout, letting callers
 * update texts, icons, lists and layout sections through named fields. The constructor receives
 * each view and stores it in a final field; getRoot returns the root for code that works through
 * ViewProvider. Nothing is created or validated here, so every reference is exactly what the
 * caller passed, including null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.base.ViewProvider;

public final class ProfileScreenBinding implements ViewProvider {
    /**
     * refreshLayout is a separate field of the same SwipeRefreshLayout type; whether it refers to
     * the same object as root depends only on what the caller passes.
     */
    public final SwipeRefreshLayout root;

    // views:
    public final TextView nameText;
    public final TextView emailText;
    public final TextView followersText;
    public final TextView followingText;
    public final TextView postsCountText;
    public final ImageView badgeIcon;
    public final ImageView avatarIcon;
    public final ImageView coverIcon;
    public final ImageView editIcon;
    public final TextView statusText;
    public final View divider;
    public final RecyclerView postsList;
    public final RecyclerView friendsList;
    public final LinearLayout actionsLayout;
    public final LinearLayout headerLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout statsLayout;
    public final LinearLayout bioLayout;
    public final LinearLayout footerLayout;
    public final LinearLayout actionsBar;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * These Material and FrameLayout types are written fully qualified because they are not
     * imported at the top of the file.
     */
    public final com.google.android.material.imageview.ShapeableImageView avatarImage;
    public final com.google.android.material.card.MaterialCardView cardView;
    public final android.widget.FrameLayout overlayFrame;
    public final LinearLayout infoLayout;
    public final LinearLayout tagsLayout;
    public final LinearLayout emptyLayout;

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * Parameter order differs from field order: actionsLayout is the second argument yet declared
     * after postsList, and divider comes last. Long runs share a type, such as headerLayout and
     * contentLayout or followersText, followingText and postsCountText, so a swapped argument
     * compiles and binds the wrong view.
     */
    public ProfileScreenBinding(SwipeRefreshLayout root,
        LinearLayout actionsLayout,
        LinearLayout headerLayout,
        TextView nameText,
        TextView emailText,
        LinearLayout contentLayout,
        com.google.android.material.card.MaterialCardView cardView,
        LinearLayout statsLayout,
        LinearLayout bioLayout,
        LinearLayout footerLayout,
        RecyclerView postsList,
        LinearLayout actionsBar,
        LinearLayout infoLayout,
        ImageView badgeIcon,
        ImageView avatarIcon,
        com.google.android.material.imageview.ShapeableImageView avatarImage,
        android.widget.FrameLayout overlayFrame,
        ImageView coverIcon,
        RecyclerView friendsList,
        LinearLayout tagsLayout,
        SwipeRefreshLayout refreshLayout,
        TextView followersText,
        TextView followingText,
        TextView postsCountText,
        ImageView editIcon,
        TextView statusText,
        LinearLayout emptyLayout,
        View divider) {
        // Because every field is final, leaving any of these assignments out is a compile error
        // rather than a null left behind at runtime.
        this.root = root;
        this.nameText = nameText;
        this.emailText = emailText;
        this.followersText = followersText;
        this.followingText = followingText;
        this.postsCountText = postsCountText;
        this.badgeIcon = badgeIcon;
        this.avatarIcon = avatarIcon;
        this.coverIcon = coverIcon;
        this.editIcon = editIcon;
        this.statusText = statusText;
        this.divider = divider;
        this.postsList = postsList;
        this.friendsList = friendsList;
        this.actionsLayout = actionsLayout;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.statsLayout = statsLayout;
        this.bioLayout = bioLayout;
        this.footerLayout = footerLayout;
        this.actionsBar = actionsBar;
        this.refreshLayout = refreshLayout;
        this.avatarImage = avatarImage;
        this.cardView = cardView;
        this.overlayFrame = overlayFrame;
        this.infoLayout = infoLayout;
        this.tagsLayout = tagsLayout;
        this.emptyLayout = emptyLayout;
    }
}
