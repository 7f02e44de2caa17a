/* A colour row (type 7) or category row (type 6) of MultiViewAdapter: its views, and the adapter whose payload gets its taps. */
package app.dashboard.adapter

import androidx.recyclerview.widget.RecyclerView
import app.auth.listeners.MultiViewAdapter
import app.ui.binding.OptionRowBinding

class ColorHolder(val adapter: MultiViewAdapter, val binding: OptionRowBinding) : RecyclerView.ViewHolder(binding.root)
