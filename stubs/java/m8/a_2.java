// Stands in for io.reactivex.exceptions.Exceptions under its R8 name: z = throwIfFatal.
package m8;

import io.reactivex.exceptions.Exceptions;

public final class a_2 {
    private a_2() {}

    public static void z(Throwable t) {
        Exceptions.throwIfFatal(t);
    }
}
