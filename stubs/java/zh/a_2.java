// Stands in for io.socket.thread.EventThread under its R8 name: a(task) = exec(task).
package zh;

import io.socket.thread.EventThread;

public final class a_2 {
    private a_2() {}

    public static void a(Runnable task) {
        EventThread.exec(task);
    }
}
