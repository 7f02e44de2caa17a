/*
 * Continuation frame for PreferenceMapper.emit. On resume it stores the result, sets the sign bit
 * of label, and calls emit again with a null value and itself as the continuation.
 */
package app.event.detail;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectorContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceMapper collector;

    public FlowCollectorContinuation(PreferenceMapper preferenceMapper, Continuation continuation) {
        super(continuation);
        this.collector = preferenceMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets bit 0x80000000 while keeping the lower bits of label unchanged.
        this.label |= 0x80000000;
        return this.collector.emit(null, this);
    }
}
