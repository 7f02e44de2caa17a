/*
 * Declares a runtime-retained annotation, annotated with N5.h_2, that can be placed only on
 * classes.
 */
package app.markers2

@N5.h_2
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class RouteComponent
