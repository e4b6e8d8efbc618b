package support.util;

/** Supplies an instance of {@code T}. */
public interface Supplier<T> {
    T get2();
}
