/*
 * Runs one of several deferred UI tasks for the video call screen, chosen by kind. Kind 0 rebuilds
 * the grid adapter from the activity's current lists and maps, kinds 1 and 2 both re-enable the
 * screen-share button, kind 3 re-enables the switch-camera button, and any other value finishes
 * the activity.
 */
package app.videocall;

import android.app.Activity;

import app.lounge2.VideoCallAdapter;

import app.observers.BaseActivity;

import com.torritra.ui.activity.videocall.VideoCallActivity;

import databinding.VideoCallActivityBinding;

import kotlin.jvm.internal.Intrinsics;

public final class VideoCallTaskRunnable implements Runnable {
    public final int kind; public final VideoCallActivity activity; public VideoCallTaskRunnable(VideoCallActivity activity , int kind ) {this.kind = kind; this.activity = activity;}

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                VideoCallActivity videoCallActivity = activity;
                int adapterFlag = VideoCallActivity.callbackFlag;
                Intrinsics.checkNotNullParameter(videoCallActivity, "this$0");
                // Rebuilds only when the current time is later than lastUpdateTime minus 500 ms.
                // For example, with lastUpdateTime at 10,000 any time after 9,500 passes, so a
                // lastUpdateTime in the past always passes.
                if (System.currentTimeMillis() > videoCallActivity.lastUpdateTime + 0 - 500) {
                    // A new VideoCallAdapter is built each time from gridMode, gridItems,
                    // videoUsers, the listener, the callback and roomsUserMapWithMongoId. It is
                    // stored on the activity before being set on the recycler view, so later code
                    // using videoAdapter sees this instance.
                    videoCallActivity.videoAdapter = new VideoCallAdapter(videoCallActivity, videoCallActivity, videoCallActivity.gridMode, videoCallActivity.gridItems, videoCallActivity.videoUsers, videoCallActivity.gridListener, videoCallActivity.gridCallback, videoCallActivity.roomsUserMapWithMongoId);
                    ((VideoCallActivityBinding) videoCallActivity.getBinding()).videoGrid.recyclerView.setAdapter(videoCallActivity.videoAdapter);
                    System.out.println((Object) "Callback notified and removed");
                    return;
                }
                return;
            case 1:
                VideoCallActivity baseBindingActivity = activity;
                int shareFlag = VideoCallActivity.callbackFlag;
                Intrinsics.checkNotNullParameter(baseBindingActivity, "this$0");
                ((VideoCallActivityBinding) baseBindingActivity.getBinding()).screenShareButton.setEnabled(true);
                return;
            case 2:
                VideoCallActivity baseBindingActivity2 = activity;
                int shareFlag2 = VideoCallActivity.callbackFlag;
                Intrinsics.checkNotNullParameter(baseBindingActivity2, "this$0");
                ((VideoCallActivityBinding) baseBindingActivity2.getBinding()).screenShareButton.setEnabled(true);
                return;
            case 3:
                VideoCallActivity baseBindingActivity3 = activity;
                int switchFlag = VideoCallActivity.callbackFlag;
                Intrinsics.checkNotNullParameter(baseBindingActivity3, "this$0");
                ((VideoCallActivityBinding) baseBindingActivity3.getBinding()).switchCameraButton.setEnabled(true);
                return;
            // Any kind above 3, or a negative one, closes the screen, and finish is called after
            // the log line.
            default:
                Activity activity2 = activity;
                int finishFlag = VideoCallActivity.callbackFlag;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                System.out.println((Object) "Something here finish 11");
                activity2.finish();
                return;
        }
    }
}
