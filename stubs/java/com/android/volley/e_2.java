// Stands in for com.android.volley.VolleyLog under its R8 name, for its nested VolleyLog.MarkerLog (a_2):
// c = MarkerLog.ENABLED; a new a_2 makes a real MarkerLog.
package com.android.volley;

public final class e_2 {
    private e_2() {}

    public static final class a_2 {
        public static final boolean c = VolleyLog.MarkerLog.ENABLED;

        private final VolleyLog.MarkerLog log = new VolleyLog.MarkerLog();
    }
}
