/*
 * Opens the profile's own screens signed in as a seeded user, drives the edit form, the avatar
 * picker, the password dialog, the notification switch and the rows, then checks the results
 * through AuthRepository's stored profile, the DataStore and the intents recorded by Robolectric's
 * shadowOf. One Backend serves the whole class. Each test signs in through openProfile and signs
 * out itself at its end instead of in @After; the notification test ends by logging out through
 * the profile's own row.
 */
package com.valtanix.myrealme

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.auth.listeners.ItemListFragment
import app.profile.ChangePasswordFragment
import app.repository.AuthRepository
import app.userdata.userDataStore
import com.valtanix.myrealme.notification.MyFirebaseMessagingService
import com.valtanix.myrealme.ui.auth.AuthActivity
import com.valtanix.myrealme.ui.dashboard.profile.EditProfileFragment
import com.valtanix.myrealme.ui.dashboard.profile.ProfileFragment
import com.valtanix.myrealme.ui.webview.WebViewActivity
import java.io.File
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The profile's own screens: editing with the avatar, the password dialog, the notification switch and its rows. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditTest {

    private val component get() = (RuntimeEnvironment.getApplication() as MyRealmeApplication).generatedComponent() as SingletonComponentImpl
    /**
     * Cast to AuthRepository so that its userProfile and isLoggedIn flows can be read directly.
     */
    private val auth get() = component.authRepositoryProvider.get() as AuthRepository

    /** Signs [email] in, launches the app and opens the profile from the bottom navigation. */
    private fun openProfile(email: String = "demo@example.com"): Pair<Activity, ProfileFragment> {
        AppRunner.signIn(email)
        val dashboard = AppRunner.launch()
        return dashboard to AppRunner.openTab(dashboard, R.id.profileFragment) as ProfileFragment
    }

    private fun openEdit(): Pair<Activity, EditProfileFragment> {
        val (dashboard, profile) = openProfile()
        // Navigates by the edit action's id and settles before casting the shown screen.
        profile.findNavController().navigate(R.id.menu_edit_profile)
        AppRunner.settle()
        return dashboard to AppRunner.screen(dashboard) as EditProfileFragment
    }

    private fun openPasswordDialog(email: String = "demo@example.com"): ChangePasswordFragment {
        val (_, profile) = openProfile(email)
        // detailsLayout is the row that opens the password dialog, found afterwards by its tag.
        profile.binding.detailsLayout.performClick()
        AppRunner.settle()
        return profile.childFragmentManager.findFragmentByTag("ChangePasswordDialog") as ChangePasswordFragment
    }

    /**
     * Takes the first value the stored profile flow emits, blocking until there is one.
     */
    private fun stored() = runBlocking { auth.userProfile.first() }

    @Test
    fun editShowsTheStoredProfileAndSavesItThroughTheServer() {
        val (dashboard, edit) = openEdit()
        val form = edit.binding
        // cityInput holds the first name: it shows Demo, and after it is set to Dana the profile
        // shows "Dana User".
        assertEquals("Demo", form.cityInput.text.toString())
        assertEquals("User", form.noteInput.text.toString())
        assertEquals("Lahore", form.phoneInput.text.toString())
        assertEquals("Pakistan", form.addressInput.text.toString())
        form.cityInput.setText("Dana")
        form.zipInput.setText("Engineer")
        // emailInput holds the age, which is why the stored age below is 31.
        form.emailInput.setText("31")
        form.addressInput.performClick()
        AppRunner.settle()
        val sheet = edit.childFragmentManager.findFragmentByTag("CountryCodePickerBottomSheet") as ItemListFragment
        val list = sheet.requireView().findViewById<RecyclerView>(2131362493)!!
        // Gives the list a 1000 by 4000 size so that a view holder exists for adapter position 5.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        list.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        AppRunner.settle()
        // Row 5 of the picker gives the code 44 in the field and United Kingdom as the stored
        // country.
        assertEquals("44", form.addressInput.text.toString())
        form.submitButton.performClick()
        AppRunner.settle()
        val profile = AppRunner.screen(dashboard) as ProfileFragment
        val shown = AppRunner.texts(profile.requireView())
        assertTrue(shown.toString(), "Dana User" in shown)
        assertTrue("Engineer" in shown)
        val user = stored()
        assertEquals("United Kingdom", user.country)
        assertEquals(31, user.age)
        assertTrue(AppRunner.texts(AppRunner.openTab(dashboard, R.id.homeFragment).requireView()).any { "Dana" in it })
        AppRunner.signOut()
    }

    @Test
    fun aPickedPictureBecomesTheAvatar() {
        val (dashboard, edit) = openEdit()
        val picture = File(dashboard.cacheDir, "picked.png")
        // Writes an 8 by 8 PNG into the cache so that the upload can be compared byte for byte.
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        edit.binding.menuButton.performClick()
        val picker = shadowOf(dashboard).nextStartedActivityForResult
        // Hands the picker's result back with the file's Uri, as the system picker would.
        shadowOf(dashboard).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // The longer settle leaves time for the upload and the profile update to finish.
        AppRunner.settle(3000)
        val url = stored().imageAvatar!!
        assertTrue(url, "/media/avatar" in url)
        // The avatar URL is relative, so it is resolved against the base URL property before the
        // served bytes are read.
        val served = URL(URL(System.getProperty("myrealme.baseUrl")), url).readBytes()
        assertTrue(served.contentEquals(picture.readBytes()))
        assertEquals(url, edit.viewModel.profile.value.avatarUrl)
        edit.binding.backButton.performClick()
        AppRunner.settle()
        // The profile's view model holds the same URL after going back, not only the edit
        // screen's.
        assertEquals(url, (AppRunner.screen(dashboard) as ProfileFragment).viewModel.homeState.value.avatarUrl)
        AppRunner.signOut()
    }

    @Test
    fun changePasswordThenTheNewPasswordLogsIn() {
        val dialog = openPasswordDialog("sara@example.com")
        // emailInput carries the current password in this dialog.
        dialog.binding.emailInput.setText("Demo@1234")
        dialog.binding.passwordInput.setText("Fresh@5678")
        dialog.binding.confirmInput.setText("Fresh@5678")
        dialog.binding.submitButton.performClick()
        AppRunner.settle()
        // The dialog dismisses itself only after the server accepts the change.
        assertFalse(dialog.isAdded)
        AppRunner.signOut()
        // Signing in with the new password shows that the change was stored on the server.
        AppRunner.signIn("sara@example.com", "Fresh@5678")
        AppRunner.signOut()
    }

    @Test
    fun theNotificationSwitchIsStoredAndTheAccountRowLogsOut() {
        val (dashboard, profile) = openProfile()
        // The token Firebase hands the app's messaging service, registered with the server.
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onNewToken("fcm-token-profile")
        val stored = { runBlocking { RuntimeEnvironment.getApplication().userDataStore.data.first()[booleanPreferencesKey("is_notification_enable")] } }
        // brandText toggles notifications; switching them off stores false and hides bottomBar.
        profile.binding.brandText.performClick()
        AppRunner.settle()
        assertEquals(false, stored())
        assertEquals(View.GONE, profile.binding.bottomBar.visibility)
        // Turning them on again needs a new token from Firebase, which has no Play services here.
        profile.binding.brandText.performClick()
        AppRunner.settle()
        assertEquals(false, stored())
        assertTrue(ShadowToast.getTextOfLatestToast().contains("MISSING_INSTANCEID_SERVICE"))
        // secondaryButton is the "Log out" row; it starts AuthActivity and clears the logged-in
        // flag, which ends this test signed out.
        profile.binding.secondaryButton.performClick()
        AppRunner.settle()
        assertEquals(AuthActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
        assertFalse(runBlocking { auth.isLoggedIn.first() })
    }

    @Test
    fun theProfileRowsLeadWhereTheCodeLeads() {
        val (dashboard, profile) = openProfile()
        val b = profile.binding
        assertEquals(listOf("Delete account", "Log out"), listOf(b.primaryButton.text.toString(), b.secondaryButton.text.toString()))
        b.detailsLayout.performClick()
        AppRunner.settle()
        assertNotNull(profile.childFragmentManager.findFragmentByTag("ChangePasswordDialog"))
        (profile.childFragmentManager.findFragmentByTag("ChangePasswordDialog") as DialogFragment).dismiss()
        // "Delete account" and headerLayout each open a WebViewActivity page.
        for (row in listOf<View>(b.primaryButton, b.headerLayout)) {
            row.performClick()
            val page = shadowOf(dashboard).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        }
        // Each pair is an action and its package extra; the locale settings intent has no package
        // extra, so its expected extra is null.
        val systemPages = listOf(Settings.ACTION_APP_NOTIFICATION_SETTINGS to dashboard.packageName, Settings.ACTION_LOCALE_SETTINGS to null)
        for ((row, page) in listOf(b.priceLayout to systemPages[0], b.titleText to systemPages[0], b.menuButton to systemPages[1])) {
            row.performClick()
            AppRunner.settle()
            val started = shadowOf(dashboard).nextStartedActivity
            assertEquals(page, started.action to started.getStringExtra(Settings.EXTRA_APP_PACKAGE))
            // Opening a system settings page leaves the profile on screen.
            assertTrue(AppRunner.screen(dashboard) is ProfileFragment)
        }
        assertEquals(View.GONE, b.reviewsLayout.visibility)
        b.footerLayout.performClick()
        AppRunner.settle()
        // footerLayout navigates away from the profile to another destination.
        assertFalse(AppRunner.screen(dashboard) is ProfileFragment)
        AppRunner.signOut()
    }

    @Test
    fun refusedFieldsWrongCurrentPasswordAndMismatchedNewOnes() {
        val (_, edit) = openEdit()
        val form = edit.binding
        val before = stored().firstName
        form.cityInput.setText("")
        // An age of 200 is refused along with the empty first name, and the errors show on
        // phoneLayout and nameLayout.
        form.emailInput.setText("200")
        form.submitButton.performClick()
        AppRunner.settle()
        assertEquals("This field is required", form.phoneLayout.error)
        assertEquals("Enter a valid age", form.nameLayout.error)
        // Neither field is saved, so the stored first name is unchanged.
        assertEquals(before, stored().firstName)
        AppRunner.signOut()

        val dialog = openPasswordDialog()
        dialog.binding.emailInput.setText("Wrong@0000")
        dialog.binding.passwordInput.setText("Other@5678")
        dialog.binding.confirmInput.setText("Other@9999")
        dialog.binding.submitButton.performClick()
        AppRunner.settle()
        // The mismatch is caught in the dialog before anything is sent.
        assertEquals("Passwords do not match", dialog.binding.confirmLayout.error)
        dialog.binding.confirmInput.setText("Other@5678")
        dialog.binding.submitButton.performClick()
        AppRunner.settle()
        // With a wrong current password the server refuses the change, so the dialog stays and
        // shows the server's message.
        assertTrue(dialog.isAdded)
        assertTrue(AppRunner.texts(dialog.dialog!!.window!!.decorView).toString(), "Current password is incorrect" in AppRunner.texts(dialog.dialog!!.window!!.decorView))
        AppRunner.signOut()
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
