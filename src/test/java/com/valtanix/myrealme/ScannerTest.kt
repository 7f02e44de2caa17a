/*
 * Runs sign-up from the launcher. It covers picking a country, and reading a promoter id with the
 * QR scanner activity while FileCamera, configured through ProcessCameraProvider, films an image
 * drawn for each scan. Every test starts from a fresh install with notifications granted; only the
 * tests that open the scanner grant the camera. The helpers chain in order: openSignup reaches the
 * form, qrImage writes the image, openScanner builds the scanner from the intent the form started,
 * and scan waits for it to finish and hands its result back to the auth activity. One Backend
 * serves the class, and its log shows what sign-up sent.
 */
package com.valtanix.myrealme

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.recyclerview.widget.RecyclerView
import app.auth.listeners.ItemListFragment
import app.ui.binding.ChangePasswordBinding
import app.ui.binding.LoginFormBinding
import app.ui.binding.ProfileEditBinding
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.valtanix.myrealme.ui.auth.LoginFragment
import com.valtanix.myrealme.ui.auth.OtpFragment
import com.valtanix.myrealme.ui.auth.SignupFragment
import com.valtanix.myrealme.ui.dashboard.home.HomeFragment
import com.valtanix.myrealme.ui.dashboard.home.regionText
import com.valtanix.myrealme.ui.scanner.QrScannerActivity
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.FileCamera
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/** Sign-up's country and the QR scanner for the promoter id, from the launcher, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ScannerTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshInstallWithTheFileCamera() {
        AppRunner.freshInstall()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The camera provider must be configured before any scanner binds a camera; CameraX
        // accepts configureInstance once per process until shutdown, which is why shutDown
        // releases it after each test.
        ProcessCameraProvider.configureInstance(FileCamera.config())
        // A device starts the manifest's ML Kit provider with the process; Robolectric starts none.
        // Its context is process-wide and outlives a test's application, so it starts once.
        if (runCatching { MlKitContext.getInstance() }.isFailure) {
            Robolectric.setupContentProvider(MlKitInitProvider::class.java, "${app.packageName}.mlkitinitprovider")
        }
    }

    @After
    fun shutDown() {
        // Waits at most ten seconds for the shutdown future; if it takes longer, get throws
        // instead of hanging the run.
        ProcessCameraProvider.shutdown().get(10, TimeUnit.SECONDS)
        AppRunner.freshInstall()
    }

    @Test
    fun signUpSendsThePickedCountryAndTheHomeCardShowsIt() {
        val auth = AppRunner.launchPastLegal()
        val form = openSignup(auth)
        form.cardView.performClick()
        AppRunner.settle(300)
        val signup = AppRunner.fragments(auth).filterIsInstance<SignupFragment>().single()
        val picker = signup.childFragmentManager.findFragmentByTag("CountryCodePickerBottomSheet") as ItemListFragment
        val list = picker.binding!!.recyclerView as RecyclerView
        // Position 1 must already be laid out for findViewHolderForAdapterPosition to return it;
        // tapping it sets the dial code shown in the form.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // United Arab Emirates
        AppRunner.settle(300)
        assertEquals("+971", form.sectionTitle.text.toString())
        // submit fills the other fields and asserts the OTP screen; the backend's log line then
        // proves that the picked country and no referral were sent.
        submit(auth, form, "hina@example.com", "501234567")
        assertTrue("signup hina@example.com: country United Arab Emirates, referral None" in backend.log)
        val otp = AppRunner.screen(auth) as OtpFragment
        // The code the backend issued for this address is typed one character per field, so it
        // cannot be longer than the OTP fields.
        backend.otpFor("hina@example.com")!!.forEachIndexed { i, c -> otp.otpFields[i].setText(c.toString()) }
        (otp.binding as ChangePasswordBinding).saveButton.performClick()
        AppRunner.settle()
        // The activity that auth started next is launched and followed to the dashboard, whose
        // home card must show the country picked earlier.
        val dashboard = AppRunner.follow(AppRunner.start(shadowOf(auth).nextStartedActivity))
        val card = (AppRunner.screen(dashboard) as HomeFragment).binding
        assertEquals("United Arab Emirates", card.regionText.text.toString())
    }

    @Test
    fun aScannedPromoterCodeComesBackToTheFormAndTheSignupSendsItAsTheReferral() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val auth = AppRunner.launchPastLegal()
        val form = openSignup(auth)
        // Only the query parameter's value comes back from the scan, not the whole scanned text.
        assertEquals("PR-7731", scan(auth, form, "https://example.com/join?promoter_id=PR-7731"))
        assertEquals("Promoter ID scanned", ShadowToast.getTextOfLatestToast())
        submit(auth, form, "zara@example.com", "3001234567")
        assertTrue("signup zara@example.com: country Pakistan, referral PR-7731" in backend.log)
    }

    @Test
    fun eachPromoterIdFormIsReadAndCloseOrBackLeaveWithNothing() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val auth = AppRunner.launchPastLegal()
        val form = openSignup(auth)
        val forms = mapOf(
            "https://example.com/join?promoterId=PM-1" to "PM-1",
            "myrealme://promoter?id=ID-2" to "ID-2",
            "https://example.com/promoters/SEG-3" to "SEG-3",
            """{"promoter_id": "JS-4"}""" to "JS-4",
            """{"id": "JS-5"}""" to "JS-5",
            "  PLAIN6  " to "PLAIN6",
        )
        // One form serves every pass, and each pass opens a new scanner; the scanned text is the
        // assertion message, so a failure names the form that broke.
        for ((code, id) in forms) assertEquals(code, id, scan(auth, form, code))

        // Two exits are checked in turn: the scanner's close button and system back.
        for (leave in listOf<(QrScannerActivity) -> Unit>({ it.binding.buttonView.performClick() }, { it.onBackPressedDispatcher.onBackPressed() })) {
            // A null code draws an all-white image, so every frame the camera films has no code in
            // it.
            val controller = openScanner(auth, form, null)
            val scanner = controller.get()
            // After a second of frames without a code the scanner must still be open; only the tap
            // or back that follows may close it.
            AppRunner.settle(1000) // frames without a code go by
            assertFalse(scanner.isFinishing)
            leave(scanner)
            assertTrue(scanner.isFinishing)
            // Both exits leave RESULT_CANCELED and no result intent, so the form receives no
            // promoter id.
            assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).resultCode)
            assertNull(shadowOf(scanner).resultIntent)
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun aDeniedCameraPermissionShowsTheMessageAndOpensNoScanner() {
        val auth = AppRunner.launchPastLegal()
        val form = openSignup(auth)
        form.titleText.performClick()
        AppRunner.settle(300)
        val request = shadowOf(auth).lastRequestedPermission!!
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // The denial is delivered straight to the auth activity's callback, as the system would
        // deliver it after the permission dialog.
        auth.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        AppRunner.settle(300)
        assertEquals("Camera permission is needed to scan QR codes.", ShadowToast.getTextOfLatestToast())
        // Drains every activity auth has started so far; the scanner's class must not be among
        // them.
        val started = generateSequence { shadowOf(auth).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(QrScannerActivity::class.java.name in started)
    }

    /**
     * On the login screen the loginButton of the cast binding is the control that opens sign-up,
     * which the return below checks.
     */
    private fun openSignup(auth: Activity): ProfileEditBinding {
        ((AppRunner.screen(auth) as LoginFragment).binding as LoginFormBinding).loginButton.performClick()
        AppRunner.settle(300)
        return (AppRunner.screen(auth) as SignupFragment).binding as ProfileEditBinding
    }

    private fun submit(auth: Activity, form: ProfileEditBinding, email: String, phone: String) {
        // The binding's field names do not match what goes in: phoneInput and bioInput receive two
        // name strings, locationInput receives the phone passed in, and websiteInput and nameInput
        // both receive the same value.
        form.phoneInput.setText("Hina")
        form.bioInput.setText("Baig")
        form.emailInput.setText(email)
        form.locationInput.setText(phone)
        form.websiteInput.setText("Kite#2026x")
        form.nameInput.setText("Kite#2026x")
        form.saveButton.performClick()
        AppRunner.settle()
        assertTrue(AppRunner.screen(auth) is OtpFragment)
    }

    /** Writes [text] as a QR code image (none for null), the file the stand-in camera films. */
    private fun qrImage(text: String?): File {
        // A 300 by 300 RGB image is white in every pixel unless the QR matrix marks it dark; with
        // null text there is no matrix and the image stays white.
        val image = BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)
        val matrix = text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, 300, 300) }
        for (x in 0 until 300) for (y in 0 until 300) image.setRGB(x, y, if (matrix?.get(x, y) == true) 0 else 0xffffff)
        // The temp file is deleted when the JVM exits, not after the scan.
        return File.createTempFile("qrcode", ".png").apply { deleteOnExit(); ImageIO.write(image, "png", this) }
    }

    /** Points the camera at [code], taps the scan button and returns the scanner it opens. */
    private fun openScanner(auth: Activity, form: ProfileEditBinding, code: String?): ActivityController<QrScannerActivity> {
        FileCamera.frameFile = qrImage(code)
        form.titleText.performClick()
        AppRunner.settle(300)
        // The form starts the scanner for a result; building the scanner from that same intent
        // keeps its extras, and setup takes it through create, start and resume.
        val intent = shadowOf(auth).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(QrScannerActivity::class.java, intent).setup()
    }

    /** Scans [code] from the sign-up form, hands the answer back to it, and returns the promoter id the scanner answered. */
    private fun scan(auth: Activity, form: ProfileEditBinding, code: String): String? {
        val controller = openScanner(auth, form, code)
        val scanner = controller.get()
        // The scan finishes in wall-clock time, not looper time, so the loop settles in 100 ms
        // steps for at most ten seconds; the assertion then fails if no code was read in that
        // time.
        val end = System.currentTimeMillis() + 10_000
        while (!scanner.isFinishing && System.currentTimeMillis() < end) AppRunner.settle(100)
        assertTrue(scanner.isFinishing)
        val scanned = shadowOf(scanner)
        // The scanner's result code and data go to the auth activity as an answer to the scanner's
        // own intent, which is how the form gets the promoter id.
        shadowOf(auth).receiveResult(scanner.intent, scanned.resultCode, scanned.resultIntent)
        controller.pause().stop().destroy()
        AppRunner.settle(300)
        return scanned.resultIntent?.getStringExtra("extra_promoter_id")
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
