/*
 * Runtime annotation for methods and constructors that may be used more than once on the same
 * element; repeated uses are stored inside RepeatableMethodContainer.
 */
package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Repeatable(RepeatableMethodMarker.RepeatableMethodContainer.class)
public @interface RepeatableMethodMarker {

    // The compiler requires this container's targets and retention to fit the marker's, which is
    // why they match here.
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @Retention(RetentionPolicy.RUNTIME)
    @Documented
    @interface RepeatableMethodContainer {
        RepeatableMethodMarker[] value();
    }
}
