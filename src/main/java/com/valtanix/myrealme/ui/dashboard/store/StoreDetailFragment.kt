/*
 * Shows the details of one store. setupViews rebuilds a StoreItem from the fragment's argument
 * bundle, keeps it in the store field, and copies its name, phone, opening hours and address into
 * the layout's text views. Three views get StoreDetailClickListener instances that all receive
 * this fragment and differ only by an integer code of 0, 1 or 2.
 */
package com.valtanix.myrealme.ui.dashboard.store

import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.gms.internal.mlkit_vision_barcode.p5_2
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.GalleryItemBinding
import app.store.model.StoreItem
import storelist.BaseStoreFragment
import app.storelist.StoreDetailClickListener

@AndroidEntryPoint
class StoreDetailFragment : BaseStoreFragment<GalleryItemBinding>() {

    /**
     * Assigned only in setupViews, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var store: StoreItem

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GalleryItemBinding = GalleryItemBinding.inflate(inflater, container, false)

    override fun setupViews() {
        // requireArguments throws IllegalStateException if the fragment has no bundle. A missing
        // string key becomes an empty string through orEmpty, a missing coordinate reads as 0.0,
        // and the image URL stays null.
        val bundle = requireArguments()
        store = StoreItem(
            id = bundle.getString("storeId").orEmpty(),
            name = bundle.getString("storeName").orEmpty(),
            address = bundle.getString("storeAddress").orEmpty(),
            phone = bundle.getString("storePhone").orEmpty(),
            openingHours = bundle.getString("storeHours").orEmpty(),
            latitude = bundle.getDouble("storeLatitude"),
            longitude = bundle.getDouble("storeLongitude"),
            "",
            imageUrl = bundle.getString("storeImageUrl"),
            null
        )

        binding.closeButton.setOnClickListener(StoreDetailClickListener(this, 0))

        // Load the store image into the thumbnail with default options
        p5_2.c(binding.thumbnail, store.imageUrl, 0, false, false, 0, 0, null, 510)

        binding.dateText.text = store.name
        binding.captionText.text = store.phone
        binding.subtitleText.text = store.openingHours
        binding.titleText.text = store.address

        binding.infoLayout.setOnClickListener(StoreDetailClickListener(this, 1))
        binding.imageFrame.setOnClickListener(StoreDetailClickListener(this, 2))
    }
}
