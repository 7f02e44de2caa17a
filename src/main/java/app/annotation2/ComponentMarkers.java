/*
 * Type-level marker annotation with CLASS retention that also hosts two nested markers.
 */
package app.annotation2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ComponentMarkers {
   /**
    * Nested annotation types are implicitly public and static. This one fits types or methods.
    */
   @Retention(RetentionPolicy.CLASS)
   @Target({ElementType.TYPE, ElementType.METHOD})
   @interface MethodOrTypeMarker {}

   /**
    * Same CLASS retention as its siblings, but limited to type declarations.
    */
   @Retention(RetentionPolicy.CLASS)
   @Target(ElementType.TYPE)
   @interface TypeOnlyMarker {}
}
