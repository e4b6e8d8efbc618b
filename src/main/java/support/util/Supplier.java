package support.util;

import dagger.hilt.internal.GeneratedComponentManager;

/** Supplies an instance of {@code T}. */
// The instance is the fragment's component: get() is Hilt's generatedComponent(). Each Hilt base
// overrides one of the two; the other hands on to it.
public interface Supplier<T> extends GeneratedComponentManager<T> {
    default T get() {
        return generatedComponent();
    }

    @Override
    default T generatedComponent() {
        return get();
    }
}
