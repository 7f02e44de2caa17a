/*
 * Stores a DailyCheckInState. lastClaimDate goes to prefs.set under lastDailyClaimDate, or the key
 * goes to prefs.remove when the date is null. streakDay is passed under dailyStreakDay on every run.
 * create hands the same state object to each new instance that invoke runs.
 */
package app.userdata;

import kotlin.ResultKt;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveOptionalEdit extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final DailyCheckInState checkInState;

    public SaveOptionalEdit(DailyCheckInState dailyCheckInState, Continuation continuation) {
        super(2, continuation);
        this.checkInState = dailyCheckInState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SaveOptionalEdit saveOptionalEdit = new SaveOptionalEdit(this.checkInState, continuation);
        saveOptionalEdit.preferences = value;
        return saveOptionalEdit;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((SaveOptionalEdit) create((MutablePreferences) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences prefs = (MutablePreferences) this.preferences;
        DailyCheckInState dailyCheckInState = this.checkInState;
        Preferences.Key key = UserPreferenceKeys.lastDailyClaimDate;
        String lastClaimDate = dailyCheckInState.getLastClaimDate();
        // Only a non-null date reaches prefs.set; a null date calls prefs.remove with the key instead of
        // passing null as a value.
        if (lastClaimDate != null) {
            prefs.set(key, lastClaimDate);
        } else {
            prefs.remove(key);
        }
        // streakDay is boxed as an Integer (a streak of 5 is passed as Integer 5) regardless of
        // the date branch taken.
        prefs.set(UserPreferenceKeys.dailyStreakDay, new Integer(dailyCheckInState.getStreakDay()));
        return Unit.INSTANCE;
    }
}
