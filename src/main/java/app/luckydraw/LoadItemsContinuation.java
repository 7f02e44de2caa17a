/*
 * Carries the suspended state of LuckyDrawViewModel.loadItems, holding the current item, the item
 * list and the view model while suspended; invokeSuspend stores the result, sets the top bit of
 * label and re-enters loadItems with this continuation so the saved fields are picked up again.
 */
package app.luckydraw;

import java.util.List;
import app.coroutines.impl.ContinuationImpl;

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
        return LuckyDrawViewModel.loadItems(this.owner, null, this);
    }
}
