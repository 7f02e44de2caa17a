/*
 * Implements many unrelated single-method callbacks in one class, where the mode passed in picks
 * the branch inside each method that switches on it, and the PreviewView constructor fixes mode at
 * 9. Each instance is handed to whichever API expects one of these interfaces; methods that ignore
 * mode behave the same for every instance.
 */
package app.auth.listeners

import android.content.Context
import android.graphics.SurfaceTexture
import android.text.Editable
import android.view.Surface
import android.view.View
import androidx.camera.view.PreviewView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.di2.w3_2
import com.google.android.gms.tasks.k_2
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.platforminfo.LibraryVersionComponent
import s.F0_2
import s.W0_2

// Holds several small callbacks; mode selects which one an instance acts as.
class MultiCallback(val mode: Int) :
    OnApplyWindowInsetsListener,
    TextInputLayout.LengthCounter,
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

    constructor(view: PreviewView) : this(9)

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Pads the bottom so content stays above the keyboard or the system bars.
        when (mode) {
            // Mode 0 follows the keyboard only, so the bottom padding drops to zero once it is
            // hidden.
            0 -> {
                val bottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
            }
            // Mode 1 takes the larger of the keyboard and system-bar insets, e.g. a 900 px
            // keyboard over a 48 px bar gives 900, and 48 once the keyboard closes.
            1 -> {
                val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop,
                    view.paddingRight,
                    maxOf(ime.bottom, bars.bottom)
                )
            }
            else -> {
                // Every other mode pads only for the navigation bar and ignores the keyboard.
                val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
            }
        }
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    /**
     * Counts every character, with null counted as zero.
     */
    override fun countLength(source: Editable?): Int = source?.length ?: 0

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
