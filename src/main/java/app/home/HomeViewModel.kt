/*
 * Holds the home screen's state as read-only flows for the UI: a feed-derived HomeUiState, a
 * loading flag and an error message, each written only through its private mutable twin. Creation
 * and refresh() launch a feed load that fetches through withLoading and, on success, projects the
 * response onto the current state while keeping its event list; a failure message goes to the
 * error flow. A notification check runs alongside and, when the server asks, fetches notifications
 * after a minute. Loads run as separate coroutines, so whichever finishes last sets the state.
 */
package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.AuthRepository
import app.repository.DeviceRepository
import app.repository.EventRepository
import app.repository.HomeRepository
import app.repository.NotificationRepository
import app.ui.sort.SortComparator
import app.userdata.UserDataRepository
import homeui.HomeUiState
import com.valtanix.myrealme.ui.dashboard.home.CoverImageItem
import com.valtanix.myrealme.ui.dashboard.home.InfoItem
import com.google.android.gms.internal.mlkit_vision_barcode.s5_2
import com.valtanix.myrealme.data.model.response.HomeFeedResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.minutes

class HomeViewModel(
    private val userPreferences: UserDataRepository,
    private val authRepository: AuthRepository,
    private val homeRepository: HomeRepository,
    private val eventRepository: EventRepository,
    private val notificationRepository: NotificationRepository,
    private val deviceRepository: DeviceRepository,
) : ViewModel() {

    val userSettings = userPreferences.userStore

    private val mutableUiState = MutableStateFlow(HomeUiState())
    val uiState = mutableUiState.asStateFlow()

    private val mutableLoading = MutableStateFlow(false)
    val isLoading = mutableLoading.asStateFlow()

    /** The state as the screen's actions rewrite it (service claim card, skipped update). */
    val _uiState get() = mutableUiState

    /** A pending text message for the screen, shown once and then cleared. */
    val message = MutableStateFlow<String?>(null)

    /** The lucky-draw dialog opens by itself once per view model. */
    val luckyDrawPolicy = LuckyDrawPolicy {
        if (hasShownSpinner) false else { hasShownSpinner = true; true }
    }

    private val mutableError = MutableStateFlow<String?>(null)
    val error = mutableError.asStateFlow()

    /**
     * While this stays false, creation and every refresh() also start a notification check.
     */
    private var initialized = false
    // When set, the lucky-draw banner stays visible without asking the preferences.
    private var hasShownSpinner = false
    // Version of an optional update whose prompt stays hidden.
    var skippedVersion: String? = null

    /**
     * The three coroutines start together and none is awaited, so the order in which they finish
     * is not fixed.
     */
    init {
        viewModelScope.launch {
            loadHomeFeed()
        }
        if (!initialized) {
            viewModelScope.launch {
                checkAndHandleNotificationRefresh()
            }
        }
        viewModelScope.launch {
            // A pending notice that the spinner has not covered triggers a second, independent
            // feed load.
            if (userPreferences.hasPendingNotice() && !hasShownSpinner) {
                loadHomeFeed()
            }
        }
    }

    /** Marks the screen as loading and reloads the home feed. */
    fun refresh() {
        // Set before launching, so the flag is already true when refresh() returns.
        mutableLoading.value = true
        viewModelScope.launch {
            loadHomeFeed()
        }
        if (!initialized) {
            viewModelScope.launch {
                checkAndHandleNotificationRefresh()
            }
        }
    }

    /** Pull to refresh: reloads the feed, flagging the state as a refresh until it is consumed. */
    fun refreshOnly() {
        mutableUiState.value = mutableUiState.value.copy(isRefresh = true, isRefreshing = true)
        mutableLoading.value = true
        viewModelScope.launch {
            loadHomeFeed()
            // The spinner stops after a failed load too; the lists then stay as they were.
            mutableUiState.value = mutableUiState.value.copy(isRefreshing = false)
        }
    }

    /** The screen has applied the refreshed lists. */
    fun consumeRefresh() {
        mutableUiState.value = mutableUiState.value.copy(isRefresh = false)
    }

    // ── Home feed loader ────────────────────────────────────────────────────
    private suspend fun loadHomeFeed() {
        // The current event list is read at success time and passed through unchanged, so a feed
        // load never replaces the events.
        withLoading(mutableLoading, mutableError) {
            homeRepository.getHomeFeed()
        }.onSuccess { feed ->
            mutableUiState.value = buildHomeState(feed, mutableUiState.value.eventList)
        }.onError { msg ->
            mutableError.value = msg
        }
    }

    /** Projects the home-feed response onto the UI-only [HomeUiState]. */
    suspend fun buildHomeState(
        feed: HomeFeedResponse,
        events: List<EventItem>,
    ): HomeUiState {
        val resolvedLastAward = feed.luckyDrawLastAward
        // Ids are trimmed and empty results become null, so ' 42 ' gives '42' and '   ' gives
        // null.
        val activeCampaignId = feed.luckyDrawCampaignId
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
        val visibleCampaignId = feed.luckyDrawActiveCampaignId
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
        val resolvedPendingAwardId = feed.luckyDrawPendingAddressAwardId?.trim()?.ifEmpty { null }
        // First non-null wins: the last award's resolvedId, then the pending award id, then the
        // stored user name, which is read only when both earlier values are null.
        val resolvedUserByEntry = resolvedLastAward?.resolvedId
            ?: resolvedPendingAwardId
            ?: userPreferences.getUserName()

        val bannerImage = feed.outletBanner?.image_url?.takeIf { it.isNotBlank() }
        val sliders = feed.productsSlider
            .sortedWith(SortComparator(1))
            .map { SliderItem(imgUrl = it.image_url, productId = it.id) }

        // Fields not derived from the feed are carried over from the current state.
        val current = mutableUiState.value
        val userTier = feed.userTier?.name?.takeIf { it.isNotBlank() }
        // The tier code is preferred over its name; with no tier at all, null is passed.
        val userTierLevel = s5_2.a(feed.userTier?.code ?: feed.userTier?.name)
        // Only prompted updates survive; a missing or blank version is compared as 'unversioned',
        // so with skippedVersion '2.1' an optional update for ' 2.1 ' trims to '2.1' and is
        // dropped, while a forced one is still shown.
        val updateInfo = feed.resolvedAppUpdate()
            .takeIf { it.shouldPrompt }
            ?.let {
                val v = it.latestVersion?.trim()?.takeIf { v -> v.isNotEmpty() }
                // Optional updates for the skipped version stay hidden.
                // Force updates always show.
                if (!it.shouldForce && (v ?: "unversioned") == skippedVersion) null
                else UpdateInfo(
                    version = v,
                    storeUrl = it.storeUrl?.trim()?.takeIf { u -> u.isNotEmpty() },
                    releaseNotes = it.releaseNotes?.trim()?.takeIf { n -> n.isNotEmpty() },
                    required = it.shouldForce,
                )
            }

        // Any lucky-draw signal in the feed keeps the banner visible; otherwise
        // the stored preference decides.
        val luckyDrawBannerVisible = feed.luckyDrawBannerVisible == true ||
            !feed.luckyDrawActiveCampaignId.isNullOrBlank() ||
            feed.showFirstLoginSpinner == true ||
            !feed.luckyDrawCampaignId.isNullOrBlank() ||
            !feed.luckyDrawPendingAddressAwardId.isNullOrBlank() ||
            hasShownSpinner ||
            userPreferences.hasPendingNotice()

        // Each campaign id falls back to the other, so a feed with only an active id of '7' fills
        // both fields with '7'; a null spinner or has-spun flag becomes false.
        return current.copy(
            outletBannerUrl = bannerImage,
            sliderList      = sliders,
            eventList       = events,
            userTier        = userTier,
            userTierLevel   = userTierLevel,
            updateInfo      = updateInfo,
            update = updateInfo,
            luckyDrawBannerVisible = luckyDrawBannerVisible,
            luckyDrawCampaignId = activeCampaignId ?: visibleCampaignId,
            luckyDrawActiveCampaignId = visibleCampaignId ?: activeCampaignId,
            showFirstLoginSpinner = feed.showFirstLoginSpinner == true,
            luckyDrawHasSpun = feed.luckyDrawHasSpun == true,
            pendingAddressAwardId = resolvedPendingAwardId,
            resolvedUserId = resolvedUserByEntry,
            resolvedLuckyDrawAward = resolvedLastAward,
            clickableBannerAction = feed.luckyDrawBannerAction?.trim()?.ifEmpty { null },
            topItems = sliders.map { CoverImageItem(it.imgUrl, productId = it.productId) },
            // The feed's home event heads the information rows, above the events already held.
            bottomItems = (listOfNotNull(feed.homeFeedEvent?.let { EventItem(it.id, it.title, it.image_url) }) + events)
                .map { InfoItem(it.imageUrl, it.title, it.id) },
        )
    }

    // ── Notification refresh flag poller ────────────────────────────────────
    private suspend fun checkAndHandleNotificationRefresh() {
        withLoading(mutableLoading, mutableError) {
            notificationRepository.checkRefresh()
        }.onSuccess { response ->
            if (response.notificationRefreshRequired == true) {
                // The wait is cancelled along with viewModelScope, so a cleared view model never
                // reaches the fetch.
                delay(1.minutes)
                notificationRepository.fetch()
            }
        }
    }
}
