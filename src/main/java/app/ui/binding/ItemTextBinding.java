/*
 * Wraps a single-TextView item layout: inflate builds the view from R.layout.item_text and wraps
 * it, and getRoot returns that TextView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valtanix.myrealme.R;

public final class ItemTextBinding implements ViewBinding {

    // Identifies which layout this binding was built from
    public final int kind;

    public final TextView textView;

    public final TextView captionView;

    public ItemTextBinding(TextView textView, TextView captionView, int kind) {

        this.kind = kind;
        this.textView = textView;
        this.captionView = captionView;
    }

    /**
     * The view is inflated without being attached to parent, so the caller must add it later;
     * parent only supplies layout parameters. The root of item_text must itself be a TextView, or
     * the cast below throws ClassCastException.
     */
    public static ItemTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {

        View rootView = inflater.inflate(R.layout.item_text, parent, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView textView = (TextView) rootView;
        // The same TextView fills both textView and captionView, so text set through either field
        // shows in one view. Kind 0 marks this path.
        return new ItemTextBinding(textView, textView, 0);
    }

    @Override
    public final View getRoot() {
        // Every kind value returns textView.
        switch (kind) {
            case 0:
                return textView;
            default:
                return textView;
        }
    }
}
