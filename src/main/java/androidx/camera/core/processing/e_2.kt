/*
 * Routes one ResultListener callback into one of three behaviours, chosen by the mode a and using
 * b as its target. Mode 0 forwards to a wrapped listener. Mode 1 hands a result to an
 * ActivityController. Any other mode drains the listeners queued under a string key and notifies
 * each one. The no-arg constructor fixes the mode at 0 and leaves b null, so onResult throws until
 * b is assigned.
 */
package androidx.camera.core.processing

import app.ui.binding.ActivityController
import java.util.ArrayList
import listener.ResultListener

class e_2 : ResultListener<Any?> {
    @JvmField
    val a: Int

    @JvmField
    var b: Any? = null

    constructor() {
        a = 0
    }

    constructor(a: Int, b: Any?) {
        this.a = a
        this.b = b
    }

    override fun onResult(value: Any?) {
        when (a) {
            0 -> {
                val listener = b as ResultListener<Any?>?
                    ?: throw NullPointerException("Listener is not set.")
                listener.onResult(value)
            }
            1 -> {
                // A null result is replaced with f_2(-3) before delivery, so the controller never
                // receives null.
                val result = value as androidx.core.provider.f_2?
                (b as ActivityController).deliverResult(result ?: androidx.core.provider.f_2(-3))
            }
            else -> {
                val result = value as androidx.core.provider.f_2
                // Takes the listeners waiting on this key out of the shared map.
                val replies = synchronized(androidx.core.provider.g_2.c) {
                    val pending = androidx.core.provider.g_2.d
                    // If no list is queued under this key, onResult returns without notifying
                    // anyone. Removing the entry while holding the lock means a second call with
                    // the same key finds nothing.
                    val list = pending.get(b as String) as ArrayList<*>? ?: return
                    pending.remove(b as String)
                    list
                }
                // The listeners run after the lock is released, so other threads can use the
                // shared map while callbacks execute.
                var i = 0
                while (i < replies.size) {
                    (replies[i] as ResultListener<Any?>).onResult(result)
                    i++
                }
            }
        }
    }
}
