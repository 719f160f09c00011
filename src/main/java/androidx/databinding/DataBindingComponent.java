package androidx.databinding;

/**
 * Written as the data binding compiler generates it: no binding adapter of the app is an instance
 * method, so the component has no getters.
 */
public interface DataBindingComponent {
}
