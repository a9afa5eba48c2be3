// Stands in for RxKotlin's addTo (io.reactivex.rxkotlin.DisposableKt) and the one-line subscribe() outline, under the
// names the code gives them: RxSubscriptions, DisposableUtils, RxDisposables, RxUtils, Subscriptions, BackgroundRunner,
// subscribeAndForget (in the packages subscriptions, rx, rxutil, rxtasks, app.rx, app.io, disposables, disposal,
// reactive, app.disposables, background). addTo, add and addDisposable are the one addTo; subscribe(source) and
// run(source) = source.subscribe().
package subscriptions;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;

public final class RxSubscriptions {
    private RxSubscriptions() {}

    public static Disposable addTo(Disposable disposable, CompositeDisposable composite) {
        return DisposableKt.addTo(disposable, composite);
    }

    public static Disposable add(Disposable disposable, CompositeDisposable composite) {
        return DisposableKt.addTo(disposable, composite);
    }

    public static Disposable addDisposable(Disposable disposable, CompositeDisposable composite) {
        return DisposableKt.addTo(disposable, composite);
    }

    public static Disposable subscribe(Maybe<?> source) {
        return source.subscribe();
    }

    public static Disposable run(Single<?> source) {
        return source.subscribe();
    }
}
