/*
 * Joins Provider2 and BaseProvider under one generic type. ScopedProvider implements it.
 */
package app.scope;

import javax.inject.Provider;

public interface ProviderContract<T> extends Provider<T>, jakarta.inject.Provider<T> {}
