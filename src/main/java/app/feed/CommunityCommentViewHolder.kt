/*
 * Holds a community comment row (avatar, initials, name, text and time) built by MultiTypeAdapter.
 */
package app.feed

import android.widget.LinearLayout
import androidx.camera.camera2.internal.m0_2
import androidx.recyclerview.widget.RecyclerView

class CommunityCommentViewHolder(val binding: m0_2) : RecyclerView.ViewHolder(binding.T as LinearLayout)
