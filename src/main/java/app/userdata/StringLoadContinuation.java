/*
 * Resume holder for a UserDataRepository call: invokeSuspend keeps the delivered result, flags
 * label and re-enters isFlagEnabled with a null argument and this object.
 */
package app.userdata;

public final class StringLoadContinuation extends f5.c_2 {
    public int label;
    public Object result;
    public String key;
    public final UserDataRepository repository;

    public StringLoadContinuation(UserDataRepository userDataRepository, f5.c_2 completion) {
        super(completion);
        this.repository = userDataRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this as a resumption, so the re-entered method can reuse this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.isFlagEnabled(null, this);
    }
}
