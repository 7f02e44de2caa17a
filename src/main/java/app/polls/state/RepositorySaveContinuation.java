/*
 * Continuation for PollRepository.safeApiCall. It stores the completed value, then re-enters
 * safeApiCall with a null first argument and itself.
 */
package app.polls.state;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositorySaveContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PollRepository owner;
    public PollRepository repository;

    public RepositorySaveContinuation(PollRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $completed) {
        this.result = $completed;
        // Sets only the sign bit of label; for example, label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.safeApiCall$myrealme(null, this);
    }
}
