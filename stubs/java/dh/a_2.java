// Stands in for io.reactivex.android.schedulers.AndroidSchedulers under its R8 name: a() = mainThread().
package dh;

import ch.j_2;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a_2 {
    private a_2() {}

    public static j_2 a() {
        return new j_2(AndroidSchedulers.mainThread());
    }
}
