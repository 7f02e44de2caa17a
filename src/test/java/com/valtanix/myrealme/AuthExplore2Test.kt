package com.valtanix.myrealme

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import app.ui.binding.ProfileEditBinding
import app.ui.binding.ChangePasswordBinding
import com.valtanix.myrealme.ui.auth.SignupFragment
import com.valtanix.myrealme.ui.auth.OtpFragment
import com.valtanix.myrealme.ui.auth.LoginFragment
import app.ui.binding.LoginFormBinding
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AuthExplore2Test {
    fun show(a: Activity) {
        println("ACTIVITY " + a.javaClass.name + " fragments=" + AppRunner.fragments(a).map { it.javaClass.simpleName } + " toast=" + ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun explore() {
        val a = AppRunner.launchPastLegal()
        val login = AppRunner.fragments(a).last() as LoginFragment
        (login.binding as LoginFormBinding).loginButton.performClick()
        AppRunner.settle(500)
        show(a)
        val signup = AppRunner.fragments(a).last() as SignupFragment
        val b = signup.binding as ProfileEditBinding
        b.phoneInput.setText("New")
        b.bioInput.setText("User")
        b.emailInput.setText("new@example.com")
        b.locationInput.setText("3001234567")
        b.websiteInput.setText("Secret12")
        b.nameInput.setText("Secret12")
        b.saveButton.performClick()
        AppRunner.settle(3000)
        show(a)
        println("LOG " + backend.log.lines().filter { "OTP" in it || "POST" in it })
        val otp = AppRunner.fragments(a).last() as OtpFragment
        val ob = otp.binding as ChangePasswordBinding
        println("TITLE " + ob.titleText.text + " ERR " + ob.errorText.text + " save=" + ob.saveButton.isEnabled)
        val code = backend.otpFor("new@example.com")!!
        otp.otpFields.forEachIndexed { i, f -> f.setText(code[i].toString()) }
        AppRunner.settle(200)
        println("save=" + ob.saveButton.isEnabled)
        ob.saveButton.performClick()
        AppRunner.settle(3000)
        show(a)
        println("NEXT " + shadowOf(a).nextStartedActivity)
        println("LOG " + backend.log.lines().filter { "OTP" in it || "POST" in it })
    }

    companion object {
        private lateinit var backend: Backend
        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }
        @AfterClass @JvmStatic fun stopBackend() = backend.close()
    }
}
