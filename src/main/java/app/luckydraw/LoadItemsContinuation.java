/*
 * Carries the suspended state of LuckyDrawViewModel.loadLuckyDraw, holding the current item, the
 * item list and the view model while suspended; invokeSuspend stores the result, sets the top bit
 * of label and re-enters loadLuckyDraw with this continuation so the saved fields are picked up again.
 */
package app.luckydraw;

import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadItemsContinuation extends ContinuationImpl
{
    public final LuckyDrawViewModel owner;

    public Object item;

    public Object result;

    public List items;
    public LuckyDrawViewModel viewModel;
    public int label;

    public LoadItemsContinuation(LuckyDrawViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return LoadLuckyDrawCoroutineKt.loadLuckyDraw(this.owner, null, this);
    }
}
