/*
 * Wraps an upstream flow and, on collect, wraps the downstream collector in a PreferenceMapper
 * whose mode is picked by variant, then collects upstream into it. The suspended marker passes
 * back to the caller untouched; any other completion becomes Y4.L_2.a.
 */
package app.userdata;

import app.event.detail.PreferenceMapper;

public final class ProjectedFlow implements E5.g_2 {
   /**
    * Mapped to a PreferenceMapper mode two higher for 0 to 2: variant 1 gives mode 3, while any
    * other value, negative included, gives mode 5.
    */
   public final int variant;
   public final E5.g_2 upstream;

   public ProjectedFlow(E5.g_2 upstream, int variant) {
      this.variant = variant;
      this.upstream = upstream;
   }

   @Override
   public final Object collect(E5.h_2 collector, d5.e_2 continuation) {
      Object result;
      // the variant selects which mapping the collector applies
      switch(this.variant) {
      case 0:
         PreferenceMapper mapper = new PreferenceMapper(collector, 2);
         result = this.upstream.collect(mapper, continuation);
         // Returning the marker unchanged lets the caller suspend; replacing it would end
         // collection early.
         if (result != e5.a_2.COROUTINE_SUSPENDED) {
            result = Y4.L_2.a;
         }
         break;
      case 1:
         mapper = new PreferenceMapper(collector, 3);
         result = this.upstream.collect(mapper, continuation);
         if (result != e5.a_2.COROUTINE_SUSPENDED) {
            result = Y4.L_2.a;
         }
         break;
      case 2:
         mapper = new PreferenceMapper(collector, 4);
         result = this.upstream.collect(mapper, continuation);
         if (result != e5.a_2.COROUTINE_SUSPENDED) {
            result = Y4.L_2.a;
         }
         break;
      default:
         mapper = new PreferenceMapper(collector, 5);
         result = this.upstream.collect(mapper, continuation);
         if (result != e5.a_2.COROUTINE_SUSPENDED) {
            result = Y4.L_2.a;
         }
      }

      return result;
   }
}
