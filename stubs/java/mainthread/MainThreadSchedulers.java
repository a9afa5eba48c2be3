// Stands in for io.reactivex.android.schedulers.AndroidSchedulers.mainThread() under the names the code gives it:
// MainThreadSchedulers, MainThreadScheduler, MainThread (in the packages mainthread, mainscheduler, threading,
// uithread, app.mainthread); every method is mainThread().
package mainthread;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class MainThreadSchedulers {
    private MainThreadSchedulers() {}

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler main() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler get() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler scheduler() {
        return AndroidSchedulers.mainThread();
    }
}
