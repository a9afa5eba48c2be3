/*
 * Routes each state of a web-settings fetch into ProfileSectionsViewModel's LiveData. It takes Any
 * as an RxJava Consumer, so a value matching none of the three WebSettingsResult branches is
 * dropped without any update.
 */
package app.util

import app.profile2.ProfileResults
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.torritra.models.error.Error
import com.torritra.viewmodels.profile.ProfileSectionsViewModel
import io.reactivex.functions.Consumer

/**
 * Posts a web-settings fetch to the profile sections' view model: the settings to webSettingsReset,
 * a failure to error.
 */
class ThemeUtils(private val viewModel: ProfileSectionsViewModel, private val kind: Int) : Consumer<Any> {

    override fun accept(result: Any) {
        when (result) {
            is ProfileResults.WebSettingsResult.Idle -> viewModel.loading.value = true
            is ProfileResults.WebSettingsResult.Success ->
                viewModel.webSettingsReset.value = result.webSettingsResponse.success?.data
            is ProfileResults.WebSettingsResult.Failure -> {
                // An HTTP failure keeps its status code as text (a 404 gives "404") and the
                // response message. Any other Exception gets a blank code and its own message. A
                // Throwable that is neither keeps the fields Error() gave it.
                val error = Error()
                val throwable = result.throwable
                if (throwable is HttpException) {
                    error.code = throwable.code().toString()
                    error.message = throwable.message()
                } else if (throwable is Exception) {
                    error.code = ""
                    error.message = throwable.message
                }
                viewModel.error.value = error
            }
        }
    }
}
