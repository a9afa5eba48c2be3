/*
 * Handles the delete-chat confirmation dialog. The negative button does nothing. The positive
 * button logs a "delete chat" analytics event and then sends a delete request for the fragment's
 * current chatId. Each result is delivered on the main thread to a ViewModelResultConsumer bound
 * to the delete-chat view model: first Loading, then the mapped response or the mapped error
 * state.
 */
package app.bottomsheet2

import android.os.Bundle
import analytics.AnalyticsHelper
import com.torritra.analytics.AnalyticsEnum.AnalyticsModeEnum
import com.torritra.models.chat.DeleteChatDataRequest
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.viewmodels.chat.DeleteChatViewModel
import api.response.mapper.DeleteChatRepository
import api.response.mapper.MultiResponseMapper
import api.response.mapper.StateResponseMapper
import io.reactivex.rxkotlin.addTo
import callbacks.AlertDialogClickCallback
import org.json.JSONObject
import app.ui.ViewModelResultConsumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class DeleteChatListener(
    private val chatConversationFragment: ChatConversationFragment
) : AlertDialogClickCallback {
    override fun onNegativeClick() {

    }

    override fun onPositiveClick() {
        val bundle = Bundle()
        val jsonObject = JSONObject()
        // Both bundle and jsonObject are sent empty, so the event carries only its name and the
        // fragment's simple class name.
        AnalyticsHelper(9).trackEvent(
            chatConversationFragment.requireActivity(),
            AnalyticsModeEnum.AMPLITUDE.toString(), "delete chat", ChatConversationFragment::class.java.simpleName,
            bundle, jsonObject)

         var requestDeleteChatData = DeleteChatDataRequest()
         requestDeleteChatData.chatId = chatConversationFragment.chatId

            // This view model supplies both the repository used for the call and the
            // compositeDisposable that holds the subscription. Because onErrorReturn turns a
            // failed call into a state value, the consumer gets a result instead of an error.
            val deleteChatViewModel: DeleteChatViewModel = chatConversationFragment.deleteChatViewModel.value

            // The body is wrapped twice, first in Payload and then in Request, which is the shape
            // deleteChat takes.
            val deleteChatPayload = Payload(requestDeleteChatData)
            val deleteChatRequest = Request(deleteChatPayload)

            // Deletes the chat off the main thread and hands the results to the view model
            val repository = deleteChatViewModel.deleteChatRepository
            // The subscription is added to the view model's
            // compositeDisposable, so its lifetime follows that view model's disposables.
            repository.apiService.deleteChat(deleteChatRequest).toObservable()
                .map(MultiResponseMapper.deleteChat)
                .onErrorReturn(StateResponseMapper.deleteChat)
                .startWith(DeleteChatRepository.DeleteChatResult.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewModelResultConsumer(deleteChatViewModel)).addTo(deleteChatViewModel.compositeDisposable)
    }
}
