/*
 * Shows the lucky-draw dialog for one campaign, at most once per fragment and only when the view
 * model's policy allows it. luckyDrawHandled is set before the fragment manager checks, so later
 * calls return early even when those checks skip showing the dialog.
 */
package app.home

import androidx.core.os.bundleOf
import com.valtanix.myrealme.ui.dashboard.home.HomeFragment
import app.luckydraw.LuckyDrawDialogFragment

internal class LuckyDrawDialogCoroutine(private val fragment: HomeFragment, private val campaignId: String) {
        suspend fun run() {
            if (!fragment.viewModel.luckyDrawPolicy.shouldShow()) return
            if (fragment.luckyDrawHandled) return
            fragment.luckyDrawHandled = true
            val fm = fragment.childFragmentManager
            if (!fm.isStateSaved && !fm.isDestroyed && fm.findFragmentByTag("LuckyDrawDialog") == null) {
                val dialog = LuckyDrawDialogFragment()
                dialog.arguments = bundleOf("arg_campaign_id" to campaignId)
                dialog.show(fm, "LuckyDrawDialog")
            }
        }
    }
