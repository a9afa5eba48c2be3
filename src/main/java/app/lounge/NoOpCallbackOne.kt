/*
 * An EmptyViewCallback whose onCallback does nothing, for callers that need one with no action.
 */
package app.lounge

import app.callbacks.EmptyViewCallback

class NoOpCallbackOne : EmptyViewCallback {
    override fun onCallback() {

    }
}
