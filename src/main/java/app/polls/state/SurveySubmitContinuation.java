/*
 * Continuation for SurveyViewModel.fetchSurveyWithPoints. On resumption it stores the completed
 * value and calls that method again with itself as the continuation.
 */
package app.polls.state;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SurveySubmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SurveyViewModel owner;
    public SurveyViewModel viewModel;
    public int state;

    public SurveySubmitContinuation(SurveyViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $completed) {
        this.result = $completed;
        // Sets only the sign bit of label and keeps the low bits; for example, label 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchSurveyWithPoints$myrealme(null, 0, this);
    }
}
