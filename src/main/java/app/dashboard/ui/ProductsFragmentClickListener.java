/*
 * Serves two buttons on the products screen with one click class, told apart by kind. Kind 0 goes
 * back; any other kind opens a destination for the category currently selected in the view model's
 * UI state.
 */
package app.dashboard.ui;

import android.view.View;

import app.di2.BundleFactory;
import app.model.ProductsUiState;
import androidx.navigation.NavController;
import kotlin.Pair;

import androidx.navigation.fragment.NavHostFragment;
import com.valtanix.myrealme.ui.dashboard.products.ProductsFragment;

public final class ProductsFragmentClickListener implements View.OnClickListener {
    /**
     * 0 pops the back stack; any other value runs the category navigation.
     */
    public final int kind;
    public final ProductsFragment this$0;

    public ProductsFragmentClickListener(ProductsFragment productsFragment, int i) {
        this.kind = i;
        this.this$0 = productsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                NavHostFragment.findNavController(this.this$0).popBackStack();
                return;
            default:
                ProductsFragment productsFragment = this.this$0;
                // Reads the latest UI state snapshot; when no category is selected the click does
                // nothing.
                String selectedCategoryId = ((ProductsUiState) productsFragment.getViewModel().getUiStateFlow().getValue()).getSelectedCategoryId();
                if (selectedCategoryId != null) {
                    NavController navigationController = NavHostFragment.findNavController(productsFragment);
                    // Passes the category id and the section title under the keys "categoryId" and
                    // "categoryTitle". The title is read from the state a second time, so it comes
                    // from the same snapshot or a newer one.
                    Pair[] pairs = {new Pair("categoryId", selectedCategoryId), new Pair("categoryTitle", ((ProductsUiState) productsFragment.getViewModel().getUiStateFlow().getValue()).getSectionTitle())};
                    navigationController.navigate(2131361877, BundleFactory.INSTANCE.toBundle(pairs), null);
                    return;
                }
                return;
        }
    }
}
