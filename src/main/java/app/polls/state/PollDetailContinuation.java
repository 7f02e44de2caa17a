/*
 * Continuation for PollViewModel2.submitVote. On resumption it stores the completed value and
 * calls submitVote again with itself.
 */
package app.polls.state;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PollDetailContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PollViewModel2 owner;
    public PollViewModel2 viewModel;
    public int state;

    public PollDetailContinuation(PollViewModel2 owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $completed) {
        this.result = $completed;
        // Sets only the sign bit of label and leaves the rest unchanged; for example, label 2
        // becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.submitVote$myrealme(null, 0, this);
    }
}
