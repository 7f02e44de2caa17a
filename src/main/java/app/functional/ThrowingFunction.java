/*
 * Empty generic interface typed by an input, a result and a Throwable-bounded exception type.
 */
package app.functional;

public interface ThrowingFunction<TInput, TResult, TException extends Throwable> {}
