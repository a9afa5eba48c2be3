package app.observers

import androidx.lifecycle.Observer
import app.content.ContentStateListener
import com.torritra.models.error.Error

/**
 * Passes a failed stream request on to the player as an error state; a null error (nothing
 * failed) is ignored.
 */
class ErrorResponseObserver(private val listener: ContentStateListener) : Observer<Error?> {
    override fun onChanged(value: Error?) {
        if (value != null) {
            listener.onContentStateChanged("ERROR")
        }
    }
}
