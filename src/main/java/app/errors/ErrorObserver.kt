/*
 * Runs on each emitted error, null included: the loading flag, spinner and pull-to-refresh are
 * reset first, then a non-null error is reported through CommonUtils2.
 */
package app.errors

import android.view.View
import androidx.lifecycle.Observer
import app.feed.presenter.FeedsFragment
import app.ui.CommonUtils2
import com.torritra.models.error.Error

/** Shows a failed feed request's error and ends the feed's loading and refreshing. */
class ErrorObserver(private val fragment: FeedsFragment) : Observer<Error?> {
    override fun onChanged(value: Error?) {
        fragment.isLoading = false
        fragment.fragmentLayoutBinding.progressBar.visibility = View.GONE
        fragment.fragmentLayoutBinding.swipeRefresh.isRefreshing = false
        // The isAdded check comes first because requireActivity throws once the fragment is
        // detached.
        if (value != null && fragment.isAdded) {
            CommonUtils2.handleError(fragment.requireActivity(), value, value.message.toString())
        }
    }
}
