/*
 * Stateless coroutine context key; ContextKeyHolder exposes one shared instance.
 */
package app.data;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineKey implements CoroutineContext.Key {
}
