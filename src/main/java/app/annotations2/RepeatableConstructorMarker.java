/*
 * Repeatable runtime annotation for methods and constructors, itself annotated with
 * LuckyDrawClickListener; repeated uses on one element are gathered into
 * RepeatableConstructorContainer.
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
@Repeatable(RepeatableConstructorMarker.RepeatableConstructorContainer.class)
@LuckyDrawClickListener
public @interface RepeatableConstructorMarker {

    // Shares the marker's targets and retention, as the Repeatable pairing requires, and also
    // carries LuckyDrawClickListener.
    @LuckyDrawClickListener
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @Retention(RetentionPolicy.RUNTIME)
    @Documented
    @interface RepeatableConstructorContainer {
        RepeatableConstructorMarker[] value();
    }
}
