/*
 * Defines a function from one input to one result, generic over an exception type.
 */
package app.retry;

public interface Transformer<TInput, TResult, TException extends Throwable> {
  TResult apply(TInput input);
}
