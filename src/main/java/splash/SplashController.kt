/*
 * Prepares the splash activity. onPrepare applies the post-splash theme and hooks
 * SplashViewListener onto the decor view. attachCallback stores the forwarding callback and
 * installs a fresh SplashPreDrawListener on the content view.
 */
package splash

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import app.community.ForwardingCallback
import app.ui.binding.ActivityController
import com.valtanix.myrealme.ui.splash.SplashActivity

class SplashController(
    activity: SplashActivity,
) : ActivityController(activity) {
    val hierarchyListener = SplashViewListener(this, activity)

    var preDrawListener: SplashPreDrawListener? = null

    override fun onPrepare() {
        applyPostSplashTheme(activity.theme, TypedValue())
        (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(hierarchyListener)
    }

    override fun attachCallback(callback: ForwardingCallback) {
        this.callback = callback

        val content: View = activity.requireViewById(android.R.id.content)
        val observer = content.viewTreeObserver
        val current = preDrawListener
        // A repeated attachCallback replaces the earlier listener. Removal is skipped on an
        // observer that is no longer alive, because ViewTreeObserver throws in that state.
        if (current != null && observer.isAlive) observer.removeOnPreDrawListener(current)
        val listener = SplashPreDrawListener(this, content, 1)
        preDrawListener = listener
        observer.addOnPreDrawListener(listener)
    }
}
