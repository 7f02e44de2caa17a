/*
 * Defers fetching the config for a fixed key until invoked.
 */
package app.repository

class FetchConfigContinuation(
    private val configKey: String,
    private val repository: LuckyDrawRepository
) {
    suspend operator fun invoke() = repository.api.getConfig(configKey)
}
