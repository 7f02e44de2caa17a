/*
 * Checks that launching after a fresh install lands on LegalAcceptanceActivity and not on any
 * later screen. The install is wiped before each test, and one Backend is shared across the class.
 */
package com.valtanix.myrealme

import com.valtanix.myrealme.ui.legal.LegalAcceptanceActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartupTest {

    @Before
    fun fresh() = AppRunner.freshInstall()

    @Test
    fun freshInstallStartsAtLegalAcceptance() {
        assertEquals(LegalAcceptanceActivity::class.java, AppRunner.launch().javaClass)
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
