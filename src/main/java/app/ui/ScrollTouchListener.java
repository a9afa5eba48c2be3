/*
 * Watches touches on a scrolling view and posts delayed scroll-state work to that view's handler.
 * The constructor fixes the mode: 0 for a ViewGroup and 1 for a RecyclerView. Action codes are
 * MotionEvent constants: 1 up, 3 cancel, 2 move and 8 scroll. Moves and scrolls post after 100 ms,
 * while releases and cancels post after 400 ms. Every path returns false, so the touch is never
 * consumed and the view keeps scrolling normally.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.bottomsheet.ViewActionRunnable;
import app.lounge.ActionRunnable;
import callbacks.ScrollStateListener;

public final class ScrollTouchListener implements View.OnTouchListener {

    /**
     * Holds either a ViewGroup or a RecyclerView; mode decides which cast in onTouch is valid.
     */
    public final Object target;
    public final ScrollStateListener listener;
    public final int mode;

    public ScrollTouchListener(final ViewGroup viewGroup, final ScrollStateListener scrollStateListener) {
        this.mode = 0;
        this.target = viewGroup;
        this.listener = scrollStateListener;
    }

    public ScrollTouchListener(RecyclerView recyclerView, final ScrollStateListener scrollStateListener) {
        this.mode = 1;
        this.target = recyclerView;
        this.listener = scrollStateListener;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            // Listed first but taken only when mode is not 1, which is the ViewGroup constructor's
            // case.
            default: {
                ViewGroup viewGroup = (ViewGroup) target;
                final ScrollStateListener scrollStateListener = listener;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "$nestedScrollView");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scrollStateListener, "$listener");
                // getAction keeps pointer-index bits, so secondary-pointer events carry other
                // values, land in default and post nothing.
                switch (motionEvent.getAction()) {
                    default:
                        return false;
                    case 1:
                    case 3: {
                        viewGroup.getHandler().postDelayed(new ActionRunnable(scrollStateListener), 400L);
                        return false;
                    }
                    case 2:
                    case 8: {
                        // For a ViewGroup, a move or scroll reports true after 100 ms through
                        // ScrollEndRunnable mode 0.
                        viewGroup.getHandler().postDelayed(new ScrollEndRunnable(scrollStateListener, 0), 100L);
                        return false;
                    }
                }
            }

            case 1: {
                RecyclerView recyclerView = (RecyclerView) target;
                final ScrollStateListener scrollStateListener = listener;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scrollStateListener, "$listener");
                switch (motionEvent.getAction()) {
                    default:
                        return false;
                    case 1:
                    case 3: {
                        // For a RecyclerView, a release or cancel reports false after 400 ms
                        // through ScrollEndRunnable mode 1.
                        recyclerView.getHandler().postDelayed(new ScrollEndRunnable(scrollStateListener, 1), 400L);
                        return false;
                    }
                    case 2:
                    case 8: {
                        recyclerView.getHandler().postDelayed(new ViewActionRunnable(scrollStateListener), 100L);
                        return false;
                    }
                }
            }
        }

    }
}
