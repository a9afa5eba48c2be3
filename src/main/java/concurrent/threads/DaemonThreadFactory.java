/*
 * Makes daemon threads named CommonPool-worker-N, where N comes from a counter supplied by the
 * caller, which may share it so that numbering continues across factories.
 */
package concurrent.threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class DaemonThreadFactory implements ThreadFactory {
    public final AtomicInteger threadCounter;

    @Override
    public final Thread newThread(Runnable runnable) {
        AtomicInteger threadCounter = this.threadCounter;
        // incrementAndGet runs before the name is built, so a counter starting at 0 names the
        // first thread CommonPool-worker-1.
        Thread thread = new Thread(runnable,
                kotlin.jvm.internal.Intrinsics.stringPlus("CommonPool-worker-", Integer.valueOf(threadCounter.incrementAndGet())));
        thread.setDaemon(true);
        return thread;
    }

    public DaemonThreadFactory(AtomicInteger threadCounter) {
        this.threadCounter = threadCounter;
    }
}
