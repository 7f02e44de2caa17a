/*
 * Checks the products screen, a category's listing, a product's detail and its rating sheet under
 * Robolectric, with one Backend shared by every test in ProductsScreenTest and started once in
 * @BeforeClass. ProductsEmptyCategoryTest runs on its own Backend whose seed gains an empty
 * category. Each test signs in, launches the dashboard and reaches the products screen through row
 * 0 of the home list. Because the Backend is shared, a review posted by one test stays for the
 * tests after it. The refused-rating test counts review POSTs for prd_c5 in the shared log, so it
 * relies on no other test posting reviews for that product.
 */
package com.valtanix.myrealme

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.ui.RatingFragment
import app.ui.binding.ProductRatingBinding
import com.valtanix.myrealme.ui.dashboard.products.ProductDetailFragment
import com.valtanix.myrealme.ui.dashboard.products.ProductsFragment
import com.valtanix.myrealme.ui.dashboard.products.ProductsListingFragment
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The products screen, a category's listing, a product's detail, its reviews and the rating sheet. */
@RunWith(RobolectricTestRunner::class)
class ProductsScreenTest {

    @Before
    fun signIn() = AppRunner.signIn()

    @After
    fun signOut() = AppRunner.signOut()

    @Test
    fun theHomeSliderOpensTheProductsScreenWithItsCategoriesAndProducts() {
        val products = openProducts(AppRunner.launch())
        val b = products.binding
        assertEquals(listOf("Phones", "Audio"), AppRunner.texts(b.topList))
        // The first category row is drawn in title_selected, which shows Phones is selected when
        // the screen opens.
        assertEquals(products.requireContext().getColor(R.color.title_selected), rowTitle(b.topList, 0).currentTextColor)
        assertEquals("Latest Phones", b.emptyText.text.toString())
        assertEquals("View all", b.titleText.text.toString())
        // Phones has two products, so the bottom list shows two items and is visible; for Audio
        // the same list is GONE.
        assertEquals(2, b.bottomList.adapter!!.itemCount)
        assertEquals(View.VISIBLE, b.bottomList.visibility)
        assertTrue(AppRunner.texts(b.middleList).containsAll(listOf("Nova X1", "8GB + 256GB", "Nova C5", "4GB + 64GB")))
        assertEquals("Trusted Quality", b.section1.titleText.text.toString())
        assertEquals("Designed for the young generation", b.section4.subtitleText.text.toString())
    }

    @Test
    fun aCategorysListingShowsItsProductsAndARowOpensItsDetail() {
        val dashboard = AppRunner.launch()
        val products = openProducts(dashboard)
        // Row 1 of topList is Audio, and selecting it changes the heading and the rows.
        click(products.binding.topList, 1)
        assertEquals("Latest Audio", products.binding.emptyText.text.toString())
        assertEquals(View.GONE, products.binding.bottomList.visibility)
        // The row holds empty TextViews too, so only non-empty texts are compared.
        assertEquals(listOf("Nova Buds"), AppRunner.texts(products.binding.middleList).filter { it.isNotEmpty() })

        // titleText is the "View all" link that opens the selected category's full listing.
        products.binding.titleText.performClick()
        AppRunner.settle()
        val listing = AppRunner.screen(dashboard) as ProductsListingFragment
        assertEquals("Latest Audio", listing.binding.titleText.text.toString())
        assertEquals(1, listing.binding.itemsList.adapter!!.itemCount)
        click(listing.binding.itemsList, 0)
        val detail = AppRunner.screen(dashboard) as ProductDetailFragment
        assertEquals("prd_buds", detail.requireArguments().getString("productId"))
        assertTrue("Wireless earbuds." in AppRunner.texts(detail.requireView()))
    }

    @Test
    fun aRowOfTheProductsScreenOpensTheDetailWithItsVariantsColoursAndImages() {
        val dashboard = AppRunner.launch()
        click(openProducts(dashboard).binding.middleList, 0)
        val detail = AppRunner.screen(dashboard) as ProductDetailFragment
        val shown = AppRunner.texts(detail.requireView())
        // Passing the shown texts as the message prints them when containsAll fails.
        assertTrue(shown.toString(), shown.containsAll(listOf("Nova X1", "Flagship camera phone.", "8GB + 256GB", "12GB + 512GB", "Blue")))
        assertEquals(2, detail.featureAdapter.itemCount)
        assertEquals(2, detail.imageAdapter.itemCount)
    }

    @Test
    fun theRatingSheetSendsARatingWithItsTextAndTheDetailShowsTheNewAverage() {
        val dashboard = AppRunner.launch()
        val detail = openDetail(dashboard, 0)
        // The seeded product starts with one review and a 5.0 average.
        assertEquals("5.0 ★", detail.binding.ratingText.text.toString())
        val sheet = openSheet(detail)
        assertEquals(listOf("Camera is superb."), reviewTexts(sheet).filter { it == "Camera is superb." })

        sheet.binding.ratingBar.rating = 4f
        sheet.binding.commentInput.setText("Good value.")
        sheet.binding.submit.performClick()
        AppRunner.settle()
        assertTrue(reviewTexts(sheet).toString(), "Good value." in reviewTexts(sheet))
        assertEquals("Reviews (2)", sheet.binding.reviewsTitle.text.toString())
        // The new 4 stars with the seeded 5 give (5 + 4) / 2 = 4.5 over two reviews.
        assertEquals("4.5 ★", detail.binding.ratingText.text.toString())
        assertEquals("(2 reviews)", detail.binding.reviewsText.text.toString())
    }

    @Test
    fun aRatingWithoutStarsIsRefused() {
        val dashboard = AppRunner.launch()
        val sheet = openSheet(openDetail(dashboard, 1))
        // The lambda counts matching request lines in backend.log afresh on each call.
        val posts = { Regex("POST /api/mobile/app/products/prd_c5/reviews").findAll(backend.log).count() }

        // No stars and no text: the sheet refuses it and sends nothing.
        sheet.binding.submit.performClick()
        AppRunner.settle()
        // With no stars and no text the sheet sets this error itself and posts nothing, so the
        // count stays 0.
        assertEquals("Add a rating, comment, or both", sheet.binding.commentInput.error.toString())
        assertEquals(0, posts())

        // Text without stars goes out without a rating, and the server's refusal is shown.
        sheet.binding.commentInput.setText("No stars here.")
        sheet.binding.submit.performClick()
        AppRunner.settle()
        assertEquals(1, posts())
        assertFalse("No stars here." in reviewTexts(sheet))
        // The server's refusal text lands in the comment field's error and mentions the rating.
        assertTrue(sheet.binding.commentInput.error.toString(), "rating" in sheet.binding.commentInput.error.toString().lowercase())

        // A second tap while the review is on its way sends nothing more; cancel closes the sheet.
        sheet.binding.submit.performClick()
        // Two taps before settling send one request, so the count goes from 1 to 2 and not to 3.
        sheet.binding.submit.performClick()
        AppRunner.settle()
        assertEquals(2, posts())
        sheet.binding.cancel.performClick()
        AppRunner.settle()
        assertFalse(sheet.isAdded)
    }

    private fun openProducts(dashboard: Activity): ProductsFragment {
        // Row 0 of the home list opens the products screen; every helper below reaches the screen
        // this way.
        click(dashboard.findViewById(R.id.homeFriendsList)!!, 0)
        return AppRunner.screen(dashboard) as ProductsFragment
    }

    private fun openDetail(dashboard: Activity, row: Int): ProductDetailFragment {
        click(openProducts(dashboard).binding.middleList, row)
        return AppRunner.screen(dashboard) as ProductDetailFragment
    }

    private fun openSheet(detail: ProductDetailFragment): RatingFragment {
        detail.binding.btnAddReview.performClick()
        AppRunner.settle()
        return detail.childFragmentManager.findFragmentByTag("ProductReviewBottomSheet") as RatingFragment
    }

    /**
     * Reads the sheet's private _binding field by reflection; the cast fails if the field holds
     * null.
     */
    private val RatingFragment.binding get() = RatingFragment::class.java.getDeclaredField("_binding")
        .apply { isAccessible = true }.get(this) as ProductRatingBinding

    private fun reviewTexts(sheet: RatingFragment) = AppRunner.texts(sheet.binding.reviewsList)

    /**
     * getChildAt indexes attached child views, not adapter positions, which agree only while the
     * list has not scrolled.
     */
    private fun rowTitle(list: RecyclerView, row: Int) = list.getChildAt(row)!!.findViewById<TextView>(R.id.titleViewCategory)!!

    private fun click(list: RecyclerView, row: Int) {
        list.getChildAt(row)!!.performClick()
        AppRunner.settle()
    }

    companion object {
        /**
         * One Backend for the whole class, so state the tests write persists between them.
         */
        lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend.start()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }
}

/** The products screen on a stand-in whose first category (in display order) holds no products. */
@RunWith(RobolectricTestRunner::class)
class ProductsEmptyCategoryTest {

    @Before
    fun signIn() = AppRunner.signIn()

    @After
    fun signOut() = AppRunner.signOut()

    @Test
    fun categoriesFollowTheirDisplayOrderAndAnEmptyCategoryListsNothing() {
        val dashboard = AppRunner.launch()
        // The same path as openProducts: row 0 of the home list opens the products screen.
        dashboard.findViewById<RecyclerView>(R.id.homeFriendsList)!!.getChildAt(0)!!.performClick()
        AppRunner.settle()
        val products = AppRunner.screen(dashboard) as ProductsFragment
        val b = products.binding
        // display_order 0 puts the added Watches category first and selects it, though it has no
        // products.
        assertEquals(listOf("Watches", "Phones", "Audio"), AppRunner.texts(b.topList))
        assertEquals("Latest Watches", b.emptyText.text.toString())
        assertEquals(0, b.middleList.adapter!!.itemCount)

        b.titleText.performClick()
        AppRunner.settle()
        val listing = AppRunner.screen(dashboard) as ProductsListingFragment
        assertEquals("Latest Watches", listing.binding.titleText.text.toString())
        assertEquals(0, listing.binding.itemsList.adapter!!.itemCount)
    }

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            // Adds a category with no products, so the first category the screen shows lists
            // nothing.
            backend = Backend.startOnSeed { seed ->
                seed.getJSONArray("categories").put(JSONObject().put("id", "cat_watch").put("name", "Watches")
                    .put("icon_url", "/media/cat-watch.png").put("display_order", 0))
            }
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }
}
