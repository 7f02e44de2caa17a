/*
 * Bottom sheet that inflates a layout into an ActionRowBinding and shows one award decoded from a
 * JSON argument. bindAward puts the award label in the subtitle and a voucher-code or points line
 * in the title, and hides the title when neither applies. It locks the sheet when the award needs
 * an address, and it hands the award to a ClickDispatcher on the action button.
 */
package app.luckydraw

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelLazy
import androidx.viewbinding.ViewBindings
import app.auth.listeners.ClickDispatcher
import app.ui.binding.ActionRowBinding
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.valtanix.myrealme.data.model.response.LuckyDrawAwardDto
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the award passed as JSON in the arguments: its label, its voucher code or points,
 * and an action button. Dismisses itself when no award can be read.
 */
@AndroidEntryPoint
class AwardDetailFragment : ViewBindingBottomSheet<ActionRowBinding>() {

    // Shared with the hosting activity
    val viewModel by ViewModelLazy(
        LuckyDrawViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
        { requireActivity().defaultViewModelCreationExtras }
    )

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ActionRowBinding {
        val view = inflater.inflate(2131558462, container, false)
        // Tracks the id of the view being looked up, for the error message
        var id = 2131361937
        val button = ViewBindings.findChildViewById<MaterialButton>(view, 2131361937)
        if (button != null) {
            id = 2131362717
            val titleText = ViewBindings.findChildViewById<TextView>(view, 2131362717)
            if (titleText != null) {
                id = 2131362739
                val subtitleText = ViewBindings.findChildViewById<TextView>(view, 2131362739)
                if (subtitleText != null) {
                    id = 2131362832
                    // This fourth view must exist for the binding to be built, though it is not
                    // passed into ActionRowBinding.
                    if (ViewBindings.findChildViewById<TextView>(view, 2131362832) != null) {
                        return ActionRowBinding(view as LinearLayout, button, titleText, subtitleText)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindViews() {
        val json = arguments?.getString("arg_award_json")
        // Both the arguments bundle and the key must be present; a Gson parse failure is caught
        // and yields null.
        val award = if (arguments != null && json != null)
            runCatching { Gson().fromJson(json, LuckyDrawAwardDto::class.java) }.getOrNull()
        else null

        // A missing or unreadable award closes the sheet before any binding field is touched.
        if (award == null) { dismiss(); return }

        val label = award.label ?: getString(2132017453)
        binding!!.subtitleText.text = getString(2132017477, label)

        // The voucher code takes precedence over points: code "X1" with 50 points shows the
        // voucher string, while a blank code with null or 0 points gives null.
        val title = when {
            !award.voucherCode.isNullOrBlank() -> getString(2132017476, award.voucherCode)
            (award.pointsValue ?: 0) > 0 -> getString(2132017451, award.pointsValue)
            else -> null
        }
        if (!title.isNullOrBlank()) {
            binding!!.titleText.visibility = View.VISIBLE
            binding!!.titleText.text = title
        } else {
            binding!!.titleText.visibility = View.GONE
        }

        // An award that needs an address cannot be dismissed by a back press or an outside touch.
        isCancelable = !award.needsAddress

        binding!!.actionButton.setOnClickListener(ClickDispatcher(this@AwardDetailFragment, 8, award))
    }
}
