/*
 * Drives a home screen with two RecyclerView lists, header views and a profile card, fed by a
 * fragment-scoped HomeViewModel and an activity-scoped LuckyDrawViewModel. setupViews attaches the
 * adapters and creates a BannerController for each list, then seeds both lists from the view
 * model's current uiState. observeState later keeps the lists, header texts, refresh spinner and
 * progress bar in step with the view model's flows. The item counts are shared state between these
 * steps, and onDestroyView resets them so that a recreated view gets its lists again.
 */
package com.valtanix.myrealme.ui.dashboard.home

import app.home.HomeItemsAdapter as MultiViewAdapter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import app.auth.listeners.UiAction
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.valtanix.myrealme.NavGraphDirections
import com.valtanix.myrealme.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ProfileScreenBinding
import app.luckydraw.LuckyDrawViewModel
import app.home.BannerController
import app.home.BannerStateCoroutine
import app.home.showLuckyDrawEffect
import app.luckydraw.LuckyDrawEvent
import app.home.HiltFragment
import app.home.HomeNavigationClickListener
import app.home.HomeViewModel

@AndroidEntryPoint
class HomeFragment : HiltFragment<ProfileScreenBinding>() {

    val homeViewModel: HomeViewModel by viewModels()
    val viewModel: HomeViewModel get() = homeViewModel
    /**
     * Shared with the host activity, so its effects and prize state are the same instance other
     * fragments of that activity see.
     */
    val dashboardViewModel: LuckyDrawViewModel by activityViewModels()

    private var topListHelper: BannerController? = null
    private var bottomListHelper: BannerController? = null
    /**
     * Together with pendingRefresh this decides whether a loading emission shows the progress bar;
     * see the isLoading collector.
     */
    var initialLoadDone = false
    private var pendingRefresh = false
    /**
     * -1 means no list has been applied to the current view. observeState compares against these
     * counts and skips resubmitting when the size is unchanged. For example, 5 cached top items
     * seeded in setupViews set this to 5, so a later non-refresh state with 5 items is ignored,
     * while one with 6 is submitted.
     */
    private var topItemCount = -1
    private var bottomItemCount = -1

    /**
     * Maps each clicked top item type to a navigation destination; several types share the same
     * destination.
     */
    private val topAdapter =
        MultiViewAdapter { item ->
            when (item) {
                is CoverImageItem -> navigate(R.id.action_navigation_home_to_oneFriendFragmentPhoto)
                is AboutBioItem -> navigate(R.id.action_navigation_home_to_oneFriendFragmentAbout)
                is StatsItem -> navigate(R.id.action_navigation_home_to_oneFriendFragmentFollowers)
                is FavoriteItem -> navigate(R.id.action_navigation_home_to_oneFriendFragmentPhoto)
                is ActionsItem -> navigate(R.id.action_navigation_home_to_oneFriendFragmentAbout)
                is LocationLinkItem -> navigate(R.id.action_navigation_home_to_oneFriendFragmentAbout)
                is StoryItem -> {
                    // StoryItem opens the global story viewer and passes the item's image URL,
                    // name, the constant 0 and its user id as arguments.
                    val action =
                        NavGraphDirections.actionGlobalStoryViewerFragment(
                            item.imageUrl,
                            item.name,
                            0,
                            item.userId
                        )
                    findNavController().navigate(action)
                }

                is WalletItem -> {
                    findNavController().navigate(R.id.walletFragment)
                }

                is PointsItem -> {
                    findNavController().navigate(R.id.pointsFragment)
                }

            }
        }

    /**
     * Every bottom item type opens the same destination.
     */
    private val bottomAdapter =
        MultiViewAdapter { viewParams ->
            when (viewParams) {
                is TagsItem -> navigate(R.id.friendPolicyInfoFragment)
                is InfoItem -> navigate(R.id.friendPolicyInfoFragment)
                is UrlItem -> navigate(R.id.friendPolicyInfoFragment)
                is SocialMediaItem -> navigate(R.id.friendPolicyInfoFragment)
                is AnalyticsItem -> navigate(R.id.friendPolicyInfoFragment)
                is UserInfoItem -> navigate(R.id.friendPolicyInfoFragment)
            }
        }

    // The names under which the state renderer (app.home.BannerStateCoroutine) reads the two
    // lists: the banners on top, the services below; pendingCampaignHandled marks a pending
    // lucky-draw campaign as handled once.
    val bannerAdapter get() = topAdapter
    val serviceAdapter get() = bottomAdapter
    var bannerCount: Int
        get() = topItemCount
        set(value) { topItemCount = value }
    var serviceCount: Int
        get() = bottomItemCount
        set(value) { bottomItemCount = value }
    val bannerController get() = topListHelper
    val serviceController get() = bottomListHelper
    var pendingCampaignHandled = false
    // Set once the lucky-draw dialog has been considered for this screen (LuckyDrawDialogCoroutine).
    var luckyDrawHandled = false

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        inflateProfileScreen(inflater, container)

    override fun setupViews() {
        // --- TOP SECTION ---
        binding.friendsList.apply {
            this@apply.adapter = topAdapter
            setHasFixedSize(true)
        }

        // Uses the view lifecycle scope, so the controller's coroutines end with the view rather
        // than with the fragment.
        topListHelper = BannerController(
            recyclerView = binding.friendsList,
            indicatorContainer = binding.emptyLayout,
            lifecycleScope = viewLifecycleOwner.lifecycleScope
        )

        // Reads the current uiState snapshot directly, so the list shows at once when the view is
        // recreated rather than waiting for the flow's first emission.
        val cachedTopList = homeViewModel.uiState.value.topItems
        if (cachedTopList.isNotEmpty()) {
            topAdapter.extra.clear()
            topAdapter.extra.addAll(cachedTopList)
            topAdapter.notifyDataSetChanged()
            topItemCount = cachedTopList.size
            topListHelper?.setItemCount(cachedTopList.size)
        }

        // --- BOTTOM SECTION ---
        binding.postsList.apply {
            this@apply.adapter = bottomAdapter
            setHasFixedSize(true)
        }

        bottomListHelper = BannerController(
            recyclerView = binding.postsList,
            indicatorContainer = binding.footerLayout,
            lifecycleScope = viewLifecycleOwner.lifecycleScope
        )

        val cachedBottomList = homeViewModel.uiState.value.bottomItems
        if (cachedBottomList.isNotEmpty()) {
            bottomAdapter.submitList(cachedBottomList)
            bottomItemCount = cachedBottomList.size
            bottomListHelper?.setItemCount(cachedBottomList.size)
        }

        // --- TOP REFRESH / HEADER CLICKS ---
        binding.refreshLayout.setColorSchemeResources(R.color.primary)
        // Scrolls to the top before refreshOnly; the result arrives through the refresh branch of
        // the uiState collector.
        binding.refreshLayout.setOnRefreshListener {
            scrollToTop()
            homeViewModel.refreshOnly()
        }

        // --- QUICK ACTION SHORTCUTS ---
        val openCompose = { navigate(R.id.composeFragment) }

        binding.cardView.setOnClickListener {
            openCompose()
        }

        binding.nameText.setOnClickListener {
            openCompose()
        }

        binding.postsCountText.setOnClickListener {
            openCompose()
        }

        binding.avatarImage.setOnClickListener {
            navigate(R.id.myProfilePhotosFragment)
        }

        binding.statsLayout.setOnClickListener {
            navigate(R.id.myProfilePhotosFragment)
        }

        val openWallet = {
            Log.d("WalletFragment", "Clicked posts icon â†’ PhotosFragment")
            navigate(R.id.walletFragment)
        }

        binding.tagsLayout.setOnClickListener {
            openWallet()
        }

        binding.actionsLayout.setOnClickListener {
            navigate(R.id.myProfilePhotosFragment)
        }
        binding.bioLayout.setOnClickListener {
            navigate(R.id.myProfilePhotosFragment)
        }

        val openPhotos = { navigate(R.id.myProfilePhotosFragment) }

        binding.infoLayout.setOnClickListener {
            openPhotos()
        }


        binding.coverIcon.setOnClickListener {
            openPhotos()
        }

        binding.overlayFrame.setOnClickListener {
            openPhotos()
        }

        binding.followersText.setOnClickListener {
            navigate(R.id.myProfilePhotosFragment)
        }

        binding.headerLayout.setOnClickListener {
            navigate(R.id.myProfilePhotosFragment)
        }

        val openEditPhotos = { navigate(R.id.myProfilePhotosFragment) }

        binding.editIcon.setOnClickListener {
            openEditPhotos()
        }

        requireView().findViewById<View>(R.id.homeScanButton)!!.setOnClickListener(HomeNavigationClickListener(this, 0))
        requireView().findViewById<View>(R.id.homeDevicesButton)!!.setOnClickListener(HomeNavigationClickListener(this, 1))
        requireView().findViewById<View>(R.id.homeSupportButton)!!.setOnClickListener(HomeNavigationClickListener(this, 2))
        requireView().findViewById<View>(R.id.homeDeviceCheckButton)!!.setOnClickListener(HomeNavigationClickListener(this, 4))
        requireView().findViewById<View>(R.id.homeTierButton)!!.setOnClickListener(HomeNavigationClickListener(this, 5))

        // Back on the home screen asks before leaving (UiAction 1 opens the graph's exitConfirmDialog).
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { UiAction(1, requireActivity()).invoke() }
    }

    override fun observeState() {
        collectFlow(homeViewModel.userSettings) { settings ->
            if (settings == null) return@collectFlow
            // Null or blank values fall back to placeholder text. A null count gives "0", because
            // toString on a number is never blank.
            binding.nameText.text = settings.nickname?.takeIf { it.isNotBlank() } ?: "Unknown"
            binding.followersText.text =
                settings.followersCount?.toString()?.takeIf { it.isNotBlank() } ?: "0"
            binding.postsCountText.text =
                settings.followingCount?.toString()?.takeIf { it.isNotBlank() } ?: "0"
            binding.userInfoText.text = settings.ageRange?.takeIf { it.isNotBlank() } ?: "N/A"
            binding.regionText.text = settings.region?.takeIf { it.isNotBlank() } ?: "Region"
            binding.avatarImage.loadImage(settings.avatarImage)

            // The full-image click is attached only when a non-blank download image exists.
            // Otherwise the avatar keeps whatever click handler it already had.
            if (settings.downloadImage?.isNotBlank() == true) {
                binding.avatarImage.openFullImageOnClick(settings.downloadImage)
            }
        }

        // Two modes are used here. When isRefresh is exactly false, non-empty lists are applied
        // only if their size changed. Any other value is treated as an explicit refresh, which
        // applies both lists once refreshing stops.
        collectFlow(homeViewModel.uiState) { state ->
            // The first commit's renderer adds the header picture and the update and lucky-draw dialogs.
            BannerStateCoroutine(this).update(state)
            if (state.isRefresh == false) {
                // Load initial cached lists only when provided
                if (state.topItems.isNotEmpty() && topItemCount != state.topItems.size) {
                    topAdapter.submitList(state.topItems)
                    topItemCount = state.topItems.size
                    topListHelper?.setItemCount(topItemCount)
                    topListHelper?.restartAutoScroll()
                }

                // Unlike the top list, the bottom list does not restart auto-scroll here.
                if (state.bottomItems.isNotEmpty() && bottomItemCount != state.bottomItems.size) {
                    bottomAdapter.submitList(state.bottomItems)
                    bottomItemCount = state.bottomItems.size
                    bottomListHelper?.setItemCount(bottomItemCount)
                }

                binding.refreshLayout.isRefreshing = state.isRefreshing == true
                return@collectFlow
            }

            binding.refreshLayout.isRefreshing = state.isRefreshing

            // For explicit refresh events, always apply latest cache once refresh ends
            if (!state.isRefreshing) {
                topAdapter.submitList(state.topItems)
                bottomAdapter.submitList(state.bottomItems)
                topItemCount = state.topItems.size
                bottomItemCount = state.bottomItems.size
                topListHelper?.setItemCount(topItemCount)
                bottomListHelper?.setItemCount(bottomItemCount)
                topListHelper?.restartAutoScroll()
                // Called only after the lists and counts are updated, to tell the view model that
                // this refresh result has been handled.
                homeViewModel.consumeRefresh()
            }
        }

        // Trace: first loading=true with initialLoadDone false shows the bar. Then loading=false
        // hides it and sets initialLoadDone. A later loading=true stays hidden unless
        // pendingRefresh is true, which leaves the swipe spinner to indicate later loads.
        collectFlow(homeViewModel.isLoading) { loading ->
            val shouldShow = loading && (!initialLoadDone || pendingRefresh)
            binding.progressBar.visibility = if (shouldShow) View.VISIBLE else View.GONE
            if (!loading) {
                initialLoadDone = true
                pendingRefresh = false
            }
        }

        collectFlow(homeViewModel.error) { msg ->
            activity?.showError(msg)
        }

        collectFlow(dashboardViewModel.effectFlow) { effect ->
            when (effect as Any) {

                is LuckyDrawEvent -> showLuckyDrawEffect(effect)
                is DashboardEffect.Recreate -> {
                    // The isAdded check skips recreation when the fragment is no longer attached
                    // to an activity.
                    if (isAdded) activity?.let { recreateFragment(it, R.id.action_home) }
                }
            }
        }
        collectFlow(dashboardViewModel.state) { data ->
            data.prize?.let {
                binding.avatarImage.loadImage(it.imageUrl)
                val link = "realme://gift/${it.prizeId}"
                Log.d("LinkValue", link)
                binding.avatarImage.openFullScreenOnClick(link, false)
            }
        }
    }

    /**
     * Stops auto-scroll and detaches each snap helper from its RecyclerView before the views go
     * away. The helpers are then dropped and the counts reset to -1, so the next view's setupViews
     * and observeState apply the lists again. super is called last, after this cleanup.
     */
    override fun onDestroyView() {
        topListHelper?.let {
            it.cancelAutoScroll()
            it.snapHelper.attachToRecyclerView(null)
        }
        topListHelper = null
        topItemCount = -1

        bottomListHelper?.let {
            it.cancelAutoScroll()
            it.snapHelper.attachToRecyclerView(null)
        }
        bottomListHelper = null
        bottomItemCount = -1


        binding.friendsList.adapter = null
        binding.postsList.adapter = null
        super.onDestroyView()
    }


}
