/*
 * Binds a LinearLayout root that holds a title, a close button, label and value texts, a text
 * input with its TextInputLayout, an icon, an inner content layout and a progress bar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import com.valtanix.myrealme.R;

public final class InputRowBinding implements ViewBinding {

    public final ImageButton closeButton;

    public final ImageView iconView;

    public final TextInputEditText inputText;

    public final TextInputLayout inputLayout;

    public final TextView labelText;

    public final TextView valueText;

    public final LinearLayout contentLayout;

    public final LinearLayout rootLayout;

    public final ProgressBar progressBar;

    public final TextView titleText;

    /**
     * inputText is the sixth argument but inputLayout the tenth and last, so the edit text and its
     * layout are not adjacent. titleText, labelText and valueText are TextViews at positions two,
     * four and five. rootLayout and contentLayout are LinearLayouts at positions one and eight.
     */
    public InputRowBinding(LinearLayout rootLayout, TextView titleText, ImageButton closeButton, TextView labelText, TextView valueText, TextInputEditText inputText, ImageView iconView, LinearLayout contentLayout, ProgressBar progressBar, TextInputLayout inputLayout) {

        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.labelText = labelText;
        this.valueText = valueText;
        this.inputText = inputText;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.inputLayout = inputLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

    // Inflates the create-post sheet's layout and binds its views by id.
    public static InputRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_create_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new InputRowBinding((LinearLayout) root, root.findViewById(R.id.createPostAddPhoto),
                root.findViewById(R.id.createPostClose), root.findViewById(R.id.createPostRemovePhoto),
                root.findViewById(R.id.createPostSubmit), root.findViewById(R.id.createPostInput),
                root.findViewById(R.id.createPostImage), root.findViewById(R.id.createPostVerifying),
                root.findViewById(R.id.createPostProgress), root.findViewById(R.id.createPostInputLayout));
    }
}
