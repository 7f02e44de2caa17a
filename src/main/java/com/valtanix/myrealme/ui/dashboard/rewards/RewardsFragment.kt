/*
 * Sets up the rewards dashboard: a horizontal daily check-in strip whose items each take a seventh
 * of its width, and a vertical feed of earn-points tasks. Both adapters are lateinit and are
 * assigned only in setupViews, so any access before that throws. observeFlows routes the points
 * state and the redeem status flows to a renderer and an event handler that each receive this
 * fragment. These presumably reach the adapters and the binding through it.
 */
package com.valtanix.myrealme.ui.dashboard.rewards

import adapters.DailyCheckInAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.DashboardBinding
import extensions.collectFlow
import app.feed.MultiTypeAdapter
import app.feed.MultiTypeDiffCallback
import app.auth.listeners.DispatchingClickListener
import app.auth.listeners.FragmentCallback
import app.rewards2.DailyCheckInLayoutListener
import rewards.RewardsBaseFragment
import app.rewards2.RewardsEventHandler
import app.rewards2.RewardsStateRenderer
import app.rewards2.RewardsViewModel

@AndroidEntryPoint
class RewardsFragment: RewardsBaseFragment<DashboardBinding>() {

    lateinit var dailyCheckInAdapter: DailyCheckInAdapter
    lateinit var earnPointsTaskAdapter: MultiTypeAdapter

    val viewModel: RewardsViewModel by viewModels()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DashboardBinding {
        return DashboardBinding.inflate(inflater, container,false)
    }

    override fun setupViews() {
        binding.menuButton.setOnClickListener(DispatchingClickListener(22, this))
        dailyCheckInAdapter = DailyCheckInAdapter(FragmentCallback(11, this))
        binding.chartList.apply {
            // This horizontal manager reports that it can never scroll vertically.
            layoutManager = object : LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false) {
                override fun canScrollVertically(): Boolean = false
            }
            adapter = dailyCheckInAdapter
            // With no animator, adapter updates redraw in place with no change animations.
            itemAnimator = null
            // Seven check-in days share the list width
            if (isLaidOut && !isLayoutRequested) {
                // Integer division drops any remainder. A 700 px list gives 100 px per item, and a
                // 704 px list also gives 100, leaving 4 px unused.
                val itemWidth = width / 7
                // A list narrower than 7 px gives 0 here, and the adapter is then left untouched.
                if (itemWidth > 0) {
                    dailyCheckInAdapter.setColumnWidth(itemWidth)
                }
            } else {
                // Before the first layout the width is not yet known, so sizing is deferred to a
                // layout-change listener built with this fragment and 0.
                addOnLayoutChangeListener(DailyCheckInLayoutListener(this@RewardsFragment, 0))
            }
        }
        earnPointsTaskAdapter = MultiTypeAdapter(MultiTypeDiffCallback(12), 5)
        binding.feedList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = earnPointsTaskAdapter
            itemAnimator = null
        }
    }

    override fun observeFlows() {
        collectFlow(viewModel.pointsStateFlow) { RewardsStateRenderer(this).render(it) }
        collectFlow(viewModel.redeemStatusFlow) { RewardsEventHandler(this).handle(it) }
    }

    override fun onDestroyView() {
        binding.chartList.adapter = null
        binding.feedList.adapter = null
        super.onDestroyView()
    }

    companion object {
        fun getBinding(fragment: RewardsFragment): DashboardBinding {
            // Exposes the binding to helpers outside the fragment.
            return fragment.binding as DashboardBinding
        }
    }
}
