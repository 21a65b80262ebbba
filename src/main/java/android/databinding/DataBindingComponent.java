package android.databinding;

/**
 * The app build's binding component. The app has no instance binding adapters, so it declares no
 * getters.
 */
public interface DataBindingComponent {
}
