/*
 * Handles the clicks on the product detail screen, one behaviour per kind. Kind 0 goes back, kind
 * 1 opens the buy-now link from the current state, and kind 2 or any other value shows the review
 * sheet.
 */
package app.dashboard.ui;

import android.content.Context;
import android.view.View;

import app.model.FeedbackKind;
import app.model.ProductDetailUiState;

import androidx.navigation.fragment.NavHostFragment;
import com.valtanix.myrealme.ui.dashboard.products.ProductDetailFragment;
import com.valtanix.myrealme.ui.webview.WebViewActivity;

public final class ProductDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final ProductDetailFragment this$0;

    public ProductDetailClickListener(ProductDetailFragment productDetailFragment, int i) {
        this.kind = i;
        this.this$0 = productDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        ProductDetailFragment productDetailFragment = this.this$0;
        switch (this.kind) {
            case 0:
                NavHostFragment.findNavController(productDetailFragment).popBackStack();
                return;
            case 1:
                // Reads the buy-now link from the current state, passes it through
                // kotlin.text.j_2.H and turns it into a String. An empty result ends the click
                // with nothing opened.
                String obj = kotlin.text.StringsKt.trim((CharSequence) ((ProductDetailUiState) productDetailFragment.getViewModel().getState().getValue()).getBuyNowLink()).toString();
                if (obj.length() == 0) {
                    return;
                }
                int i = WebViewActivity.companionId;
                Context requireContext = productDetailFragment.requireContext();
                String string = productDetailFragment.getString(2132017219);
                // Passes the link and a string resource to m1_2.a, with the fragment's context.
                WebViewActivity.Companion.open(requireContext, obj, string);
                return;
            // Kind 2 and every higher value take the same path.
            case 2:
                FeedbackKind feedbackKind = FeedbackKind.RATING;
                productDetailFragment.showReviewSheet();
                return;
            default:
                FeedbackKind feedbackKind2 = FeedbackKind.RATING;
                productDetailFragment.showReviewSheet();
                return;
        }
    }
}
