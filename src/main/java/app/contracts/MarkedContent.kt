/*
 * Generic marker interface with one type parameter that extends TaggedMarker and declares no
 * members.
 */
package app.contracts

interface MarkedContent<Q> : TaggedMarker
