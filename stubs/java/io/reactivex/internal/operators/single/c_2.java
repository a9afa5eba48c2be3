// Stands in for io.reactivex.internal.operators.single.SingleObserveOn.ObserveOnSingleObserver(downstream, scheduler)
// under its R8 name; hands every call on to the real observer.
package io.reactivex.internal.operators.single;

import io.reactivex.Scheduler;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Unlike RxJava's ObserveOnSingleObserver, this is not itself a Runnable or an AtomicReference; it
 * forwards each call to one it wraps.
 */
public final class c_2<T> implements SingleObserver<T>, Disposable {
    private final SingleObserveOn.ObserveOnSingleObserver<T> observer;

    public c_2(SingleObserver<? super T> downstream, Scheduler scheduler) {
        observer = new SingleObserveOn.ObserveOnSingleObserver<>(downstream, scheduler);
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
    public void dispose() {
        observer.dispose();
    }

    @Override
    public boolean isDisposed() {
        return observer.isDisposed();
    }
}
