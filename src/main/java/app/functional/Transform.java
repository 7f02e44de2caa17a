/*
 * Empty generic interface parameterised by an input type and a result type.
 */
package app.functional;

public interface Transform<TInput, TResult> {}
