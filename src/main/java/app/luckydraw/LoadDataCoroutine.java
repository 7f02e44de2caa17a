/*
 * Suspend lambda for AwardClaimDialog that, given a CoroutineScope, starts a StateFlowCollector
 * and a CollectEffectsCoroutine in that scope, both bound to the dialog. It never suspends and
 * returns Unit straight away; the two children keep running for as long as the received scope
 * lives.
 */
package app.luckydraw;

import app.coroutine.BuildersKt;
import app.coroutine.CoroutineScope;
import app.coroutines.Continuation;
import app.coroutines.impl.SuspendLambda;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.di2.ResultKt;
import app.functions.Function2;
import app.lang.Unit;

public final class LoadDataCoroutine extends SuspendLambda implements Function2
{
    public final AwardClaimDialog owner;
    public Object scope;

    public LoadDataCoroutine(AwardClaimDialog owner, Continuation continuation) {
        // Arity 2: the scope and the continuation.
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LoadDataCoroutine coroutine = new LoadDataCoroutine(this.owner, continuation);
        // The scope is stored on the new instance for invokeSuspend to read; the receiver of
        // create only serves as a template.
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call makes a fresh instance and starts it at once with Unit as the resume value.
        return ((LoadDataCoroutine)this.create(((CoroutineScope)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before either child is launched.
        ResultKt.throwIfFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope)this.scope;
        AwardClaimDialog dialog = this.owner;
        // The final 3 sets one bit per null argument before it, so launch falls back to its
        // default context and start mode.
        BuildersKt.launch(coroutineScope, null, null, new StateFlowCollector(dialog, null), 3);
        BuildersKt.launch(coroutineScope, null, null, new CollectEffectsCoroutine(dialog, null), 3);
        return Unit.INSTANCE;
    }
}
