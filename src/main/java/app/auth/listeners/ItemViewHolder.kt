/*
 * Holds one list row's label, detail and value text views, looked up once when the holder is
 * created.
 */
package app.auth.listeners

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valtanix.myrealme.R

class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val labelView: TextView = view.requireViewById(R.id.tvLabel)
    val detailView: TextView = view.requireViewById(R.id.tvDetail)
    val valueView: TextView = view.requireViewById(R.id.tvValue)
}
