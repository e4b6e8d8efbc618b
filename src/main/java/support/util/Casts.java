/*
 * Performs an unchecked generic cast whose target type comes from the call site.
 */
package support.util;

public final class Casts {

    @SuppressWarnings("unchecked")
    public static <T> T cast(Object object) {
        // The cast is erased, so a mismatch throws ClassCastException later, where the value is
        // used.
        return (T) object;
    }
}
