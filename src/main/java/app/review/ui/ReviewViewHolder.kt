/*
 * Holds a product review row (avatar, rating, name, review and date) built by MultiTypeAdapter.
 */
package app.review.ui

import android.widget.LinearLayout
import androidx.camera.camera2.internal.m0_2
import androidx.recyclerview.widget.RecyclerView

class ReviewViewHolder(val binding: m0_2) : RecyclerView.ViewHolder(binding.T as LinearLayout)
