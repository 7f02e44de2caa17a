/*
 * Holds a suspended addComment call; a resume stores the value in result, sets bit 31 of
 * resumeState and re-enters addComment with this object and two nulls.
 */
package app.community;

public final class LookupSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;

    public int resumeState;

    public final CommunityRepository owner;

    public LookupSuspendContinuation(CommunityRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        resumeState |= Integer.MIN_VALUE;
        return owner.addComment(null, null, this);
    }
}
