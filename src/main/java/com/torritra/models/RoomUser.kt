package com.torritra.models

import android.view.SurfaceView

/**
 * A participant of a video call: who they are, whether their audio and video are muted, and the
 * surface their video is drawn on.
 */
class RoomUser(
    @JvmField var userMongoId: String? = null,
    @JvmField var isAudioMute: Boolean = false,
    @JvmField var isVideoMute: Boolean = false,
    @JvmField var surfaceView: SurfaceView? = null
)
