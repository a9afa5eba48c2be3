/*
 * A single shared touch listener that keeps no state. On every event it hands the view, true and
 * the event to TouchUtils, re-allows parent interception when the gesture ends, and never consumes
 * the event.
 */
package weldetec;

import android.view.MotionEvent;
import android.view.View;

import app.network.TouchUtils;

public final class NestedScrollTouchListener implements View.OnTouchListener {
    public static final NestedScrollTouchListener INSTANCE = new NestedScrollTouchListener();

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int i = ExhibitorInfoFragment.DEFAULT_INT;
        // Hand touch interception back to the parent once the gesture is released
        if ((TouchUtils.disallowInterceptAndGetAction(view, true, event) & 255) == 1) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
            return false;
        }
        return false;
    }
}
