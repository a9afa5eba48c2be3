package com.torritra.viewmodels.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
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
    val loading = MutableLiveData<Boolean>()

    @JvmField
    val response = MutableLiveData<UsersResponse?>()

    @JvmField
    val error = MutableLiveData<Error>()

    val usersLiveData = MutableLiveData<Any?>()

    override fun onCleared() {
        disposables.clear()
    }
}
