/*
 * Coroutine body that copies a Boolean refresh flag onto the home screen's swipe-refresh
 * indicator.
 */
package app.home;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import com.valtanix.myrealme.ui.dashboard.home.HomeFragment;

public final class HomeRefreshSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;
    public boolean refreshing;

    public HomeRefreshSuspendLambda(HomeFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object newValue, Continuation continuation) {
        // Each call returns a fresh instance holding its own flag, so repeated emissions never
        // share the refreshing field.
        HomeRefreshSuspendLambda suspendLambda = new HomeRefreshSuspendLambda(fragment, continuation);
        // Unboxing a null Boolean here throws NullPointerException, so a value must always be
        // supplied.
        suspendLambda.refreshing = (Boolean) newValue;
        return suspendLambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // This must go through create first, because invokeSuspend reads the refreshing value set
        // there.
        return ((HomeRefreshSuspendLambda)this.create((Boolean)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        this.fragment.getBinding().refreshLayout.setRefreshing(this.refreshing);
        // Returns Unit directly, so the body never suspends.
        return Unit.INSTANCE;
    }
}
