/*
 * Ends the attendee list's loading state when a page request fails, then reports the error through
 * CommonUtils2.
 */
package app.observers

import android.view.View
import androidx.lifecycle.Observer
import app.lounge.LoungeChatFragment
import app.ui.CommonUtils2
import com.torritra.models.error.Error

/** A failed attendee page: the loaders stop and the error is shown. */
class AttendeeErrorObserver(private val fragment: LoungeChatFragment) : Observer<Error?> {
    override fun onChanged(value: Error?) {
        fragment.isScrollLoading = false
        fragment.binding.layoutLoader.visibility = View.GONE
        fragment.binding.rvParticipants.hideShimmerAdapter()
        // The loaders stop even on a null value, but only a non-null error is reported, with an
        // empty message when it carries none.
        if (value != null) {
            CommonUtils2.handleError(fragment.requireActivity(), value, value.message ?: "")
        }
    }
}
