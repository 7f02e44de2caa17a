/*
 * Continuation frame for BannerController.scrollToAndSelect that saves controller and index fields
 * and resumes that method with itself.
 */
package app.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HomeListControllerContinuation extends ContinuationImpl {
    public BannerController controller;
    public int index;
    public Object result;
    public int resultFlags;
    public final BannerController owner;

    public HomeListControllerContinuation(BannerController owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultFlags |= Integer.MIN_VALUE;
        // Sets the sign bit of resultFlags, then always resumes with 0 and this frame.
        return this.owner.scrollToAndSelect(0, this);
    }
}
