/*
 * Holds a reward entry row built by MultiTypeAdapter.
 */
package app.rewards.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ThreeTextRowBinding

class RewardEntryViewHolder(val binding: ThreeTextRowBinding) : RecyclerView.ViewHolder(binding.firstView)
