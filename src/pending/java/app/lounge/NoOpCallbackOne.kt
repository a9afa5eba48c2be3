package app.lounge

import callback.MeetingInteractionCallBack as EmptyViewCallback

/**
 * An EmptyViewCallback that ignores every onCallback call.
 */
class NoOpCallbackOne : EmptyViewCallback {
    override fun onCallback() {

    }
}
