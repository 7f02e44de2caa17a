/*
 * Repeatable runtime annotation for methods only, also annotated with LuckyDrawClickListener;
 * several uses on one method compile into RepeatableMethodOnlyContainer.
 */
package app.annotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Repeatable(RepeatableMethodOnlyMarker.RepeatableMethodOnlyContainer.class)
@LuckyDrawClickListener
public @interface RepeatableMethodOnlyMarker {

    /**
     * Limited to methods like the marker; giving it targets the marker lacks would make the
     * Repeatable pairing fail to compile.
     */
    @LuckyDrawClickListener
    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    @Documented
    @interface RepeatableMethodOnlyContainer {
        RepeatableMethodOnlyMarker[] value();
    }
}
