/*
 * Shows the user's devices in two lists: a horizontal strip whose items are sized to fill its
 * width, and a vertical list below it. onCreateView builds the view binding by hand. onViewCreated
 * then wires both RecyclerViews and the click handlers, observeState routes the view model's state
 * into DeviceInfoUpdater, and onStart asks the view model to load the device list. updateItemWidth
 * reads the current width of the horizontal list, so it only gives a size once that list has been
 * laid out.
 */
package com.valtanix.myrealme.ui.dashboard.device

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.devices.DeviceInfoUpdater
import app.devices.DeviceListLoader
import app.devices.DeviceViewModel
import app.devices.InjectableFragment
import app.devices.SupportLinkClickListener
import app.devices.ViewLayoutChangeListener
import app.feed.MultiTypeAdapter
import app.feed.SpacingItemDecoration
import app.listing.DeviceStatusAdapter
import app.listing.ItemDiffCallback
import app.ui.binding.SearchResultsBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MyDevicesFragment : InjectableFragment<SearchResultsBinding>() {
    /**
     * Scoped to this fragment through viewModels(), so the same instance, and any load it started,
     * outlives a recreated view.
     */
    private val viewModel: DeviceViewModel by viewModels()
    /**
     * Read by updateItemWidth, which also writes its itemWidth.
     */
    val horizontalAdapter = DeviceStatusAdapter(ItemDiffCallback.detailsDiff)
    val verticalAdapter = MultiTypeAdapter(ItemDiffCallback.summaryDiff, 1)

    override fun onStart() {
        super.onStart()
        val deviceViewModel = viewModel
        // Runs in viewModelScope rather than a view scope, so stopping the fragment does not
        // cancel the load; because onStart runs every time the fragment becomes visible again,
        // each return starts another load.
        deviceViewModel.viewModelScope.launch { DeviceListLoader(deviceViewModel).load() }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SearchResultsBinding {
        val rootLayout = inflater.inflate(2131558475, container, false)
        // Always holds the ID of the lookup about to run, so after an early exit from run it names
        // the view that was not found.
        var missingId = 2131361908
        // Binds every required child view; stops at the first one that is missing.
        run {
            val firstTextView = ViewBindings.findChildViewById<TextView>(rootLayout, 2131361908) ?: return@run
            missingId = 2131361929
            val backButton = ViewBindings.findChildViewById<ImageButton>(rootLayout, 2131361929) ?: return@run
            missingId = 2131361941
            val headerLayout = ViewBindings.findChildViewById<LinearLayout>(rootLayout, 2131361941) ?: return@run
            missingId = 2131361942
            val footerLayout = ViewBindings.findChildViewById<LinearLayout>(rootLayout, 2131361942) ?: return@run
            missingId = 2131361980
            val emptyText = ViewBindings.findChildViewById<TextView>(rootLayout, 2131361980) ?: return@run
            missingId = 2131362324
            val imageView = ViewBindings.findChildViewById<ImageView>(rootLayout, 2131362324) ?: return@run
            missingId = 2131362495
            val itemsList = ViewBindings.findChildViewById<RecyclerView>(rootLayout, 2131362495) ?: return@run
            missingId = 2131362503
            val suggestionsList = ViewBindings.findChildViewById<RecyclerView>(rootLayout, 2131362503) ?: return@run
            missingId = 2131362675
            val secondTextView = ViewBindings.findChildViewById<TextView>(rootLayout, 2131362675) ?: return@run
            missingId = 2131362705
            val thirdTextView = ViewBindings.findChildViewById<TextView>(rootLayout, 2131362705) ?: return@run
            missingId = 2131362748
            val fourthTextView = ViewBindings.findChildViewById<TextView>(rootLayout, 2131362748) ?: return@run
            return SearchResultsBinding(rootLayout as LinearLayout, firstTextView, backButton, headerLayout,
                footerLayout, emptyText, imageView, itemsList, suggestionsList, secondTextView, thirdTextView,
                fourthTextView)
        }
        // Only reached when a lookup failed; the resource name makes the exception message point
        // at the missing view.
        val resourceName = rootLayout.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun setupViews() {
        binding.backButton.setOnClickListener(SupportLinkClickListener(this, 0))
        var recyclerView = binding.itemsList
        var padding = recyclerView.getResources().getDimensionPixelSize(2131165330)
        // Orientation 0 is horizontal; the spacing decoration and updateItemWidth use the same
        // dimension, so item widths plus gaps add up to the list width.
        recyclerView.setLayoutManager(LinearLayoutManager(requireContext(), 0, false))
        recyclerView.setAdapter(horizontalAdapter)
        // No item animator and no nested scrolling; overscroll mode 2 turns off the overscroll
        // effect.
        recyclerView.setItemAnimator(null)
        recyclerView.setNestedScrollingEnabled(false)
        recyclerView.setOverScrollMode(2)
        recyclerView.addItemDecoration(SpacingItemDecoration(padding, 1))
        recyclerView.addOnLayoutChangeListener(ViewLayoutChangeListener(0, this))
        recyclerView = binding.suggestionsList
        recyclerView.setLayoutManager(LinearLayoutManager(requireContext(), 1, false))
        recyclerView.setAdapter(verticalAdapter)
        recyclerView.setItemAnimator(null)
        recyclerView.setNestedScrollingEnabled(false)
        recyclerView.setOverScrollMode(2)
        // Same dimension as the horizontal list, but SpacingItemDecoration gets a different second
        // argument here.
        padding = recyclerView.getResources().getDimensionPixelSize(2131165330)
        recyclerView.addItemDecoration(SpacingItemDecoration(padding, 2))
        // Each of these listeners is bound to this fragment and differs only by its integer
        // argument.
        binding.footerLayout.setOnClickListener(SupportLinkClickListener(this, 1))
        binding.headerLayout.setOnClickListener(SupportLinkClickListener(this, 2))
        binding.emptyText.setOnClickListener(SupportLinkClickListener(this, 3))
    }

    override fun observeState() {
        // DeviceInfoUpdater receives every state value that is emitted while collectFlow is
        // collecting.
        collectFlow(viewModel.state, DeviceInfoUpdater(this)::invoke)
    }

    // Spreads the horizontal items evenly over the list's current width.
    fun updateItemWidth() {
        val adapter = horizontalAdapter
        val n = adapter.getItemCount()
        // With no items there is nothing to size, and returning here also keeps the division below
        // from dividing by zero.
        if (n == 0) {
            return
        }
        val n2 = binding.itemsList.getWidth()
        // A width of zero or less means the list has not been laid out yet.
        if (n2 <= 0) {
            return
        }
        // Subtracts the n - 1 gaps and splits the rest evenly with integer division; for example,
        // 3 items, a width of 1000 and a 16 px gap give (1000 - 32) / 3 = 322.
        val width = (n2 - (n - 1) * resources.getDimensionPixelSize(2131165330)) / n
        // Only a changed width triggers notifyDataSetChanged, so repeated calls with the same
        // width do not rebind every item.
        if (adapter.itemWidth != width) {
            adapter.itemWidth = width
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        binding.itemsList.setAdapter(null)
        binding.suggestionsList.setAdapter(null)
        super.onDestroyView()
    }
}
