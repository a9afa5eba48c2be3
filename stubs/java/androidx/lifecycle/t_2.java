// Stands in for androidx.lifecycle.Observer under the shrunk name R8 gave it (a = onChanged);
// onChanged hands on to a.
package androidx.lifecycle;

public interface t_2 extends Observer<Object> {
    /** onChanged */
    void a(Object value);

    @Override
    default void onChanged(Object value) {
        a(value);
    }
}
