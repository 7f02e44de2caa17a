/*
 * Generic ProviderContract subtype that adds no members of its own.
 */
package app.scope;

public interface ManagedProvider<T> extends ProviderContract<T> {}
