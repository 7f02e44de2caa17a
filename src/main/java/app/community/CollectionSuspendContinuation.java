/*
 * Holds a suspended fetchPosts call; a resume records the incoming value, flags label and calls
 * fetchPosts again with this same object.
 */
package app.community;

import app.core.Result;

import java.util.Collection;
import java.util.Iterator;

public final class CollectionSuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public CommunityRepository repository;

    public Result result;

    public Collection collection;

    public Iterator iterator;

    public Collection destination;

    public Object resumeState;

    public int label;

    public final CommunityRepository owner;

    public CollectionSuspendContinuation(CommunityRepository owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Unlike its sibling continuations, the resumed value goes to resumeState while label
        // receives the top-bit flag.
        resumeState = obj;
        label |= Integer.MIN_VALUE;
        return owner.fetchPosts(null, 0, 0, this);
    }
}
