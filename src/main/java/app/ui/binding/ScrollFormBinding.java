/*
 * Binds a form placed in a ScrollView root. The root also holds a nested ScrollView, three
 * MaterialButtons, a checkbox, a progress bar and a title. getRoot returns the outer ScrollView
 * and never innerScroll.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;

import com.valtanix.myrealme.R;

public final class ScrollFormBinding implements ViewBinding {

    public final MaterialButton buttonOne;

    public final MaterialButton buttonThree;

    public final MaterialButton buttonTwo;

    public final MaterialCheckBox checkBox;

    public final ScrollView innerScroll;

    public final ProgressBar progressBar;

    public final ScrollView rootScroll;

    public final TextView titleText;

    /**
     * The buttons and the two scroll views are matched only by position. buttonOne, buttonTwo and
     * buttonThree come second to fourth. The root scroll comes first and innerScroll sixth.
     */
    public ScrollFormBinding(ScrollView rootScroll, MaterialButton buttonOne, MaterialButton buttonTwo, MaterialButton buttonThree, MaterialCheckBox checkBox, ScrollView innerScroll, ProgressBar progressBar, TextView titleText) {

        this.rootScroll = rootScroll;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.checkBox = checkBox;
        this.innerScroll = innerScroll;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }

    @Override
    public final View getRoot() {
        return rootScroll;
    }
    // The legal acceptance screen's layout.
    public static ScrollFormBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_legal_acceptance, null, false);
        return new ScrollFormBinding((ScrollView) root, root.findViewById(R.id.legal_accept_button),
                root.findViewById(R.id.legal_terms_button), root.findViewById(R.id.legal_privacy_button),
                root.findViewById(R.id.legal_checkbox), root.findViewById(R.id.legal_inner_scroll),
                root.findViewById(R.id.legal_progress), root.findViewById(R.id.legal_text));
    }
}
