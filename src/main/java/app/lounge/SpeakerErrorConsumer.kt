package app.lounge

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.CommonUtils2
import com.torritra.exin2022.R
import io.reactivex.functions.Consumer

/**
 * A failed speaker bookmark request (add or remove, after the list already shows the new state):
 * the generic error is shown on the fragment's activity.
 */
class SpeakerErrorConsumer(private val fragment: Fragment, mode: Int = 0) : Consumer<Boolean> {
    override fun accept(failed: Boolean) {
        val activity = fragment.requireActivity()
        CommonUtils2.showSnackBar(
            activity, fragment.getString(R.string.SOMETHING_WENT_WRONG),
            activity.window.decorView as ViewGroup, 3000
        )
    }
}
