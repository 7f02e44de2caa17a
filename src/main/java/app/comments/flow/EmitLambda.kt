/*
 * Wraps a stored suspend function so it can run as a flow transform step that emits its result.
 * Kind 0 maps one value; any other kind unpacks a three-element row and combines it.
 */
package app.comments.flow

import app.userdata.DailyCheckInState
import app.userdata.UserProfile2
import kotlinx.coroutines.flow.FlowCollector

class EmitLambda(
    private val kind: Int,
    private val function: Any?
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?): Unit = when (kind) {
        // Emits the transformed value.
        0 -> collector.emit((this.function as suspend (Any?) -> Any?).invoke(value))
        // Emits the result of combining the three latest values.
        else -> {
            // The row must be ordered profile, check-in state, number. Any Number is narrowed with
            // toInt, so 3L becomes 3.
            val row = value as Array<*>
            collector.emit((this.function as suspend (UserProfile2, DailyCheckInState, Int) -> Any?).invoke(
                row[0] as UserProfile2,
                row[1] as DailyCheckInState,
                (row[2] as Number).toInt()
            ))
        }
    }
}
