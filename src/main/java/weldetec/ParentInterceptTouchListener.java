/*
 * Shared stateless touch listener: on a finger-up event it lets the view's parent intercept
 * touches again, and it never consumes the event.
 */
package weldetec;

import android.view.MotionEvent;
import android.view.View;

import app.network.TouchUtils;

public final class ParentInterceptTouchListener implements View.OnTouchListener {
    public static final ParentInterceptTouchListener INSTANCE = new ParentInterceptTouchListener();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Masking with 255 keeps only the action code, and 1 is ACTION_UP. ACTION_POINTER_UP (6)
        // does not match, so lifting one of several fingers leaves interception unchanged.
        if ((TouchUtils.disallowInterceptAndGetAction(v, true, event) & 255) == 1) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }
}
