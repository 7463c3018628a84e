package androidx.databinding;

/**
 * The interface the data-binding compiler generates for binding adapters that are instance
 * methods. This app declares no such adapters, so it has no methods.
 */
public interface DataBindingComponent {
}
