/*
 * Continuation record for PreferenceMapper.emit: result keeps the value it is resumed with, label
 * holds the state, and invokeSuspend calls emit again with a null value and itself as the
 * continuation.
 */
package app.userdata;

import app.event.detail.PreferenceMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitLambdaContinuationC extends ContinuationImpl {
   public Object result;
   public int label;
   public final PreferenceMapper collector;

   public EmitLambdaContinuationC(PreferenceMapper preferenceMapper, Continuation continuation1) {
      super(continuation1);
      this.collector = preferenceMapper;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // flag the call as a resumption
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit((Object)null, this);
   }
}
