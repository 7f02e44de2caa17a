/*
 * Holds a suspended uploadImage call, with room for the image File and a repository across the
 * suspension; a resume saves the value, sets bit 31 of resumeState and calls uploadImage again
 * with itself.
 */
package app.community;

import java.io.File;

public final class UploadImageSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;

    public File imageFile;

    public CommunityRepository repository;

    public int resumeState;

    public final CommunityRepository owner;

    public UploadImageSuspendContinuation(CommunityRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        resumeState |= Integer.MIN_VALUE;
        return owner.uploadImage(null, this);
    }
}
