/*
 * Every displayed value comes from the fragment arguments read in bindContent, and the views come
 * from the StatsBinding built in inflateBinding. A caller therefore supplies the title, body and
 * both counts as arguments, and may set onDismissCallback before showing the dialog.
 */
package app.rewards2

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth.listeners.DispatchingClickListener
import app.ui.base.BaseDialogFragment
import app.ui.binding.StatsBinding
import com.valtanix.myrealme.R
import java.text.NumberFormat
import java.util.Locale

/**
 * Dialog showing a title, an optional message and the consumed and remaining counts.
 *
 * Counts that are missing or negative show a placeholder text. The dismiss callback
 * runs whenever the dialog is dismissed.
 */
class PointsSummaryDialog : BaseDialogFragment<StatsBinding>() {

    var onDismissCallback: (() -> Unit)? = null

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): StatsBinding {
        return StatsBinding.inflate(inflater, parent, false)
    }

    override fun bindViews() {
        // A missing or blank title falls back to the points string resource.
        val title = arguments?.getString("arg_title")?.takeIf { it.isNotBlank() } ?: getString(R.string.points)
        val message = arguments?.getString("arg_body").orEmpty()
        // getInt returns -1 when the key is absent, and takeIf turns that or any other negative
        // count into null, which selects the missing_value text. A count of 0 still shows as 0.
        val totalEarned = arguments?.getInt("arg_consumed", -1)?.takeIf { it >= 0 }
        val availablePoints = arguments?.getInt("arg_remaining", -1)?.takeIf { it >= 0 }
        // Uses the device locale, so 1234 may appear with a grouping separator, for example as
        // 1,234.
        val numberFormat = NumberFormat.getNumberInstance(Locale.getDefault())

        binding.titleView.text = title
        binding.subtitleView.text = message
        binding.subtitleView.visibility =
            if (message.isBlank()) View.GONE else View.VISIBLE
        binding.valueView.text =
            totalEarned?.let { numberFormat.format(it) } ?: getString(R.string.missing_value)
        binding.footerView.text =
            availablePoints?.let { numberFormat.format(it) } ?: getString(R.string.missing_value)

        binding.actionButton.setOnClickListener(
            DispatchingClickListener(20, this)
        )
        isCancelable = true
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }
}
