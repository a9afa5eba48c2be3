/*
 * Each getChatMessages call fetches one page as Loading, then Response or Failed. The states reach
 * CallbackDispatcher on the main thread, together with the signed-in user's id. Subscriptions live
 * in disposables and end when the view model is cleared.
 */
package com.torritra.viewmodels.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import api.response.mapper.ChatMessagesRepository
import app.dispatch2.CallbackDispatcher
import com.torritra.models.chat.ChatMessagesRequest
import com.torritra.models.chat.ChatMessagesResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import domain.ChatMessagesResults
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * A page of a 1:1 conversation: CallbackDispatcher marks the signed-in user's own messages and
 * posts the page to chatMessagesResult, or a failure to error.
 */
class ChatMessagesViewModel(private val repository: ChatMessagesRepository) : ViewModel() {

    @JvmField
    val disposables = CompositeDisposable()

    @JvmField
    val loading = MutableLiveData<Boolean>()

    @JvmField
    val chatMessagesResult = MutableLiveData<ChatMessagesResponse?>()

    @JvmField
    val error = MutableLiveData<Error>()

    /**
     * loggedInUserId goes only to the dispatcher, not into the request. The caller must pass the
     * id of the user who is signed in, or messages will be marked as the wrong user's own.
     */
    fun getChatMessages(request: Request<ChatMessagesRequest>, loggedInUserId: String) {
        // onErrorReturn turns a failure into a Failed result, so the stream always completes
        // normally. Loading is emitted before the fetch starts on the io scheduler.
        disposables.add(
            repository.getChatMessages(request)
                .toObservable()
                .map<ChatMessagesResults.Result> { ChatMessagesResults.Result.Response(it) }
                .onErrorReturn { ChatMessagesResults.Result.Failed(it) }
                .startWith(ChatMessagesResults.Result.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackDispatcher(this, loggedInUserId))
        )
    }

    /**
     * Disposes any page fetches still running, so none is delivered after the conversation screen
     * closes.
     */
    override fun onCleared() {
        disposables.clear()
    }
}
