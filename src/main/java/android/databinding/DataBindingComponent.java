package android.databinding;

/**
 * The component handed to every binding. It declares no getters because every binding adapter the
 * bindings call is a static method.
 */
public interface DataBindingComponent {
}
