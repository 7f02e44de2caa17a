/*
 * The library-internal branches of the shrinker-merged FocusChangeListener: R8 merged the focus
 * listeners of Material's text-field end-icon delegates (package-private in the real library,
 * which already holds them) with the app's own. This file stays out of the build (see
 * build/left-out.txt); FocusChangeListener keeps the app's kinds.
 */
package app.listeners

import android.view.View

class FocusChangeListenerLibraryBranches(val kind: Int, val target: Any) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                // Kind 0 never reads hasFocus; it passes u()'s result straight back into t().
                val phase = target as N2.d_2
                val shouldMark = phase.u()
                phase.t(shouldMark)
            }
            1 -> {
                val delegate = target as N2.k_2
                delegate.l = hasFocus
                delegate.q()
                // On focus loss the delegate is also reset with t(false) and m cleared, after q()
                // has already run with the new l.
                if (!hasFocus) {
                    delegate.t(false)
                    delegate.m = false
                }
            }
        }
    }
}
