// Stands in for io.reactivex.subjects.PublishSubject under the name the code gives it (ResultHandler, in the packages
// handlers, livedata and common); the int is R8's class-merging tag and is not used. m and handle = onNext;
// j, hide, observe, updates, asObservable and emitEvents = hide(), typed as the chain class ch.g_2 whose R8 members the
// callers use next.
package handlers;

import ch.g_2;
import io.reactivex.subjects.PublishSubject;

public final class ResultHandler<T> {
    private final PublishSubject<T> subject = PublishSubject.create();

    public ResultHandler(int tag) {}

    public void m(T value) {
        subject.onNext(value);
    }

    public void handle(T value) {
        subject.onNext(value);
    }

    public g_2<T> j() {
        return new g_2<>(subject.hide());
    }

    public g_2<T> hide() {
        return j();
    }

    public g_2<T> observe() {
        return j();
    }

    public g_2<T> updates() {
        return j();
    }

    public g_2<T> asObservable() {
        return j();
    }

    public g_2<T> emitEvents() {
        return j();
    }
}
