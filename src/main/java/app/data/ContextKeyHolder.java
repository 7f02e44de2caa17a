/*
 * Abstract context element base exposing one shared CoroutineKey as INSTANCE.
 */
package app.data;

import kotlin.coroutines.CoroutineContext;

public abstract class ContextKeyHolder implements CoroutineContext.Element {
   public static final CoroutineKey INSTANCE = new CoroutineKey();
}
