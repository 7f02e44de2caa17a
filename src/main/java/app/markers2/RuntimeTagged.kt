/*
 * Declares an annotation kept at runtime and itself annotated with B_2.
 */
package app.markers2

import kotlin.RequiresOptIn as B_2

@Retention(AnnotationRetention.RUNTIME)
@B_2
annotation class RuntimeTagged
