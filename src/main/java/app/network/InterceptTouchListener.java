/*
 * Keeps a scrolling parent from stealing a gesture from the touched view. Both shared instances,
 * kinds 0 and 1, run the same steps: each event sets the parent's disallow-intercept request, and
 * a finger lift clears it again.
 */
package app.network;

import android.view.MotionEvent;
import android.view.View;

public final class InterceptTouchListener implements View.OnTouchListener {

    /**
     * The two instances hold no per-view state, so any number of views can share them.
     */
    public static final InterceptTouchListener DEFAULT_LISTENER = new InterceptTouchListener(0);
    public static final InterceptTouchListener ALT_LISTENER = new InterceptTouchListener(1);

    public final int kind;

    public InterceptTouchListener(int kind) {
        this.kind = kind;
    }

    // Keeps the parent from intercepting the gesture until the finger is lifted.
    @Override
    public boolean onTouch(View view, android.view.MotionEvent motionEvent) {
        switch (kind) {
            case 0:
                view.getParent().requestDisallowInterceptTouchEvent(true);
                // Masking with ACTION_MASK removes the pointer-index bits before the comparison
                // with ACTION_UP.
                if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false lets the view's own touch handling run after this listener.
                return false;
            default:
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
        }
    }
}
