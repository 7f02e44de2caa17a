/*
 * The library-internal branches of the shrinker-merged Runnable v_2: R8 merged Material's side
 * sheet settle runnable, Firebase Installations' background work, a CameraX surface release, a
 * concurrent-futures completer and coroutine/dispatch internals with the app's own runnables. The
 * real libraries hold these, so this file stays out of the build (see build/left-out.txt); v_2
 * keeps the app's branches (showing the keyboard, sizing the rewards check-in days).
 */
package com.google.android.material.internal

import androidx.camera.core.processing.o_2
import androidx.camera.core.processing.r_2
import androidx.concurrent.futures.k_2
import app.ui.binding.ViewModelDelegate
import callbacks.CallbackHolder
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.installations.FirebaseInstallations
import navigation.NavMenuListener
import pipeline.GetNotificationsLambda
import pipeline.MarkAllReadContinuation
import sidesheet.SheetSettleTracker
import tasks.VotePollContinuation
import work.SerialTaskRunner

class v_2LibraryBranches(@JvmField val S: Int, @JvmField val T: Any) : Runnable {
    override fun run() {
        when (S) {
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
