/*
 * Suspend lambda for LuckyDrawDialogFragment that receives a CoroutineScope and launches two
 * collectors in it, CollectUiStateRoutine and CollectEventRoutine, each holding the fragment. It
 * completes immediately with Unit and never suspends, leaving both children tied to the received
 * scope.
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

public final class LoadSettingsCoroutine extends SuspendLambda implements Function2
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
        ResultKt.throwIfFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope)this.scope;
        LuckyDrawDialogFragment fragment = this.owner;
        // Passing 3 marks both preceding null arguments as defaulted, giving default context and
        // start for each child.
        BuildersKt.launch(coroutineScope, null, null, new CollectUiStateRoutine(fragment, null), 3);
        BuildersKt.launch(coroutineScope, null, null, new CollectEventRoutine(fragment, null), 3);
        return Unit.INSTANCE;
    }
}
