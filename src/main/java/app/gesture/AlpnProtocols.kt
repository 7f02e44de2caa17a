/*
 * Defines one open class that implements many callback interfaces, plus static helpers for bytes
 * and protocol lists. The integer variant is fixed at construction and is the only instance state.
 * a0 uses the variant to choose which empty collection to build, b applies window insets to a
 * view's relative padding, and currentTimeMillis reads the system clock. The companion turns
 * strings and hex text into ByteString values. It also packs protocol names into a length-prefixed
 * byte array, and filterProtocolNames runs first to drop HTTP_1_0.
 * AlpnProtocolsLibraryRoles.kt now holds those library roles (a0, b, currentTimeMillis and the
 * companion helpers), which stay out of the build; this class keeps the app's constructor.
 */
package app.gesture

import android.content.Context
import android.view.GestureDetector
import android.view.ViewConfiguration
import app.auth.listeners.MultiCallback
import app.ui.screens.GestureListener

// variant selects which behaviour this shared implementation provides (e.g. the collection built by a0()).
open class AlpnProtocols(@JvmField val variant: Int) {

    /**
     * Always sets variant to 7, so a0 on an instance built this way returns a TreeMap.
     */
    constructor(context: Context, adapter: MultiCallback?) : this(7) {
        val scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
        GestureDetector(context, GestureListener(1, this))
    }
}
