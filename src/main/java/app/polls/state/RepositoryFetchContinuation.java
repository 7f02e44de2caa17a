/*
 * Continuation for PollRepository.fetchSurvey. It stores the completed value, then re-enters
 * fetchSurvey with a null first argument and itself.
 */
package app.polls.state;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryFetchContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PollRepository owner;
    public PollRepository repository;

    public RepositoryFetchContinuation(PollRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $completed) {
        this.result = $completed;
        // Sets only the sign bit of label; for example, label 0 becomes -2147483648.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchSurvey(null, this);
    }
}
