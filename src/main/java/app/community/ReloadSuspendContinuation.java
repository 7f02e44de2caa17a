/*
 * Holds a suspended createPost call with room for a repository reference; a resume stores the
 * value in result, sets bit 31 of resumeState and calls createPost again with itself.
 */
package app.community;

public final class ReloadSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CommunityRepository repository;

    public Object result;

    public int resumeState;

    public final CommunityRepository owner;

    public ReloadSuspendContinuation(CommunityRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        resumeState |= Integer.MIN_VALUE;
        return owner.createPost(null, null, null, this);
    }
}
