/*
 * The app's back-press callback of the legal acceptance screen (kind 1), which the shrinker moved
 * into this package: the terms must be accepted before the app can be used, so back leaves the
 * app instead of skipping the screen.
 */
package androidx.fragment.app

import androidx.activity.OnBackPressedCallback
import com.valtanix.myrealme.ui.legal.LegalAcceptanceActivity

class N_2(val activity: LegalAcceptanceActivity, val kind: Int) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        activity.finishAffinity()
    }
}
