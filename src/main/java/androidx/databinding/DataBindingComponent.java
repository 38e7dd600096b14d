package androidx.databinding;

/**
 * The component interface that an Android build generates for data binding; this app has no
 * instance binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
