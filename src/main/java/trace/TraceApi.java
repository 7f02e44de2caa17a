/*
 * Static wrappers over android.os.Trace: an enabled check, and counter setting that swaps argument
 * order.
 */
package trace;

import android.os.Trace;

import androidx.annotation.DoNotInline;

public abstract class TraceApi {
    @DoNotInline
    public static boolean isTracingEnabled() {
        return Trace.isEnabled();
    }

    public static void setTraceCounter(int i, String str) {
        Trace.setCounter(str, i);
    }
}
