/*
 * Empty interface that fixes LegacyGenericType's parameter to Object and adds nothing else.
 */
package app.legacy;

public interface LegacyGenericImpl extends LegacyGenericType<Object> {
}
