/*
 * Exposes one shared OptionalModuleDialogs instance of kind 16 as a static Java field.
 */
package constants

import app.util.counter.OptionalModuleDialogs

interface PoolConstants {
    companion object {
        @JvmField
        val R = OptionalModuleDialogs(16)
    }
}
