/*
 * Handles callbacks from the blocked-users list. For an unblock action it logs an analytics event
 * and stores the row position and user id on the activity. It then calls the repository's
 * unblockUser on an IO thread and passes the result, on the main thread, to a
 * ViewModelResultConsumer. An UPDATE_UI action calls updateUi(false) on the activity, and any
 * other action type does nothing.
 */
package app.blockedusers.ui

import android.os.Bundle
import app.ui.ViewModelResultConsumer
import io.reactivex.rxkotlin.addTo
import com.google.android.exoplayer2.ui.AnalyticsEvent
import com.torritra.analytics.AnalyticsEnum.AnalyticsModeEnum
import com.torritra.models.block.user.BlockedUsers
import com.torritra.ui.activity.blocked.users.BlockedUsersActivity
import com.torritra.ui.adapters.BlockedUsersAdapter
import org.json.JSONObject
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Implements a function type, so an instance can be passed directly as the adapter callback that
 * takes the item, its position and the action.
 */
class BlockedUsersActionHandler(val activity: BlockedUsersActivity) : (BlockedUsers?, Int,
        BlockedUsersAdapter.ActionType) -> Unit {

    override fun invoke(blockedUsers: BlockedUsers?, position: Int, actionType: BlockedUsersAdapter.ActionType) {

        // Compares enum names rather than the enum values themselves.
        if (actionType.name == BlockedUsersAdapter.ActionType.UNBLOCK.name) {
            val bundle = Bundle()
            val eventProperties = JSONObject()
            // Records the unblock action in analytics
            AnalyticsEvent.withProperty(eventProperties, "people type", activity.screenName, 9)
                    .trackEvent(activity,
                            AnalyticsModeEnum.AMPLITUDE.toString(),
                            "unblock user",
                            "BlockedUsersActivity",
                            bundle,
                            eventProperties)
            // Both fields are set before the null check, so a null userID still overwrites
            // position and leaves userId null without sending any request.
            activity.position = position
            activity.userId = blockedUsers?.userID
            activity.userId?.run {
                val model = activity.viewModel
                    // The subscription goes into model.disposables, so its lifetime is tied to
                    // whatever clears that container.
                    model.blockedUsersUseCase.repository.unblockUser(this)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ViewModelResultConsumer(model)).addTo(model.disposables)
            }
        } else if (actionType.name == BlockedUsersAdapter.ActionType.UPDATE_UI.name) {
            activity.updateUi(false)
        }
    }

}
