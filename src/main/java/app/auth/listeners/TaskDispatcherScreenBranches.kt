/*
 * TaskDispatcher branches of other screens (device list width, dropdown and state listeners,
 * option sizing, closable resources), set apart while their classes are
 * missing; this file stays out of the build.
 */
package app.auth.listeners

import android.app.Activity
import android.graphics.Typeface
import android.os.Build
import android.os.Trace
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import app.common.MetadataFactory
import app.common.TraceNames
import app.listeners.DropdownListener
import app.listeners.StateListener
import app.options.OptionLayoutUpdater
import app.support.ClosableResource
import app.ui.binding.EmojiMetadata
import app.ui.binding.ProcessorHolder
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.textfield.TextInputLayout
import java.util.concurrent.ScheduledFuture
import kotlin.math.roundToInt

private fun TaskDispatcher.screenBranches() {
    when (caseIndex) {
            3 -> (target as StateListener).onStateChanged(true)

            4 -> {
                val listener = target as DropdownListener
                val isPopupVisible = listener.dropdown.isPopupShowing
                // The listener is notified before wasPopupShowing is updated, so during the
                // callback that field still holds the previous visibility.
                listener.onPopupStateChanged(isPopupVisible)
                listener.wasPopupShowing = isPopupVisible
            }

            6 -> {
                // Sizes the option view to a percentage of the container width, retrying until the container has a size
                val updater = target as OptionLayoutUpdater
                val percent = updater.percent
                // A negative percent means nothing is sized and no retry is scheduled, while zero
                // still goes on to size the view.
                if (percent < 0) return

                val helper = updater.holder
                val layout = helper.U as FrameLayout

                // The second child is used only as a fallback source of height when the container
                // itself reports none.
                val contentView = if (layout.childCount > 1) layout.getChildAt(1) else null

                // The laid-out width is preferred, and the measured width is used only when layout
                // has not yet given a positive width.
                val queriedWidth = layout.width.takeIf { it > 0 }
                    ?: layout.measuredWidth
                val queriedHeight =
                    sequenceOf(
                        layout.height,
                        layout.measuredHeight,
                        contentView?.height ?: 0,
                        contentView?.measuredHeight ?: 0
                    ).firstOrNull { it > 0 } ?: 0

                if (queriedWidth <= 0 || queriedHeight <= 0) {
                    // The post-increment counts each failed attempt, so at most ten retries are
                    // posted (count 0 through 9). After that, further runs return without sizing
                    // anything.
                    if (updater.retryCount++ < 10) layout.post(updater.retryRunnable)
                    return
                }

                val minimumWidth = if (percent > 0) 1 else 0
                // For a width of 400 and percent 25, this gives 100. For a width of 40 and percent
                // 1, it gives 0.4, which rounds to 0 and is raised to the minimum of 1, so a
                // positive percent never collapses the view. A percent of 0 keeps a width of 0.
                val requestedWidth = queriedWidth * percent / 100f
                val resolvedWidth =
                    requestedWidth.roundToInt().let { if (it < minimumWidth) minimumWidth else it }

                // The height is copied from the container's resolved height, and Gravity.START
                // pins the view to the start edge.
                val updatedParams =
                    FrameLayout.LayoutParams(
                        resolvedWidth,
                        queriedHeight,
                        Gravity.START
                    )
                (helper.Y as View).apply {
                    layoutParams = updatedParams
                    requestLayout()
                }
            }

            17 -> (target as ClosableResource).close()

    }
}

