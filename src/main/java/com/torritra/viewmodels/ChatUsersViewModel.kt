/*
 * Each getChatUsers call runs one request and turns its single result into a stream: Loading
 * first, then Success or Error. CallbackDispatcher receives that stream on the main thread. Every
 * subscription is kept in disposables until the view model is cleared.
 */
package com.torritra.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import api.response.mapper.ChatUsersRepository
import app.dispatch.CallbackDispatcher
import com.torritra.models.chat.ChatUserRequest
import com.torritra.models.chat.ChatUserResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import repository.RoomLayoutListener

/**
 * The chat inbox: CallbackDispatcher posts each page of conversations to chatUsers and a failure
 * to error.
 */
class ChatUsersViewModel(private val repository: RoomLayoutListener) : ViewModel() {

    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()

    val chatUsers = MutableLiveData<ChatUserResponse?>()

    val error = MutableLiveData<Error>()

    fun getChatUsers(request: Request<ChatUserRequest>) {
        // A failure becomes an Error state instead of an onError signal, so the dispatcher only
        // ever sees states. startWith emits Loading before the call begins, and subscribeOn(io)
        // keeps the network work off the main thread.
        disposables.add(
            repository.getChatUsers(request)
                .toObservable()
                .map<ChatUsersRepository.State> { ChatUsersRepository.State.Success(it) }
                .onErrorReturn { ChatUsersRepository.State.Error(it) }
                .startWith(ChatUsersRepository.State.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackDispatcher(this))
        )
    }

    /**
     * Clearing disposes any calls still running, so no result is posted after the screen is gone.
     */
    override fun onCleared() {
        disposables.clear()
    }
}
