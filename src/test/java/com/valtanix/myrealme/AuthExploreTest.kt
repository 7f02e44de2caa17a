package com.valtanix.myrealme

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AuthExploreTest {
    fun dump(v: View, d: Int = 0) {
        val name = try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" }
        println(" ".repeat(d) + v.javaClass.simpleName + " " + name + (if (v is TextView) " '" + v.text + "' en=" + v.isEnabled else "") + " vis=" + v.visibility)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), d + 1)
    }
    fun show(a: Activity) {
        println("ACTIVITY " + a.javaClass.name + " fragments=" + AppRunner.fragments(a).map { it.javaClass.simpleName })
    }

    @Test
    fun explore() {
        ShadowLog.stream = System.out
        var a = AppRunner.launch()
        show(a)
        val cb = a.findViewById<CheckBox>(R.id.legal_checkbox)!!
        cb.isChecked = true
        AppRunner.settle(300)
        a.findViewById<View>(R.id.legal_accept_button)!!.performClick()
        AppRunner.settle()
        val next = shadowOf(a).nextStartedActivity
        println("NEXT $next")
        if (next != null) { a = AppRunner.follow(AppRunner.start(next)) }
        show(a)
        dump(a.window.decorView)
        a.findViewById<EditText>(R.id.usernameInput)?.setText("demo@example.com")
        a.findViewById<EditText>(R.id.passwordInput)?.setText("Demo@1234")
        AppRunner.settle(200)
        dump(a.window.decorView)
        a.findViewById<View>(R.id.registerButton)?.performClick()
        AppRunner.settle(3000)
        show(a)
        println("NEXT " + shadowOf(a).nextStartedActivity)
    }

    companion object {
        private lateinit var backend: Backend
        @BeforeClass @JvmStatic fun startBackend() { backend = Backend.start() }
        @AfterClass @JvmStatic fun stopBackend() = backend.close()
    }
}
