/*
 * Continuation record for UserDataRepository.claimDailyCheckIn: result and label carry the resume
 * value and state, handler is a second repository slot beside repository, and invokeSuspend
 * re-enters claimDailyCheckIn with itself.
 */
package app.userdata;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepAContinuation extends ContinuationImpl {
   public UserDataRepository handler;
   public Object result;
   public int label;
   public final UserDataRepository repository;

   public StepAContinuation(UserDataRepository repository, ContinuationImpl continuation) {
      super(continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // flag the call as a resumption
      this.label |= Integer.MIN_VALUE;
      return this.repository.claimDailyCheckIn(this);
   }
}
