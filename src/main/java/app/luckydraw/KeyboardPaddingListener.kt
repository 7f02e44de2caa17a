/*
 * Keeps the claim form usable while the soft keyboard is open: on every layout pass it measures
 * how much of the window the keyboard covers and pads the bottom of the form's scroll view by that
 * much, so the last fields and the save button can be scrolled above it. When the keyboard closes,
 * both paddings go back to the values AwardClaimDialog captured from the inflated layout.
 */
package app.luckydraw

import android.graphics.Rect
import android.view.ViewTreeObserver

class KeyboardPaddingListener(
    private val dialog: AwardClaimDialog
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val binding = dialog.binding
        val root = binding.rootLayout
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val windowHeight = root.rootView.height
        // Less than 15% of the window hidden is taken as no keyboard (navigation bars and the like).
        val keyboardHeight = (windowHeight - visible.bottom).takeIf { it > windowHeight * 0.15f } ?: 0
        root.setPadding(root.paddingLeft, root.paddingTop, root.paddingRight, dialog.scrollPaddingBottom)
        val scroll = binding.scrollView
        val bottom = dialog.buttonPaddingBottom + keyboardHeight
        if (scroll.paddingBottom != bottom) {
            scroll.setPadding(scroll.paddingLeft, scroll.paddingTop, scroll.paddingRight, bottom)
        }
    }
}
