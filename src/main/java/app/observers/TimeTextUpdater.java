package app.observers;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.torritra.ui.activity.WelcomeVideoActivity;
import com.torritra.ui.activity.weldetec.ProductVideoActivity;
import com.torritra.ui.activity.session.SessionDetailActivity;

import ni.q_2;

/**
 * Runnable that copies the text in time.h into textView. Post it to the main thread, since Android
 * views may only be changed there.
 */
public final class TimeTextUpdater implements Runnable {
    public final int kind;
    public final TextView textView;
    public final q_2 time;

    public TimeTextUpdater(TextView textView, q_2 time, int i) {
        this.kind = i;
        this.textView = textView;
        this.time = time;
    }

    @Override
    public final void run() {
        // kind only picks a case. Cases 0, 1 and 2 behave alike, and the default case passes only
        // time to Intrinsics.checkNotNullParameter, not textView.
        switch (this.kind) {
            case 0:
                TextView textView = this.textView;
                q_2 objectRef = this.time;
                int i = WelcomeVideoActivity.STATE_IDLE;
                Intrinsics.checkNotNullParameter(textView, "$textView");
                Intrinsics.checkNotNullParameter(objectRef, "$time");
                // The cast needs time.h to be a CharSequence or null; any other type throws
                // ClassCastException here.
                textView.setText((CharSequence) objectRef.h);
                return;
            case 1:
                TextView textView2 = this.textView;
                q_2 objectRef2 = this.time;
                int i2 = ProductVideoActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(textView2, "$textView");
                Intrinsics.checkNotNullParameter(objectRef2, "$time");
                textView2.setText((CharSequence) objectRef2.h);
                return;
            case 2:
                TextView textView3 = this.textView;
                q_2 objectRef3 = this.time;
                int i3 = SessionDetailActivity.DEFAULT_VALUE4;
                Intrinsics.checkNotNullParameter(textView3, "$textView");
                Intrinsics.checkNotNullParameter(objectRef3, "$time");
                textView3.setText((CharSequence) objectRef3.h);
                return;
            default:
                TextView textView4 = this.textView;
                q_2 objectRef4 = this.time;
                Intrinsics.checkNotNullParameter(objectRef4, "$time");
                textView4.setText((CharSequence) objectRef4.h);
                return;
        }
    }
}
