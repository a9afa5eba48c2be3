// Stands in for org.greenrobot.eventbus.EventBus under its R8 name, handing each call on to EventBus.getDefault():
// b() = getDefault(), g = post, f = isRegistered, k = register, m = unregister.
package hj;

import org.greenrobot.eventbus.EventBus;

public final class b_2 {
    private static final b_2 DEFAULT = new b_2();

    private b_2() {}

    public static b_2 b() {
        return DEFAULT;
    }

    public void g(Object event) {
        EventBus.getDefault().post(event);
    }

    public boolean f(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }

    public void k(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void m(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
