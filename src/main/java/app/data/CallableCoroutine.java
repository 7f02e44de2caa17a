/*
 * Adapts a Callable to a two-argument suspend lambda: invoke builds a fresh copy bound to the
 * given completion through create, then runs it at once with Unit as the resume value.
 * invokeSuspend calls the Callable synchronously and returns its value; any throwable, checked or
 * not, is rethrown unchanged.
 */
package app.data;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.concurrent.Callable;

public final class CallableCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Callable callable;

   public CallableCoroutine(Callable callable, Continuation continuation) {
      super(2, continuation);
      this.callable = callable;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The value argument is ignored, and every copy shares the same Callable.
      return new CallableCoroutine(this.callable, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((CallableCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         // A failed resume value is thrown before the Callable runs.
         ResultKt.throwOnFailure(result);
         return this.callable.call();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions from Callable.call() without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
