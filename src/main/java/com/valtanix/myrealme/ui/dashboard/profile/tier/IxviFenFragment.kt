/*
 * Shows a membership-tier screen. It inflates its layout into a DashboardBinding2, groups parts of
 * that binding into three tier cards, sets up a vertical list and two click handlers, and passes
 * TierViewModel state to one UI updater. setupListeners reads the binding and fills tiers, so it
 * needs onCreateView to have succeeded, and tiers stays null until then. observeState needs only
 * the view model.
 */
package com.valtanix.myrealme.ui.dashboard.profile.tier

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.feed.MultiTypeAdapter
import app.flow.collectFlow
import app.membership.TierDefaults
import app.rewards.HiltBindingFragment
import app.rewards.TierCardBinding
import app.rewards.TierClickListener
import app.rewards.TierUiUpdater
import app.rewards.TierViewModel
import app.ui.base.ViewProvider
import app.ui.binding.DashboardBinding2
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IxviFenFragment : HiltBindingFragment<DashboardBinding2>() {


    /**
     * With by, this property is the TierViewModel itself, created on first read and scoped to this
     * fragment.
     */
    val viewModelDelegate by viewModels<TierViewModel>()


    /**
     * A field of the fragment instance, so the same adapter is kept when the view is recreated and
     * is attached to each new RecyclerView in setupListeners.
     */
    val tierAdapter : MultiTypeAdapter =
        MultiTypeAdapter(TierDefaults.defaults, 4)

    /**
     * Null until setupListeners runs; after that it holds three cards in the order silver, gold,
     * platinum.
     */
    var tiers: List<TierCardBinding?>? = null
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(2131558491, container, false)
        // Each lookup records its id first so that a missing view can be named in the error below.
        var missingId = 2131361929
        // Same scheme as the lookups above: a null result leaves the block through return@bind
        // with missingId still naming that view. For example, a null lookup for 2131362516 makes
        // the thrown error name that resource.
        run bind@{
            val menuButton = ViewBindings.findChildViewById(view, missingId) as ImageButton? ?: return@bind
            missingId = 2131361958
            val primaryButton = ViewBindings.findChildViewById(view, missingId) as MaterialButton? ?: return@bind
            missingId = 2131361994
            ViewBindings.findChildViewById(view, missingId) as MaterialCardView? ?: return@bind
            missingId = 2131361995
            ViewBindings.findChildViewById(view, missingId) as MaterialCardView? ?: return@bind
            missingId = 2131361996
            ViewBindings.findChildViewById(view, missingId) as MaterialCardView? ?: return@bind
            missingId = 2131362213
            ViewBindings.findChildViewById(view, missingId) as ImageView? ?: return@bind
            missingId = 2131362227
            ViewBindings.findChildViewById(view, missingId) as ImageView? ?: return@bind
            missingId = 2131362243
            val logoView = ViewBindings.findChildViewById(view, missingId) as ImageView? ?: return@bind
            missingId = 2131362244
            val avatarView = ViewBindings.findChildViewById(view, missingId) as ImageView? ?: return@bind
            missingId = 2131362245
            val bannerView = ViewBindings.findChildViewById(view, missingId) as ImageView? ?: return@bind
            missingId = 2131362251
            ViewBindings.findChildViewById(view, missingId) as LinearLayout? ?: return@bind
            missingId = 2131362252
            val layout2252 = ViewBindings.findChildViewById(view, missingId) as LinearLayout? ?: return@bind
            missingId = 2131362272
            val contentLayout = ViewBindings.findChildViewById(view, missingId) as LinearLayout? ?: return@bind
            missingId = 2131362273
            val footerLayout = ViewBindings.findChildViewById(view, missingId) as LinearLayout? ?: return@bind
            missingId = 2131362274
            val sideLayout = ViewBindings.findChildViewById(view, missingId) as LinearLayout? ?: return@bind
            missingId = 2131362464
            val progressBar2464 = ViewBindings.findChildViewById(view, missingId) as ProgressBar? ?: return@bind
            missingId = 2131362465
            val progressBar2465 = ViewBindings.findChildViewById(view, missingId) as ProgressBar? ?: return@bind
            missingId = 2131362516
            val recyclerView = ViewBindings.findChildViewById(view, missingId) as RecyclerView? ?: return@bind
            missingId = 2131362534
            val scrollView = ViewBindings.findChildViewById(view, missingId) as ScrollView? ?: return@bind
            missingId = 2131362690
            val textView2690 = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind
            missingId = 2131362697
            val subtitleText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind
            missingId = 2131362698
            val balanceText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind
            missingId = 2131362699
            val pointsText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind
            missingId = 2131362755
            val textView2755 = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind
            missingId = 2131362792
            val textView2792 = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind
            missingId = 2131362824
            val nameText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind
            missingId = 2131362825
            val emailText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind
            missingId = 2131362826
            val statusText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind
            missingId = 2131362829
            val amountText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind
            missingId = 2131362830
            val codeText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind
            missingId = 2131362831
            val noteText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind
            missingId = 2131362846
            ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind
            // Reached only when every lookup succeeded; this returns from onCreateView directly,
            // and the root must be a LinearLayout or the cast throws.
            return DashboardBinding2(
                view as LinearLayout, menuButton,
                primaryButton, logoView, avatarView, bannerView, layout2252,
                contentLayout, footerLayout, sideLayout, progressBar2464, progressBar2465,
                recyclerView, scrollView, textView2690, subtitleText, balanceText,
                pointsText, textView2755, textView2792, nameText, emailText,
                statusText, amountText, codeText, noteText
            )
        }
        // getResourceName throws Resources.NotFoundException itself if missingId is not a known
        // resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {

        // Throws NullPointerException if no binding is held, so this must follow a successful
        // onCreateView.
        val b = binding!!

        // Each card gets a name and five views from the binding. Silver takes sideLayout,
        // pointsText, bannerView, statusText and noteText, while gold and platinum each take their
        // own set, so no view is shared between cards. This call also rebuilds the list on each
        // run.
        tiers = listOf(
            TierCardBinding("silver", b.sideLayout, b.pointsText, b.bannerView, b.statusText, b.noteText),
            TierCardBinding("gold", b.contentLayout, b.subtitleText, b.logoView, b.nameText, b.amountText),

            TierCardBinding("platinum", b.footerLayout, b.balanceText, b.avatarView, b.emailText, b.codeText)
        )

        // menuButton gets index 0 and primaryButton gets index 1; both listeners are built with
        // this fragment.
        b.menuButton.setOnClickListener(TierClickListener(this, 0))

        // requireContext throws IllegalStateException if the fragment is not attached;
        // reverseLayout false keeps items ordered top to bottom.
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        b.recyclerView.apply {
            this.layoutManager = layoutManager
            adapter = tierAdapter
            // With no item animator, item changes are drawn at once without change animations.
            itemAnimator = null
            // Turns off nested scrolling, so the list does not pass scroll deltas to a
            // nested-scrolling parent.
            isNestedScrollingEnabled = false
        }
        b.primaryButton.setOnClickListener(TierClickListener(this, 1))
    }

    override fun observeState() {
        // The whole TierViewModel state goes to one TierUiUpdater built with this fragment and a
        // null second argument.
        collectFlow(
            flow = viewModelDelegate.state,
            action = TierUiUpdater(this, null)
        )

    }

    override fun onDestroyView() {
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
    }
}
