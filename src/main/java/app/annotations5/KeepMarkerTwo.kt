/*
 * Empty marker interface that carries the same two annotations, with no members.
 */
package app.annotations5

import Y4.F_2

@F_2
@MarkerAnnotation
interface KeepMarkerTwo
