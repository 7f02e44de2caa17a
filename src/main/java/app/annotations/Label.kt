/*
 * Class annotation kept only in source; being repeatable, one class may carry several.
 */
package app.annotations

import kotlin.annotation.Repeatable

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
@Repeatable
annotation class Label
