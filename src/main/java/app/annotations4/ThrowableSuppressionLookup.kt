/*
 * Finds Throwable's public suppression methods once through reflection, when the object is first
 * accessed. If no exact match exists, firstOrNull leaves addSuppressedMethod null.
 */
package app.annotations4

import java.lang.reflect.Method

/**
 * Looks up Throwable's suppression methods through reflection.
 */
object ThrowableSuppressionLookup {
    @JvmField
    val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
        // Requiring a single Throwable parameter excludes any other addSuppressed overload.
        it.name == "addSuppressed" && it.parameterTypes.size == 1 && it.parameterTypes[0] == Throwable::class.java
    }

    private val getSuppressedMethod = Throwable::class.java.methods.firstOrNull {
        it.name == "getSuppressed"
    }
}
