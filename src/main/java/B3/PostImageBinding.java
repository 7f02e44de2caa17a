/*
 * View binding of the full-screen post image screen: a root layout holding the image, its
 * loading progress bar, a close button, the author title and a back action.
 */
package B3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valtanix.myrealme.R;

public final class PostImageBinding implements ViewBinding {
    public final FrameLayout rootLayout;

    public final ImageView imageView;

    public final ProgressBar progressBar;

    public final ImageButton closeButton;

    public final TextView titleText;

    public final TextView tvAction;

    public PostImageBinding(FrameLayout rootLayout, ImageView imageView, ProgressBar progressBar,
            ImageButton closeButton, TextView titleText, TextView tvAction) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.tvAction = tvAction;
    }

    public static PostImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so that the inflated layout's own root comes back,
        // rather than the parent, and the FrameLayout cast below applies to it. Attaching is then
        // done by hand only when asked, so parent must be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_post_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast throws ClassCastException unless the layout's root is a FrameLayout. The five
        // child lookups follow the constructor's parameter order, so postImageBack becomes
        // tvAction.
        return new PostImageBinding((FrameLayout) root, root.findViewById(R.id.postImageView),
                root.findViewById(R.id.postImageProgress), root.findViewById(R.id.postImageClose),
                root.findViewById(R.id.postImageTitle), root.findViewById(R.id.postImageBack));
    }

    @Override
    public View getRoot() {
        // This returns the same FrameLayout that inflate passed in as rootLayout, which is what
        // attaching to a parent adds.
        return rootLayout;
    }
}
