/*
 * Re-enables a control on the video call screen when run: kind 0 enables the camera button, and
 * any other kind enables the chat button inside the controls layout.
 */
package app.videocall;

import app.observers.BaseActivity;

import com.torritra.ui.activity.videocall.VideoCallActivity;

import databinding.VideoCallActivityBinding;

import kotlin.jvm.internal.Intrinsics;

public final class EnableButtonRunnable implements Runnable {
    public final int kind; public final VideoCallActivity activity; public EnableButtonRunnable(VideoCallActivity activity , int kind ) {this.kind = kind; this.activity = activity;}

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                VideoCallActivity baseBindingActivity = activity;
                int cameraFlag = VideoCallActivity.callbackFlag;
                // Throws at once if the activity is null, before getBinding is called.
                Intrinsics.checkNotNullParameter(baseBindingActivity, "this$0");
                ((VideoCallActivityBinding) baseBindingActivity.getBinding()).cameraButton.setEnabled(true);
                return;
            // Any kind other than 0, not only 1, falls into this chat-button branch.
            default:
                VideoCallActivity baseBindingActivity2 = activity;
                int chatFlag = VideoCallActivity.callbackFlag;
                Intrinsics.checkNotNullParameter(baseBindingActivity2, "this$0");
                ((VideoCallActivityBinding) baseBindingActivity2.getBinding()).controls.chatButton.setEnabled(true);
                return;
        }
    }
}
