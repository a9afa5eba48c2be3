/*
 * Reacts to observed values in one of two ways, picked by observerType. Type 0 expects a
 * CommonResponse: on success it clears the message input and hides the GIF views of the owning
 * GroupChatFragment, and on error it passes the error to CommonUtils2.handleError with the error's
 * message text. Every other type expects a nullable Error and reports a non-null one with an empty
 * message.
 */
package app.lounge

import android.view.View
import androidx.lifecycle.Observer
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import app.ui.CommonUtils2

class ResponseObserver3(private val owner: GroupChatFragment, private val observerType: Int) :
    Observer<Any?> {

    override fun onChanged(it: Any?) {
        when (observerType) {
            0 -> {
                // A null error counts as success; any value that is not a CommonResponse makes
                // this cast throw.
                if ((it as CommonResponse<*>).error == null) {
                    owner.binding.messageInput.text?.clear()
                    owner.binding.gifView.setMedia(null)
                    owner.binding.gifLayout.visibility = View.GONE
                    owner.binding.gifPreviewLayout.visibility = View.GONE
                } else {
                    CommonUtils2.handleError(
                        owner.requireActivity(),
                        it.error,
                        it.error!!.message.toString()
                    )
                }
            }
            // Branch 1 and the else branch run the same code, so any type other than 0 behaves the
            // same way.
            1 -> {
                if ((it as Error?) != null) {
                    CommonUtils2.handleError(owner.requireActivity(), it as Error, "")
                }
            }
            else -> {
                if ((it as Error?) != null) {
                    CommonUtils2.handleError(owner.requireActivity(), it as Error, "")
                }
            }
        }
    }

}
