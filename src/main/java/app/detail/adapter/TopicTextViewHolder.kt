/*
 * Holds a date-header row of the detail list; its one TextView fills both slots of the binding.
 */
package app.detail.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemTextBinding

class TopicTextViewHolder(val binding: ItemTextBinding) : RecyclerView.ViewHolder(binding.textView)
