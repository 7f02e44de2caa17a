/*
 * Pads the detail screen's bottom row and scroll content so they sit above the navigation bar or
 * the keyboard, whichever is taller. The constructor supplies the fixed extra paddings. Left, top
 * and right paddings are kept as they are.
 */
package app.event.detail

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.ui.binding.DetailBinding
import com.valtanix.myrealme.ui.dashboard.events.EventDetailFragment

class EventDetailInsetsListener(
    private val fragment: EventDetailFragment,
    private val bottomPadding: Int,
    private val footerPadding: Int,
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val navBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        // Taking the max avoids adding both insets: with a 48px nav bar and an 800px keyboard, 800
        // plus bottomPadding goes on rowOneLayout.
        val bottomInset = maxOf(
            navBottom,
            imeBottom
        )

        val binding = checkNotNull(fragment.binding) as DetailBinding
        binding.rowOneLayout.setPadding(
            binding.rowOneLayout.paddingLeft,
            binding.rowOneLayout.paddingTop,
            binding.rowOneLayout.paddingRight,
            bottomInset + bottomPadding,
        )
        binding.contentScroll.setPadding(
            binding.contentScroll.paddingLeft,
            binding.contentScroll.paddingTop,
            binding.contentScroll.paddingRight,
            bottomInset + footerPadding,
        )
        // The insets are returned unchanged, so this listener does not mark them consumed.
        return insets
    }
}
