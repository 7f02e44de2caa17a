/*
 * Product grid of the category listing screen. The rows are the product rows of MultiViewAdapter
 * (its product-list type: image, name, specs, new badge, click with the product); this adapter
 * keeps the list and hands it over whole, through submitList or by filling items.
 */
package components

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth.listeners.MultiViewAdapter
import app.model.ProductListItem

class ProductsAdapter(onClick: (ProductListItem) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val rows = MultiViewAdapter(onClick, 0)

    @Suppress("UNCHECKED_CAST")
    val items: ArrayList<ProductListItem>
        get() = rows.extra as ArrayList<ProductListItem>

    fun submitList(products: List<ProductListItem>) {
        items.clear()
        items.addAll(products)
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.itemCount

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = rows.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = rows.onBindViewHolder(holder, position)
}
