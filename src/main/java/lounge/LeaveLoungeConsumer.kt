package lounge

import app.observers.BaseActivity
import com.torritra.viewmodels.userinteraction.UserInteractionViewModel
import api.response.mapper.UserInteractionRepository
import io.reactivex.functions.Consumer

/**
 * Receives the states of a LOUNGE_LEAVE interaction (BaseActivity.leaveLounge) and hands them to
 * the view model, as the other interaction calls do.
 */
class LeaveLoungeConsumer(
    private val viewModel: UserInteractionViewModel,
    private val activity: BaseActivity<*>,
    private val isGoingSite: Boolean
) : Consumer<Any?> {

    override fun accept(result: Any?) {
        viewModel.handleInteractionResult(result as UserInteractionRepository.Result?)
    }
}
