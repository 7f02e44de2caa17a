/*
 * Serves two unrelated roles chosen by constructor, and the untyped fields mean different things
 * in each. Built from a ClientManager, Client and ApiKey, it posts connection results to the
 * manager's handler and passes failures to the client under that key. Built from a call, event
 * listener, finder and codec, it reads response headers and bodies through the codec. On any
 * IOException it records the failure on the finder and the connection before rethrowing, and
 * finish hands the exchange back to the call. Methods of one role cast fields that only the other
 * constructor fills.
 */
package app.util.pool

import api.Client
import base.ResultCallback
import codec.ExchangeCodec
import com.google.android.gms.internal.mlkit_vision_barcode.S0_2
import connection.ExchangeFinder
import connection.RealCall
import connection.RealConnection
import connection.ResponseBodySource
import http.EventListener
import http.RealResponseBody
import http.Response
import http.ResponseBuilder
import http2.ConnectionShutdownException
import http2.StreamResetException
import result.ConnectionResult
import java.io.IOException

class ExchangeTracker : ResultCallback, ClientCallbacks {
    /**
     * call holds the ClientManager, or the codec's connection in the HTTP role. logger holds the
     * Client or the RealCall. listener holds the ApiKey or the EventListener.
     */
    val call: Any?
    var exchange: Any? = null
    val logger: Any?
    var canceled = false
    val listener: Any?
    var finder: Any? = null

    constructor(call: ClientManager, logger: Client, listener: ApiKey) {
        this.call = call
        this.finder = null
        this.exchange = null
        this.canceled = false
        this.logger = logger
        this.listener = listener
    }

    constructor(call: RealCall, eventListener: EventListener, finder: ExchangeFinder, codec: ExchangeCodec) {
        this.logger = call
        this.listener = eventListener
        this.finder = finder
        this.exchange = codec
        this.call = codec.connection()
    }

    /**
     * The result is not handled on the calling thread. A runnable built from this tracker and the
     * result is posted to the manager's handler.
     */
    override fun onResult(newGraph: ConnectionResult) {
        (call as ClientManager).handler.post(
            androidx.camera.core.impl.utils.futures.h_2(
                this,
                newGraph,
                2,
                false
            )
        )
    }

    fun cancelFor(binder: ConnectionResult) {
        // If no client is registered under the ApiKey, the failure is dropped.
        val tracker =
            (call as ClientManager).clients
                .get(listener as ApiKey)
        tracker?.onConnectionFailed(binder)
    }

    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): ResponseBuilder? {
        try {
            val result = (exchange as ExchangeCodec).readResponseHeaders(expectContinue)
            // A returned builder is linked back to this tracker. A null result passes through
            // unchanged.
            if (result != null) {
                result.exchange = this
            }
            return result
        } catch (e: IOException) {
            // The failure is recorded before rethrowing, so the connection's counters are already
            // updated when the caller sees the exception.
            trackFailure(e)
            throw e
        }
    }

    @Throws(IOException::class)
    fun openResponseBody(response: Response): RealResponseBody {
        try {
            // Content type comes from the header and length from the codec. The source is wrapped
            // with this tracker so that body reads report back to it.
            val contentType = Response.header(response, "Content-Type")
            val contentLength = (exchange as ExchangeCodec).reportedContentLength(response)
            val source = (exchange as ExchangeCodec).openResponseBodySource(response)
            return RealResponseBody(
                contentType,
                contentLength,
                S0_2.a(ResponseBodySource(this, source, contentLength)),
                1
            )
        } catch (e: IOException) {
            trackFailure(e)
            throw e
        }
    }

    fun trackFailure(e: IOException) {
        this.canceled = true
        (finder as ExchangeFinder).trackFailure(e)
        val connection: RealConnection = (exchange as ExchangeCodec).connection()
        val call: RealCall = logger as RealCall
        // All connection flags and counters are changed while holding the connection's monitor.
        synchronized(connection) {
            if (e is StreamResetException) {
                // Code 8 is tolerated once. The first reset raises refusedStreamCount to 1 and
                // changes nothing else. The second raises it to 2 and stops new exchanges.
                if (e.errorCode == 8) {
                    if (++connection.refusedStreamCount > 1) {
                        connection.noNewExchanges = true
                        connection.routeFailureCount++
                    }
                } else if (e.errorCode != 9 || !call.forWebSocket) {
                    connection.noNewExchanges = true
                    connection.routeFailureCount++
                }
            } else if (connection.http2Connection != null == false || e is ConnectionShutdownException) {
                connection.noNewExchanges = true
                if (connection.successCount == 0) {
                    RealConnection.connectFailed(call.client, connection.route, e)
                    connection.routeFailureCount++
                }
            }
        }
    }

    fun finish(
        requestBodyOut: Boolean,
        responseHeadersStarted: Boolean,
        e: IOException?,
    ): IOException? {
        // A non-null e is tracked before the call is told the message is done, and the call's
        // returned exception is passed back.
        if (e != null) {
            trackFailure(e)
        }
        val call = logger as RealCall
        return call.messageDone(this, responseHeadersStarted, requestBodyOut, e)
    }
}
