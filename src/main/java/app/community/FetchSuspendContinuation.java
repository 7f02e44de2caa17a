/*
 * Holds a suspended fetchTopics call; a resume stores the incoming value in result, sets bit 31 of
 * resumeState and calls fetchTopics again with this object.
 */
package app.community;

public final class FetchSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CommunityRepository repository;

    public Object result;

    public int resumeState;

    public final CommunityRepository owner;

    public FetchSuspendContinuation(CommunityRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        resumeState |= Integer.MIN_VALUE;
        return owner.fetchTopics(this);
    }
}
