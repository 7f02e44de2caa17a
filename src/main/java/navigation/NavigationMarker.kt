package navigation

import Y4.MarkerFlag

/**
 * Marker annotation for methods.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
@MarkerFlag
annotation class NavigationMarker
