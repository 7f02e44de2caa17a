/*
 * View binding of a screen whose layout is a bare ConstraintLayout (the splash screen).
 */
package shared

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

class ScreenContainerBinding(val kind: Int, val rootView: ConstraintLayout) : ViewBinding {
    override fun getRoot(): View = rootView
}
