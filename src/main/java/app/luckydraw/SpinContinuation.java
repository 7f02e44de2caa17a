/*
 * Carries the suspended state of LuckyDrawViewModel.spin, keeping the view model, tag and saved
 * flag alive across a suspension; on resumption invokeSuspend records the result, sets label's top
 * bit and calls spin again with null, false and null plus this continuation.
 */
package app.luckydraw;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SpinContinuation extends ContinuationImpl
{
    public final LuckyDrawViewModel owner;

    public LuckyDrawViewModel viewModel;
    public String tag;
    public int savedFlag;
    public Object result;

    public int label;


    public SpinContinuation(LuckyDrawViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.spin(null, false, null, this);
    }
}
