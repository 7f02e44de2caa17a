/*
 * The library-internal role of the shrinker-merged InsetsListener: SideSheetBehavior's
 * accessibility view command, which the real Material library holds (with its package-private
 * state setter), so this file stays out of the build.
 */
package app.community

import accessibility.ViewCommand
import android.view.View
import com.google.android.material.sidesheet.SideSheetBehavior

class InsetsListenerLibraryBranches(
    private val offset: Int,
    private val mode: Int,
    private val target: Any
) : OnApplyWindowInsetsListener, ViewCommand {

    /**
     * Used only when target is a SideSheetBehavior; offset is passed straight to w, and the click
     * is always reported as handled.
     */
    override fun onClick(v: View): Boolean {
        val behavior = target as SideSheetBehavior<*>
        behavior.w(offset)
        return true
    }
}
