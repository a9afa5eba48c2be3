/*
 * Debounces text edits. Each edit cancels the task still pending and posts a new one, so only the
 * last edit within delayMillis reaches afterTextChange.
 */
package app.lounge

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher

/** Hands the text on to afterTextChange once it has stayed unchanged for delayMillis. */
abstract class TextViewDebounceHandler(private val delayMillis: Long) : TextWatcher {
    /**
     * The handler is bound to the main looper, so afterTextChange always runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null

    abstract fun afterTextChange(editable: Editable?)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Edits inside the window replace the earlier task; for example, with 300 ms, edits at 0
        // and 200 ms cause a single call, at 500 ms.
        pending?.let { handler.removeCallbacks(it) }
        val task = Runnable { afterTextChange(s) }
        pending = task
        handler.postDelayed(task, delayMillis)
    }
}
