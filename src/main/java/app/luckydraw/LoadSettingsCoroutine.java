/*
 * Suspend lambda for LuckyDrawDialogFragment that receives a CoroutineScope and launches two
 * collectors in it, CollectUiStateRoutine and CollectEventRoutine, each holding the fragment. It
 * completes immediately with Unit and never suspends, leaving both children tied to the received
 * scope.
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

public final class LoadSettingsCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final LuckyDrawDialogFragment owner;
    public Object scope;

    public LoadSettingsCoroutine(LuckyDrawDialogFragment owner, Continuation continuation) {
        // Two parameters: the scope plus the continuation.
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LoadSettingsCoroutine coroutine = new LoadSettingsCoroutine(this.owner, continuation);
        // invokeSuspend reads the scope from this field, so create must fill it before the
        // instance runs.
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates a new instance per invocation and runs it right away, resuming with Unit.
        return ((LoadSettingsCoroutine)this.create(((CoroutineScope)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if resumed with a failure, so neither collector starts in that case.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope)this.scope;
        LuckyDrawDialogFragment fragment = this.owner;
        // Each child starts in the scope's own context, at once.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (child, continuation) -> CollectUiStateRoutineKt.collectUiState(fragment, (Continuation) continuation));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (child, continuation) -> CollectEventRoutineKt.collectEvents(fragment, (Continuation) continuation));
        return Unit.INSTANCE;
    }
}
