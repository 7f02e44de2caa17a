/*
 * Annotated marker interface with no members, serving as the shared supertype of MarkedContent and
 * MarkedPair.
 */
package app.contracts

import app.coroutine.SyncFcmTokenContinuation

@SyncFcmTokenContinuation interface TaggedMarker
