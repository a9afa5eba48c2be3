// Stand-in for Agora RTC's io.agora.rtc.RtcEngine: no media flows. Joining registers the local user
// under a new uid and reports the join to the handler; leaving, muting and the video set-up leave the
// engine quiet. Each call returns 0 (success) as the real engine does. Written for the video-call
// screen, which calls the engine.
package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

public class RtcEngine {
    private static RtcEngine instance;
    private static int nextUid = 1;

    private final IRtcEngineEventHandler handler;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        instance = new RtcEngine(handler);
        return instance;
    }

    public static synchronized void destroy() {
        instance = null;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int joinChannelWithUserAccount(String token, String channelName, String userAccount) {
        int localUid;
        synchronized (RtcEngine.class) {
            localUid = nextUid++;
        }
        handler.onLocalUserRegistered(localUid, userAccount);
        handler.onJoinChannelSuccess(channelName, localUid, 0);
        return 0;
    }

    public int leaveChannel() {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }
}
