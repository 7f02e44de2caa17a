/*
 * Two-argument block that passes a fixed legal version string under acceptedLegalVersion, then the
 * current time in milliseconds under acceptedLegalAtMillis, to the e method of the object create
 * stores. invoke builds a fresh instance and runs it, so both values are sent in the same run.
 */
package app.userdata;

import app.di2.W2_2;
import h0.b_2;

public final class SaveLegalAcceptance extends f5.i implements q5.p_2 {
    public Object preferences;

    public SaveLegalAcceptance(int arity, d5.e_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final d5.e_2 create(Object obj, d5.e_2 continuation) {
        // create always passes 2 here, whatever the arity of the instance it is called on.
        SaveLegalAcceptance saveLegalAcceptance = new SaveLegalAcceptance(2, continuation);
        saveLegalAcceptance.preferences = obj;
        return saveLegalAcceptance;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SaveLegalAcceptance) create(obj, (d5.e_2) continuation)).invokeSuspend(Y4.L_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e5.a_2 suspended = e5.a_2.COROUTINE_SUSPENDED;
        W2_2.b(obj);
        b_2 mutablePreferences = (b_2) this.preferences;
        mutablePreferences.e(UserPreferenceKeys.acceptedLegalVersion, "2026-08-10");
        // The clock is read when invokeSuspend runs, not when the block is built, so each run
        // records its own run time.
        mutablePreferences.e(UserPreferenceKeys.acceptedLegalAtMillis, Long.valueOf(System.currentTimeMillis()));
        return Y4.L_2.a;
    }
}
