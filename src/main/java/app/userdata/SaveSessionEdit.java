/*
 * Session edit that passes several values to prefs.set in this order: accessToken, refreshToken when
 * present, the userId argument under tokenType, Boolean.TRUE under isLoggedIn, and a computed
 * expiresAt when possible. create carries all four captured values into the new instance that
 * invoke runs.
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

public final class SaveSessionEdit extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object preferences;
    public final String accessToken;
    public final Long expiresInSeconds;
    public final String refreshToken;
    public final String userId;

    /**
     * Argument order is accessToken, refreshToken, userId, expiresInSeconds; only refreshToken and
     * expiresInSeconds are null-checked later.
     */
    public SaveSessionEdit(String accessToken, String refreshToken, String userId, Long expiresInSeconds, Continuation continuation) {
        super(2, continuation);
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.userId = userId;
        this.expiresInSeconds = expiresInSeconds;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SaveSessionEdit saveSessionEdit = new SaveSessionEdit(this.accessToken, this.refreshToken, this.userId, this.expiresInSeconds, continuation);
        saveSessionEdit.preferences = value;
        return saveSessionEdit;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((SaveSessionEdit) create((MutablePreferences) receiver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MutablePreferences prefs = (MutablePreferences) this.preferences;
        Preferences.Key legalVersionKey = UserPreferenceKeys.acceptedLegalVersion;
        prefs.set(UserPreferenceKeys.accessToken, this.accessToken);
        String refresh = this.refreshToken;
        // A null refreshToken skips its call entirely, so a refresh token passed on an earlier run
        // is not touched here.
        if (refresh != null) {
            prefs.set(UserPreferenceKeys.refreshToken, refresh);
        }
        prefs.set(UserPreferenceKeys.tokenType, this.userId);
        prefs.set(UserPreferenceKeys.isLoggedIn, Boolean.TRUE);
        Long expiresIn = this.expiresInSeconds;
        // expiresAt is absolute milliseconds. For example, 3600 seconds with the clock at
        // 1,000,000 ms gives 3,600,000 + 1,000,000 = 4,600,000. A null expiresInSeconds skips
        // expiresAt altogether.
        if (expiresIn != null) {
            long seconds = expiresIn.longValue();
            prefs.set(UserPreferenceKeys.expiresAt, new Long((seconds * 1000) + System.currentTimeMillis()));
        }
        return Unit.INSTANCE;
    }
}
