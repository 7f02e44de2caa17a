/*
 * Checks that the devices screen shows only part of what the server holds for the signed-in user.
 * Two devices are registered through the app's API before launch. The dashboard is then taken to
 * the profile tab and back to home, and the home screen's devices button opens the list. One
 * Backend serves the whole class, while sign-in and sign-out run around each test, so server-side
 * registrations made here stay on the server for any later test in the class.
 */
package com.valtanix.myrealme

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valtanix.myrealme.data.model.request.RegisterDeviceRequest
import com.valtanix.myrealme.ui.dashboard.device.MyDevicesFragment
import com.valtanix.myrealme.ui.dashboard.home.HomeFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** My devices, opened as the home screen's devices shortcut listener opens it, once the profile has been loaded. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {

    @Before
    fun signIn() = AppRunner.signIn()

    @After
    fun signOut() = AppRunner.signOut()

    @Test
    fun myDevicesShowsTheUsersOtherRegisteredDevices() {
        // The registrations use the app's own injected API client, so they carry the session that
        // the @Before sign-in set up; the cast to SingletonComponentImpl is what exposes that
        // provider.
        val component = (RuntimeEnvironment.getApplication() as MyRealmeApplication).generatedComponent() as SingletonComponentImpl
        runBlocking {
            val api = component.deviceApiServiceProvider.get()
            api.registerDevice(RegisterDeviceRequest(imei = "356938035643809", deviceModel = "NX1", manufacturer = "Vendor"))
            api.registerDevice(RegisterDeviceRequest(imei = "356938035643817", deviceModel = "NC5", manufacturer = "Vendor"))
        }
        val dashboard = AppRunner.launch()
        val sections = dashboard.findViewById<BottomNavigationView>(R.id.bottom_nav)!!
        // The visit to the profile tab comes before home, so the devices shortcut is tapped only
        // after the profile has loaded.
        sections.selectedItemId = R.id.profileFragment
        AppRunner.settle()
        sections.selectedItemId = R.id.homeFragment
        AppRunner.settle()
        val home = AppRunner.screen(dashboard) as HomeFragment
        home.requireView().findViewById<View>(R.id.homeDevicesButton)!!.performClick()
        AppRunner.settle()
        val devices = AppRunner.screen(dashboard)
        assertTrue(devices is MyDevicesFragment)
        val shown = AppRunner.texts(devices.requireView())
        // Both models were registered above, yet only the first is expected on screen beside the
        // Registered label, and the second must be absent.
        assertTrue("Registered" in shown)
        assertTrue("NX1" in shown)
        assertFalse("NC5" in shown)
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
