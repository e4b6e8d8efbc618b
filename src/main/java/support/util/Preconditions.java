/*
 * Provides guard helpers that throw IllegalArgumentException, IllegalStateException or
 * NullPointerException when a condition or reference fails, and return the checked reference where
 * one is given.
 */
package support.util;

public final class Preconditions {

    public static void checkArgument(boolean value, String message, Object... args) {
        if (!value) {
            // String.format runs only on failure, so a passing check never builds the message.
            throw new IllegalArgumentException(String.format(message, args));
        }
    }

    public static <T> T requireNonNull(T ref) {
        if (ref == null) {
            throw new NullPointerException();
        }
        return ref;
    }

    public static <T> T checkNotNull(T ref, String errorMessage) {
        if (ref == null) {
            throw new NullPointerException(errorMessage);
        }
        return ref;
    }

    public static void checkState(boolean value, String message, Object... args) {
        if (!value) {
            throw new IllegalStateException(String.format(message, args));
        }
    }
}
