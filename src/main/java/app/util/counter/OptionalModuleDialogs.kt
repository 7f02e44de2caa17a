/*
 * Implements many single-method callbacks in one class, with kind choosing which collection a0
 * creates, and shows a throttled error dialog. A dialog request runs from d into f, which stops if
 * either fragment manager check holds, an ErrorDialog is already present, or the same message was
 * shown within two seconds. The time of the last dialog is kept in MessageDialogFragment's static
 * fields.
 */
package app.util.counter

import android.os.SystemClock
import android.util.Log
import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk
import androidx.fragment.app.d0_2
import app.di2.BundleFactory
import app.luckydraw.state.QuirkRegistry
import app.ui.screens.MessageDialogFragment
import constants.PoolConstants
import q5.DismissCallback
import com.google.gson.p_2
import java.io.File
import java.io.IOException
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import com.bumptech.glide.load.engine.E_2
import com.bumptech.glide.load.j_2
import com.bumptech.glide.load.resource.gif.k_2

/**
 * Shared implementation of several small callbacks; [kind] selects the variant where they differ.
 */
            class OptionalModuleDialogs(
    val kind: Int,
) : A1.a_2,
    p_2,
    com.google.gson.i,
    androidx.camera.core.processing.h_2,
    n.a_2,
    androidx.emoji2.text.m_2,
    p0.b_2,
    b0.d_2,
    b2.t_2,
    com.bumptech.glide.load.m_2,
    com.google.gson.internal.o_2,
    com.google.android.gms.tasks.f_2,
    PoolConstants,
    n1.c_2 {
    companion object {
        /**
         * Returns true unless the string from d() ends in ".class", compared ignoring case, so
         * "A.CLASS" gives false.
         */
        @JvmStatic
        fun isNotClassFile(path: i6.y_2): Boolean {
            // Reading this field makes sure j6.e_2 is initialized first
            j6.e_2.e
            return !path.d().endsWith(".class", true)
        }
    }

            /**
             * Fixes kind at 4, then passes UseTorchAsFlashQuirk's class to t.e.
             */
            constructor(t: QuirkRegistry) : this(4) {
            t.e(UseTorchAsFlashQuirk::class.java)
        }

    /**
     * Expects a MutableList and empties it in place, and any other type throws ClassCastException.
     */
    override fun a(o: Any?) {
        val l = o as MutableList<*>
        l.clear()
    }

    /**
     * Only kind 13 yields a new TreeSet, and every other kind, including 4 and 16, yields a new
     * ConcurrentHashMap.
     */
    override fun a0(): Any? =
        when (kind) {
            13 -> {
                TreeSet<Any>()
            }
            else -> {
                ConcurrentHashMap<Any, Any>()
            }
        }

    override fun apply_2(o: Any?): Any? {
        return o
    }

    /**
     * Shows the dialog with its icon
     * @param fragmentManager The fragment manager
     * @param title The title of the dialog
     * @param message The message of the dialog
     */
    fun d(
        fragmentManager: d0_2,
        title: String?,
        message: String,
        callback: DismissCallback,
    ) {
        f(fragmentManager, title, message, true, callback)
    }

    /**
     * Milliseconds since boot, counting through deep sleep and unaffected by wall-clock changes.
     */
    override fun c(): Long = SystemClock.elapsedRealtime()

    override fun e(e: Exception) {
        Log.e("OptionalModuleUtils", "Failed to check feature availability", e)
    }

    /**
     * Show the error dialog
     * @param title The title of the dialog
     * @param message The message of the dialog
     * @param showIcon Whether to show the icon of the dialog
     * @param callback The callback of the dismiss event
     */
    fun f(
        fragmentManager: d0_2,
        title: String?,
        message: String,
        showIcon: Boolean,
        callback: DismissCallback,
    ) {
        if (fragmentManager.P() || fragmentManager.K) {
            return
        }

        // Only one dialog under the tag "ErrorDialog" exists at a time, so a second call while one
        // is attached does nothing.
        if (fragmentManager.E("ErrorDialog") != null) {
            return
        }

        // The check and the update of the shared static fields run together under this instance's
        // lock.
        synchronized(this) {
            val currentTime = SystemClock.elapsedRealtime()
            // Repeats of the same message are dropped for 2000 ms: if it was shown at 10000, a
            // repeat at 11500 is skipped and one at 12000 is shown. pendingTitle holds the
            // message, not the title.
            if (message == MessageDialogFragment.pendingTitle &&
                currentTime - MessageDialogFragment.lastShownTime < 2000
            ) {
                return
            }
            MessageDialogFragment.pendingTitle = message
            MessageDialogFragment.lastShownTime = currentTime
        }

        val dialogFragment = MessageDialogFragment()
        dialogFragment.W(
            BundleFactory.toBundle(
                "arg_title" to title,
                "arg_message" to message,
                "arg_show_icon" to showIcon,
            ),
        )
        dialogFragment.onDismissCallback = callback

        dialogFragment.f0(fragmentManager, "ErrorDialog")
    }

    override fun h(
        o: Any?,
        file: File,
        options: j_2,
    ): Boolean {
        // Other types throw ClassCastException instead of returning false.
        val d = (o as E_2<*>).get() as com.bumptech.glide.load.resource.gif.d_2
        var result = true
        try {
            // asReadOnlyBuffer shares the bytes but keeps its own position, so writing leaves the
            // source buffer's position unchanged.
            m1.b_2.d(
                (d.S.b as k_2).a.d.asReadOnlyBuffer(),
                file,
            )
        } catch (e: IOException) {
            // Level 5 is Log.WARN, so the warning is logged only when that level is enabled for
            // the tag, yet false is returned either way.
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            result = false
        }
        return result
    }

    override fun i(options: j_2): Int = 1
}
