/*
 * Both outcomes are read from the error field alone, so a response with a null error counts as
 * saved whatever its payload holds. The button is reset before the null check, so a null emission
 * still ends the loading state.
 */
package app.profile

import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.ui.CommonUtils2
import com.torritra.exin2022.R
import com.torritra.models.common.CommonResponse

/**
 * The looking-for tab's save: the button stops loading, then the saved message or the error
 * shows.
 */
class ProfileSaveObserver(private val fragment: LookingForFragment) : Observer<CommonResponse<*>?> {
    override fun onChanged(value: CommonResponse<*>?) {
        fragment.setButtonLoading(fragment.binding.btnSaveProfile, false)
        val response = value ?: return
        if (response.error == null) {
            val activity = fragment.requireActivity()
            CommonUtils2.showSnackBar(
                activity, fragment.getString(R.string.UPDATED_SUCCESSFULY_MSG), activity.window.decorView as ViewGroup, 3000
            )
        } else {
            // The error's own message is passed on, or an empty string when it has none.
            CommonUtils2.handleError(fragment.requireActivity(), response.error, response.error?.message ?: "")
        }
    }
}
