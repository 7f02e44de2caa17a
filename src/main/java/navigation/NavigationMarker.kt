package navigation

import kotlin.RequiresOptIn

/**
 * Marker annotation for methods.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
@RequiresOptIn
annotation class NavigationMarker
