// Stands in for io.reactivex.Scheduler under its R8 name: wraps a real scheduler and hands every call on to it.
// b(run) = scheduleDirect(run).
package ch;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public final class j_2 extends Scheduler {
    private final Scheduler scheduler;

    public j_2(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public Disposable b(Runnable run) {
        return scheduler.scheduleDirect(run);
    }

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }
}
