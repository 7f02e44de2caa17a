/*
 * Carries a reference to the singleton component, stored untyped as Object, for retained and
 * service scope builders.
 */
package com.valtanix.myrealme;

import android.app.Service;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import app.network.ConnectivityModelLoaderFactory;

public final class ComponentBuilderImpl implements ComponentAliasB, ComponentAliasD, dagger.hilt.android.internal.managers.ComponentSupplier {
    public final Object wrappedObject;
    public Service service;

    public ComponentBuilderImpl(Object singletonComponent) {
        this.wrappedObject = singletonComponent;
    }

    // As the application's component supplier, wrappedObject is the application.
    @Override
    public Object get() {
        return new SingletonComponentImpl(new ConnectivityModelLoaderFactory((MyRealmeApplication) wrappedObject, 0));
    }

    @Override
    public ComponentBuilderImpl savedStateHandleHolder(SavedStateHandleHolder holder) {
        return this;
    }

    @Override
    public ComponentBuilderImpl service(Service service) {
        this.service = service;
        return this;
    }

    // A builder given a service makes that service's component; otherwise the retained one.
    @Override
    public generated.ComponentMarker build() {
        SingletonComponentImpl singleton = (SingletonComponentImpl) wrappedObject;
        return service != null ? new MessagingServiceInjector(singleton) : new ActivityRetainedComponentImpl(singleton);
    }
}
