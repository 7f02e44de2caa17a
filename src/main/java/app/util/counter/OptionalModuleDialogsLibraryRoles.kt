/*
 * The library-internal roles of the shrinker-merged OptionalModuleDialogs: R8 merged the app's
 * error-dialog throttle with library lambdas (ML Kit's OptionalModuleUtils failure listener, a
 * CameraX quirk check, Gson object constructors, Glide's GifDrawableEncoder, a datatransport clock,
 * a list-clearing consumer and a class-file path filter). The real libraries hold these, so this
 * file stays out of the build (see build/left-out.txt); OptionalModuleDialogs keeps the app's role.
 */
package app.util.counter

import android.os.SystemClock
import android.util.Log
import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk
import app.luckydraw.state.QuirkRegistry
import constants.PoolConstants
import com.google.gson.p_2
import java.io.File
import java.io.IOException
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import com.bumptech.glide.load.engine.E_2
import com.bumptech.glide.load.j_2
import com.bumptech.glide.load.resource.gif.k_2

class OptionalModuleDialogsLibraryRoles(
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
     * Milliseconds since boot, counting through deep sleep and unaffected by wall-clock changes.
     */
    override fun c(): Long = SystemClock.elapsedRealtime()

    override fun e(e: Exception) {
        Log.e("OptionalModuleUtils", "Failed to check feature availability", e)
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
