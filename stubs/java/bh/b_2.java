// Stands in for Hilt's GeneratedComponentManager under its shrunk name: implementers write f(),
// which is generatedComponent().
package bh;

import dagger.hilt.internal.GeneratedComponentManager;

public interface b_2<T> extends GeneratedComponentManager<T> {
    T f();

    @Override
    default T generatedComponent() {
        return f();
    }
}
