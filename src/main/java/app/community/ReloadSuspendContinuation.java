/*
 * Holds a suspended createPost call with room for a repository reference; a resume stores the
 * value in result, sets bit 31 of resumeState and calls createPost again with itself.
 */
package app.community;

public final class ReloadSuspendContinuation extends f5.c_2 {
    public CommunityRepository repository;

    public Object result;

    public int resumeState;

    public final CommunityRepository owner;

    public ReloadSuspendContinuation(CommunityRepository owner, f5.c_2 continuation) {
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
