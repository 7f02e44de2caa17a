/*
 * Drives the lucky-draw dialog from two flows through one collector class, picked by mode. Mode 0
 * treats each value as a LuckyDrawUiState and updates the progress bar, wheel segments and icons,
 * enabled flags and error dialog. Any other mode treats values as LuckyDrawEvent and either
 * dismisses the dialog or plays the landing animation. The two branches share state through the
 * fragment: spinning tells whether a spin is running, and spinStartTime, set when a spin begins,
 * decides how long the landing spin lasts.
 */
package app.luckydraw

import android.animation.ObjectAnimator
import android.os.SystemClock
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import app.ui.screens.MessageDialogFragment
import com.bumptech.glide.Glide
import com.google.android.gms.internal.mlkit_vision_barcode.D5_2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The mode must match the flow being collected, because each branch casts value without a check
 * and a mismatch throws ClassCastException.
 */
class LuckyDrawCollector<T>(private val fragment: LuckyDrawDialogFragment, private val mode: Int) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (mode) {
            0 -> {
                val state = value as LuckyDrawUiState
                fragment.binding.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE

                val segments = state.segments
                // Identity check: icons are loaded again only when a new list object arrives, so a
                // repeated state holding the same list does no Glide work. An empty list leaves
                // the wheel as it is.
                if (segments.isNotEmpty() && fragment.binding.wheelView.segments !== segments) {
                    fragment.binding.wheelView.segments = segments

                    segments.forEach { segment ->
                        val iconUrl = segment.iconUrl
                        val segmentId = segment.id
                        // A segment with no icon URL or no id gets no image request; the id is
                        // handed to SegmentIconTarget together with the fragment.
                        if (iconUrl != null && segmentId != null) {
                            Glide.with(fragment)
                                .asBitmap()
                                .load(iconUrl)
                                .centerInside()
                                .into(SegmentIconTarget(fragment, segmentId))
                        }
                    }
                }

                if (state.isSpinning && !fragment.spinning) {
                    // Spin has just begun: record the start time and keep the wheel
                    // turning until the result arrives.
                    fragment.spinStartTime = SystemClock.elapsedRealtime()
                    val wheel = fragment.binding.wheelView
                    if (wheel.segments.isNotEmpty()) {
                        // Any running animator is cancelled first so two animators never drive
                        // wheelRotation at once.
                        wheel.spinAnimator?.cancel()
                        val from = wheel.wheelRotation
                        // Endless loop: one full 360 degree turn every 650 ms at constant speed,
                        // starting from the current angle, until cancelled.
                        wheel.spinAnimator = ObjectAnimator.ofFloat(
                            wheel,
                            "wheelRotation",
                            from,
                            from + 360f,
                        ).apply {
                            duration = 650
                            interpolator = LinearInterpolator()
                            repeatCount = ObjectAnimator.INFINITE
                            start()
                        }
                    }
                } else if (!state.isSpinning && fragment.spinning) {
                    // The spin has just stopped, so whatever animator is on the wheel is cancelled
                    // and cleared.
                    val wheel = fragment.binding.wheelView
                    wheel.spinAnimator?.cancel()
                    wheel.spinAnimator = null
                }
                // Stored after the checks above so the next emission compares against this one and
                // reacts only to changes.
                fragment.spinning = state.isSpinning

                // Spin controls work only after loading ends, while no spin runs, and when
                // segments exist. For example, not loading, not spinning and 8 segments enables
                // both. bindViews starts them disabled.
                val wheelReady = !state.isLoading && !state.isSpinning && segments.isNotEmpty()
                fragment.binding.rightIconView.isEnabled = wheelReady
                fragment.binding.wheelView.isEnabled = wheelReady

                val closeable = !state.isSpinning
                fragment.binding.leftIconView.isEnabled = closeable
                // While a spin runs, neither the close icon nor a back press or outside touch can
                // dismiss the dialog.
                fragment.isCancelable = closeable

                val errorMessage = state.errorMessage
                // Every emission with a non-null message shows a dialog, so the error is cleared
                // right after to keep later states from showing it again.
                if (errorMessage != null) {
                    MessageDialogFragment.counter.d(
                        fragment.requireActivity().supportFragmentManager,
                        fragment.getString(com.valtanix.myrealme.R.string.error_lucky_title),
                        errorMessage,
                        null
                    )
                    fragment.viewModel.clearError()
                }
            }
            else -> {
                // Outcome events close the dialog at once; any other event type is ignored.
                when (val event = value as LuckyDrawEvent) {
                    is NoPrizeEffect, is ShowCongrats, is ShowAddress, is ShowAlreadySpun, is ShowServerMessage -> fragment.dismiss()
                    is SpinLanded -> {
                        // Aims for about five seconds of spinning in total, with a landing of at
                        // least 2.5 s. Elapsed 1200 ms leaves 3800 ms; elapsed 4000 ms gives 1000,
                        // which is raised to 2500.
                        val elapsed = SystemClock.elapsedRealtime() - fragment.spinStartTime
                        val minSpinDuration = 2500L
                        val remaining = (5_000L - elapsed).coerceAtLeast(minSpinDuration)
                        val winningIndex = event.index
                        // The result and the dismissal are not run now but handed to the wheel's
                        // end listener with the landed index: once landed, the view model emits
                        // the award or no-prize result for the screen below.
                        val onLanded = { fragment.viewModel.viewModelScope.launch { fragment.viewModel.emitResult(event.isMiss, event.award) }; fragment.dismiss() }
                        val wheel = fragment.binding.wheelView
                        if (wheel.segments.isNotEmpty()) {
                            val landedIndex = D5_2.b(winningIndex, wheel.segments.lastIndex)
                            // With 8 segments each slice is 45 degrees.
                            val sliceAngle = 360f / wheel.segments.size
                            // Angle that puts the middle of the landed segment at 0, pushed
                            // more than six full turns past the current rotation
                            var target = -landedIndex * sliceAngle - sliceAngle / 2f
                            // For example, 8 segments, index 2, rotation 100: the target starts at
                            // -112.5 and gets 360 added seven times to reach 2407.5, the first
                            // value above 2260.
                            while (target <= wheel.wheelRotation + 2160f) {
                                target += 360f
                            }
                            // The endless loop is replaced, so the landing starts from wherever
                            // the wheel is now.
                            wheel.spinAnimator?.cancel()
                            wheel.spinAnimator = ObjectAnimator.ofFloat(
                                wheel,
                                "wheelRotation",
                                wheel.wheelRotation,
                                target,
                            ).apply {
                                duration = remaining.coerceAtLeast(minSpinDuration)
                                // Deceleration makes the wheel slow down to a stop on the target.
                                interpolator = DecelerateInterpolator(1.15f)
                                addListener(WheelAnimationEndListener(wheel, { onLanded() }, landedIndex))
                                start()
                            }
                        }
                    }
                    else -> Unit
                }
            }
        }
    }
}
