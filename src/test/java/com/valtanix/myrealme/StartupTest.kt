package com.valtanix.myrealme

import com.valtanix.myrealme.ui.legal.LegalAcceptanceActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartupTest {

    @Test
    fun freshInstallStartsAtLegalAcceptance() {
        Backend.start().use {
            val screen = AppRunner.launch()
            assertEquals(LegalAcceptanceActivity::class.java, screen.javaClass)
        }
    }
}
