/*
 * Sends an emoji reaction for one conversation item, skipping items the user sent. The picked
 * position becomes the reaction value, with action 1 and the item's id as messageId. The body is
 * wrapped as Payload inside Request. The call runs on the io scheduler and emits Loading first,
 * then maps success or error to result states. Those results are delivered on the main thread to a
 * consumer bound to the set-reaction view model, whose compositeDisposable holds the subscription.
 */
package app.bottomsheet2

import api.response.mapper.MultiResponseMapper
import api.response.mapper.SetReactionRepository
import api.response.mapper.StateResponseMapper
import io.reactivex.rxkotlin.addTo
import com.torritra.models.chat.ConversationItem
import com.torritra.models.chat.SetReactionRequest
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.viewmodels.chat.SetReactionViewModel
import listeners.EmojiSelectListener
import app.ui.ViewModelResultConsumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class ReactionClickListener(
    private val item: ConversationItem,
    private val chatConversationFragment: ChatConversationFragment,
) : EmojiSelectListener {

    override fun onEmojiSelected(position: Int, adapterPosition: Int) {
        // selfSender is compared with true, so both null and false go on to send the reaction.
        if (item.selfSender == true) {
            return
        } else {

            var requestReaction = SetReactionRequest()
            requestReaction.action = 1
            requestReaction.messageId = item.id
            // The position argument, not adapterPosition, is what gets sent as the reaction value.
            requestReaction.reaction = position

            val setReactionViewModel: SetReactionViewModel = chatConversationFragment.setReactionViewModel.value

            val setReactionPayload = Payload(requestReaction)
            val setReactionRequest = Request(setReactionPayload)

            // Sends the reaction off the main thread and hands the results to the view model
            val repository = setReactionViewModel.setReactionRepository
            // The subscription is added to the view model's
            // compositeDisposable, so its lifetime follows that view model's disposables.
            repository.api.setReaction(setReactionRequest).toObservable()
                .map(MultiResponseMapper.setReaction)
                .onErrorReturn(StateResponseMapper.setReaction)
                .startWith(SetReactionRepository.SetReactionResult.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewModelResultConsumer(setReactionViewModel)).addTo(setReactionViewModel.compositeDisposable)
        }
    }
}
