/*
 * Holds a suspended fetchTopics call; a resume stores the incoming value in result, sets bit 31 of
 * resumeState and calls fetchTopics again with this object.
 */
package app.community;

public final class FetchSuspendContinuation extends f5.c_2 {
    public CommunityRepository repository;

    public Object result;

    public int resumeState;

    public final CommunityRepository owner;

    public FetchSuspendContinuation(CommunityRepository owner, f5.c_2 continuation) {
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
