// Stands in for io.reactivex.schedulers.Schedulers.io() under the names the code gives it: IoScheduler, IoSchedulers,
// BackgroundSchedulers, AppSchedulers, WorkerThreads (in the packages schedulers, scheduling, background, app.rx,
// app.schedulers, ioscheduler, rxio, workers); every field is the one IO scheduler.
package schedulers;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class IoScheduler {
    public static final Scheduler INSTANCE = Schedulers.io();
    public static final Scheduler instance = INSTANCE;
    public static final Scheduler io = INSTANCE;
    public static final Scheduler IO = INSTANCE;
    public static final Scheduler SCHEDULER = INSTANCE;
    public static final Scheduler worker = INSTANCE;
    public static final Scheduler DEFAULT = INSTANCE;

    private IoScheduler() {}
}
