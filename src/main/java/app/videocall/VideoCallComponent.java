package app.videocall;

import com.torritra.ui.activity.videocall.VideoCallActivity;

/**
 * DataBindingBaseActivity casts its component to this to inject each VideoCallActivity
 * in onCreate, before super.onCreate.
 */
public interface VideoCallComponent {
    void inject(VideoCallActivity videoCallActivity);
}
