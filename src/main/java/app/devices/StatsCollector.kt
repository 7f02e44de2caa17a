/*
 * Forwards every value of the repository's userStore flow to the view model through a
 * StateCollector with tag 4, and suspends while the flow is collected.
 */
package app.devices

import app.comments.flow.StateCollector
import app.userdata.UserDataRepository

/**
 * Collects the repository's flow into the [DeviceViewModel].
 */
internal class StatsCollector(
    private val source: UserDataRepository,
    private val target: DeviceViewModel
) {
    suspend operator fun invoke() {
        source.userStore.collect(StateCollector(4, target))
    }
}
