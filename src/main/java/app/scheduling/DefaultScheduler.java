/*
 * Hands each scheduled event to an executor. schedule packs the event, its error event and the
 * callback into one task object, together with this scheduler. That task can therefore reach the
 * backend, synchronizer, store and clock held here. schedule itself does no sending or storing; it
 * only submits the task.
 */
package app.scheduling;

import app.backend.TransportBackend;

import app.clock.Clock;

import com.google.android.datatransport.TransportScheduleCallback;

import app.work.Synchronizer;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.z_2;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class DefaultScheduler implements Scheduler {
    /**
     * The logger is shared by every instance and is named after the z_2 class rather than this
     * one.
     */
    public static final Logger LOGGER = Logger.getLogger(z_2.class.getName());
    public final Executor executor;
    public final TransportBackend backend;
    public final Synchronizer synchronizer;
    public final com.google.android.datatransport.runtime.scheduling.persistence.d_2 store;
    public final Clock clock;

    public DefaultScheduler(Executor executor, TransportBackend transportBackend, Synchronizer synchronizer, com.google.android.datatransport.runtime.scheduling.persistence.d_2 store, Clock clock) {
        this.executor = executor;
        this.backend = transportBackend;
        this.synchronizer = synchronizer;
        this.store = store;
        this.clock = clock;
    }

    @Override    // app.scheduling.Scheduler
    public void schedule(TransportContext errorMessageEvent, EventInternal errorEvent, TransportScheduleCallback callback) {
        // The task takes the callback before the error event, which is not the order schedule
        // receives them in. The trailing 7 is passed through unchanged.
        androidx.camera.camera2.internal.compat.e_2 task =
                new androidx.camera.camera2.internal.compat.e_2(this, errorMessageEvent, callback, errorEvent, 7);
        // The injected executor decides whether the task runs now on this thread or later on
        // another one, so callers must not assume it has finished when schedule returns.
        this.executor.execute(task);
    }
}
