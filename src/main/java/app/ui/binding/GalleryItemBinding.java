/*
 * Holds the views of a gallery item rooted in a LinearLayout: a thumbnail inside an image frame,
 * an info section, four texts and a close button. The constructor stores each view in a final
 * field, and getRoot returns the root through ViewProvider.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.base.ViewProvider;
import com.valtanix.myrealme.R;

public final class GalleryItemBinding implements ViewProvider {
    public final LinearLayout root;

    // views:
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView dateText;
    public final TextView captionText;
    public final ImageView thumbnail;
    public final ImageButton closeButton;
    public final FrameLayout imageFrame;
    public final LinearLayout infoLayout;

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * The order differs from the fields; closeButton is first and the four TextViews come last,
     * where titleText, subtitleText, dateText and captionText must keep this order.
     */
    public GalleryItemBinding(LinearLayout root,
        ImageButton closeButton,
        FrameLayout imageFrame,
        LinearLayout infoLayout,
        ImageView thumbnail,
        TextView titleText,
        TextView subtitleText,
        TextView dateText,
        TextView captionText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.captionText = captionText;
        this.thumbnail = thumbnail;
        this.closeButton = closeButton;
        this.imageFrame = imageFrame;
        this.infoLayout = infoLayout;
    }

    // The store detail screen (fragment_store_detail).
    public static GalleryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_store_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new GalleryItemBinding((LinearLayout) root, root.findViewById(R.id.storeCloseButton),
                root.findViewById(R.id.storeImageFrame), root.findViewById(R.id.storeInfoLayout),
                root.findViewById(R.id.storeThumbnail), root.findViewById(R.id.storeAddressText),
                root.findViewById(R.id.storeHoursText), root.findViewById(R.id.storeNameText),
                root.findViewById(R.id.storePhoneText));
    }
}
