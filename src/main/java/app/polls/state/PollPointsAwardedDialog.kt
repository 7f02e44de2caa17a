/*
 * A dialog that reports how many points a vote earned. It reads the count from the
 * ARG_AWARDED_POINTS argument and formats it into a string resource. Its button dismisses it, and
 * it can also be cancelled.
 */
package app.polls.state

import android.view.LayoutInflater
import android.view.ViewGroup
import app.auth.listeners.DispatchingClickListener
import app.ui.base.BaseDialogFragment
import app.ui.binding.ButtonCardBinding
import com.valtanix.myrealme.R

internal const val ARG_AWARDED_POINTS = "arg_awarded_points"

internal class PollPointsAwardedDialog : BaseDialogFragment<ButtonCardBinding>() {

    override fun bindViews() {
        // Missing arguments or a missing key both yield 0.
        val awardedPoints = arguments?.getInt(ARG_AWARDED_POINTS, 0) ?: 0
        binding.labelView.text = getString(R.string.poll_vote_points_awarded, awardedPoints)
        binding.actionButton.setOnClickListener(DispatchingClickListener(15, this))
        isCancelable = true
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ButtonCardBinding = ButtonCardBinding.inflate(inflater, container, false)
}
