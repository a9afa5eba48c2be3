// Stands in for RxKotlin's io.reactivex.rxkotlin.DisposableKt under its R8 name: c(disposable, composite) = addTo.
package c;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;

public final class m_2 {
    private m_2() {}

    public static Disposable c(Disposable disposable, CompositeDisposable composite) {
        return DisposableKt.addTo(disposable, composite);
    }
}
