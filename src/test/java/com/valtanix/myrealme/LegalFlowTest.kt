/*
 * Robolectric tests of the terms acceptance screen, the bundled legal document viewer and the
 * in-app web page, with a fresh install both before and after every test, so no acceptance or
 * sign-in carries over. A fresh launch must land on LegalAcceptanceActivity. Tests click its check
 * box and buttons, take the next started intent from the Robolectric shadow, and start and follow
 * it through AppRunner to see where the flow ends. One backend, started for the class, serves
 * sign-in and the media page.
 */
package com.valtanix.myrealme

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.repository.AuthRepository
import com.valtanix.myrealme.ui.auth.AuthActivity
import com.valtanix.myrealme.ui.dashboard.DashboardActivity
import com.valtanix.myrealme.ui.dashboard.profile.ProfileFragment
import com.valtanix.myrealme.ui.legal.LegalAcceptanceActivity
import com.valtanix.myrealme.ui.legal.LegalDocumentActivity
import com.valtanix.myrealme.ui.webview.WebViewActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LegalFlowTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Resetting on both sides keeps each test independent of the order JUnit picks and leaves no
     * state for other classes.
     */
    @Before @After
    fun freshInstall() = AppRunner.freshInstall()

    /**
     * The cast fails unless a fresh launch opens the acceptance screen first.
     */
    private fun acceptanceScreen() = AppRunner.launch() as LegalAcceptanceActivity

    @Test
    fun acceptingTheTermsGoesToSignInAndIsRemembered() {
        val legal = acceptanceScreen()
        legal.binding.checkBox.performClick()
        legal.binding.buttonOne.performClick()
        AppRunner.settle()

        // The intent the acceptance screen started is launched and followed to its last activity,
        // which must be AuthActivity when nobody is signed in.
        assertEquals(AuthActivity::class.java, AppRunner.follow(AppRunner.start(shadowOf(legal).nextStartedActivity)).javaClass)
        assertTrue(legal.isFinishing)
        // A second launch skips the acceptance screen and goes straight to sign-in, which shows
        // the acceptance was stored.
        assertEquals(AuthActivity::class.java, AppRunner.launch().javaClass)
    }

    @Test
    fun aSignedInUserGoesOnToTheDashboard() {
        // Gets the real AuthRepository from the app's generated singleton component and signs in
        // through it, without the sign-in screen.
        val component = (app as MyRealmeApplication).generatedComponent() as SingletonComponentImpl
        AppRunner.online()
        runBlocking { (component.authRepositoryProvider.get() as AuthRepository).login("demo@example.com", "Demo@1234") }
        val legal = acceptanceScreen()
        legal.binding.checkBox.performClick()
        legal.binding.buttonOne.performClick()
        AppRunner.settle()

        // Only the target class name is compared; the dashboard itself is never started here.
        assertEquals(DashboardActivity::class.java.name, shadowOf(legal).nextStartedActivity.component!!.className)
    }

    @Test
    fun theTermsLinkShowsTheTermsDocument() {
        val legal = acceptanceScreen()
        legal.binding.buttonTwo.performClick()

        val doc = AppRunner.follow(AppRunner.start(shadowOf(legal).nextStartedActivity)) as LegalDocumentActivity
        assertEquals(app.getString(R.string.legal_terms_title), doc.binding.subtitleText.text.toString())
        // The same asset path is read here, so the body must match the bundled terms text exactly.
        val terms = app.assets.open("legal/terms_and_conditions.txt").bufferedReader().readText()
        assertEquals(terms, doc.binding.titleText.text.toString())
        doc.binding.closeButton.performClick()
        assertTrue(doc.isFinishing)
    }

    @Test
    fun aWebPageOpensInTheAppUnderItsTitle() {
        // The page is served by this class's backend; only the title and the last loaded URL are
        // checked, not the page content.
        val url = "http://127.0.0.1:${backend.port}/media/nx1.png"
        WebViewActivity.open(app, url, "Nova X1")

        // open starts the activity from the application, so its intent is taken from the
        // application's shadow.
        val page = AppRunner.follow(AppRunner.start(shadowOf(app).nextStartedActivity)) as WebViewActivity
        assertEquals("Nova X1", page.binding.titleText.text.toString())
        assertEquals(url, shadowOf(page.binding.webView).lastLoadedUrl)
        page.binding.backButton.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun theProfilesAccountDeletionAndSupportLinksOpenInTheApp() {
        AppRunner.signIn()
        val dashboard = AppRunner.launch()
        val profile = AppRunner.openTab(dashboard, R.id.profileFragment) as ProfileFragment
        // Each profile link is paired with the title string its page must show; the URL only has
        // to start with https.
        for ((link, title) in listOf(profile.binding.primaryButton to R.string.delete_account, profile.binding.headerLayout to R.string.support)) {
            link.performClick()
            val page = AppRunner.start(shadowOf(dashboard).nextStartedActivity).get() as WebViewActivity
            assertEquals(app.getString(title), page.binding.titleText.text.toString())
            assertTrue(shadowOf(page.binding.webView).lastLoadedUrl.startsWith("https://"))
        }
    }

    @Test
    fun theTermsCannotBeSkipped() {
        val legal = acceptanceScreen()
        // Android's performClick calls the listener even on a disabled view, so the click must
        // only show the accept-required toast and start nothing.
        assertFalse(legal.binding.buttonOne.isEnabled)
        legal.binding.buttonOne.performClick()
        AppRunner.settle(300)
        assertEquals(app.getString(R.string.legal_message_accept_required), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(legal).nextStartedActivity)

        // Each tick or untick flips the button's enabled state.
        legal.binding.checkBox.performClick()
        assertTrue(legal.binding.buttonOne.isEnabled)
        legal.binding.checkBox.performClick()
        assertFalse(legal.binding.buttonOne.isEnabled)

        // Back finishes the acceptance screen without starting anything, so going back never gets
        // past the terms.
        legal.onBackPressedDispatcher.onBackPressed()
        assertTrue(legal.isFinishing)
        assertNull(shadowOf(legal).nextStartedActivity)
    }

    @Test
    fun aBlankOrMissingDocumentShowsTheErrorAndCloses() {
        // A blank path and a path to an absent asset must both end in the same error dialog.
        for (path in listOf(" ", "legal/missing.txt")) {
            val intent = Intent(app, LegalDocumentActivity::class.java)
                .putExtra(LegalDocumentActivity.EXTRA_ASSET_PATH, path)
                .putExtra(LegalDocumentActivity.EXTRA_TITLE, "Terms")
            val doc = AppRunner.start(intent).get()
            AppRunner.settle(300)
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals(app.getString(R.string.legal_doc_load_failed), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            // The activity stays open behind the dialog and finishes only after its positive
            // button is pressed.
            assertFalse(doc.isFinishing)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            AppRunner.settle(300)
            // The path is the assertion message, so a failure names which of the two inputs broke.
            assertTrue(path, doc.isFinishing)
        }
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
