/*
 * Runs a transformer repeatedly, with a combiner turning each result into the next input, and
 * returns the last result.
 */
package app.retry;

public final class Retrier {
  public static <TInput, TResult, TException extends Throwable>
  TResult retry(int attempts, TInput input, Transformer<TInput, TResult, TException> transformer, Combiner<TInput, TResult> combiner) {
    // With fewer than one attempt, the transformer still runs once and the combiner is skipped.
    if (attempts < 1) {
      return transformer.apply(input);
    }

    TResult result;
    // The count is decremented before the test, so attempts = 3 runs apply at most three times and
    // attempts = 1 runs it once.
    do {
      result = transformer.apply(input);

      // A null input from the combiner stops further attempts.
      final TInput combinedInput = combiner.combine(input, result);

      if (combinedInput == null) {
        break;
      }

      input = combinedInput;
    } while (--attempts >= 1);

    return result;
  }
}
