/*
 * The library-internal callbacks of the shrinker-merged ForwardingCallback: CameraX future
 * completers and image listeners, Crashlytics deferred handlers and task continuations, the
 * datatransport CCT HTTP sender and a Material dropdown's touch-exploration listener. They are
 * R8-merged lambdas of those libraries' own classes, which the real libraries already hold, so
 * this file stays out of the build (see build/left-out.txt).
 */
package app.community

import android.util.Log
import com.google.android.gms.internal.mlkit_vision_barcode.C5_2
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.encoders.EncodingException
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import s.A0_2
import s.L0_2

class ForwardingCallbackLibraryBranches(
    val kind: Int,
    val target: Any,
) : androidx.activity.result.b_2, Y.d_2, NestedScrollView.a_2, SwipeRefreshLayout.b_2,
    androidx.concurrent.futures.l_2, androidx.camera.core.impl.utils.futures.a_2,
    androidx.core.view.inputmethod.b_2, androidx.fragment.app.i0_2, Deferred.DeferredHandler<Any>,
    com.google.android.gms.tasks.c_2, o1.e_2, androidx.core.view.H_2, w1.a_2,
    com.google.android.gms.tasks.g_2, com.google.android.gms.tasks.e_2, V.d_2, s.V_2,
    androidx.camera.core.impl.o0_2.a_2 {

    /**
     * Hands the completer to the target by storing it in a field (kinds 4, 5 and 6) or through
     * k.set (any other kind). It then returns a fixed or hash-based label string as the call's
     * result.
     */
    override fun g(completer: androidx.concurrent.futures.k_2): Any? = when (kind) {
        4 -> {
            val listener = target as androidx.camera.camera2.internal.l_2
            listener.c = completer
            "RequestCompleteListener[$listener]"
        }
        5 -> {
            val node = target as androidx.camera.core.processing.n_2
            node.p = completer
            "SettableFuture hashCode: " + node.hashCode()
        }
        6 -> {
            (target as androidx.camera.core.processing.p_2).c0 = completer
            "SurfaceOutputImpl close future complete"
        }
        else -> {
            (target as androidx.camera.view.A_2).k.set(completer)
            "textureViewImpl_waitForNextFrame"
        }
    }

    /**
     * Increments field c while holding the monitor of field a, so the update cannot interleave
     * with other code locking the same object. m(value) runs after the lock is released.
     */
    override fun h(value: androidx.camera.core.impl.o0_2) {
        val imageAnalysisNoCopy = target as A0_2
        synchronized(imageAnalysisNoCopy.a) {
            imageAnalysisNoCopy.c++
        }
        imageAnalysisNoCopy.m(value)
    }

    /**
     * Kind 13 forwards the provider to the native-component proxy; any other kind treats target as
     * a remote-config listener.
     */
    override fun handle(value: Provider<Any>) {
        when (kind) {
            13 -> CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, value)
            else -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, value)
        }
    }

    @Throws(IOException::class)
    override fun i(value: Any?): p1.c_2 {
        val request = value as p1.b_2
        val backend = target as p1.d_2
        val url = request.a
        val tag = "TRuntime." + "CctTransportBackend"
        // The URL is formatted only when the tag is loggable at level 4, so the String.format call
        // is skipped otherwise.
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = request.a.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30000 ms, while the read timeout comes from the
        // backend's g field.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.g
        connection.doOutput = true
        // Redirects are not followed; a 301, 302 or 307 is returned below with its Location header
        // as a URL.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        // The body is wrapped in a GZIPOutputStream below, so this header must stay in step with
        // that wrapping.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.c
        // The key header is sent only when the request carries one; a null key leaves it out.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        // ConnectException and UnknownHostException are IOException subclasses, so they are caught
        // first; otherwise they would be reported as 400 instead of 500. The inner use closes the
        // gzip stream, writing its trailer, and then the outer use closes the connection's stream.
        try {
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    backend.a.encode(request.b, BufferedWriter(OutputStreamWriter(stream)))
                }
            }
        } catch (e: ConnectException) {
            C5_2.b("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return p1.c_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            C5_2.b("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return p1.c_2(500, null, 0L)
        } catch (e: EncodingException) {
            C5_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return p1.c_2(400, null, 0L)
        } catch (e: IOException) {
            C5_2.b("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return p1.c_2(400, null, 0L)
        }
        // Reading responseCode waits for the server's status. It sits outside the try, so a
        // failure here is thrown to the caller.
        val responseCode = connection.responseCode
        val statusTag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        C5_2.a("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        C5_2.a("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // Any status other than the three redirect codes ends in this branch. A non-200 returns
        // the code with no URL and a zero wait, and only a 200 has its body read.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return p1.c_2(responseCode, null, 0L)
            }
            connection.inputStream.use { inputStream ->
                val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                stream.use {
                    // The parsed response's a field becomes the result's third value. Returning
                    // from inside both use blocks still closes both streams.
                    val nextRequestWaitMillis = q1.w_2.a(BufferedReader(InputStreamReader(it))).a
                    return p1.c_2(responseCode, null, nextRequestWaitMillis)
                }
            }
        }
        // Reached only for 301, 302 or 307; the Location header becomes a URL, returned with the
        // status and a zero wait.
        val headerField = connection.getHeaderField("Location")
        return p1.c_2(responseCode, URL(headerField), 0L)
    }

    /**
     * Routes a completed task to one of four static helpers chosen by kind (15, 16, 17 or else),
     * passes target cast to that helper's expected type, and returns the helper's result.
     */
    override fun k(value: com.google.android.gms.tasks.k_2): Any? = when (kind) {
        15 -> SessionReportingCoordinator.b(target as SessionReportingCoordinator, value)
        16 -> Utils.a(target as CountDownLatch, value)
        17 -> CrashlyticsWorker.d(target as Runnable, value)
        else -> CrashlyticsWorker.e(target as com.google.android.gms.tasks.j_2, value)
    }

    /**
     * Closes the target once the task completes, whatever the outcome, because the task itself is
     * not inspected.
     */
    override fun onComplete(task: com.google.android.gms.tasks.k_2) {
        (target as L0_2).close()
    }

    /**
     * Runs the target function on the input and casts its result to z_2, so a result of another
     * type throws here.
     */
    override fun apply(value: Any?): com.google.common.util.concurrent.z_2 =
        (target as androidx.camera.lifecycle.f_2).invoke(value) as com.google.common.util.concurrent.z_2

    /**
     * Kind 8 invokes the target function and casts the result to g_2. Any other kind passes the
     * value, which must be a SessionEvent, to EventGDTLogger.a.
     */
    fun applyEvent(value: Any?): Any? = when (kind) {
        8 -> (target as androidx.camera.lifecycle.f_2).invoke(value) as androidx.camera.lifecycle.g_2
        else -> EventGDTLogger.a(
            target as EventGDTLogger,
            value as SessionEvent,
        )
    }

    /**
     * The importance changes only when the view in field h exists and F_2.a returns false for it.
     * Mode 2 is used while touch exploration is on, and 1 otherwise.
     */
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        val searchDropdownManager = target as N2.k_2
        val actv = searchDropdownManager.h
        if (actv != null && !app.di2.F_2.a(actv)) {
            val mode = if (enabled) 2 else 1
            searchDropdownManager.d.setImportantForAccessibility(mode)
        }
    }

}
