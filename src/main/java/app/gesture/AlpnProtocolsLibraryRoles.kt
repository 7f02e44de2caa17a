/*
 * The library-internal roles of the shrinker-merged AlpnProtocols: R8 merged OkHttp's ALPN and
 * ByteString helpers and platform check, a Glide no-transition factory, Gson's object constructors,
 * Material's relative-padding insets listener, a datatransport clock and empty callbacks with the
 * app's gesture helper. The real libraries hold these, so this file stays out of the build (see
 * build/left-out.txt); AlpnProtocols keeps the app's constructor.
 */
package app.gesture

import android.view.View
import androidx.core.view.N0_2
import app.bytes.Buffer
import app.bytes.ByteString
import app.hex.HexDigits
import app.hooks.Hook
import app.listeners.Listener
import app.luckydraw.state.RewardsUiState
import app.observers.Observer
import app.scroll.AutoScroller
import app.support.Callback
import java.io.Serializable
import java.util.LinkedHashSet
import java.util.TreeMap


open class AlpnProtocolsLibraryRoles(@JvmField val variant: Int) : Callback, AutoScroller,
    com.google.android.material.internal.x_2, com.google.gson.internal.o_2, Listener, Hook,
    com.bumptech.glide.request.transition.d_2, androidx.camera.core.processing.h_2, Observer {

    override fun accept(index: Int, value: Serializable) {
    }

    override fun v(p0: Int): com.bumptech.glide.request.transition.c_2 {
        return com.bumptech.glide.request.transition.b_2.a
    }

    override fun perform() {
    }

    /**
     * Only variant 14 yields an insertion-ordered LinkedHashSet; every other value yields a
     * TreeMap, whose keys must be mutually comparable.
     */
    override fun a0(): Any = when (this.variant) {
        14 -> LinkedHashSet<Any>()
        else -> TreeMap<Any, Any>()
    }

    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    override fun b(view: View, insets: N0_2, padding: com.google.android.material.internal.y_2): N0_2 {
        // The padding record is changed in place and the insets are returned unchanged; in RTL the
        // values from b() and c() swap sides, so b()=10 and c()=20 add 20 to a and 10 to c.
        padding.d += insets.a()
        val isRtl = view.layoutDirection == 1
        val paddingStart = insets.b()
        val paddingEnd = insets.c()
        padding.a += if (isRtl) paddingEnd else paddingStart
        padding.c += if (isRtl) paddingStart else paddingEnd
        view.setPaddingRelative(
            padding.a,
            padding.b,
            padding.c,
            padding.d
        )
        return insets
    }

    companion object {
        @JvmStatic
        fun encodeUtf8(input: String): ByteString {
            // The original string is stored on the result next to its UTF-8 bytes.
            val b: ByteArray = input.toByteArray(Charsets.UTF_8)
            val bs = ByteString(b)
            bs.utf8 = input
            return bs
        }

        @JvmStatic
        fun hexToByteString(hex: String): ByteString {
            // Odd-length input throws IllegalArgumentException before any digit is decoded.
            require(hex.length % 2 == 0) { "Unexpected hex string: $hex" }

            val result = ByteArray(hex.length / 2)
            for (i in result.indices) {
                val d1 = HexDigits.decodeHexDigit(hex[i * 2])
                val d2 = HexDigits.decodeHexDigit(hex[i * 2 + 1])
                // Each byte packs two digits with the high one first; digits decoding to 10 and 1
                // give 161, which is stored as byte -95.
                result[i] = ((d1 shl 4) + d2).toByte()
            }
            return ByteString(result)
        }

        @JvmStatic
        fun encodeProtocols(protocols: List<RewardsUiState>): ByteArray {
            val buffer = Buffer()
            for (protocol in filterProtocolNames(protocols)) {
                // Each name is written as a one-byte length followed by its UTF-8 text, so "h2"
                // becomes 2, 'h', '2'.
                buffer.writeByte(protocol.length)
                buffer.writeUtf8(protocol)
            }
            // Reading the full size drains the buffer into one array; an empty or fully filtered
            // list gives an empty array.
            return buffer.readByteArray(buffer.size)
        }

        @JvmStatic
        fun filterProtocolNames(protocols: List<RewardsUiState>): List<String> {
            // The identity check drops every HTTP_1_0 entry and keeps the rest in their original
            // order.
            return protocols
                .filter { it !== RewardsUiState.HTTP_1_0 }
                .map { it.protocolName }
        }

        @JvmStatic
        fun isDalvik(): Boolean {
            // If the property is missing, the comparison yields false instead of throwing.
            return "Dalvik" == System.getProperty("java.vm.name")
        }
    }
}
