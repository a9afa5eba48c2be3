package lounge

import app.observers.BaseActivity
import com.torritra.models.common.CommonResponse
import com.torritra.models.userinteraction.UserInteractionResponse
import com.torritra.viewmodels.userinteraction.UserInteractionViewModel
import api.response.mapper.UserInteractionRepository
import io.reactivex.functions.Consumer

/**
 * Receives the states of a LOUNGE_LEAVE interaction (BaseActivity.leaveLounge): the answer goes to
 * pendingInteractionResponse, which leaveLounge observes; the other states go to the view model as
 * the other interaction calls do.
 */
class LeaveLoungeConsumer(
    private val viewModel: UserInteractionViewModel,
    private val activity: BaseActivity<*>,
    private val isGoingSite: Boolean
) : Consumer<Any?> {

    override fun accept(result: Any?) {
        if (result is UserInteractionRepository.Result.Success) {
            @Suppress("UNCHECKED_CAST")
            viewModel.pendingInteractionResponse.value = result.data as CommonResponse<UserInteractionResponse?>
        } else {
            viewModel.handleInteractionResult(result as UserInteractionRepository.Result?)
        }
    }
}
