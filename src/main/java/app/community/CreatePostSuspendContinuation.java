/*
 * Holds a suspended toPostModel call, with fields that can keep a CommunityPostDto and the post's
 * text values, flags and counts across the suspension.
 */
package app.community;

import com.valtanix.myrealme.data.model.response.CommunityPostDto;

public final class CreatePostSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;

    public int resumeState;

    public final CommunityRepository owner;

    public String content;

    public String title;

    public String category;

    public String location;

    public String mediaUrl;

    public boolean isDraft;

    public String tagsText;

    public String authorId;

    public int limit;

    public CommunityPostDto post;

    public String visibility;

    public int offset;

    public CreatePostSuspendContinuation(CommunityRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting bit 31 keeps the low bits intact; a state of 3 becomes -2147483645.
        resumeState |= Integer.MIN_VALUE;
        return owner.toPostModel(null, this);
    }
}
