/*
 * Stores a DailyCheckInState. lastClaimDate goes to prefs.e under lastDailyClaimDate, or the key
 * goes to prefs.d when the date is null. streakDay is passed under dailyStreakDay on every run.
 * create hands the same state object to each new instance that invoke runs.
 */
package app.userdata;

import app.di2.W2_2;

public final class SaveOptionalEdit extends f5.i implements q5.p_2 {
    public Object preferences;
    public final DailyCheckInState checkInState;

    public SaveOptionalEdit(DailyCheckInState dailyCheckInState, d5.e_2 continuation) {
        super(2, continuation);
        this.checkInState = dailyCheckInState;
    }

    @Override
    public final d5.e_2 create(Object value, d5.e_2 continuation) {
        SaveOptionalEdit saveOptionalEdit = new SaveOptionalEdit(this.checkInState, continuation);
        saveOptionalEdit.preferences = value;
        return saveOptionalEdit;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((SaveOptionalEdit) create((h0.b_2) receiver, (d5.e_2) continuation)).invokeSuspend(Y4.L_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e5.a_2 coroutineSuspended = e5.a_2.COROUTINE_SUSPENDED;
        W2_2.b(result);
        h0.b_2 prefs = (h0.b_2) this.preferences;
        DailyCheckInState dailyCheckInState = this.checkInState;
        h0.d_2 key = UserPreferenceKeys.lastDailyClaimDate;
        String lastClaimDate = dailyCheckInState.lastClaimDate;
        // Only a non-null date reaches prefs.e; a null date calls prefs.d with the key instead of
        // passing null as a value.
        if (lastClaimDate != null) {
            prefs.e(key, lastClaimDate);
        } else {
            prefs.d(key);
        }
        // streakDay is boxed as an Integer (a streak of 5 is passed as Integer 5) regardless of
        // the date branch taken.
        prefs.e(UserPreferenceKeys.dailyStreakDay, new Integer(dailyCheckInState.streakDay));
        return Y4.L_2.a;
    }
}
