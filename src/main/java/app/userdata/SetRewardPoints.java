/*
 * Two-argument block that passes the rewardPoints key and the captured point count, boxed as an
 * Integer, to the e method of the object create stores in preferences. invoke builds a fresh
 * instance through create and runs it at once.
 */
package app.userdata;

import app.di2.W2_2;
import h0.b_2;
import h0.d_2;

public final class SetRewardPoints extends f5.i implements q5.p_2 {
    public Object preferences;

    /**
     * Copied into every instance create makes, so the value written is the one given at
     * construction.
     */
    public final int points;

    public SetRewardPoints(int points, d5.e_2 continuation) {
        super(2, continuation);
        this.points = points;
    }

    @Override
    public final d5.e_2 create(Object obj, d5.e_2 continuation) {
        SetRewardPoints setRewardPoints = new SetRewardPoints(this.points, continuation);
        setRewardPoints.preferences = obj;
        return setRewardPoints;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SetRewardPoints) create(obj, (d5.e_2) continuation)).invokeSuspend(Y4.L_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e5.a_2 suspended = e5.a_2.COROUTINE_SUSPENDED;
        W2_2.b(obj);
        b_2 mutablePreferences = (b_2) this.preferences;
        d_2 legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
        // For example, new SetRewardPoints(150, c) sends Integer 150 with the rewardPoints key,
        // and a zero or negative count goes through unchanged.
        mutablePreferences.e(UserPreferenceKeys.rewardPoints, Integer.valueOf(this.points));
        return Y4.L_2.a;
    }
}
