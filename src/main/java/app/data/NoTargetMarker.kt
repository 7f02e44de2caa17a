/*
 * Declares an annotation with an empty target list, plus a nested binary-retained annotation that
 * has default targets.
 */
package app.data

/** Usable only as a value nested inside other annotations. */
@Retention(AnnotationRetention.BINARY)
@Target()
annotation class NoTargetMarker {
    @Retention(AnnotationRetention.BINARY)
    annotation class NoTargetNestedMarker
}
