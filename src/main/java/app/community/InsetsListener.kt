/*
 * Applies window insets as bottom padding to one of three targets chosen by mode (its side-sheet
 * click command is in InsetsListenerLibraryBranches.kt). The caller fixes offset, mode and target at construction, and
 * target must be the type each path casts to, or the cast throws ClassCastException. Every inset
 * path returns the insets unchanged, so they keep passing to child views.
 */
package app.community

import android.view.View
import android.widget.ScrollView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.valtanix.myrealme.ui.dashboard.community.CommentsFragment
import com.valtanix.myrealme.ui.dashboard.community.PostImageFragment

class InsetsListener(
    private val offset: Int,
    private val mode: Int,
    private val target: Any
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (mode) {
            0 -> {
                // CommentsFragment
                val fragment = target as CommentsFragment
                val b = fragment.binding
                val builder = insets
                // Takes the larger of the inset values read for 2 and 8, so the input bar clears
                // whichever is taller; for example 48 and 300 with offset 16 give a bottom padding
                // of 316.
                val max = maxOf(builder.getInsets(2).bottom, builder.getInsets(8).bottom)
                b.inputBar.setPadding(
                    b.inputBar.paddingLeft,
                    b.inputBar.paddingTop,
                    b.inputBar.paddingRight,
                    max + offset
                )
            }
            1 -> {
                // PostImageFragment
                val fragment = target as PostImageFragment
                val b = fragment.binding
                val builder = insets
                // Unlike the other two paths, only the value for 2 is used here, plus offset.
                b.root.setPadding(
                    b.root.paddingLeft,
                    b.root.paddingTop,
                    b.root.paddingRight,
                    builder.getInsets(2).bottom + offset
                )
            }
            else -> {
                val scrollView = target as ScrollView
                val builder = insets
                val max = maxOf(builder.getInsets(2).bottom, builder.getInsets(8).bottom)
                scrollView.setPadding(
                    scrollView.paddingLeft,
                    scrollView.paddingTop,
                    scrollView.paddingRight,
                    max + offset
                )
            }
        }
        return insets
    }
}
