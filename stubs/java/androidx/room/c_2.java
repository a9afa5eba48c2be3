// Stands in for Room's QueryInterceptorStatement under its shrunk name androidx.room.c_2: its query
// callback h (see b_2), the statement's SQL i and its bound arguments j.
package androidx.room;

import java.util.List;

public final class c_2 {
    public final b_2.Callback h;
    public final String i;
    public final List<Object> j;

    public c_2(b_2.Callback callback, String sql, List<Object> bindArgs) {
        this.h = callback;
        this.i = sql;
        this.j = bindArgs;
    }
}
