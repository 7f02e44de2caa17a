/*
 * Continuation record for UserDataRepository.getUserName: result keeps the resume value, label the
 * state, and invokeSuspend re-enters getUserName with itself as the continuation.
 */
package app.userdata;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepDContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final UserDataRepository repository;

   public StepDContinuation(UserDataRepository repository, ContinuationImpl continuation) {
      super(continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // flag the call as a resumption
      this.label |= Integer.MIN_VALUE;
      return this.repository.getUserName(this);
   }
}
