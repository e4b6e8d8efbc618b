package androidx.databinding;

/** The binding component type (the app declares no binding adapters that need instances). */
public interface DataBindingComponent {
}
