/*
 * Caching provider. wrap puts any other provider behind one, and get calls the inner provider
 * once, stores the value and returns it afterwards.
 */
package app.scope;

import dagger.Lazy;

public final class ScopedProvider implements ProviderContract, Lazy {
    /**
     * A sentinel rather than null, so a provider that yields null still counts as computed.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance;
    public volatile ProviderContract provider;

    /**
     * Returns a ScopedProvider unchanged, so wrapping twice adds no layer. Instances must come
     * from here: a plain new one starts with instance null, which get treats as a cached null.
     */
    public static ProviderContract wrap(ProviderContract provider) {
        if (provider instanceof ScopedProvider) {
            return provider;
        }
        ScopedProvider scoped = new ScopedProvider();
        scoped.instance = ScopedProvider.UNINITIALIZED;
        scoped.provider = provider;
        return scoped;
    }

    @Override
    public final Object get() {
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;

        if (result == uninitialized) {
            synchronized(this) {
                result = this.instance;
                // Rechecked under the lock so two threads cannot both call the inner provider.
                if (result == uninitialized) {
                    result = this.provider.get();
                    Object currentInstance = this.instance;
                    // instance changed since last check: reentrance
                    if (currentInstance != uninitialized && currentInstance != result) {
                        throw new IllegalStateException(
                                "Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + result + ". This is likely due to a circular dependency."
                        );
                    }
                    this.instance = result;
                    // Dropping the inner provider after success lets it be collected, and no later
                    // call reaches it.
                    this.provider = null;
                }
            }

        }

        return result;
    }
}
