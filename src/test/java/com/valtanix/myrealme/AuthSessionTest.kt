/*
 * Checks what happens when a signed-in session can no longer be renewed. The server is started
 * with very short token and refresh lifetimes; the test logs in through the login form and waits
 * 2500 ms of real time. It then expects the app to open the dashboard, see its refresh refused
 * with HTTP 401, drop the stored session, and go back to login on its next launch. Each test
 * begins and ends with empty DataStores.
 */
package com.valtanix.myrealme

import android.Manifest
import app.ui.binding.LoginFormBinding
import app.userdata.UserPreferenceKeys
import app.userdata.userDataStore
import com.valtanix.myrealme.ui.auth.LoginFragment
import com.valtanix.myrealme.ui.dashboard.DashboardActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A session whose access and refresh tokens have both run out, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthSessionTest {

    @Before
    fun freshInstall() = AppRunner.freshInstall()

    @After
    fun leaveAFreshInstall() = AppRunner.freshInstall()

    @Test
    fun aRefusedRefreshClearsTheSessionAndTheNextStartOpensLogin() {
        // Notifications are allowed before the first launch, as in the other flow tests.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val auth = AppRunner.launchPastLegal()
        val form = (AppRunner.fragments(auth).last() as LoginFragment).binding as LoginFormBinding
        form.usernameInput.setText("demo@example.com")
        form.passwordInput.setText("Demo@1234")
        form.registerButton.performClick()
        AppRunner.settle()
        // The server runs in its own process on the wall clock, and idling the main looper does
        // not move that clock, so a real sleep is needed for both lifetimes to pass.
        Thread.sleep(2500)
        assertTrue(AppRunner.follow(AppRunner.start(shadowOf(auth).nextStartedActivity)) is DashboardActivity)
        // The server's request log records the status of each call; this line shows that the
        // refresh call was answered 401.
        assertTrue("auth/refresh HTTP/1.1\" 401" in backend.log)
        val store = runBlocking { RuntimeEnvironment.getApplication().userDataStore.data.first() }
        // After the refused refresh, the stored token and login flag are gone.
        assertNull(store[UserPreferenceKeys.accessToken])
        assertNull(store[UserPreferenceKeys.isLoggedIn])
        // A new launch finds no session, so the splash goes to sign-in and the auth screen shows
        // LoginFragment.
        assertTrue(AppRunner.fragments(AppRunner.launch()).last() is LoginFragment)
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            // Both lifetimes are kept shorter than the 2500 ms wait in the test.
            backend = Backend.start("--token-ttl", "1", "--refresh-ttl", "2")
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }
}
