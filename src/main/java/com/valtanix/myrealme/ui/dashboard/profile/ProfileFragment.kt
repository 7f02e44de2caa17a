/*
 * Builds a profile screen from a layout resource, binds its child views into a
 * ProductDetailBinding2, attaches click handlers and subscribes to view-model flows. onCreateView
 * looks up each required view in turn and either returns the binding or throws, naming the first
 * view it could not find. setupListeners reads that binding, so it depends on onCreateView having
 * succeeded. observeState and onStart share the one DashboardViewModel, and onStart asks it to
 * load and refresh the profile on every start.
 */
package com.valtanix.myrealme.ui.dashboard.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.flow.collectFlow
import app.profile.BindProfileUiCoroutine
import app.profile.CollectEventsContinuation
import app.profile.CollectMessagesContinuation
import app.profile.DashboardViewModel
import app.profile.HiltProfileFragment
import app.profile.ProfileClickListener
import app.profile.ProfileMessageCollector
import app.profile.ProfileVisibilityCollector
import app.ui.base.ViewProvider
import app.ui.binding.ProductDetailBinding2
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProfileFragment : HiltProfileFragment<ProductDetailBinding2>() {

    /**
     * A Lazy from viewModels(): the DashboardViewModel is created on first access and kept in this
     * fragment's ViewModelStore, so it survives configuration changes.
     */
    private val viewModelDelegate = viewModels<DashboardViewModel>()

    /**
     * Each read goes through the Lazy, so every caller in this class gets the same instance.
     */
    val viewModel: DashboardViewModel
        get() = viewModelDelegate.value

    override fun onStart() {
        super.onStart()

        val profileViewModel = viewModel
        // Both calls run in viewModelScope, which belongs to the view model rather than the
        // fragment, so stopping the fragment does not cancel them. They are separate coroutines,
        // so the refresh does not wait for the load to finish.
        profileViewModel.viewModelScope.launch {
            profileViewModel.loadProfile()
        }
        val refreshViewModel = viewModel
        refreshViewModel.viewModelScope.launch {
            refreshViewModel.refreshProfile()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewProvider {
        // Passing false keeps the view detached from container, which only supplies layout params.
        val view = inflater.inflate(2131558484, container, false)
        // Each lookup records its id first so that a missing view can be named in the error below.
        var missingId = 2131361889
        // return@bind leaves only this block and falls through to the throw below. The plain
        // return at its end exits onCreateView itself, which works because run is inline. For
        // example, if the lookup for 2131361905 yields null, missingId still holds 2131361905 and
        // the error names that resource.
        run bind@{
            // Only a null lookup takes the return@bind path; a found view of another type throws
            // ClassCastException from the cast instead.
            val titleText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind
            missingId = 2131361905
            ViewBindings.findChildViewById(view, missingId) as ImageView? ?: return@bind
            missingId = 2131361929
            val closeButton = ViewBindings.findChildViewById(view, missingId) as ImageButton? ?: return@bind
            missingId = 2131361936
            val headerLayout = ViewBindings.findChildViewById(view, missingId) as LinearLayout? ?: return@bind
            missingId = 2131361940
            val primaryButton = ViewBindings.findChildViewById(view, missingId) as MaterialButton? ?: return@bind
            missingId = 2131361943
            val footerLayout = ViewBindings.findChildViewById(view, missingId) as LinearLayout? ?: return@bind
            missingId = 2131361955
            val secondaryButton = ViewBindings.findChildViewById(view, missingId) as MaterialButton? ?: return@bind
            missingId = 2131361964
            val menuButton = ViewBindings.findChildViewById(view, missingId) as ImageButton? ?: return@bind
            missingId = 2131361987
            val priceLayout = ViewBindings.findChildViewById(view, missingId) as LinearLayout? ?: return@bind
            missingId = 2131362006
            val detailsLayout = ViewBindings.findChildViewById(view, missingId) as LinearLayout? ?: return@bind
            missingId = 2131362059
            val textView2059 = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind
            missingId = 2131362087
            val brandText = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind
            missingId = 2131362194
            val textView2194 = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind
            missingId = 2131362233
            val shapeableImage2233 = ViewBindings.findChildViewById(view, missingId) as ShapeableImageView? ?: return@bind
            missingId = 2131362237
            val view2237 = ViewBindings.findChildViewById(view, missingId) as View? ?: return@bind
            missingId = 2131362267
            val reviewsLayout = ViewBindings.findChildViewById(view, missingId) as LinearLayout? ?: return@bind
            missingId = 2131362324
            val imageView2324 = ViewBindings.findChildViewById(view, missingId) as ImageView? ?: return@bind
            missingId = 2131362436
            val textView2436 = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind
            missingId = 2131362437
            val textView2437 = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind
            missingId = 2131362753
            val textView2753 = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind
            missingId = 2131362754
            val textView2754 = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind
            missingId = 2131362777
            val textView2777 = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind
            missingId = 2131362818
            val textView2818 = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind
            missingId = 2131362839
            val textView2839 = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind
            missingId = 2131362840
            val textView2840 = ViewBindings.findChildViewById(view, missingId) as TextView? ?: return@bind
            missingId = 2131362852
            val layout2852 = ViewBindings.findChildViewById(view, missingId) as LinearLayout? ?: return@bind
            missingId = 2131362853
            val view2853 = ViewBindings.findChildViewById(view, missingId) as View? ?: return@bind
            missingId = 2131362857
            ViewBindings.findChildViewById(view, missingId) as ImageView? ?: return@bind
            // Reached only when every lookup succeeded. The root cast fails with
            // ClassCastException if the layout's root is not a LinearLayout, and the arguments
            // must follow ProductDetailBinding2's constructor order.
            return ProductDetailBinding2(
                view as LinearLayout, titleText,
                closeButton, headerLayout, primaryButton, footerLayout,
                secondaryButton, menuButton, priceLayout, detailsLayout,
                textView2059, brandText, textView2194, shapeableImage2233, view2237,
                reviewsLayout, imageView2324, textView2436, textView2437, textView2753,
                textView2754, textView2777, textView2818, textView2839, textView2840,
                layout2852, view2853
            )
        }
        // getResourceName gives the full package:type/entry name and itself throws
        // Resources.NotFoundException for an unknown id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Each clickable view gets a ProfileClickListener built with this fragment and an integer of
     * its own. Every value from 0 to 10 is used once, not in the order the views are set.
     */
    override fun setupViews() {
        // binding!! throws NullPointerException when no binding is held, so this must run only
        // while a binding from onCreateView exists.
        val b = binding!!

        with(b) {

            closeButton.setOnClickListener(ProfileClickListener(this@ProfileFragment, 0))

            footerLayout.setOnClickListener(ProfileClickListener(this@ProfileFragment, 3))

            secondaryButton.setOnClickListener(ProfileClickListener(this@ProfileFragment, 4))

            primaryButton.setOnClickListener(ProfileClickListener(this@ProfileFragment, 5))

            headerLayout.setOnClickListener(ProfileClickListener(this@ProfileFragment, 6))

            priceLayout.setOnClickListener(ProfileClickListener(this@ProfileFragment, 7))

            titleText.setOnClickListener(ProfileClickListener(this@ProfileFragment, 8))

            menuButton.setOnClickListener(ProfileClickListener(this@ProfileFragment, 9))

            reviewsLayout.setOnClickListener(ProfileClickListener(this@ProfileFragment, 10))

            detailsLayout.setOnClickListener(ProfileClickListener(this@ProfileFragment, 1))

            brandText.setOnClickListener(ProfileClickListener(this@ProfileFragment, 2))
        }
    }

    /**
     * Each view-model flow is paired with its own collector, built with this fragment and a null
     * second argument. Reading viewModel here creates the view model if onStart has not yet done
     * so.
     */
    override fun observeState() {

        collectFlow(
            flow = viewModel.homeState,
            action = BindProfileUiCoroutine(this, null)
        )
        collectFlow(
            flow = viewModel.isLoadingState,
            action = ProfileVisibilityCollector(this, null)
        )
        collectFlow(
            flow = viewModel.scanResultState,
            action = ProfileMessageCollector(this, null)
        )
        collectFlow(
            flow = viewModel.errorMessageState,
            action = CollectEventsContinuation(this, null)
        )
        collectFlow(
            flow = viewModel.navigationEvent,
            action = CollectMessagesContinuation(this, null)
        )
    }

    companion object {
        // The binding of a fragment whose view exists (its collectors run only then).
        @JvmStatic
        fun requireBinding(fragment: ProfileFragment): ProductDetailBinding2 = fragment.binding
    }
}
