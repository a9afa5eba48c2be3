// Stands in for com.android.volley.Response under its R8 name, for its nested Response.Listener (b_2), whose R8
// method name f the code implements: onResponse hands the response on to f.
package com.android.volley;

public final class d_2 {
    private d_2() {}

    public interface b_2 extends Response.Listener<Object> {
        void f(Object response);

        @Override
        default void onResponse(Object response) {
            f(response);
        }
    }
}
