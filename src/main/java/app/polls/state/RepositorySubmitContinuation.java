/*
 * Continuation for PollRepository.submitSurvey. It stores the completed value, then re-enters
 * submitSurvey with two null arguments and itself. L$0 is an extra String slot held alongside
 * label.
 */
package app.polls.state;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositorySubmitContinuation extends ContinuationImpl {
    public String L$0;
    public int label;
    public Object result;
    public final PollRepository owner;
    public PollRepository repository;

    public RepositorySubmitContinuation(PollRepository owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $completed) {
        this.result = $completed;
        // Sets the sign bit of label and keeps the low bits; for example, label 2 becomes
        // -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.submitSurvey(null, null, this);
    }
}
