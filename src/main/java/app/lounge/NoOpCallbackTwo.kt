/*
 * An EmptyViewCallback whose onCallback is empty, so invoking it has no effect.
 */
package app.lounge

import app.callbacks.EmptyViewCallback

class NoOpCallbackTwo : EmptyViewCallback {
    override fun onCallback() {

    }
}
