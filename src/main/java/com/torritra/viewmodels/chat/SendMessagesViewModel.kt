/*
 * Each sendMessage call sends one message and emits Loading, then Success or Error. The states
 * reach CallbackDispatcher on the main thread. Every send's subscription stays in disposables
 * until onCleared.
 */
package com.torritra.viewmodels.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import api.response.mapper.ChatMessagesRepository
import app.dispatch.CallbackDispatcher
import com.torritra.models.chat.SendMessageRequest
import com.torritra.models.chat.SendMessageResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Sends a 1:1 message: CallbackDispatcher posts the sent message to sendMessageResponse and a
 * failure to error.
 */
class SendMessagesViewModel(private val repository: ChatMessagesRepository) : ViewModel() {

    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()

    val sendMessageResponse = MutableLiveData<SendMessageResponse?>()

    val error = MutableLiveData<Error>()

    /**
     * Calls are not combined or de-duplicated: two quick sends make two requests. Their results
     * are posted in whichever order the requests finish.
     */
    fun sendMessage(request: Request<SendMessageRequest>) {
        // Mapping a failure to an Error state means the subscriber never receives onError, and
        // Loading is always emitted first.
        disposables.add(
            repository.sendMessage(request)
                .toObservable()
                .map<ChatMessagesRepository.State> { ChatMessagesRepository.State.Success(it) }
                .onErrorReturn { ChatMessagesRepository.State.Error(it) }
                .startWith(ChatMessagesRepository.State.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackDispatcher(this))
        )
    }

    /**
     * Disposes any sends still running, so a late answer does not reach sendMessageResponse after
     * the screen is gone.
     */
    override fun onCleared() {
        disposables.clear()
    }
}
