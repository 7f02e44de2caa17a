/*
 * Continuation for PollRepository.fetchPoll. It stores the completed value, then re-enters
 * fetchPoll with a null first argument and itself as the continuation.
 */
package app.polls.state;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryLoadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PollRepository owner;
    public PollRepository repository;

    public RepositoryLoadContinuation(PollRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $completed) {
        this.result = $completed;
        // Sets the sign bit of label and keeps its low bits; for example, label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchPoll(null, this);
    }
}
