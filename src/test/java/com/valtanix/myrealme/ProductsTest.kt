/*
 * Starts the app from a launcher intent carrying a product type and the id prd_x1, follows it to
 * the dashboard and checks that the topmost fragment is that product's detail, with its name and
 * description loaded from a Backend started once for the class.
 */
package com.valtanix.myrealme

import com.valtanix.myrealme.ui.dashboard.products.ProductDetailFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The product screens, reached as the app reaches them. */
@RunWith(RobolectricTestRunner::class)
class ProductsTest {

    @Before
    fun signIn() = AppRunner.signIn()

    @After
    fun signOut() = AppRunner.signOut()

    @Test
    fun aProductNotificationTargetOpensTheProductFromTheStandIn() {
        // The extras name a product target; follow runs the started intent until the dashboard is
        // open.
        val dashboard = AppRunner.follow(AppRunner.start(AppRunner.launcherIntent("type" to "product", "id" to "prd_x1")))
        // The last fragment is the one shown on top, where the product detail should be.
        val product = AppRunner.fragments(dashboard).last()
        assertTrue(product is ProductDetailFragment)
        assertEquals("prd_x1", product.requireArguments().getString("productId"))
        val shown = AppRunner.texts(product.requireView())
        assertTrue(shown.toString(), "Nova X1" in shown)
        assertTrue(shown.toString(), "Flagship camera phone." in shown)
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
