/*
 * Base for a coroutine context element that acts as its own single-entry context. It keeps the key
 * fixed at construction and folds itself in one step. Lookup, removal and combination go to static
 * helpers in VotePollContinuation, which receive this element as their first argument.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class AbstractCoroutineElement implements CoroutineContext.Element {
    public final CoroutineContext.Key key;

    public AbstractCoroutineElement(CoroutineContext.Key key) {
        this.key = key;
    }

    /**
     * A lone element folds in a single call, so the operation sees the initial value and this
     * element and nothing else.
     */
    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return CoroutineContext.Element.DefaultImpls.plus(this, coroutineContext);
    }
}
