package com.valtanix.myrealme

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.valtanix.myrealme.ui.dashboard.store.StoreDetailFragment
import com.valtanix.myrealme.ui.dashboard.store.StoreListingFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The store list and a store's detail screen. */
@RunWith(RobolectricTestRunner::class)
class StoresTest {

    @Before
    fun signIn() = AppRunner.signIn()

    @After
    fun signOut() = AppRunner.signOut()

    @Test
    fun theStoreListShowsTheServersStoresAndARowOpensThatStoresDetail() {
        val dashboard = AppRunner.launch()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        Navigation.findNavController(dashboard, R.id.nav_host_fragment).navigate(R.id.storeListingFragment)
        AppRunner.settle()

        val listing = AppRunner.fragments(dashboard).last() as StoreListingFragment
        listing.requireView().findViewById<View>(R.id.storeLeftLayout)!!.performClick()
        AppRunner.settle()
        val list = listing.requireView().findViewById<RecyclerView>(R.id.storeResultsList)!!
        val rows = (0 until list.childCount).map { list.getChildAt(it)!!.findViewById<TextView>(R.id.txtTitle)!!.text.toString() }
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(listing.getString(R.string.unable_to_fetch_location),
            listing.requireView().findViewById<TextView>(R.id.storeEmptyText)!!.text.toString())
        assertTrue(rows.size >= 2)
        assertEquals(listOf("Nova Store Gulberg (Flagship)", "Nova Store Clifton (Service centre)", "Nova Store Blue Area ()").take(rows.size), rows)

        list.getChildAt(0)!!.performClick()
        AppRunner.settle()
        val detail = AppRunner.fragments(dashboard).last() as StoreDetailFragment
        assertEquals("Nova Store Gulberg", detail.requireView().findViewById<TextView>(R.id.storeNameText)!!.text.toString())
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend.start()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }
}
