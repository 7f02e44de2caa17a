/* The product detail screen's variants (RAM and storage); a tap hands its position to onSelect. */
package catalog

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.ProductVariantOption

/**
 * onSelect receives the tapped row's position, and its return value is ignored.
 */
class ProductVariantAdapter(private val onSelect: (Int) -> Any?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<ProductVariantOption>()
    /**
     * Read only while binding, so changing it marks nothing until rows are bound again.
     */
    var selectedIndex = 0

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView as TextView
        view.text = items[position].joinNonBlank()
        view.isSelected = position == selectedIndex
        // The position is read at tap time, so it follows moves made since binding, and it can be
        // RecyclerView.NO_POSITION (-1) while the row is being removed.
        view.setOnClickListener { onSelect.invoke(holder.bindingAdapterPosition) }
    }
}
