/*
 * Resume holder for UserDataRepository.isOnboarded: invokeSuspend stores the delivered result,
 * flags label and calls that method again with only this object.
 */
package app.userdata;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ObjectStoreContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final UserDataRepository repository;

    public ObjectStoreContinuation(UserDataRepository userDataRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = userDataRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells the re-entered method this is a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.repository.isOnboarded(this);
    }
}
