/*
 * Holds one slice of the lucky-draw wheel: a label split into title and optional subtitle,
 * colours, a bolt flag and prize artwork.
 */
package app.luckydraw

import android.graphics.Bitmap

data class LuckyDrawSegment(
    val id: String? = null,
    val title: String,
    val subtitle: String? = null,
    val backgroundColor: Int,
    val textColor: Int,
    val showBolt: Boolean = false,
    /** Prize icon / artwork URL from the backend. */
    val iconUrl: String? = null,
    /** Prize artwork bitmap, if one is already available. */
    val iconBitmap: Bitmap? = null
)
