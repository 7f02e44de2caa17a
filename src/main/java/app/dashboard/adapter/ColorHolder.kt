/* A colour row of MultiViewAdapter's type 7 list: its views, and the adapter whose payload gets its taps. */
package app.dashboard.adapter

import androidx.recyclerview.widget.RecyclerView
import app.auth.listeners.MultiViewAdapter
import app.ui.binding.OptionRowBinding

class ColorHolder(val adapter: MultiViewAdapter, val binding: OptionRowBinding) : RecyclerView.ViewHolder(binding.root)
