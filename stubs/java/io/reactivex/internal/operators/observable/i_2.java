// Stands in for io.reactivex.internal.operators.observable.ObservableMap(source, mapper) under its R8 name.
package io.reactivex.internal.operators.observable;

import ch.g_2;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class i_2<T, U> extends g_2<U> {
    public i_2(ObservableSource<T> source, Function<? super T, ? extends U> mapper) {
        super(new ObservableMap<>(source, mapper));
    }
}
