/*
 * Holds a reward history row built by MultiTypeAdapter.
 */
package app.rewards.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FourViewRowBinding

class RewardHistoryViewHolder(val binding: FourViewRowBinding) : RecyclerView.ViewHolder(binding.fourthView)
