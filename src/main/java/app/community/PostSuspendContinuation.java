/*
 * Holds a suspended fetchComments call; a resume stores the incoming value in result and calls
 * fetchComments again with this object.
 */
package app.community;

public final class PostSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;

    public int resumeState;

    public final CommunityRepository owner;

    public PostSuspendContinuation(CommunityRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets bit 31 and keeps the low bits, so a state of 2 becomes -2147483646.
        resumeState |= Integer.MIN_VALUE;
        return owner.fetchComments(null, 0, 0, this);
    }
}
