/*
 * Sets a view's parent disallow-intercept request and returns the event's unmasked action in a
 * single call.
 */
package app.network;

public final class TouchUtils {
    public static int disallowInterceptAndGetAction(android.view.View view, boolean disallowIntercept, android.view.MotionEvent motionEvent) {
        view.getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
        return motionEvent.getAction();
    }
}
