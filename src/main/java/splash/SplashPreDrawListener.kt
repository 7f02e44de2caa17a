/*
 * Holds the first frame of the content view while the controller's keep-on-screen condition
 * holds, then removes itself and lets drawing go on.
 */
package splash

import android.view.View
import android.view.ViewTreeObserver

class SplashPreDrawListener(
    val controller: SplashController,
    val content: View,
    val kind: Int,
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        if (controller.callback?.shouldKeepOnScreen() == true) return false
        content.viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }
}
