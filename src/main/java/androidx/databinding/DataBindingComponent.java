package androidx.databinding;

/**
 * The app's data-binding component, which the data-binding compiler would generate: the app has no
 * binding adapters that need one, so it is empty.
 */
public interface DataBindingComponent {
}
