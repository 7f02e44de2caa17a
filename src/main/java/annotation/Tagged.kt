/*
 * Member-less marker annotation, documented and kept in compiled classes but not visible to
 * runtime reflection.
 */
package annotation

import kotlin.RequiresOptIn as ExperimentalMarker

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@ExperimentalMarker
annotation class Tagged
