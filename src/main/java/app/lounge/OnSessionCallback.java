/*
 * Single-method callback whose onSession method receives a QnaFragment instance.
 */
package app.lounge;

public interface OnSessionCallback {
    public void onSession(QnaFragment fragment);
}
