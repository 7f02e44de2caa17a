/*
 * Holds one store row for a RecyclerView, passing binding.T cast to LinearLayout as the item view
 * and keeping a click callback.
 */
package app.store.adapter

import android.widget.LinearLayout
import androidx.camera.camera2.internal.m0_2
import androidx.recyclerview.widget.RecyclerView
import app.auth.listeners.FragmentCallback

class StoreViewHolder(

    val binding: m0_2,
    val onStoreClick: FragmentCallback

) : RecyclerView.ViewHolder(binding.T as LinearLayout)
