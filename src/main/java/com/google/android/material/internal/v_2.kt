/*
 * Runs one of several small deferred actions, chosen by S, on the object held in T. The branches
 * cover showing the soft keyboard, continuing a side sheet settle, sizing calendar columns,
 * completing or clearing pending callbacks, and handing work to an executor. T must be of the type
 * that S's branch casts it to, or the cast throws ClassCastException. Because S and T are fixed at
 * construction, each instance always runs the same branch every time it is posted.
 * v_2LibraryBranches.kt now holds the library branches (1, 2, 4-8 and the executor
 * hand-off), which stay out of the build.
 */
package com.google.android.material.internal

import android.view.View
import android.view.inputmethod.InputMethodManager
import com.valtanix.myrealme.ui.dashboard.rewards.RewardsFragment
import app.rewards2.DailyCheckInLayoutListener

class v_2(@JvmField val S: Int, @JvmField val T: Any) : Runnable {
    override fun run() {
        when (S) {
            0 -> {
                val view = T as View
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT, so the keyboard is requested without
                // forcing it.
                view.context.getSystemService(InputMethodManager::class.java)!!.showSoftInput(view, 1)
            }
            3 -> {
                val fragment = T as RewardsFragment
                val calendarView = RewardsFragment.getBinding(fragment).chartList
                // The width is read only when the view is laid out with no pending layout.
                // Otherwise a layout listener is added instead.
                if (calendarView.isLaidOut && !calendarView.isLayoutRequested) {
                    // One column per day of the week
                    val columnWidth = calendarView.getWidth() / 7
                    // For example, a width of 700 gives columns of 100. Any width under 7 gives 0,
                    // and the adapter is then left unchanged.
                    if (columnWidth > 0) {
                        val adapter = fragment.dailyCheckInAdapter
                        adapter.setColumnWidth(columnWidth)
                    }
                } else {
                    calendarView.addOnLayoutChangeListener(DailyCheckInLayoutListener(fragment, 1))
                }
            }
        }
    }
}
