/*
 * Adapts many single-method callback interfaces to one class, so one instance can be registered as
 * a result callback, scroll or refresh listener, insets listener, future completer, task
 * continuation or HTTP sender. Each override uses kind to pick a branch, casts target to the type
 * that branch expects and calls into it. No state lives here beyond these two fields; whatever a
 * callback changes belongs to the target. A kind paired with a target of another type fails with
 * ClassCastException only when the callback fires, not at construction.
 */
package app.community

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.core.splashscreen.SplashScreen
import androidx.fragment.app.FragmentResultListener
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding.ScrollFormBinding as ActivityLegalAcceptanceBinding
import app.ui.binding.ToolbarRowBinding as ActivityLegalDocumentBinding
import app.ui.binding.WebViewBinding as ActivityWebViewBinding
import com.valtanix.myrealme.ui.dashboard.events.EventsListingFragment
import com.valtanix.myrealme.ui.dashboard.home.HomeFragment
import com.valtanix.myrealme.ui.dashboard.products.ProductDetailFragment
import com.valtanix.myrealme.ui.dashboard.profile.EditProfileFragment
import com.valtanix.myrealme.ui.legal.LegalAcceptanceActivity
import com.valtanix.myrealme.ui.legal.LegalDocumentActivity
import com.valtanix.myrealme.ui.splash.SplashActivity
import com.valtanix.myrealme.ui.webview.WebViewActivity
import kotlinx.coroutines.launch

/**
 * Both fields are fixed at construction. Several methods send every kind they do not name to their
 * else branch, so an unlisted kind is routed to that branch's target type.
 */
class ForwardingCallback(
    val kind: Int,
    val target: Any,
) : ActivityResultCallback<Uri?>, NestedScrollView.OnScrollChangeListener, SwipeRefreshLayout.OnRefreshListener,
    FragmentResultListener, OnApplyWindowInsetsListener, SplashScreen.KeepOnScreenCondition {

    /**
     * Handles a picked Uri: kind 0 stores it as the create-post image, and any other kind starts
     * an avatar upload. A null value does nothing in either branch, while a non-null value that is
     * not a Uri throws at the cast.
     */
    override fun onActivityResult(value: Uri?) {
        val uri = value as Uri?
        when (kind) {
            0 -> if (uri != null) {
                (target as ImportFragment).importViewModel.setImage(uri)
            }
            else -> if (uri != null) {
                val viewModel = (target as EditProfileFragment).viewModel
                // Launched in viewModelScope, so the upload is tied to the view model's lifetime
                // rather than to this callback.
                viewModel.viewModelScope.launch { viewModel.uploadProfileImage(uri) }
            }
        }
    }

    /**
     * Passes the value unchanged to a target that must be a one-argument Kotlin function; the cast
     * is unchecked, so a parameter type mismatch surfaces only when the function runs.
     */
    fun b(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (target as (Any?) -> Unit).invoke(value)
    }

    /**
     * For kind 11 the key and bundle go to a two-argument function. For every other kind they are
     * ignored, and the product screen reloads the product currently held in its UI state.
     */
    override fun onFragmentResult(key: String, bundle: Bundle) {
        when (kind) {
            11 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (String, Bundle) -> Unit).invoke(key, bundle)
            }
            else -> {
                val viewModel = (target as ProductDetailFragment).viewModel
                val productId = viewModel.uiState.value?.productId.orEmpty()
                // A blank id skips the reload, so no request is made with an empty id.
                if (productId.isNotBlank()) {
                    viewModel.viewModelScope.launch { viewModel.loadProduct(productId) }
                }
            }
        }
    }

    /**
     * There is no kind check, so any instance that receives d must wrap a HomeFragment.
     */
    override fun onRefresh() {
        (target as HomeFragment).viewModel.refresh()
    }

    /**
     * Loads the next page of events when the scroll position is within 200 px of the bottom.
     * Example: content 2000 px tall in an 800 px viewport gives a threshold of 1000, so a scrollY
     * of 1000 or more triggers the load.
     */
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // With no child there is nothing to measure, so nothing loads.
        val content = v.getChildAt(0)
        if (content != null && scrollY >= content.measuredHeight - v.measuredHeight - 200) {
            val eventsViewModel = (target as EventsListingFragment).viewModel
            val eventsUiState = eventsViewModel.uiState.value
            // All four checks must pass, so scroll events during a page load, during a refresh or
            // after the last page start no extra request.
            if (!eventsViewModel.loading && !eventsUiState.isLoadingMore && !eventsUiState.isLoading && eventsUiState.hasMore) {
                eventsViewModel.loadEvents(false)
            }
        }
    }

    /**
     * Reads the splash activity's startPending flag fresh on every call.
     */
    override fun shouldKeepOnScreen(): Boolean = (target as SplashActivity).startPending

    /**
     * Pads the activity's root so its content clears the insets, keeps the left and right padding,
     * and returns the same insets object. Kind 21 sets top and bottom; all other kinds set only
     * the top.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat = when (kind) {
        21 -> {
            val legalAcceptanceActivity = target as LegalAcceptanceActivity
            val insetsImpl = windowInsets
            // The b field of f(1) becomes the top padding, and the d field of f(2) becomes the
            // bottom padding.
            val systemBarTypes = insetsImpl.getInsets(1)
            val navigationBarTypes = insetsImpl.getInsets(2)
            // The binding must be set before insets are dispatched, or the !! throws
            // NullPointerException.
            val binding = legalAcceptanceActivity.binding!!
            val linearLayout = (binding as ActivityLegalAcceptanceBinding).rootScroll
            linearLayout.setPadding(linearLayout.paddingLeft, systemBarTypes.top, linearLayout.paddingRight, navigationBarTypes.bottom)
            windowInsets
        }
        22 -> {
            val legalDocumentActivity = target as LegalDocumentActivity
            val systemBarTypes = windowInsets.getInsets(1)
            val binding = legalDocumentActivity.binding!!
            val linearLayout = (binding as ActivityLegalDocumentBinding).rootLayout
            linearLayout.setPadding(linearLayout.paddingLeft, systemBarTypes.top, linearLayout.paddingRight, linearLayout.paddingBottom)
            windowInsets
        }
        else -> {
            // Any kind other than 21 or 22 expects a WebViewActivity.
            val webViewActivity = target as WebViewActivity
            val systemBarTypes = windowInsets.getInsets(1)
            val binding = webViewActivity.binding!!
            val linearLayout = (binding as ActivityWebViewBinding).rootLayout
            linearLayout.setPadding(linearLayout.paddingLeft, systemBarTypes.top, linearLayout.paddingRight, linearLayout.paddingBottom)
            windowInsets
        }
    }

}
