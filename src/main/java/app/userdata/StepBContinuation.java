/*
 * Continuation record for UserDataRepository.getFlagB: result keeps the resume value, label the
 * state, and invokeSuspend re-enters getFlagB with itself as the continuation.
 */
package app.userdata;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepBContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final UserDataRepository repository;

   public StepBContinuation(UserDataRepository repository, ContinuationImpl continuation) {
      super(continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // flag the call as a resumption
      this.label |= Integer.MIN_VALUE;
      return this.repository.getFlagB(this);
   }
}
