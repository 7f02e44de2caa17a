/*
 * Holds a detail row of the detail list, with the callback its clicks go to.
 */
package app.detail.adapter

import android.widget.LinearLayout
import androidx.camera.camera2.internal.m0_2
import androidx.recyclerview.widget.RecyclerView
import app.auth.listeners.FragmentCallback

class TopicDetailViewHolder(
    val binding: m0_2,
    val listener: FragmentCallback
) : RecyclerView.ViewHolder(binding.T as LinearLayout)
