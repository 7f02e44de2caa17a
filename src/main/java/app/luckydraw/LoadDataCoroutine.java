/*
 * Suspend lambda for AwardClaimDialog that, given a CoroutineScope, starts a StateFlowCollector
 * and a CollectEffectsCoroutine in that scope, both bound to the dialog. It never suspends and
 * returns Unit straight away; the two children keep running for as long as the received scope
 * lives.
 */
package app.luckydraw;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LoadDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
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
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope)this.scope;
        AwardClaimDialog dialog = this.owner;
        // Each child starts in the scope's own context, at once.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StateFlowCollector(dialog));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (child, continuation) -> new CollectEffectsCoroutine(dialog).execute((Continuation) continuation));
        return Unit.INSTANCE;
    }
}
