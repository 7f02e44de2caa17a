/*
 * Shows a horizontal story strip and a vertical post list, both backed by one CommunityViewModel
 * scoped to this fragment. The adapters pass item clicks, avatar clicks, load-state changes and
 * "see more" taps to that view model, and observeState feeds its state to a
 * CommunityStateCollector. A fragment result from the comments screen and clicks on the footer
 * also go to the view model.
 */
package com.valtanix.myrealme.ui.dashboard.community

import app.ui.binding.DualListBinding
import app.auth.listeners.DispatchingClickListener
import F3.collectState
import app.community.BaseCommunityFragment
import app.community.CommunityUiUpdater as CommunityStateCollector
import app.community.CommunityViewModel
import app.community.CommentsMenuHandler
import app.community.CommunityActions
import app.community.ScrollListener
import app.feed.SpacingItemDecoration
import app.feed.StoreListAdapter
import app.feed.MultiTypeAdapter2 as StoryAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CommunityFragment : BaseCommunityFragment<DualListBinding>() {

    val viewModel by viewModels<CommunityViewModel>()

    val storyAdapter = StoryAdapter(CommunityActions(this, 0))

    val postAdapter = StoreListAdapter(
        CommunityActions(this, 1),
        CommunityActions(this, 2),
        CommentsMenuHandler(this, 0),
        CommunityActions(this, 3),
    )

    var hasLoaded: Boolean? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        DualListBinding.inflate(inflater, container, false)

    override fun setupViews(): Unit = with(binding) {
        // This listener is registered on the parent manager with this fragment as lifecycle owner.
        // A bundle set under this key reaches onCommentsClosed only while this fragment is
        // started, and the listener is removed when the fragment is destroyed.
        parentFragmentManager.setFragmentResultListener(
            "community_comments_result",
            this@CommunityFragment,
        ) { key, bundle ->
            CommentsMenuHandler(this@CommunityFragment, 1).invoke(key, bundle)
        }

        // The dimension is converted to whole pixels once, then given to the story strip's item
        // decoration.
        val itemSpacing =
            resources.getDimensionPixelSize(2131165987)

        listView.apply {
            layoutManager =
                LinearLayoutManager(
                    requireContext(),
                    RecyclerView.HORIZONTAL,
                    false,
                )
            adapter = storyAdapter
            itemAnimator = null
            addItemDecoration(SpacingItemDecoration(itemSpacing, 0))
        }

        secondListView.apply {
            layoutManager =
                LinearLayoutManager(requireContext())
            adapter = postAdapter
            itemAnimator = null
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(
                        recyclerView: RecyclerView,
                        dx: Int,
                        dy: Int
                    ) {
                        // Every scroll of the post list reaches the view model, including the
                        // zero-delta call that RecyclerView makes after a layout pass.
                        ScrollListener(1, this@CommunityFragment).onScrolled(recyclerView, dx, dy)
                    }
                },
            )
        }

        // The create-post button opens the create-post sheet for the selected topic.
        headerView.setOnClickListener(DispatchingClickListener(3, this@CommunityFragment))

        footerView.apply {
            setOnClickListener {
                viewModel.refresh()
            }
            // The footer starts at zero scale and zero alpha, so it stays invisible until these
            // values change; clicking it asks the view model to refresh.
            scaleX = 0f
            scaleY = 0f
            alpha = 0f
        }
    }

    override fun observeState() {
        viewModel.apply {
            collectState(
                this.state,
                CommunityStateCollector(this@CommunityFragment),
            )
        }
    }

    override fun onDestroyView() {
        binding.listView.adapter = null
        binding.secondListView.adapter = null
        super.onDestroyView()
    }
}
