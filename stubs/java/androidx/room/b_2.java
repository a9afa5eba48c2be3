// Stands in for Room's QueryInterceptorDatabase under its shrunk name androidx.room.b_2: only its
// query callback h, whose a(sql, args) hands on to RoomDatabase.QueryCallback.onQuery.
package androidx.room;

import java.util.List;

public final class b_2 {
    public final Callback h;

    public b_2(RoomDatabase.QueryCallback queryCallback) {
        this.h = new Callback(queryCallback);
    }

    public static final class Callback {
        private final RoomDatabase.QueryCallback queryCallback;

        public Callback(RoomDatabase.QueryCallback queryCallback) {
            this.queryCallback = queryCallback;
        }

        public void a(String sql, List<Object> bindArgs) {
            queryCallback.onQuery(sql, bindArgs);
        }
    }
}
