/*
 * Runs a StoreCallable and hands its outcome to a separate CancellableContinuation instead of
 * returning it, so its own result is always Unit. invoke builds a copy bound to the given
 * completion and starts it with Unit; create carries over both the callable and the target
 * continuation.
 */
package app.data;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import app.store.StoreCallable;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class CallableResumeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final StoreCallable callable;
   public final CancellableContinuation continuation;

   public CallableResumeCoroutine(StoreCallable callable, CancellableContinuation continuation, Continuation completion) {
      super(2, completion);
      this.callable = callable;
      this.continuation = continuation;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new CallableResumeCoroutine(this.callable, this.continuation, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((CallableResumeCoroutine)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CancellableContinuation target = this.continuation;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Thrown outside the try, so a failed resume value propagates instead of being delivered to
      // the target.
      ResultKt.throwOnFailure(result);

      try {
         target.resumeWith(this.callable.call());
      } catch (Throwable error) {
         // Any throwable from the callable is wrapped as a failure result, so it reaches the
         // waiting continuation and does not escape.
         target.resumeWith(ResultKt.createFailure(error));
      }

      return Unit.INSTANCE;
   }
}
