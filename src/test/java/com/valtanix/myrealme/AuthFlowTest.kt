/*
 * Drives the sign-up, OTP, login, password-reset and logout screens through their real views under
 * Robolectric, starting each time from the launcher, while the app talks to a server process that
 * Backend starts once for the whole class. OTP codes are read from that server's log with otpFor,
 * never from the screen. Because the log grows across tests, logStart marks where the current
 * test's part begins, and the "not sent" checks look only past it. The helpers signUp, enterOtp
 * and logIn each fill one form, tap its button and settle the main looper, so they must be called
 * while that form's fragment is the innermost shown.
 */
package com.valtanix.myrealme

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.ui.binding.ChangePasswordBinding
import app.ui.binding.LoginFormBinding
import app.ui.binding.ProductDetailBinding2
import app.ui.binding.ProfileEditBinding
import app.ui.binding.RegistrationFormBinding
import app.userdata.UserPreferenceKeys
import app.userdata.userDataStore
import com.valtanix.myrealme.ui.auth.AuthActivity
import com.valtanix.myrealme.ui.auth.ForgotPasswordFragment
import com.valtanix.myrealme.ui.auth.LoginFragment
import com.valtanix.myrealme.ui.auth.OtpFragment
import com.valtanix.myrealme.ui.auth.SignupFragment
import com.valtanix.myrealme.ui.dashboard.DashboardActivity
import com.valtanix.myrealme.ui.dashboard.profile.ProfileFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import java.time.Duration

/** The sign-up, OTP, login, password-reset and logout screens, from the launcher, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthFlowTest {

    /**
     * Runs before every test: the DataStores are cleared so the splash screen goes to legal
     * acceptance, and the log offset is taken before anything in this test can reach the server.
     */
    @Before
    fun freshInstallWithNotificationsAllowed() {
        AppRunner.freshInstall()
        // The server outlives each test, so log text from earlier tests is still in backend.log;
        // checks such as "auth/signup" !in backend.log.substring(logStart) would otherwise see
        // requests made by other tests.
        logStart = backend.log.length
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * The DataStores are also cleared after each test, since they keep their data within the JVM
     * and another test class could otherwise start signed in.
     */
    @After
    fun leaveAFreshInstall() = AppRunner.freshInstall()

    @Test
    fun signUpSendsTheFormAndOpensTheOtpScreen() {
        // After the legal screen, the first screen that stays is AuthActivity showing
        // LoginFragment; the helpers below cast to that.
        val auth = AppRunner.launchPastLegal()
        signUp(auth, "ali@example.com")
        assertTrue(shown(auth) is OtpFragment)
        // The server logs an "OTP for <account>: <digits>" line when sign-up reaches it, so a
        // non-null result shows the form was sent.
        assertNotNull(backend.otpFor("ali@example.com"))
    }

    @Test
    fun theLoggedCodeVerifiesTheAccountStoresTheSessionAndOpensTheDashboard() {
        val auth = AppRunner.launchPastLegal()
        signUp(auth, "bilal@example.com")
        enterOtp(auth, backend.otpFor("bilal@example.com")!!)
        // A successful OTP starts DashboardActivity; the test checks the intent it started instead
        // of following it.
        assertEquals(DashboardActivity::class.java.name, shadowOf(auth).nextStartedActivity.component!!.className)
        val store = runBlocking { RuntimeEnvironment.getApplication().userDataStore.data.first() }
        assertTrue(store[UserPreferenceKeys.accessToken]!!.isNotBlank())
        assertTrue(store[UserPreferenceKeys.refreshToken]!!.isNotBlank())
        // expiresAt is compared with the device clock, so the stored expiry must lie in the future
        // at the moment of the check.
        assertTrue(store[UserPreferenceKeys.expiresAt]!! > System.currentTimeMillis())
        assertEquals(true, store[UserPreferenceKeys.isLoggedIn])
        assertTrue(!runBlocking { component.userStoreProvider.get().getUserId() }.isNullOrBlank())
    }

    @Test
    fun resendWorksOnlyOnceTheCodeTimerRunsOut() {
        val auth = AppRunner.launchPastLegal()
        signUp(auth, "chand@example.com")
        val otp = (shown(auth) as OtpFragment).binding as ChangePasswordBinding
        // Counts this account's OTP lines in the log. Each code the server sends adds one, so the
        // count is 1 after sign-up and 2 after a resend that went through.
        val codes = { backend.log.lines().count { "OTP for chand@example.com" in it } }
        // Tapping before the countdown has run out must send nothing: after 500 ms the count is
        // still the 1 from sign-up.
        otp.errorText.performClick()
        AppRunner.settle(500)
        assertEquals(1, codes())
        // Advances the main looper's clock by 105 s without real waiting, which is enough for the
        // countdown to end and for the resend text to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(105))
        assertEquals("Didn't get the code?  Resend now", otp.errorText.text.toString())
        otp.errorText.performClick()
        AppRunner.settle()
        assertEquals(2, codes())
        // After the resend the countdown starts again at its full length: 105 s shows as 01:45.
        assertEquals("Code expires in 01:45", otp.titleText.text.toString())
    }

    @Test
    fun loginShowsTheServersErrorThenOpensTheDashboardAndTheNextStartSkipsIt() {
        val auth = AppRunner.launchPastLegal()
        logIn(auth, "demo@example.com", "Wrong@1234")
        // The dialog shows the server's own message, and the user stays on the login form.
        assertEquals("Incorrect email or password", errorDialogMessage())
        assertTrue(shown(auth) is LoginFragment)
        logIn(auth, "demo@example.com", "Demo@1234")
        assertEquals(DashboardActivity::class.java.name, shadowOf(auth).nextStartedActivity.component!!.className)
        // A second launch from the launcher reads the stored session: legal terms are accepted and
        // the login flag is set, so the splash goes straight to the dashboard.
        assertTrue(AppRunner.launch() is DashboardActivity)
    }

    @Test
    fun forgottenPasswordIsResetWithTheLoggedCodeAndTheNewOneLogsIn() {
        val auth = AppRunner.launchPastLegal()
        val login = (shown(auth) as LoginFragment).binding as LoginFormBinding
        login.usernameInput.setText("sara@example.com")
        // Tapping errorText on the login form with an account typed opens ForgotPasswordFragment
        // and makes the server log a reset code for that account.
        login.errorText.performClick()
        AppRunner.settle()
        val reset = shown(auth) as ForgotPasswordFragment
        val form = reset.binding as RegistrationFormBinding
        val code = backend.otpFor("sara@example.com")!!
        // Each OTP field takes one digit of the logged code, in order.
        reset.otpFields.forEachIndexed { i, field -> field.setText(code.substring(i, i + 1)) }
        form.notesInput.setText("Fresh@2024")
        // notesInput and emailInput hold the new password and its repeat, and they match here; the
        // reset test further down shows that a mismatch puts an error on emailLayout.
        form.emailInput.setText("Fresh@2024")
        form.submitButton.performClick()
        AppRunner.settle()
        // A successful reset goes back to the login form, where the new password is then tried.
        assertTrue(shown(auth) is LoginFragment)
        logIn(auth, "sara@example.com", "Fresh@2024")
        assertEquals(DashboardActivity::class.java.name, shadowOf(auth).nextStartedActivity.component!!.className)
    }

    @Test
    fun logoutFromTheProfileClearsTheSessionAndReturnsToLogin() {
        // The Dashboard intent that logIn starts is not followed; the next line launches from the
        // launcher instead and relies on the stored session.
        logIn(AppRunner.launchPastLegal(), "demo@example.com", "Demo@1234")
        val dashboard = AppRunner.launch()
        AppRunner.openTab(dashboard, R.id.profileFragment)
        ((shown(dashboard) as ProfileFragment).binding as ProductDetailBinding2).secondaryButton.performClick()
        AppRunner.settle()
        // Logout starts another activity; following it until one stays ends on the auth screen.
        val next = AppRunner.follow(AppRunner.start(shadowOf(dashboard).nextStartedActivity))
        assertTrue(shown(next) is LoginFragment)
        val store = runBlocking { RuntimeEnvironment.getApplication().userDataStore.data.first() }
        assertNull(store[UserPreferenceKeys.accessToken])
        assertNull(store[UserPreferenceKeys.refreshToken])
        // The keys are removed from the store, so they read as null, not false or blank.
        assertNull(store[UserPreferenceKeys.isLoggedIn])
    }

    @Test
    fun loginNeedsBothFieldsAndTheResetLinkChecksTheAccountAsEmailOrPhone() {
        val auth = AppRunner.launchPastLegal()
        val login = (shown(auth) as LoginFragment).binding as LoginFormBinding
        login.usernameInput.setText("demo@example.com")
        login.passwordInput.setText("   ")
        // A password of spaces counts as empty, so the submit button stays disabled.
        assertTrue(!login.registerButton.isEnabled)
        login.passwordInput.setText("Demo@1234")
        assertTrue(login.registerButton.isEnabled)
        // Each account maps to the error expected on passwordLayout. In these cases the value with
        // "@" gets the e-mail message and the others, the empty one included, get the phone
        // message.
        val cases = mapOf("demo@example" to R.string.invalid_email, "12-34" to R.string.invalid_phone, "" to R.string.invalid_phone)
        for ((account, message) in cases) {
            login.usernameInput.setText(account)
            login.errorText.performClick()
            AppRunner.settle(300)
            assertEquals(auth.getString(message), login.passwordLayout.error)
        }
        assertTrue(shown(auth) is LoginFragment)
        // None of the rejected accounts may reach the server's forgot-password endpoint during
        // this test.
        assertTrue("forgot-password" !in backend.log.substring(logStart))
    }

    @Test
    fun signupMarksEmptyAndInvalidFieldsAndSendsNothing() {
        val auth = AppRunner.launchPastLegal()
        ((shown(auth) as LoginFragment).binding as LoginFormBinding).loginButton.performClick()
        AppRunner.settle(300)
        val form = (shown(auth) as SignupFragment).binding as ProfileEditBinding
        form.saveButton.performClick()
        val required = auth.getString(R.string.required_field)
        // Submitting the empty form marks all six layouts as required.
        for (layout in listOf(form.phoneLayout, form.bioLayout, form.emailLayout, form.locationLayout, form.websiteLayout, form.nameLayout)) {
            assertEquals(required, layout.error)
        }
        // Invalid values are filled in: an e-mail without a full domain, a five-digit number, and
        // a weak password typed twice, so that only three of the fields are wrong.
        form.phoneInput.setText("Dana")
        form.bioInput.setText("Khan")
        form.emailInput.setText("dana@example")
        form.locationInput.setText("12345")
        form.websiteInput.setText("weakpass")
        form.nameInput.setText("weakpass")
        form.saveButton.performClick()
        assertEquals(auth.getString(R.string.invalid_email), form.emailLayout.error)
        assertEquals(auth.getString(R.string.invalid_phone_pk), form.locationLayout.error)
        assertEquals(auth.getString(R.string.auth_weak_password), form.websiteLayout.error)
        form.websiteInput.setText("Strong@2024")
        form.saveButton.performClick()
        // With a strong password in websiteInput and the old weak value in nameInput, the two no
        // longer match, and the mismatch error goes on nameLayout.
        assertEquals(auth.getString(R.string.password_mismatch_error), form.nameLayout.error)
        AppRunner.settle(300)
        assertTrue(shown(auth) is SignupFragment)
        // Nothing from this form may have reached the server since the test began.
        assertTrue("auth/signup" !in backend.log.substring(logStart))
    }

    @Test
    fun aShortOrWrongOtpIsRefusedAndNoSessionIsStored() {
        val auth = AppRunner.launchPastLegal()
        signUp(auth, "erum@example.com")
        // Five digits leave the sixth field empty, and the screen refuses this before anything is
        // sent.
        enterOtp(auth, "12345")
        assertEquals(auth.getString(R.string.enter_otp_error), errorDialogMessage())
        // Chooses a six-digit code that differs from the one the server logged, so the server has
        // to reject it.
        val wrong = if (backend.otpFor("erum@example.com") == "000000") "111111" else "000000"
        enterOtp(auth, wrong)
        // This message comes from the server, unlike the local short-code error above.
        assertEquals("Invalid OTP", errorDialogMessage())
        assertTrue(shown(auth) is OtpFragment)
        assertEquals("", runBlocking { component.userStoreProvider.get().getIntent() })
    }

    @Test
    fun resetNeedsAFullCodeAndTwoMatchingStrongPasswords() {
        val auth = AppRunner.launchPastLegal()
        val login = (shown(auth) as LoginFragment).binding as LoginFormBinding
        login.usernameInput.setText("demo@example.com")
        login.errorText.performClick()
        AppRunner.settle()
        val reset = shown(auth) as ForgotPasswordFragment
        val form = reset.binding as RegistrationFormBinding
        val code = backend.otpFor("demo@example.com")!!
        // Only the first five digits are entered, and with one field empty the submit button must
        // stay disabled.
        reset.otpFields.take(5).forEachIndexed { i, field -> field.setText(code.substring(i, i + 1)) }
        form.notesInput.setText("Fresh@2024")
        form.emailInput.setText("Fresh@2024")
        assertTrue(!form.submitButton.isEnabled)
        // substring(5) is the sixth and last digit, which completes the code.
        reset.otpFields.last().setText(code.substring(5))
        assertTrue(form.submitButton.isEnabled)
        // Changing only the repeat makes the two passwords differ: submit is disabled and the
        // error shows on emailLayout.
        form.emailInput.setText("Fresh@2025")
        assertTrue(!form.submitButton.isEnabled)
        assertNotNull(form.emailLayout.error)
        // Both fields now match but hold a weak password, which also keeps submit disabled.
        form.notesInput.setText("weakpass")
        form.emailInput.setText("weakpass")
        assertTrue(!form.submitButton.isEnabled)
    }

    private var logStart = 0

    /**
     * The Hilt singleton component of the running application, which gives this test the providers
     * the app itself uses, such as userStoreProvider.
     */
    private val component
        get() = (RuntimeEnvironment.getApplication() as MyRealmeApplication).generatedComponent() as SingletonComponentImpl

    private fun shown(activity: Activity) = AppRunner.fragments(activity).last()

    /**
     * Reads the message view of the most recent dialog; the cast fails if that dialog is not an
     * AlertDialog.
     */
    private fun errorDialogMessage() =
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString()

    /**
     * Fills the sign-up form with values that pass every check shown in
     * signupMarksEmptyAndInvalidFieldsAndSendsNothing: a ten-digit number and two matching strong
     * passwords. It then settles long enough for the request and the move to the OTP screen.
     */
    private fun signUp(auth: Activity, email: String) {
        ((shown(auth) as LoginFragment).binding as LoginFormBinding).loginButton.performClick()
        AppRunner.settle(300)
        val form = (shown(auth) as SignupFragment).binding as ProfileEditBinding
        form.phoneInput.setText("New")
        form.bioInput.setText("Member")
        form.emailInput.setText(email)
        form.locationInput.setText("3001234567")
        form.websiteInput.setText("Strong@2024")
        form.nameInput.setText("Strong@2024")
        form.saveButton.performClick()
        AppRunner.settle()
    }

    private fun enterOtp(auth: Activity, code: String) {
        val otp = shown(auth) as OtpFragment
        // getOrNull leaves the fields past the end of a short code empty, so a five-digit code
        // fills five fields and clears the sixth.
        otp.otpFields.forEachIndexed { i, field -> field.setText(code.getOrNull(i)?.toString() ?: "") }
        (otp.binding as ChangePasswordBinding).saveButton.performClick()
        AppRunner.settle()
    }

    private fun logIn(auth: Activity, account: String, password: String) {
        // Must be called while LoginFragment is shown; registerButton is the login submit on this
        // form.
        val form = (shown(auth) as LoginFragment).binding as LoginFormBinding
        form.usernameInput.setText(account)
        form.passwordInput.setText(password)
        form.registerButton.performClick()
        AppRunner.settle()
    }

    companion object {
        /**
         * One server process is shared by every test in the class, so its log and accounts carry
         * over from test to test. This is why otpFor takes the last match and the tests sign up
         * with different e-mails.
         */
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = Backend.start()
        }

        /**
         * Stops the server process once all tests in the class have run.
         */
        @AfterClass @JvmStatic
        fun stopBackend() = backend.close()
    }
}
