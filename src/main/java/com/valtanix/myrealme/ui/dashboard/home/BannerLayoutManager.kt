/*
 * LinearLayoutManager whose smooth scrolls run through SpeedScaledScroller rather than the default
 * scroller.
 */
package com.valtanix.myrealme.ui.dashboard.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.SpeedScaledScroller

class BannerLayoutManager(orientation: Int) : LinearLayoutManager(null, orientation, false) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        // A new scroller is made for each call and aimed at the requested position.
        val scroller = SpeedScaledScroller(recyclerView.context, 0).apply { targetPosition = position }
        startSmoothScroll(scroller)
    }
}
