// Stands in for io.reactivex.Observable under its R8 name, as the type of the chains the code builds on the operator
// classes i_2 (ObservableMap) and k_2 (ObservableOnErrorReturn). Each member hands on to the real Observable:
// e = startWith(item), h = subscribeOn, c = observeOn, f = subscribe(onNext). mapErrors is the name three call sites
// give to e, the item the chain starts with.
package ch;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class g_2<T> extends Observable<T> {
    private final ObservableSource<T> source;

    public g_2(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }

    public final g_2<T> e(T item) {
        return new g_2<>(startWith(item));
    }

    public final g_2<T> mapErrors(T item) {
        return e(item);
    }

    public final g_2<T> h(Scheduler scheduler) {
        return new g_2<>(subscribeOn(scheduler));
    }

    public final g_2<T> c(Scheduler scheduler) {
        return new g_2<>(observeOn(scheduler));
    }

    public final Disposable f(Consumer<? super T> onNext) {
        return subscribe(onNext);
    }
}
