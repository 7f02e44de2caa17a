/*
 * Applies only to annotation classes and is kept in class files but not visible through runtime
 * reflection.
 */
package annotations

import Y4.B_2
import Y4.F_2

@kotlin.annotation.MustBeDocumented
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.annotation.Target(AnnotationTarget.ANNOTATION_CLASS)
@B_2
@F_2
annotation class TypeAnnotationB
