package callbacks

import app.data.ProfileRepository
import com.torritra.models.error.Error
import com.torritra.models.profile.BriefcaseFileDownloadResponse
import com.torritra.viewmodels.profile.ProfileSectionsViewModel
import io.reactivex.functions.Consumer

/**
 * Hands the states of a profile request to its view model: loading, the answer, or the error.
 * kind names the request; 2 is a ticket or invoice download, whose answer is the file to fetch.
 */
class ViewModelCallback(private val viewModel: ProfileSectionsViewModel, private val kind: Int) :
    Consumer<ProfileRepository.Result> {

    override fun accept(result: ProfileRepository.Result) {
        when (result) {
            is ProfileRepository.Result.Loading -> viewModel.loading.value = true
            is ProfileRepository.Result.Success -> {
                viewModel.loading.value = false
                if (result.response.error == null) {
                    viewModel.briefcaseFileDownloadResponse.value =
                        result.response.success?.data as BriefcaseFileDownloadResponse?
                } else {
                    viewModel.error.value = result.response.error
                }
            }
            is ProfileRepository.Result.Error -> {
                viewModel.loading.value = false
                viewModel.error.value = Error("", result.throwable.message)
            }
        }
    }
}
