/*
 * Block that hands only the autoOpenLuckyDrawAfterSignup key to the remove method of the object create
 * stores. Unlike ClearLuckyDrawKeys, which passes this key among five, it leaves the other lucky
 * draw keys alone.
 */
package app.userdata;

import kotlin.ResultKt;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClearAutoOpenLuckyDraw extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled only by create, and invokeSuspend casts it to MutablePreferences, so a run needs create first.
     */
    public Object preferences;

    public ClearAutoOpenLuckyDraw(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ClearAutoOpenLuckyDraw clearAutoOpenLuckyDraw = new ClearAutoOpenLuckyDraw(2, continuation);
        clearAutoOpenLuckyDraw.preferences = obj;
        return clearAutoOpenLuckyDraw;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ClearAutoOpenLuckyDraw) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutablePreferences mutablePreferences = (MutablePreferences) this.preferences;
        mutablePreferences.remove(UserPreferenceKeys.autoOpenLuckyDrawAfterSignup);
        return Unit.INSTANCE;
    }
}
