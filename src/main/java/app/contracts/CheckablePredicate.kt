/*
 * Combines Predicate with SuspendMarker without adding members, so implementers must satisfy both
 * contracts.
 */
package app.contracts

import app.coroutine.SuspendMarker

interface CheckablePredicate<R> : Predicate<R>, SuspendMarker
