/*
 * Holds an event comment row built by MultiTypeAdapter.
 */
package app.events.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FourViewRowBinding

class EventCommentViewHolder(val binding: FourViewRowBinding) : RecyclerView.ViewHolder(binding.fourthView)
