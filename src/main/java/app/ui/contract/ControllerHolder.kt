/*
 * Lets implementers of this interface hand out their SavedStateRegistry (the controller) through one
 * property, the shape of AndroidX's SavedStateRegistryOwner.
 */
package app.ui.contract

import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

interface ControllerHolder : LifecycleOwner {
    val controller: SavedStateRegistry
}
