/*
 * Builds the checkout-style redeem screen on a CheckoutBinding. setupViews highlights a brand word
 * in the processing-fee label, fills four numbered rows, and attaches a text watcher and three
 * click listeners; each listener gets this fragment and an index. observeFlows hands the view
 * model's UI state, QR state and event flows to three collector objects that also get this
 * fragment. setupViews reads binding, so it relies on createBinding having produced it first.
 */
package com.valtanix.myrealme.ui.dashboard.rewards

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import com.valtanix.myrealme.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CheckoutBinding
import app.ui.binding.ItemRowBinding
import extensions.collectFlow
import rewards.BindingFragment
import app.rewards2.CompleteProfileDialogLauncher
import app.rewards2.InputTextWatcher
import app.rewards2.RedeemQrClickListener
import app.rewards2.RedeemQrEventHandler
import app.rewards2.RedeemQrRenderer
import app.rewards2.RewardsViewModel2
import java.text.NumberFormat
import java.util.Locale

@AndroidEntryPoint
class RedeemQrFragment : BindingFragment<CheckoutBinding>() {

    val viewModel: RewardsViewModel2 by viewModels()

    /**
     * Created with the default locale when the fragment instance is built, so a later locale
     * change only shows up after the fragment is recreated.
     */
    val numberFormat: NumberFormat =
        NumberFormat.getNumberInstance(Locale.getDefault())

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CheckoutBinding {
        return CheckoutBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        // Bind Visual Text Labels
        val label = getString(R.string.processing_fee)
        val highlighted = SpannableString(label)
        // Colour the brand name inside the label, if it occurs
        val brandStart = label.indexOf("acmeco")
        if (brandStart >= 0) {
            // The end index adds 6, the length of "acmeco". For the label "Fee by acmeco", the
            // start is 7 and the exclusive end is 13. EXCLUSIVE_EXCLUSIVE keeps text typed at
            // either edge out of the colour.
            highlighted.setSpan(
                ForegroundColorSpan(requireContext().getColor(R.color.colorExceptional)),
                brandStart,
                brandStart + 6,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The span must be set before this assignment, because the TextView receives the
        // already-styled text.
        binding.subtotalText.text = highlighted

        // Configure the four numbered reward rows
        binding.backButton.setOnClickListener(RedeemQrClickListener(this, 0))
        // The badge strings are literal digits, so their order matches the row order, not a
        // resource.
        bindRewardOption(binding.itemRow1, R.drawable.ic_clock, "1", R.string.get_points)
        bindRewardOption(binding.itemRow2, R.drawable.ic_title, "2", R.string.get_points_transaction)
        bindRewardOption(binding.itemRow3, R.drawable.ic_mychips, "3", R.string.exchange_check_in_chips)
        bindRewardOption(binding.itemRow4, R.drawable.ic_my_orders, "4", R.string.shop_orders)

        // The watcher is given this fragment and index 0 so it can call back into the fragment on
        // each edit.
        binding.promoInput.addTextChangedListener(InputTextWatcher(this, 0))

        binding.payButton.setOnClickListener(RedeemQrClickListener(this, 1))

        binding.discountText.setOnClickListener(RedeemQrClickListener(this, 2))
    }

    override fun observeFlows() {
        // Each collector receives the fragment and a null second argument. The three flows are
        // collected independently, with no ordering between them.
        collectFlow(viewModel.uiState) { RedeemQrRenderer(it, this).render() }
        collectFlow(viewModel.qrState) { RedeemQrEventHandler(it, this).handle() }
        collectFlow(viewModel.events) { CompleteProfileDialogLauncher(it, this).launch() }
    }

    companion object {
        // Fills one numbered row with its icon, step number and label
        fun bindRewardOption(row: ItemRowBinding, @DrawableRes iconRes: Int, badge: String, @StringRes labelRes: Int) {
            // The companion method only touches the row binding passed in, so it holds no fragment
            // state.
            row.iconView.setImageResource(iconRes)
            row.subtitleText.text = badge
            row.titleText.setText(labelRes)
        }
    }
}
