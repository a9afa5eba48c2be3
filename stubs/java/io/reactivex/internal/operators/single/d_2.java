// Stands in for io.reactivex.internal.operators.single.SingleSubscribeOn.SubscribeOnObserver(downstream, source)
// under its R8 name; hands every call on to the real observer. i = its task.
package io.reactivex.internal.operators.single;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.SequentialDisposable;

/**
 * Unlike RxJava's SubscribeOnObserver, this is not itself an AtomicReference; it forwards each
 * call to one it wraps and shares that one's task as i.
 */
public final class d_2<T> implements SingleObserver<T>, Disposable, Runnable {
    private final SingleSubscribeOn.SubscribeOnObserver<T> observer;
    public final SequentialDisposable i;

    public d_2(SingleObserver<? super T> downstream, SingleSource<? extends T> source) {
        observer = new SingleSubscribeOn.SubscribeOnObserver<>(downstream, source);
        i = observer.task;
    }

    @Override
    public void onSubscribe(Disposable d) {
        observer.onSubscribe(d);
    }

    @Override
    public void onSuccess(T value) {
        observer.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        observer.onError(e);
    }

    @Override
    public void run() {
        observer.run();
    }

    @Override
    public void dispose() {
        observer.dispose();
    }

    @Override
    public boolean isDisposed() {
        return observer.isDisposed();
    }
}
