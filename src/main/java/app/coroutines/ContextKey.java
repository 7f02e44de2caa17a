/*
 * Context key with no state, shared through a single static instance.
 */
package app.coroutines;

public final class ContextKey implements CoroutineContext.Key {
    public static final ContextKey instance = new ContextKey();
}
