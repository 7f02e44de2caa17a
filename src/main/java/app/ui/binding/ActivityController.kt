/*
 * Launch-screen controller of an activity below API 31, and the base of SplashController for API
 * 31 and up. install() runs onPrepare, which applies the theme the launch screen hands over to
 * (postSplashScreenTheme). attachCallback sets the condition that keeps the launch screen shown;
 * onReady runs its block once no such condition holds.
 */
package app.ui.binding

import androidx.appcompat.app.AppCompatActivity
import android.content.res.Resources
import android.util.TypedValue
import app.community.ForwardingCallback

open class ActivityController(val activity: AppCompatActivity) {

    var callback: ForwardingCallback? = null

    fun install() {
        onPrepare()
    }

    open fun onPrepare() {
        applyPostSplashTheme(activity.theme, TypedValue())
    }

    fun applyPostSplashTheme(theme: Resources.Theme, value: TypedValue) {
        if (theme.resolveAttribute(androidx.core.splashscreen.R.attr.postSplashScreenTheme, value, true)) {
            val themeId = value.resourceId
            if (themeId != 0) activity.setTheme(themeId)
        }
    }

    open fun attachCallback(callback: ForwardingCallback) {
        this.callback = callback
    }

    fun onReady(block: () -> Unit) {
        if (callback?.shouldKeepOnScreen() == true) {
            activity.window.decorView.post { onReady(block) }
        } else {
            block()
        }
    }
}
