package com.torritra.viewmodels.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.s_2
import api.response.mapper.UsersRepository
import com.torritra.models.chat.UsersResponse
import com.torritra.models.error.Error
import io.reactivex.disposables.CompositeDisposable

/**
 * The people a new chat can start with: the new-chat screen searches through repository; each
 * state of the search goes to usersLiveData, and the shared observers post the users to response.
 */
class UsersViewModel(@JvmField val repository: UsersRepository) : ViewModel() {

    @JvmField
    val disposables = CompositeDisposable()

    @JvmField
    val loading = s_2<Boolean>()

    @JvmField
    val response = s_2<UsersResponse?>()

    @JvmField
    val error = s_2<Error>()

    val usersLiveData = s_2<Any?>()

    override fun onCleared() {
        disposables.clear()
    }
}
