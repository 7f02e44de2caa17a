/*
 * Empty marker interface that carries two annotations and declares no members.
 */
package app.annotations5

import Y4.F_2

@F_2
@MarkerAnnotation
interface KeepMarkerOne
