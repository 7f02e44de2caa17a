/*
 * Lists stores under a search bar in a RecyclerView backed by MultiTypeAdapter2. setupViews wires
 * the list, three click listeners and a text watcher. If location permission is already held, it
 * refreshes StoreListViewModel at once; otherwise it asks for permission first, and the result
 * callback then refreshes. observeState renders viewModel.uiState through StoreListingRenderer.
 * Every path calls refresh with forceRefresh false, so the first load takes the same call whether
 * or not permission is granted.
 */
package com.valtanix.myrealme.ui.dashboard.store

import android.Manifest
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.listeners.FragmentCallback
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SearchBarBinding
import app.feed.MultiTypeAdapter2
import app.rewards2.InputTextWatcher
import storelist.BaseStoreListFragment
import app.storelist.StoreListViewModel
import app.storelist.StoreListingClickListener
import app.storelist.renderStoreListing

@AndroidEntryPoint
class StoreListingFragment : BaseStoreListFragment<SearchBarBinding>() {

    val viewModel: StoreListViewModel by viewModels()
    var hasRequestedPermission = false

    val adapter = MultiTypeAdapter2(FragmentCallback(12, this), 0)

    /**
     * This is registered as a field initializer because registerForActivityResult must be called
     * before the fragment is created. Either fine or coarse location counts as granted, so
     * approximate-only access still passes true. A denial still triggers refresh, with
     * hasPermission false.
     */
    val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { perms ->
            val granted = perms[Manifest.permission.ACCESS_FINE_LOCATION] == true ||
                    perms[Manifest.permission.ACCESS_COARSE_LOCATION] == true
            viewModel.refresh(fetchLocationIfNeeded = granted, force = false)
        }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SearchBarBinding = SearchBarBinding.inflate(inflater, container, false)

    override fun setupViews() {
        binding.resultsList.adapter = adapter
        binding.resultsList.layoutManager = LinearLayoutManager(requireContext())

        binding.clearButton.setOnClickListener(StoreListingClickListener(this, 0))
        binding.rightLayout.setOnClickListener(StoreListingClickListener(this, 1))
        binding.leftLayout.setOnClickListener(StoreListingClickListener(this, 2))

        binding.queryInput.addTextChangedListener(InputTextWatcher(this, 1))

        if (hasLocationPermission()) {
            viewModel.refresh(fetchLocationIfNeeded = true, force = false)
        } else {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }

    override fun observeState() {
        collectFlow(viewModel.uiState) { renderStoreListing(it) }
    }

    /**
     * Uses the same either-one rule as the permission callback. requireContext throws if the
     * fragment is not attached.
     */
    fun hasLocationPermission(): Boolean {
        val fine = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val coarse = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        return fine || coarse
    }

    override fun onDestroyView() {
        binding.resultsList.adapter = null
        super.onDestroyView()
    }
}
