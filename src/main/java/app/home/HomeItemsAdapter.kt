/*
 * Adapter of the home screen's two lists: one picture with its caption per row; a tap hands the
 * row to the click callback. extra holds the rows; submitList replaces them.
 */
package app.home

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.loadImage
import com.valtanix.myrealme.ui.dashboard.home.HomeListItem

/**
 * The click callback receives the row object exactly as stored in extra, whether or not it is a
 * HomeListItem.
 */
class HomeItemsAdapter(private val onItemClick: (Any) -> Unit) :
    RecyclerView.Adapter<HomeItemsAdapter.RowHolder>() {

    /**
     * Holds the rows in display order; it is public and mutable, so direct edits appear only after
     * a notify call.
     */
    val extra = ArrayList<Any>()

    class RowHolder(val root: LinearLayout, val image: ImageView, val caption: TextView) :
        RecyclerView.ViewHolder(root)

    /**
     * items returns this same list, not a copy.
     */
    val items get() = extra

    fun setItems(items: List<Any>) = submitList(items)

    /**
     * Clears and refills extra, then redraws every row; an empty list leaves zero rows.
     */
    fun submitList(items: List<Any>) {
        extra.clear()
        extra.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = extra.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val context = parent.context
        // Converts 160 dp to pixels for the image height; at density 2.0 that is 320 px.
        val height = (160 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        root.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
        val caption = TextView(context)
        root.addView(caption, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return RowHolder(root, image, caption)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = extra[position]
        // A row that is not a HomeListItem still binds, with a null image URL and an empty
        // caption.
        val row = item as? HomeListItem
        holder.image.loadImage(row?.imageUrl)
        holder.caption.text = row?.title.orEmpty()
        holder.root.setOnClickListener { onItemClick(item) }
    }
}
