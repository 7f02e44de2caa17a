/*
 * The library-internal branches of the shrinker-merged DispatchRunnable: R8 merged AppCompat's
 * typeface and back-dispatcher runnables, CameraX deferrable-surface, surface-processor, preview
 * and camera-provider tasks (kind 18 is CameraX's bindToLifecycle inlined into the QR scanner),
 * Crashlytics' user-metadata write and datatransport's job finishing with the app's own
 * runnables. The real libraries hold these, so this file stays out of the build (see
 * build/left-out.txt); DispatchRunnable keeps the app's kinds (0-3, 15, 16).
 */
package app.data

import android.app.job.JobParameters
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.Trace
import android.view.Surface
import app.community.ForwardingCallback
import app.community.MultiTaskAdapter
import app.scanner.FrameAnalyzer
import app.ui.binding.CameraBinding
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.internal.mlkit_vision_barcode.o1_2
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.valtanix.myrealme.ui.scanner.QrScannerActivity
import s.D0_2
import s.F0_2
import s.G0_2
import s.K0_2
import s.N0_2
import s.W0_2
import s.Z0_2
import java.util.concurrent.atomic.AtomicReference
import app.adapter.ProductImageAdapter
import app.adapter.ProductImageHolder

class DispatchRunnableLibraryBranches(val target: Any?, val kind: Int, val payload: Any?) : Runnable {

    /**
     * Maps a (t_2, runnable) pair onto kind 6, storing the runnable as target so it runs first and
     * the t_2 as payload so its a() runs afterwards.
     */
    constructor(t: androidx.appcompat.app.t_2, runnable: Runnable) : this(runnable, 6, t)

    override fun run() {
        when (kind) {
            4 -> {
                (target as P.b_2).h(payload as Typeface?)
            }
            5 -> {
                val activity: androidx.activity.p_2 = target as androidx.appcompat.app.o_2
                val dispatcher = payload as androidx.activity.D_2
                // The dispatcher and activity are wrapped in androidx.activity.i and the result is
                // registered through activity.S.a.
                val cb = androidx.activity.i(dispatcher, 0, activity)
                activity.S.a(cb)
            }
            6 -> {
                val runnable = target as Runnable
                val t = payload as androidx.appcompat.app.t_2
                // Same pattern as kind 0: t.a() runs after the runnable whether or not the
                // runnable throws.
                try {
                    runnable.run()
                } finally {
                    t.a()
                }
            }
            7 -> {
                val surface = target as androidx.camera.core.impl.a0_2
                val tag = payload as String?
                try {
                    // On success the static counter n is decremented and passed together with the
                    // current value of m; any exception instead logs the payload string as the
                    // stack trace and is rethrown as IllegalArgumentException.
                    surface.e.get()
                    surface.e(
                        "Surface terminated",
                        androidx.camera.core.impl.a0_2.n.decrementAndGet(),
                        androidx.camera.core.impl.a0_2.m.get()
                    )
                } catch (e: Exception) {
                    o1_2.b("DeferrableSurface", "Unexpected surface termination for $surface\nStack Trace:\n$tag")
                    // The closed flag c and use count b are read under surface.a's lock, so the
                    // message reports them as one consistent snapshot.
                    synchronized(surface.a) {
                        val c = surface.c
                        val b = surface.b
                        val msg = String.format(
                            "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                            surface, c, b
                        )
                        throw IllegalArgumentException(msg, e)
                    }
                }
            }
            8 -> {
                (target as androidx.camera.core.impl.t0_2).a.h(payload as androidx.camera.core.impl.r0_2)
            }
            9 -> {
                val r = target as androidx.camera.core.impl.r0_2
                // The surface is forwarded only while r.a is set; if the flag has been cleared by
                // the time the task runs, nothing happens.
                if (r.a.get()) {
                    val b = payload as androidx.camera.core.impl.s0_2
                    val surface = b.a
                    r.b.a(surface)
                }
            }
            10 -> {
                val processor = target as androidx.camera.core.processing.d_2
                val request = payload as N0_2
                // request.p registers a d_2 callback built with 1 on the processor's executor and
                // returns an id; the id goes to processor.a.g and is kept in processor.h, keyed by
                // the request.
                val id = request.p(processor.c,
                    androidx.camera.core.internal.d_2(
                        processor,
                        1,
                        request
                    )
                )
                processor.a.g(id)
                processor.h[request] = id
            }
            11 -> {
                val processor = target as androidx.camera.core.processing.d_2
                val request = payload as W0_2
                // The counter is incremented before any surface work, so it also counts requests
                // whose setup later throws.
                processor.i++
                val surface = processor.a
                w.j_2.d(surface.a, true)
                w.j_2.c(surface.c)
                // The SurfaceTexture built from surface.m gets the request's resolution as its
                // default buffer size (a 1280x720 request gives a 1280x720 buffer). It is then
                // wrapped in a Surface and handed to the request along with a c_2 callback that
                // holds both.
                val texture = SurfaceTexture(surface.m)
                val b = request.b
                texture.setDefaultBufferSize(b.width, b.height)
                val surface2 = Surface(texture)
                val listener = MultiTaskAdapter(processor, 2, request)
                val executor = processor.c
                // The MultiTaskAdapter listener is registered on the request before the surface is
                // provided.
                request.b(executor, listener)
                request.a(
                    surface2, executor,
                    androidx.camera.core.processing.c_2(processor, request, texture, surface2)
                )
                // The frame listener is attached last, with processor.d as the handler that
                // receives frame callbacks.
                texture.setOnFrameAvailableListener(processor, processor.d)
            }
            12 -> {
                val coords = target as androidx.camera.core.processing.p_2

                val holder = payload as AtomicReference<X.a_2>
                // The holder is read when the task runs, so whichever value was stored most
                // recently receives s.i(coords).
                holder.get().a(s.i(coords))
            }
            13 -> {
                (target as androidx.camera.view.i).S.g0.c(payload as W0_2)
            }
            14 -> {
                val view = target as androidx.camera.view.A_2
                val request = payload as W0_2?
                val current = view.h
                // h and g are cleared only when the finished request is the very instance still
                // held in h, so a stale request completing late cannot wipe a newer one.
                if (current != null && current === request) {
                    view.h = null
                    view.g = null
                }
                val account = view.l
                // l is released and nulled whether or not the request matched.
                if (account != null) {
                    account.b()
                    view.l = null
                }
            }
            16 -> {
                val holder = target as ProductImageHolder
                val adapter = holder.r
                // A null adapter is treated as position -1, the same value that makes the callback
                // skip, so a detached holder is never reported.
                val pos = if (adapter == null) -1 else adapter.F(holder)
                if (pos != -1) {
                    (payload as ProductImageAdapter).onPositionResolved(holder, pos)
                }
            }
            17 -> {
                val metadata = target as UserMetadata
                val userIds = payload as List<String>
                UserMetadata.b(metadata, userIds)
            }
            18 -> {
                val future = target as androidx.camera.core.impl.utils.futures.b_2
                val activity = payload as QrScannerActivity
                // The provider is taken from the already-available future; the preview and
                // analysis use cases below are built before anything is unbound.
                val provider = future.get() as androidx.camera.lifecycle.g_2

                val previewConfig = androidx.camera.core.impl.z0_2.g(D0_2().S)
                val previewUseCase = androidx.camera.core.impl.A0_2(previewConfig)
                androidx.camera.core.impl.m0_2.f0(previewUseCase)

                val previewBuilder = G0_2(previewUseCase)
                previewBuilder.p = G0_2.w
                val cameraBinding = activity.viewBinding!!
                previewBuilder.C((cameraBinding as CameraBinding).previewView.getSurfaceProvider())

                val analysisBuilder = s.X_2()
                // The analysis config sets i0_2.T to 0 before the use case is created.
                analysisBuilder.S.e0(androidx.camera.core.impl.i0_2.T, 0)
                val analysisConfig = androidx.camera.core.impl.i0_2(androidx.camera.core.impl.z0_2.g(analysisBuilder.S))
                androidx.camera.core.impl.m0_2.f0(analysisConfig)

                val analysisUseCase = s.a0_2(analysisConfig)
                val executor = activity.scannerExecutor
                val listener = FrameAnalyzer(activity)
                // Under the use case's p lock, the analyzer is installed by storing a
                // ForwardingCallback and the scanner executor in the wrapper under its j0 lock.
                // m() runs only when no analyzer was set before (q null), and q then records the
                // new listener.
                synchronized(analysisUseCase.p) {
                    val wrapper = analysisUseCase.o
                    val callback = ForwardingCallback(28, listener)
                    synchronized(wrapper.j0) {
                        wrapper.S = callback
                        wrapper.Y = executor
                    }
                    if (analysisUseCase.q == null) {
                        analysisUseCase.m()
                    }
                    analysisUseCase.q = listener
                }

                val selector = s.x_2.c
                val functions = arrayOf<Z0_2>(previewBuilder, analysisUseCase)
                // Two traced phases run in order: the first resets the coordination mode to 0 and
                // unbinds everything, the second checks the mode, sets it to 1 and binds preview
                // and analysis to the activity.
                Trace.beginSection(app.di2.H_2.d("CX:unbindAll"))
                try {
                    c2.v3_2.a()
                    val wrapper = provider.d
                    if (wrapper != null) {
                        val cameraX = wrapper.f
                        if (cameraX == null) {
                            throw IllegalStateException("CameraX not initialized yet.")
                        }
                        val cameraManager = cameraX.d()
                        // A mode change notifies every callback in cameraManager.a with (old,
                        // new); for example, going from 2 to 0 calls a(2, 0) on each. No callback
                        // is notified when the mode is already 0.
                        if (cameraManager.e != 0) {
                            val list = cameraManager.a as ArrayList<t.a_2.b_2>
                            val iterator = list.iterator()
                            while (iterator.hasNext()) {
                                val callback = iterator.next()
                                callback.a(cameraManager.e, 0)
                            }
                        }
                        // Leaving mode 2 also empties c.
                        if (cameraManager.e == 2) {
                            cameraManager.c.clear()
                        }
                        cameraManager.e = 0
                    }
                    provider.c.p()
                } finally {
                    // endSection sits in finally so the trace sections stay balanced even when the
                    // IllegalStateException above is thrown.
                    Trace.endSection()
                }
                Trace.beginSection(app.di2.H_2.d("CX:bindToLifecycle"))
                try {
                    var mode = 0
                    val wrapper2 = provider.d
                    if (wrapper2 != null) {
                        val cameraX2 = wrapper2.f
                        if (cameraX2 == null) {
                            throw IllegalStateException("CameraX not initialized yet.")
                        }
                        mode = cameraX2.d().e
                    }
                    if (mode == 2) {
                        throw UnsupportedOperationException("bindToLifecycle for single camera is not supported in concurrent camera mode, call unbindAll() first")
                    }
                    val wrapper3 = provider.d
                    if (wrapper3 != null) {
                        val cameraX3 = wrapper3.f
                        if (cameraX3 == null) {
                            throw IllegalStateException("CameraX not initialized yet.")
                        }
                        val cameraManager2 = cameraX3.d()
                        // This is the same notify-and-clear step as the unbind phase, now moving
                        // the mode to 1; going from 0 to 1 calls a(0, 1) on each callback.
                        if (1 != cameraManager2.e) {
                            val list2 = cameraManager2.a as ArrayList<t.a_2.b_2>
                            val iterator2 = list2.iterator()
                            while (iterator2.hasNext()) {
                                val callback2 = iterator2.next()
                                callback2.a(cameraManager2.e, 1)
                            }
                        }
                        if (cameraManager2.e == 2) {
                            cameraManager2.c.clear()
                        }
                        cameraManager2.e = 1
                    }
                    // The spread passes preview and analysis together, so both are bound in a
                    // single call with the back-or-front choice fixed by x_2.c.
                    provider.b(activity, selector, *functions)
                } finally {
                    Trace.endSection()
                }
            }
            19 -> {
                val manager = target as s.b_2
                val holder = payload as androidx.camera.core.impl.o0_2.a_2
                // Hands the manager to the holder's h; kind 21 does the same with a session.
                holder.h(manager)
            }
            20 -> {
                (target as K0_2).d()
                val queue = payload as K0_2?
                queue?.d()
            }
            21 -> {
                val session = target as s.A0_2
                val holder = payload as androidx.camera.core.impl.o0_2.a_2
                holder.h(session)
            }
            22 -> {
                val surface = target as F0_2
                val request = payload as W0_2
                surface.c(request)
            }
            23 -> {
                val processor = target as v.e_2
                val request = payload as W0_2
                // As in kind 11, the counter is incremented before the surface work.
                processor.e++
                val surface = processor.a
                w.j_2.d(surface.a, true)
                w.j_2.c(surface.c)
                // request.e decides which surface field backs the texture and where the texture is
                // kept. When true, n is used, the texture is stored in i and no frame listener is
                // set; when false, o is used, the texture is stored in j and the processor
                // receives frame callbacks on handler d.
                val cameraId = if (request.e) surface.n else surface.o
                val texture = SurfaceTexture(cameraId)
                val b = request.b
                texture.setDefaultBufferSize(b.width, b.height)
                val surface2 = Surface(texture)
                val listener = v.d_2(processor, texture, surface2)
                request.a(surface2, processor.c, listener)
                if (request.e) {
                    processor.i = texture
                } else {
                    processor.j = texture
                    texture.setOnFrameAvailableListener(processor, processor.d)
                }
            }
            24 -> {
                val processor = target as v.e_2
                val request = payload as N0_2
                // The id is registered and stored as in kind 10, but here the d_2 callback is
                // built with 2 and the processor is a v.e_2.
                val id = request.p(processor.c,
                    androidx.camera.core.internal.d_2(
                        processor,
                        2,
                        request
                    )
                )
                processor.a.g(id)
                processor.h[request] = id
            }
            else -> {
                val service = target as JobInfoSchedulerService
                val params = payload as JobParameters?
                service.jobFinished(params, false)
            }
        }
    }
}
