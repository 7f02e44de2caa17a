/*
 * Holds a suspended safeApiCall call with room for a repository reference; a resume saves the
 * value, sets bit 31 of resumeState and re-enters safeApiCall with itself.
 */
package app.community;

public final class RefreshSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CommunityRepository repository;

    public Object result;

    public int resumeState;

    public final CommunityRepository owner;

    public RefreshSuspendContinuation(CommunityRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        resumeState |= Integer.MIN_VALUE;
        return owner.safeApiCall(null, this);
    }
}
