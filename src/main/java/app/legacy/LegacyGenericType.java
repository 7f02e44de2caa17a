/*
 * Empty deprecated generic interface; LegacyGenericImpl fixes its parameter to Object.
 */
package app.legacy;

@Deprecated
public interface LegacyGenericType<T> {
}
