/*
 * Timeout helper of the auth API client: the client's timeout, checked and given in milliseconds
 * (the refresh client sets it with TimeUnit.MILLISECONDS).
 */
package T5

import java.util.concurrent.TimeUnit

object c_2 {
    // The same 30 units the app's main client uses for its three timeouts.
    const val TIMEOUT = 30L

    fun b(unit: TimeUnit): Int {
        val millis = unit.toMillis(TIMEOUT)
        require(millis in 1..Int.MAX_VALUE) { "timeout out of range" }
        return millis.toInt()
    }
}
