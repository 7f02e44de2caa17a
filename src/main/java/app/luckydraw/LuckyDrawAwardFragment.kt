/*
 * Shows a single awarded prize in a dialog. inflateBinding builds the view binding from a fixed
 * layout and fails at once if any required child view is absent. bindAward then reads the award
 * passed as JSON in the fragment arguments and fills the label, the fulfilment text and an
 * optional tracking row. bindAward works on the binding that inflateBinding produced. An award
 * that can't be read closes the dialog rather than showing empty fields.
 */
package app.luckydraw

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.di2.ChildViewFinder
import app.di2.FulfillmentText
import app.auth.listeners.ClickDispatcher
import com.valtanix.myrealme.R
import app.ui.base.BaseDialogFragment
import app.ui.binding.FooterViewBinding
import com.google.android.material.button.MaterialButton
import com.valtanix.myrealme.data.model.response.LuckyDrawAwardDto

/**
 * Dialog showing a lucky-draw award.
 */
class LuckyDrawAwardFragment : BaseDialogFragment<FooterViewBinding>() {
    /**
     * Each lookup first stores the id it is about to check in missingId. So when a lookup returns
     * null, the exception names exactly that view. Views are checked in the order of the nested
     * ifs, and the first missing one is the one reported.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FooterViewBinding {
        val view = inflater.inflate(2131558463, container, false)
        // Id of the required child view reported when it is missing
        var missingId = 2131361933
        val actionButton = ChildViewFinder.find(view, 2131361933) as MaterialButton?
        if (actionButton != null) {
            missingId = 2131361938
            val titleView = ChildViewFinder.find(view, 2131361938) as TextView?
            if (titleView != null) {
                missingId = 2131362275
                val detailsLayout = ChildViewFinder.find(view, 2131362275) as LinearLayout?
                if (detailsLayout != null) {
                    missingId = 2131362764
                    val subtitleView = ChildViewFinder.find(view, 2131362764) as TextView?
                    if (subtitleView != null) {
                        missingId = 2131362797
                        val priceView = ChildViewFinder.find(view, 2131362797) as TextView?
                        if (priceView != null) {
                            missingId = 2131362837
                            // This view must be present for inflation to succeed, but it is not
                            // kept in the binding.
                            if ((ChildViewFinder.find(view, 2131362837) as TextView?) != null) {
                                missingId = 2131362838
                                val dateView = ChildViewFinder.find(view, 2131362838) as TextView?
                                if (dateView != null) {
                                    return FooterViewBinding(
                                        view as LinearLayout,
                                        actionButton,
                                        titleView,
                                        detailsLayout,
                                        subtitleView,
                                        priceView,
                                        dateView
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. It reports the resource name instead of the
        // raw number.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun bindViews() {
        val json = arguments?.getString("arg_award_json")
        val award = if (arguments != null && json != null) {
            // Any parse failure, not only a missing string, gives null here and so dismisses the
            // dialog below.
            runCatching { com.google.gson.Gson().fromJson(json, LuckyDrawAwardDto::class.java) }.getOrNull()
        } else {
            null
        }
        if (award == null) {
            dismiss()
            return
        }
        // Only a null label falls back to the generic reward string. An empty label is shown as it
        // is.
        binding.subtitleView.text = award.label ?: getString(R.string.str_reward)
        binding.priceView.text = getString(
            R.string.reward_tracking_format,
            FulfillmentText.fulfillmentLabel(requireContext(), award)
        )

        // Whitespace-only ids count as absent: for example "  " trims to "" and hides the details
        // row.
        val trackingId = award.trackingId?.trim().orEmpty()
        if (trackingId.isNotEmpty()) {
            binding.detailsLayout.visibility = View.VISIBLE
            binding.dateView.text = getString(R.string.reward_order_id_format, trackingId)
            // The listener is attached only when an id exists. Without one, bindAward attaches
            // nothing to titleView.
            binding.titleView.setOnClickListener(ClickDispatcher(this, 9, trackingId))
        } else {
            binding.detailsLayout.visibility = View.GONE
        }

        binding.actionButton.setOnClickListener { dismiss() }
    }

}
