package app.lounge

import callback.MeetingInteractionCallBack as EmptyViewCallback

/**
 * An EmptyViewCallback that ignores every onCallback call.
 */
class NoOpCallbackTwo : EmptyViewCallback {
    override fun onCallback() {

    }
}
