/*
 * Resume holder for UserDataRepository.hasPendingNotice: invokeSuspend stores the delivered
 * result, flags label and calls that method again with only this object.
 */
package app.userdata;

public final class ObjectLoadContinuation extends f5.c_2 {
    public int label;
    public Object result;
    public final UserDataRepository repository;

    public ObjectLoadContinuation(UserDataRepository userDataRepository, f5.c_2 completion) {
        super(completion);
        this.repository = userDataRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells the re-entered method this is a resumption, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.repository.hasPendingNotice(this);
    }
}
