/*
 * Runs one of several small deferred actions, chosen by S, on the object held in T. The branches
 * cover showing the soft keyboard, continuing a side sheet settle, sizing calendar columns,
 * completing or clearing pending callbacks, and handing work to an executor. T must be of the type
 * that S's branch casts it to, or the cast throws ClassCastException. Because S and T are fixed at
 * construction, each instance always runs the same branch every time it is posted.
 */
package com.google.android.material.internal

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.camera.core.processing.o_2
import androidx.camera.core.processing.r_2
import androidx.concurrent.futures.k_2
import app.ui.binding.ViewModelDelegate
import callbacks.CallbackHolder
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.installations.FirebaseInstallations
import com.valtanix.myrealme.ui.dashboard.rewards.RewardsFragment
import navigation.NavMenuListener
import pipeline.GetNotificationsLambda
import pipeline.MarkAllReadContinuation
import app.rewards2.DailyCheckInLayoutListener
import sidesheet.SheetSettleTracker
import tasks.VotePollContinuation
import work.SerialTaskRunner

class v_2(@JvmField val S: Int, @JvmField val T: Any) : Runnable {
    override fun run() {
        when (S) {
            0 -> {
                val view = T as View
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT, so the keyboard is requested without
                // forcing it.
                view.context.getSystemService(InputMethodManager::class.java).showSoftInput(view, 1)
            }
            1 -> {
                val tracker = T as SheetSettleTracker
                // The flag is cleared before anything else, so it reads false once this posted run
                // has begun, whichever path follows.
                tracker.settlePosted = false
                val behavior = tracker.behavior as SideSheetBehavior<*>
                val dragHelper = behavior.i
                // While the drag helper still reports settling, settleTo is called again with the
                // same target. Once it stops, x is called with the target only if h equals 2.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    tracker.settleTo(tracker.targetState)
                } else if (behavior.h == 2) {
                    behavior.x(tracker.targetState)
                }
            }
            2 -> FirebaseInstallations.d(T as FirebaseInstallations)
            3 -> {
                val fragment = T as RewardsFragment
                val calendarView = RewardsFragment.getBinding(fragment).calendarView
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
            4 -> {
                val callbackHolder = T as CallbackHolder
                val notifyCompleter = callbackHolder.holder as k_2<Any?>?
                if (notifyCompleter != null) {
                    // The completer is completed with null and then detached, so a second run
                    // finds null and does nothing.
                    notifyCompleter.a(null)
                    callbackHolder.holder = null
                }
            }
            5 -> {
                val getNotificationsLambda = T as GetNotificationsLambda
                // All of this runs under the lock, and pendingItem is cleared before dispatch, so
                // each deferred result is dispatched at most once.
                synchronized(getNotificationsLambda.lock) {
                    getNotificationsLambda.pending = null
                    val deferredPollResult = getNotificationsLambda.pendingItem
                    if (deferredPollResult != null) {
                        getNotificationsLambda.pendingItem = null
                        getNotificationsLambda.dispatch(deferredPollResult)
                    }
                }
            }
            6 -> (T as MarkAllReadContinuation).release()
            7 -> {
                val continuation = T as VotePollContinuation
                // The cancelled flag is set before dispatch, so dispatch sees the continuation as
                // cancelled.
                continuation.cancelled = true
                continuation.dispatch()
            }
            8 -> {
                val map = (T as ViewModelDelegate).outputs as r_2?
                if (map != null) {
                    for (entry in map.values) {
                        (entry as o_2).b()
                    }
                }
            }
            else -> {
                // Every S outside 0–8, including negative values, reaches this branch and expects
                // a SerialTaskRunner.
                val runner = T as SerialTaskRunner
                runner.executor.execute(NavMenuListener(4, runner))
            }
        }
    }
}
