/*
 * Turns the outcome of a daily-reward claim into a short toast. After a success or an error it
 * clears the view model's redeemStatus, so a later call with the current value does nothing.
 */
package app.rewards2

import android.widget.Toast
import app.core.ErrorResult
import app.core.Loading
import app.core.Result
import app.core.SuccessResult
import com.valtanix.myrealme.R
import com.valtanix.myrealme.ui.dashboard.rewards.RewardsFragment

class RewardsEventHandler(
    private val fragment: RewardsFragment
) {
    suspend fun handle(result: Result<Int>?) {
        when (result) {
            is SuccessResult -> {
                val points = result.data
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.str_daily_reward_awarded, points),
                    Toast.LENGTH_SHORT
                ).show()
                // Resetting to null sends the next delivery of redeemStatus into the null branch,
                // which does nothing.
                fragment.viewModel.redeemStatus.value = null
            }
            is ErrorResult -> {
                Toast.makeText(
                    fragment.requireContext(),
                    result.message,
                    Toast.LENGTH_SHORT
                ).show()
                fragment.viewModel.redeemStatus.value = null
            }
            Loading -> {}
            null -> {}
        }
    }
}
