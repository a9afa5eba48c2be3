package app.lounge

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.ui.CommonUtils2
import com.torritra.models.common.CommonResponse

/**
 * The answer to a speaker bookmark request. The list already shows the new state, so only a
 * failed answer is shown.
 */
class SpeakerResponseObserver(private val fragment: Fragment, index: Int, mode: Int = 0) : Observer<CommonResponse<*>?> {
    override fun onChanged(value: CommonResponse<*>?) {
        val error = value?.error ?: return
        CommonUtils2.showResponseMessage(fragment.requireActivity(), error, error.message ?: "")
    }
}
