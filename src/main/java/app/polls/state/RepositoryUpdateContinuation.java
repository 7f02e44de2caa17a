/*
 * Continuation for PollRepository.votePoll. It stores the completed value, then re-enters votePoll
 * with null, 0 and itself. L$0 and state are extra public slots held alongside label.
 */
package app.polls.state;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryUpdateContinuation extends ContinuationImpl {
    public String L$0;
    public int label;
    public Object result;
    public final PollRepository owner;
    public PollRepository repository;
    public int state;

    public RepositoryUpdateContinuation(PollRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $completed) {
        this.result = $completed;
        // Sets only the sign bit of label; for example, label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.votePoll(null, 0, this);
    }
}
