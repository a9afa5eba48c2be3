package app.observers;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.torritra.ui.activity.WelcomeVideoActivity;
import com.torritra.ui.activity.weldetec.ProductVideoActivity;
import com.torritra.ui.activity.session.SessionDetailActivity;

import kotlin.jvm.internal.Ref;

/**
 * Runnable that copies the text in time.element into textView. Post it to the main thread, since Android
 * views may only be changed there.
 */
public final class TimeTextUpdater implements Runnable {
    public final int kind;
    public final TextView textView;
    public final Ref.ObjectRef time;

    public TimeTextUpdater(TextView textView, Ref.ObjectRef time, int i) {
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
                Ref.ObjectRef objectRef = this.time;
                int i = WelcomeVideoActivity.STATE_IDLE;
                Intrinsics.checkNotNullParameter(textView, "$textView");
                Intrinsics.checkNotNullParameter(objectRef, "$time");
                // The cast needs time.element to be a CharSequence or null; any other type throws
                // ClassCastException here.
                textView.setText((CharSequence) objectRef.element);
                return;
            case 1:
                TextView textView2 = this.textView;
                Ref.ObjectRef objectRef2 = this.time;
                int i2 = ProductVideoActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(textView2, "$textView");
                Intrinsics.checkNotNullParameter(objectRef2, "$time");
                textView2.setText((CharSequence) objectRef2.element);
                return;
            case 2:
                TextView textView3 = this.textView;
                Ref.ObjectRef objectRef3 = this.time;
                int i3 = SessionDetailActivity.DEFAULT_VALUE4;
                Intrinsics.checkNotNullParameter(textView3, "$textView");
                Intrinsics.checkNotNullParameter(objectRef3, "$time");
                textView3.setText((CharSequence) objectRef3.element);
                return;
            default:
                TextView textView4 = this.textView;
                Ref.ObjectRef objectRef4 = this.time;
                Intrinsics.checkNotNullParameter(objectRef4, "$time");
                textView4.setText((CharSequence) objectRef4.element);
                return;
        }
    }
}
