/*
 * Contract for accepting an event along with its error event and a completion callback.
 */
package app.scheduling;

import app.transport.Callback;

import com.google.android.datatransport.runtime.j_2;
import com.google.android.datatransport.runtime.k_2;

public interface Scheduler {
    void schedule(k_2 errorMessageEvent, j_2 errorEvent, Callback callback);
}
