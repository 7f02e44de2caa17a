/*
 * Returns the Random held in randomHolder, cast on every call.
 */
package app.security

import support.ValueHolder
import java.util.Random

class SecureRandomProvider : RandomProvider() {
    val randomHolder = ValueHolder(3)

    override fun random(): Random = randomHolder.get() as Random
}
