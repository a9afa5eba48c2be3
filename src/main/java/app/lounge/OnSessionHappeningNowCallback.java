/*
 * Single-method callback that delivers a SessionHappeningNowFragment to the implementing listener.
 */
package app.lounge;

public interface OnSessionHappeningNowCallback {
    public void onSessionHappeningNow(SessionHappeningNowFragment fragment);
}
