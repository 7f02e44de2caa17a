/*
 * Holds a tier benefit row built by MultiTypeAdapter.
 */
package ixvifen.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FourViewRowBinding

class TierBenefitViewHolder(val binding: FourViewRowBinding) : RecyclerView.ViewHolder(binding.fourthView)
