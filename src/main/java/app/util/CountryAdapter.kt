/*
 * Maps each logout-flow result onto the view model's LiveData: Idle sets loading, and Failure
 * becomes an Error.
 */
package app.util

import app.profile2.ProfileResults
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.torritra.models.error.Error
import com.torritra.viewmodels.profile.ProfileSectionsViewModel
import io.reactivex.functions.Consumer

/**
 * Posts a settings submit to the profile sections' view model: the response to saveResult, a
 * failure to error.
 */
class CountryAdapter(private val viewModel: ProfileSectionsViewModel, private val kind: Int) : Consumer<Any> {

    override fun accept(result: Any) {
        // Results of any other class are ignored.
        when (result) {
            is ProfileResults.UserLogoutResult.Idle -> viewModel.loading.value = true
            is ProfileResults.UserLogoutResult.Success -> viewModel.saveResult.value = result.userLogoutResponse
            is ProfileResults.UserLogoutResult.Failure -> {
                val error = Error()
                val throwable = result.throwable
                // An HTTP failure keeps its status code as text and its HTTP message; other
                // exceptions get an empty code, and a Throwable that is not an Exception leaves
                // the Error's fields unset.
                if (throwable is HttpException) {
                    error.code = throwable.code().toString()
                    error.message = throwable.message()
                } else if (throwable is Exception) {
                    error.code = ""
                    error.message = throwable.message
                }
                // Setting value must happen on the main thread.
                viewModel.error.value = error
            }
        }
    }
}
