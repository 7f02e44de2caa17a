/*
 * Qualifier annotation for methods, parameters and fields, kept in class files and itself tagged
 * with the e_2 annotation from the android package.
 */
package dagger.hilt.android.lifecycle;

import javax.inject.Qualifier;

import dagger.hilt.android.UnstableApi;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@UnstableApi
@Qualifier
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
public @interface a_2 {
}
