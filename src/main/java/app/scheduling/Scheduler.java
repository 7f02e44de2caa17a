/*
 * Contract for accepting an event along with its error event and a completion callback.
 */
package app.scheduling;

import com.google.android.datatransport.TransportScheduleCallback;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public interface Scheduler {
    void schedule(TransportContext errorMessageEvent, EventInternal errorEvent, TransportScheduleCallback callback);
}
