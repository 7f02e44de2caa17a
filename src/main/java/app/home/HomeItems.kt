/*
 * Rows of the home screen's state: a product-slider image, an event card and a prompted app
 * update (version, store address, release notes, and whether it is forced).
 */
package app.home

data class SliderItem(val imgUrl: String?, val productId: String?)

data class EventItem(val id: String?, val title: String? = null, val imageUrl: String? = null)

data class UpdateInfo(
    val version: String?,
    val storeUrl: String?,
    val releaseNotes: String?,
    val required: Boolean,
) {
    val force: Boolean get() = required
    val latestVersion: String? get() = version
}

/** Decides whether the home screen opens the lucky-draw dialog by itself. */
class LuckyDrawPolicy(private val check: suspend () -> Boolean) {
    suspend fun shouldShow(): Boolean = check()
}
