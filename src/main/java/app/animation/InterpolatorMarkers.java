/*
 * Groups empty nested marker interfaces, one per interpolator kind; none declares methods, so
 * implementing one only tags a type.
 */
package app.animation;

public interface InterpolatorMarkers {
   public interface AccelerateMarker {
   }

   public interface AnticipateMarker {
   }

   public interface BounceMarker {
   }

   public interface DecelerateMarker {
   }

   public interface EasingMarker {
   }

   public interface LinearMarker {
   }

   public interface OvershootMarker {
   }

   public interface SpringMarker {
   }

   public interface StandardMarker {
   }
}
