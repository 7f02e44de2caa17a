/*
 * Continuation frame that holds HomeViewModel.buildHomeState's saved fields between suspensions
 * and resumes that method with itself.
 */
package app.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import com.valtanix.myrealme.data.model.response.HomeFeedResponse;

import java.util.ArrayList;
import java.util.List;

public final class HomeRepositoryContinuation extends ContinuationImpl {
    public HomeFeedResponse request;
    public ArrayList items;
    public Object firstArg;
    public int step;
    public String label;
    public List entries;
    public Object secondArg;
    public boolean flag;
    public Object payload;
    public String tag;
    public Object extra;
    public String query;
    public Object result;
    public Object thirdArg;
    public int resultFlags;
    public final HomeViewModel owner;

    public HomeRepositoryContinuation(HomeViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit (Integer.MIN_VALUE) and keeps the others. For example,
        // resultFlags 2 becomes 0x80000002.
        this.resultFlags |= Integer.MIN_VALUE;
        // Re-enters buildHomeState with null for both value arguments and this frame, once result
        // is stored.
        return this.owner.buildHomeState(null, null, this);
    }
}
