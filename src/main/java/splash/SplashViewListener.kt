/*
 * Waits for a SplashScreenView to be added under the activity's decor view, probes that view's
 * system window insets, then detaches itself from the decor view. SplashController registers it in
 * onPrepare.
 */
package splash

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView
import com.valtanix.myrealme.ui.splash.SplashActivity

class SplashViewListener(
    val controller: SplashController,
    val activity: SplashActivity,
) : ViewGroup.OnHierarchyChangeListener {

    override fun onChildViewAdded(parent: View?, child: View?) {
        // Any other child leaves the listener attached, so it keeps waiting for the splash view.
        if (child is SplashScreenView) {
            val insets = WindowInsets.Builder().build()
            val rect = Rect(Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE, Int.MAX_VALUE)
            // The outcome of this inset probe is not used.
            if (insets === child.rootView.computeSystemWindowInsets(insets, rect)) {
                rect.isEmpty
            }
            (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
        }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {}
}
