/*
 * Re-enables a control on the video call screen when run: kind 0 enables the microphone button,
 * and any other kind makes the participants button clickable again.
 */
package app.videocall;

import app.observers.BaseActivity;

import com.torritra.ui.activity.videocall.VideoCallActivity;

import databinding.VideoCallActivityBinding;

import kotlin.jvm.internal.Intrinsics;

public final class EnableActionRunnable implements Runnable {
    public final int kind; public final VideoCallActivity activity; public EnableActionRunnable(VideoCallActivity activity , int kind ) {this.kind = kind; this.activity = activity;}

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                VideoCallActivity baseBindingActivity = activity;
                int micFlag = VideoCallActivity.callbackFlag;
                // Throws at once if the activity is null, before the binding is touched.
                Intrinsics.checkNotNullParameter(baseBindingActivity, "this$0");
                ((VideoCallActivityBinding) baseBindingActivity.getBinding()).micButton.setEnabled(true);
                return;
            // This branch changes clickability rather than the enabled state, so the participants
            // button's enabled state is left as it was.
            default:
                VideoCallActivity baseBindingActivity2 = activity;
                int participantsFlag = VideoCallActivity.callbackFlag;
                Intrinsics.checkNotNullParameter(baseBindingActivity2, "this$0");
                ((VideoCallActivityBinding) baseBindingActivity2.getBinding()).controls.participantsButton.setClickable(true);
                return;
        }
    }
}
