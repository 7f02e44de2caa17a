/*
 * The product rows (MultiViewAdapter types 5 and 8: image, name, specs, new badge) and the banner
 * rows (type 9) of the products screens, each with the adapter whose payload gets its taps.
 */
package app.dashboard.adapter

import androidx.recyclerview.widget.RecyclerView
import app.auth.listeners.MultiViewAdapter
import app.ui.binding.CardIconBinding
import app.ui.binding.FourViewRowBinding

class ProductHolder(val adapter: MultiViewAdapter, val binding: FourViewRowBinding) : RecyclerView.ViewHolder(binding.fourthView)

class BannerHolder(val adapter: MultiViewAdapter, val binding: CardIconBinding) : RecyclerView.ViewHolder(binding.cardView)
