/*
 * Carries a reference to the singleton component, stored untyped as Object, for retained and
 * service scope builders.
 */
package com.valtanix.myrealme;

public final class ComponentBuilderImpl implements ComponentAliasB, ComponentAliasD, entrypoint.ComponentBuilderEntryPoint {
    public final Object singletonComponent;

    public ComponentBuilderImpl(Object singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
