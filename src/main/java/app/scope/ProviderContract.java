/*
 * Joins Provider2 and BaseProvider under one generic type. ScopedProvider implements it.
 */
package app.scope;

import app.inject.Provider2;
import app.provider.BaseProvider;

public interface ProviderContract<T> extends Provider2<T>, BaseProvider<T> {}
