/*
 * Session edit that passes several values to prefs.e in this order: accessToken, refreshToken when
 * present, the userId argument under tokenType, Boolean.TRUE under isLoggedIn, and a computed
 * expiresAt when possible. create carries all four captured values into the new instance that
 * invoke runs.
 */
package app.userdata;

import app.di2.W2_2;

public final class SaveSessionEdit extends f5.i implements q5.p_2 {
    public Object preferences;
    public final String accessToken;
    public final Long expiresInSeconds;
    public final String refreshToken;
    public final String userId;

    /**
     * Argument order is accessToken, refreshToken, userId, expiresInSeconds; only refreshToken and
     * expiresInSeconds are null-checked later.
     */
    public SaveSessionEdit(String accessToken, String refreshToken, String userId, Long expiresInSeconds, d5.e_2 continuation) {
        super(2, continuation);
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.userId = userId;
        this.expiresInSeconds = expiresInSeconds;
    }

    @Override
    public final d5.e_2 create(Object value, d5.e_2 continuation) {
        SaveSessionEdit saveSessionEdit = new SaveSessionEdit(this.accessToken, this.refreshToken, this.userId, this.expiresInSeconds, continuation);
        saveSessionEdit.preferences = value;
        return saveSessionEdit;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((SaveSessionEdit) create((h0.b_2) receiver, (d5.e_2) continuation)).invokeSuspend(Y4.L_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        e5.a_2 coroutineSuspended = e5.a_2.COROUTINE_SUSPENDED;
        W2_2.b(result);
        h0.b_2 prefs = (h0.b_2) this.preferences;
        h0.d_2 legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
        prefs.e(UserPreferenceKeys.accessToken, this.accessToken);
        String refresh = this.refreshToken;
        // A null refreshToken skips its call entirely, so a refresh token passed on an earlier run
        // is not touched here.
        if (refresh != null) {
            prefs.e(UserPreferenceKeys.refreshToken, refresh);
        }
        prefs.e(UserPreferenceKeys.tokenType, this.userId);
        prefs.e(UserPreferenceKeys.isLoggedIn, Boolean.TRUE);
        Long expiresIn = this.expiresInSeconds;
        // expiresAt is absolute milliseconds. For example, 3600 seconds with the clock at
        // 1,000,000 ms gives 3,600,000 + 1,000,000 = 4,600,000. A null expiresInSeconds skips
        // expiresAt altogether.
        if (expiresIn != null) {
            long seconds = expiresIn.longValue();
            prefs.e(UserPreferenceKeys.expiresAt, new Long((seconds * 1000) + System.currentTimeMillis()));
        }
        return Y4.L_2.a;
    }
}
