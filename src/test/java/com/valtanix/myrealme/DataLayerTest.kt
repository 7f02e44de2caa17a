/*
 * Exercises the repositories supplied by the app's generated singleton component, against a
 * backend started once for the class with --token-ttl 1. Before each test AppRunner resets to a
 * fresh install and goes online; each test then calls AuthRepository directly inside runBlocking
 * and checks for SuccessResult or ErrorResult.
 */
package com.valtanix.myrealme

import app.core.ErrorResult
import app.core.SuccessResult
import app.repository.AuthRepository
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The network pieces as the app's component joins them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    /**
     * Read on every access, so each use gets the component of the current test's application.
     */
    private val component
        get() = (RuntimeEnvironment.getApplication() as MyRealmeApplication).generatedComponent() as SingletonComponentImpl

    private val auth get() = component.authRepositoryProvider.get() as AuthRepository

    @Before
    fun online() {
        AppRunner.freshInstall()
        AppRunner.online()
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedOnceAndTheCallRetried() = runBlocking {
        assertTrue(auth.login("demo@example.com", "Demo@1234") is SuccessResult)
        val prefs = component.userStoreProvider.get()
        // The getIntent value after login is kept so the later check can show that it changed.
        val expired = prefs.getIntent()
        // Sleeping 1500 ms outlasts the token lifetime of 1 given to --token-ttl, so getMe can
        // succeed only by getting past an expired token.
        Thread.sleep(1500)
        assertTrue(auth.getMe() is SuccessResult)
        assertNotEquals(expired, prefs.getIntent())
    }

    @Test
    fun anErrorReplyGivesTheServersMessage() = runBlocking {
        val result = auth.login("demo@example.com", "not-the-password")
        // The cast throws ClassCastException and fails the test if the wrong password is accepted.
        assertEquals("Incorrect email or password", (result as ErrorResult).message)
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend.start("--token-ttl", "1")
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }
}
