/*
 * Continuation record for UserDataRepository.isPremium: result keeps the resume value, label the
 * state, and invokeSuspend re-enters isPremium with itself as the continuation.
 */
package app.userdata;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepIContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final UserDataRepository repository;

   public StepIContinuation(UserDataRepository repository, ContinuationImpl continuation) {
      super(continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // flag the call as a resumption
      this.label |= Integer.MIN_VALUE;
      return this.repository.isPremium(this);
   }
}
