/*
 * Carries the suspended state of LuckyDrawViewModel.fetchResult between resumptions: invokeSuspend
 * stores the incoming result, sets the top bit of label, and re-enters fetchResult with this object
 * so it continues from the saved label.
 */
package app.luckydraw;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchStateContinuation extends ContinuationImpl
{
    public final LuckyDrawViewModel owner;

    public Object result;

    public int label;

    public FetchStateContinuation(LuckyDrawViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return FetchResultCoroutineKt.fetchResult(this.owner, null, this);
    }
}
