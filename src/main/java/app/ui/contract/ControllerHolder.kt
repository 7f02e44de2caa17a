/*
 * Lets implementers of this interface hand out their Controller through one property.
 */
package app.ui.contract

import androidx.lifecycle.w_2

interface ControllerHolder : w_2 {
    val controller: Controller
}
