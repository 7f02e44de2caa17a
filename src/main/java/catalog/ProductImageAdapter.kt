/*
 * The product detail screen's plain lists: its images (mode 1, each URL loaded into an image) and
 * its text rows (highlights, box contents, specifications), filled through items.
 */
package catalog

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.ProductBoxItem
import app.model.ProductHighlightItem
import app.model.ProductSpecItem
import com.google.android.gms.internal.mlkit_vision_barcode.p5_2

/**
 * A mode of 1 gives image rows; any other value gives text rows.
 */
class ProductImageAdapter(private val mode: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Items must match the mode: a String in a text-mode list is cast to ImageView and throws
     * ClassCastException, and a text item in image mode does the same with TextView.
     */
    val items = ArrayList<Any>()

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored, so every row of one adapter is the same kind of view.
        val view: View = if (mode == 1) ImageView(parent.context) else TextView(parent.context)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A type outside these four sets nothing, so a reused row keeps its old content; a spec
        // with title "RAM" and subtitle "8 GB" shows "RAM: 8 GB", and a blank URL clears the image
        // since the fallback is 0.
        when (val item = items[position]) {
            is String -> p5_2.c(holder.itemView as ImageView, item, 0, false, false, 0, 0, null, 510)
            is ProductHighlightItem -> (holder.itemView as TextView).text = item.title
            is ProductBoxItem -> (holder.itemView as TextView).text = item.label
            is ProductSpecItem -> (holder.itemView as TextView).text = "${item.title}: ${item.subtitle}"
        }
    }
}
