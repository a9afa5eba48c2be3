// Stands in for io.reactivex.schedulers.Schedulers under its R8 name: a = io().
package qh;

import ch.j_2;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {
    public static final j_2 a = new j_2(Schedulers.io());

    private a_2() {}
}
