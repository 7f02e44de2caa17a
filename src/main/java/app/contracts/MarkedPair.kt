/*
 * Marker interface with two type parameters that extends TaggedMarker and adds no members.
 */
package app.contracts

interface MarkedPair<P, Q> : TaggedMarker
