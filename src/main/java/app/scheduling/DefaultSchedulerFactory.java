/*
 * Builds a new DefaultScheduler on every get call. It pulls the five dependencies from injected
 * providers and casts each one to the type the scheduler needs. Nothing is cached here, so two
 * calls give two schedulers, sharing dependencies only if the providers themselves hand back
 * shared instances.
 */
package app.scheduling;

import app.backend.TransportBackend;

import app.clock.Clock;

import app.inject.Factory;

import app.provider.Provider2;

import app.work.Synchronizer;

import com.google.android.datatransport.runtime.B_2;

import java.util.concurrent.Executor;

public final class DefaultSchedulerFactory implements Factory {
    public final Provider2 backendProvider;
    public final Provider2 clockProvider;
    public final Provider2 executorProvider;
    public final B_2 synchronizerProvider;
    public final Provider2 storeProvider;

    /**
     * Callers must pass the providers in the order executor, backend, synchronizer, store, clock.
     * This matches the DefaultScheduler constructor, not the order in which the fields are
     * declared.
     */
    public DefaultSchedulerFactory(Provider2 executorProvider, Provider2 backendProvider, B_2 synchronizerProvider, Provider2 storeProvider, Provider2 clockProvider) {
        this.executorProvider = executorProvider;
        this.backendProvider = backendProvider;
        this.synchronizerProvider = synchronizerProvider;
        this.storeProvider = storeProvider;
        this.clockProvider = clockProvider;
    }

    @Override    // app.inject.Factory
    public Object get() {
        // A provider that returns the wrong type fails with ClassCastException here, at get time,
        // not when the factory is built.
        Executor executor = (Executor) this.executorProvider.get();
        TransportBackend transportBackend = (TransportBackend) this.backendProvider.get();
        Synchronizer synchronizer = (Synchronizer) this.synchronizerProvider.get();
        com.google.android.datatransport.runtime.scheduling.persistence.d_2 store = (com.google.android.datatransport.runtime.scheduling.persistence.d_2) this.storeProvider.get();
        Clock clock = (Clock) this.clockProvider.get();
        return new DefaultScheduler(executor, transportBackend, synchronizer, store, clock);
    }
}
