/*
 * Holds the views of an image viewer rooted in a ConstraintLayout: a zoomable image, a progress
 * bar, a close button, a title and a counter text. The constructor stores each reference in a
 * final field, and getRoot exposes the root through ViewProvider.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valtanix.myrealme.ui.common.ZoomableImageView;

import app.ui.base.ViewProvider;

public final class ImageViewerBinding implements ViewProvider {
    public final ConstraintLayout root;

    // views:
    public final TextView titleText;
    public final TextView counterText;
    public final ImageButton closeButton;
    public final ZoomableImageView imageView;
    public final ProgressBar progressBar;

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * The order differs from the fields: closeButton comes first and counterText last, so
     * titleText and counterText, which share a type, must not be swapped.
     */
    public ImageViewerBinding(ConstraintLayout root,
        ImageButton closeButton,
        TextView titleText,
        ZoomableImageView imageView,
        ProgressBar progressBar,
        TextView counterText) {
        this.root = root;
        this.titleText = titleText;
        this.counterText = counterText;
        this.closeButton = closeButton;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }
}
