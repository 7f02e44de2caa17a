/*
 * Holds the footer row that StoreListAdapter shows after the last post while more posts load.
 */
package app.feed

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class FooterViewHolder(val root: LinearLayout) : RecyclerView.ViewHolder(root)
