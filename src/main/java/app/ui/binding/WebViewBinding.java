/*
 * Binds a screen of a back ImageButton, a LinearProgressIndicator, a title, a WebView and a footer
 * LinearLayout under a LinearLayout root. References are fixed at construction. Nothing here loads
 * pages or tracks progress, so callers drive the WebView and the indicator through these fields.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;

public final class WebViewBinding implements ViewBinding {

    public final ImageButton backButton;

    public final LinearProgressIndicator progressIndicator;

    public final LinearLayout footerLayout;

    public final LinearLayout rootLayout;

    public final TextView titleText;

    public final WebView webView;

    /**
     * footerLayout is the last argument and shares the LinearLayout type with rootLayout, the
     * first, so swapping them would change what getRoot returns.
     */
    public WebViewBinding(LinearLayout rootLayout, ImageButton backButton, LinearProgressIndicator progressIndicator, TextView titleText, WebView webView, LinearLayout footerLayout) {

        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.progressIndicator = progressIndicator;
        this.titleText = titleText;
        this.webView = webView;
        this.footerLayout = footerLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
