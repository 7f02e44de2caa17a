/*
 * Covers the store list and a store's detail screen for a signed-in user, reached by sending the
 * dashboard's nav host straight to the listing. Both tests grant the location permissions. In the
 * first no position exists, so near me still fills the list but reports that the location could
 * not be fetched. In the second a simulated GPS fix makes near me sort by distance. That test also
 * checks that the order survives a trip to a detail and back, and that a filter from the popup
 * menu narrows the rows. The backend is started once per class.
 */
package com.valtanix.myrealme

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.store.model.StoreItem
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
import java.time.Duration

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
        // Navigating by destination id bypasses the dashboard's own buttons; afterwards the last
        // fragment in the stack is the listing.
        Navigation.findNavController(dashboard, R.id.nav_host_fragment).navigate(R.id.storeListingFragment)
        AppRunner.settle()

        val listing = AppRunner.fragments(dashboard).last() as StoreListingFragment
        // The left control runs near me; with no fix available the three stores still load, and
        // the empty-text view carries the unable-to-fetch-location message.
        listing.requireView().findViewById<View>(R.id.storeLeftLayout)!!.performClick()
        AppRunner.settle()
        val list = listing.requireView().findViewById<RecyclerView>(R.id.storeResultsList)!!
        // Only rows the RecyclerView has laid out are children, so there can be fewer rows than
        // the adapter's three items; the expected titles are cut to the same length.
        val rows = (0 until list.childCount).map { list.getChildAt(it)!!.findViewById<TextView>(R.id.txtTitle)!!.text.toString() }
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(listing.getString(R.string.unable_to_fetch_location),
            listing.requireView().findViewById<TextView>(R.id.storeEmptyText)!!.text.toString())
        assertTrue(rows.size >= 2)
        // Row titles carry the store type in brackets; the detail screen's name below has none.
        assertEquals(listOf("Nova Store Gulberg (Flagship)", "Nova Store Clifton (Service centre)", "Nova Store Blue Area (Outlet)").take(rows.size), rows)

        list.getChildAt(0)!!.performClick()
        AppRunner.settle()
        val detail = AppRunner.fragments(dashboard).last() as StoreDetailFragment
        assertEquals("Nova Store Gulberg", detail.requireView().findViewById<TextView>(R.id.storeNameText)!!.text.toString())
    }

    @Test
    fun nearMeWithALocationOrdersByDistanceAndTheListAndAFilterHoldAfterADetail() {
        val dashboard = AppRunner.launch()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setLocationEnabled(true)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Model Town, Lahore: Gulberg is 5 km off, Islamabad's store 270 km, Karachi's 1,000 km.
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.4834; longitude = 74.3237 })
        Navigation.findNavController(dashboard, R.id.nav_host_fragment).navigate(R.id.storeListingFragment)
        AppRunner.settle()
        val listing = AppRunner.fragments(dashboard).last() as StoreListingFragment
        // The rows the list's adapter holds (the screen lays out the first two).
        fun rows() = listing.adapter.currentList.map { (it as StoreItem).name }
        val byDistance = listOf("Nova Store Gulberg", "Nova Store Blue Area", "Nova Store Clifton")

        listing.requireView().findViewById<View>(R.id.storeLeftLayout)!!.performClick()
        AppRunner.settle()
        // rows reads the adapter's list instead of views, so all three stores count although only
        // two are laid out; the sort is Gulberg at 5 km, then 270 km, then 1,000 km.
        assertEquals(byDistance, rows())
        assertEquals(View.GONE, listing.requireView().findViewById<View>(R.id.storeEmptyText)!!.visibility)

        // The second row opens its detail, and back then returns to the listing to check that its
        // state was kept.
        listing.requireView().findViewById<RecyclerView>(R.id.storeResultsList)!!.getChildAt(1)!!.performClick()
        AppRunner.settle()
        assertTrue(AppRunner.fragments(dashboard).last() is StoreDetailFragment)
        (dashboard as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        AppRunner.settle()
        // The search box's restored text restarts its 400 ms search: the list stands after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        AppRunner.settle()
        assertEquals(byDistance, rows())

        listing.requireView().findViewById<View>(R.id.storeRightLayout)!!.performClick()
        AppRunner.settle()
        val menu = AppRunner.popupMenuList()
        // Popup item 3 is clicked as the ListView itself would click it, with its view, position
        // and id; it is the service-centre filter, which leaves a single store.
        menu.performItemClick(menu.adapter.getView(3, null, menu), 3, menu.adapter.getItemId(3))
        AppRunner.settle()
        assertEquals(listOf("Nova Store Clifton"), rows())
        assertEquals(listing.getString(R.string.store_filter_service_centers),
            listing.requireView().findViewById<TextView>(R.id.storeHintText)!!.text.toString())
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
