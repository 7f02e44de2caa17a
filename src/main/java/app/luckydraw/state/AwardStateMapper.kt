/*
 * Contract for turning a StateSource into an AwardState, with a nested marker interface.
 */
package app.luckydraw.state

import app.luckydraw.source.StateSource

interface AwardStateMapper {
    fun map(source: StateSource): AwardState

    interface StateMarker
}
