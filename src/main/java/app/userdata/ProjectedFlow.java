/*
 * Wraps an upstream flow and, on collect, wraps the downstream collector in a PreferenceMapper
 * whose mode is picked by variant, then collects upstream into it. The suspended marker passes
 * back to the caller untouched; any other completion becomes Unit.INSTANCE.
 */
package app.userdata;

import app.event.detail.PreferenceMapper;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ProjectedFlow<T> implements Flow<T> {
   /**
    * Mapped to a PreferenceMapper mode two higher for 0 to 2: variant 1 gives mode 3, while any
    * other value, negative included, gives mode 5.
    */
   public final int variant;
   public final Flow upstream;

   public ProjectedFlow(Flow upstream, int variant) {
      this.variant = variant;
      this.upstream = upstream;
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      Object result;
      // the variant selects which mapping the collector applies
      switch(this.variant) {
      case 0:
         PreferenceMapper mapper = new PreferenceMapper(collector, 2);
         result = this.upstream.collect(mapper, continuation);
         // Returning the marker unchanged lets the caller suspend; replacing it would end
         // collection early.
         if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = Unit.INSTANCE;
         }
         break;
      case 1:
         mapper = new PreferenceMapper(collector, 3);
         result = this.upstream.collect(mapper, continuation);
         if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = Unit.INSTANCE;
         }
         break;
      case 2:
         mapper = new PreferenceMapper(collector, 4);
         result = this.upstream.collect(mapper, continuation);
         if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = Unit.INSTANCE;
         }
         break;
      default:
         mapper = new PreferenceMapper(collector, 5);
         result = this.upstream.collect(mapper, continuation);
         if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = Unit.INSTANCE;
         }
      }

      return result;
   }
}
