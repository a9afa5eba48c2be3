/*
 * Reports one scroll-state change to a listener when run: mode 0 sends true and every other mode
 * sends false. ScrollTouchListener posts it with a delay from its touch handling.
 */
package app.ui;

import callbacks.ScrollStateListener;

public final class ScrollEndRunnable implements Runnable {

    public final int mode;
    public final ScrollStateListener listener;

    public ScrollEndRunnable(final ScrollStateListener scrollStateListener, final int i) {
        mode = i;
        listener = scrollStateListener;
    }

    @Override
    public final void run() {
        // Only 0 is matched explicitly; mode 1, which is posted after a RecyclerView release,
        // reaches default and reports false.
        switch (mode) {
            case 0: {
                final ScrollStateListener scrollStateListener = listener;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scrollStateListener, "$listener");
                scrollStateListener.onScrollStateChanged(true);
                return;
            }
            default: {
                final ScrollStateListener scrollStateListener = listener;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scrollStateListener, "$listener");
                scrollStateListener.onScrollStateChanged(false);
                return;
            }
        }
    }
}
