/*
 * The library-internal callbacks of the shrinker-merged LuckyDrawStartedBlock: CameraX surface
 * processor format and transformation listeners, future completers and the camera controller's
 * state callbacks. They are R8-merged lambdas of those libraries' own classes, which the real
 * libraries already hold, so this file stays out of the build; the app reaches only the
 * community post menu's onMenuItemClick, which stays in LuckyDrawStartedBlock.kt.
 */
package app.community

import android.os.SystemClock
import android.view.Surface
import androidx.appcompat.widget.Y0_2
import app.data.CompletionHandler
import app.ui.binding.ActivityController
import app.di2.w3_2
import com.google.android.gms.internal.mlkit_vision_barcode.o1_2
import com.valtanix.myrealme.ui.scanner.QrScannerActivity
import s.K0_2
import s.V0_2
import s.W0_2
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference

class LuckyDrawStartedBlockLibraryBranches(
    val target: Any?,
    val kind: Int,
    val payload: Any?,
) : Y0_2, androidx.camera.core.impl.o0_2.a_2, V0_2, androidx.concurrent.futures.l_2,
    androidx.camera.core.impl.V_2.a_2, z1.b_2.a_2 {
    override fun a(info: s.k_2) {
        val node = target as androidx.camera.core.processing.d_2
        var format = w.g_2.DEFAULT
        // The format becomes YUV only when both the payload check and `info.d` are true; otherwise
        // it stays DEFAULT.
        if ((payload as W0_2).c.a() && info.d) {
            format = w.g_2.YUV
        }

        // Apply the new input format only if it changed
        val a = node.a
        w.j_2.d(a.a, true)
        w.j_2.c(a.c)
        // The format is reassigned, and `a.l(a.m)` called, only when the chosen format differs
        // from the current one, so repeated calls with the same result do nothing beyond the two
        // preceding calls.
        if (a.l != format) {
            a.l = format
            a.l(a.m)
        }
    }

    override fun b(): Any? {
        // Only kind 10 takes the iterable path; every other kind treats the payload as a map of
        // string keys to Int ids.
        when (kind) {
            10 -> {
                val o = target as y1.h_2
                o.c.o(payload as Iterable<*>)
                return null
            }
        }
        val h = target as y1.h_2
        val readyIds = payload as HashMap<*, *>
        for (entry in readyIds.entries) {
            // Each Int value is widened to Long before reporting, and each key must be a String.
            val id = (entry.value as Int).toLong()
            h.i.j(id, entry.key as String, u1.c_2.INVALID_PAYLOD)
        }
        return null
    }

    /**
     * Each branch passes `completer` on to asynchronous work and returns a descriptive string,
     * except kind 5, which returns the payload unchanged.
     */
    override fun g(completer: androidx.concurrent.futures.k_2): Any? {
        when (kind) {
            3 -> {
                val future = target as androidx.camera.lifecycle.g_2
                val cameraX = payload as s.B_2
                // The whole future chain and its listener are set up while holding the lock on
                // `future.a`.
                synchronized(future.a) {
                    val future = androidx.camera.core.impl.utils.futures.d_2.a(
                        androidx.camera.core.impl.utils.futures.k_2.U
                    )
                    val callback = LoadCampaignRoutine(
                        7, androidx.camera.lifecycle.f_2(1, cameraX)
                    )
                    val backgroundExecutor = w3_2.a()
                    val future1 = androidx.camera.core.impl.utils.futures.i.f(future, callback, backgroundExecutor)
                    // When `future1` finishes, the listener forwards the outcome to `completer`
                    // through the ActivityController built with kind 25.
                    future1.addListener(
                        androidx.camera.core.impl.utils.futures.h_2(
                            future1, 0, ActivityController(
                                completer, 25, cameraX
                            )
                        ), w3_2.a()
                    )

                }
                return "ProcessCameraProvider-initializeCameraX"
            }

            4 -> {
                val h = target as androidx.camera.view.A_2
                o1_2.a("TextureViewImpl", "Surface set on Preview.")
                val request = h.h
                val backgroundExecutor = w3_2.a()
                val completer = androidx.camera.core.imagecapture.e_2(
                    3, completer
                )

                // The Surface may be null, and it is passed through unchanged.
                val nullable = payload as Surface?
                request.a(nullable, backgroundExecutor, completer)
                return "provideSurface[request=" + h.h + " surface=" + nullable + "]"
            }

            5 -> {
                val deferred: B5.A0_2 = target as B5.N_2
                deferred.Q(
                    CompletionHandler(
                        completer, 1, deferred
                    )
                )
                return payload
            }

            7 -> {
                val cameraX = target as s.B_2
                // The start time is taken from elapsedRealtime, despite the variable name, and is
                // captured before the task is queued.
                val uptimeMillis = SystemClock.elapsedRealtime()
                val context = payload as QrScannerActivity
                val executor = cameraX.d
                executor.execute(
                    s.A_2(
                        cameraX, context, executor, 1, completer, uptimeMillis
                    )
                )

                return "CameraX initInternal"
            }
        }
        // Any kind not listed above falls through to here.
        val w = target as W0_2
        @Suppress("UNCHECKED_CAST")
        val future = payload as AtomicReference<Any?>
        // The completer is parked in the shared AtomicReference so other code can complete it
        // later; the label includes the hash code to tell instances apart.
        future.set(completer)
        return "SurfaceRequest-surface-recreation(" + w.hashCode() + ")"
    }

    override fun h(transformationInfo: androidx.camera.core.impl.o0_2) {
        // Both branches do the same thing: they pass the target to the payload's `h`.
        when (kind) {
            1 -> {
                val consumer = target as androidx.camera.core.imagecapture.j_2
                val constant = payload as androidx.camera.core.impl.o0_2.a_2
                constant.h(consumer)
            }

            else -> {
                val pipeline = target as K0_2
                val constant = payload as androidx.camera.core.impl.o0_2.a_2
                constant.h(pipeline)
            }
        }
    }
}
