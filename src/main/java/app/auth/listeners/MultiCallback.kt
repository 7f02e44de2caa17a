/*
 * Implements many unrelated single-method callbacks in one class, where the mode passed in picks
 * the branch inside each method that switches on it, and the PreviewView constructor fixes mode at
 * 9. Each instance is handed to whichever API expects one of these interfaces; methods that ignore
 * mode behave the same for every instance.
 */
package app.auth.listeners

import android.text.Editable
import android.view.View
import androidx.camera.view.PreviewView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.material.textfield.TextInputLayout

// Holds several small callbacks; mode selects which one an instance acts as.
class MultiCallback(val mode: Int) :
    OnApplyWindowInsetsListener,
    TextInputLayout.LengthCounter {

    constructor(view: PreviewView) : this(9)

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Pads the bottom so content stays above the keyboard or the system bars.
        when (mode) {
            // Mode 0 follows the keyboard only, so the bottom padding drops to zero once it is
            // hidden.
            0 -> {
                val bottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
            }
            // Mode 1 takes the larger of the keyboard and system-bar insets, e.g. a 900 px
            // keyboard over a 48 px bar gives 900, and 48 once the keyboard closes.
            1 -> {
                val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop,
                    view.paddingRight,
                    maxOf(ime.bottom, bars.bottom)
                )
            }
            else -> {
                // Every other mode pads only for the navigation bar and ignores the keyboard.
                val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
            }
        }
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    /**
     * Counts every character, with null counted as zero.
     */
    override fun countLength(source: Editable?): Int = source?.length ?: 0
}
