/*
 * Binds a FrameLayout root that holds an image, an action button, a progress bar and three texts;
 * getRoot returns the frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ImageLoadingBinding implements ViewBinding {

    public final MaterialButton actionButton;

    public final ImageView imageView;

    public final FrameLayout rootFrame;

    public final ProgressBar progressBar;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView footerText;

    /**
     * titleText, subtitleText and footerText are the last three arguments, in that order. They
     * share a type, so only their position keeps them apart.
     */
    public ImageLoadingBinding(FrameLayout rootFrame, ImageView imageView, MaterialButton actionButton, ProgressBar progressBar, TextView titleText, TextView subtitleText, TextView footerText) {

        this.rootFrame = rootFrame;
        this.imageView = imageView;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    public final View getRoot() {
        return rootFrame;
    }
}
