/*
 * Library-internal roles (CameraX surface provider and executors, Firebase registrar version
 * extractors, Crashlytics and FCM task continuations, data-transport transforms) that the shrinker
 * merged into MultiCallback; the real libraries hold these, so this file stays out of the build.
 */
package app.auth.listeners

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import app.di2.w3_2
import com.google.android.gms.tasks.k_2
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.platforminfo.LibraryVersionComponent
import s.F0_2
import s.W0_2

// Supertypes of MultiCallback:
    S5.q_2,
    V.d_2,
    androidx.camera.core.internal.utils.b_2.a_2,
    n.a_2,
    F0_2,
    androidx.camera.view.impl.a_2,
    o1.h_2,
    LibraryVersionComponent.VersionExtractor<Context>,
    com.google.android.gms.tasks.f_2,
    o1.e_2,
    com.google.android.gms.tasks.c_2<Any?, Any?> {


    /**
     * Mode 7 yields null, mode 16 hands the data to the Crashlytics report sender, and every other
     * mode expects a MessagingClientEventExtension and returns its serialized bytes; a data value
     * of the wrong type throws ClassCastException.
     */
    override fun apply_2(data: Any?): Any? = when (mode) {
        7 -> null
        16 -> DataTransportCrashlyticsReportSender.a(data as CrashlyticsReport)
        else -> (data as MessagingClientEventExtension).toByteArray()
    }

    override fun b(e: Exception) {}

    /**
     * Builds a Surface from a SurfaceTexture sized to request.b and detached from its GL context,
     * then passes it to request.a along with a d_2 holding the same surface and texture.
     */
    override fun c(request: W0_2) {
        val texture = SurfaceTexture(0)
        texture.setDefaultBufferSize(request.b.width, request.b.height)
        texture.detachFromGLContext()
        val surface = Surface(texture)
        request.a(surface, w3_2.a(), androidx.camera.core.internal.d_2(surface, 0, texture))
    }

    /**
     * Exceptions reaching e are forwarded to Crashlytics, while b discards them.
     */
    override fun e(e: Exception) {
        FirebaseCrashlytics.a(e)
    }

    /**
     * Modes 11 to 13 select specific FirebaseCommonRegistrar extractors, and every other mode
     * falls back to a.
     */
    override fun extract(context: Context): String {
        return when (mode) {
            11 -> FirebaseCommonRegistrar.c(context)
            12 -> FirebaseCommonRegistrar.b(context)
            13 -> FirebaseCommonRegistrar.d(context)
            else -> FirebaseCommonRegistrar.a(context)
        }
    }

    /**
     * Reports false for every mode.
     */
    override fun f(): Boolean = false

    /**
     * Mode 17 passes the task to FcmBroadcastProcessor.d and every other mode to c.
     */
    override fun k(task: k_2<Any?>): Any? = when (mode) {
        17 -> FcmBroadcastProcessor.d(task)
        else -> FcmBroadcastProcessor.c(task)
    }
}

