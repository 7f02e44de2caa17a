/*
 * Source-only annotation tagged AnnotationScope; SuppressLint turns off lint's UniqueConstants
 * check for this declaration, and neither survives compilation.
 */
package markers.source;

import android.annotation.SuppressLint;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@SuppressLint({"UniqueConstants"})
@IntDef
public @interface UniqueConstantsMarker {
}
