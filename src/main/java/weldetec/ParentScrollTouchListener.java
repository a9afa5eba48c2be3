/*
 * A stateless, shared touch listener that calls TouchUtils with true on each event and lets the
 * parent intercept again once a finger lifts. It never consumes the event.
 */
package weldetec;

import android.view.MotionEvent;
import android.view.View;

import app.network.TouchUtils;

public final class ParentScrollTouchListener implements View.OnTouchListener {
    public static final ParentScrollTouchListener INSTANCE = new ParentScrollTouchListener();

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
