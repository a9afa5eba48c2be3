// Stands in for io.reactivex.internal.operators.observable.ObservableOnErrorReturn(source, valueSupplier) under its
// R8 name.
package io.reactivex.internal.operators.observable;

import ch.g_2;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class k_2<T> extends g_2<T> {
    public k_2(ObservableSource<T> source, Function<? super Throwable, ? extends T> valueSupplier) {
        super(new ObservableOnErrorReturn<>(source, valueSupplier));
    }
}
