package app.bottomsheet

import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.ui.CommonUtils2
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error

/**
 * Results of the lead sheet's calls. Kind 0 is the saved lead rating: its message, or its error,
 * is shown. Any other kind is an error of the profile load, which is shown.
 */
class RatingResultObserver(private val sheet: DelegateProfileBottomSheet, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val activity = sheet.activity ?: return
        if (kind == 0) {
            val response = value as CommonResponse<*>? ?: return
            val message = response.error?.message ?: response.success?.message ?: return
            CommonUtils2.showToastDefault(activity, message, activity.window.decorView as ViewGroup, 3000)
        } else {
            val error = value as Error? ?: return
            CommonUtils2.handleError(activity, error, "")
        }
    }
}
