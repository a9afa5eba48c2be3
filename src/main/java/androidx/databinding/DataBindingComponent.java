package androidx.databinding;

/**
 * Normally generated with the mapper: it would hold the app's @BindingAdapter providers. The app
 * has none, so it is empty.
 */
public interface DataBindingComponent {
}
