/*
 * Holds the poll screen's state and starts no requests itself. It exposes repository, the loading
 * and response LiveData and the pollCache subject for other code, also under the alias names
 * below.
 */
package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.ActionPollResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import api.response.mapper.ActionPollRepository

class ActionPollViewModel(private val actionPollUseCase : ActionPollRepository) : ViewModel() {
    @JvmField
    val repository = actionPollUseCase

    private val disposables = CompositeDisposable()

    /** The names the poll screen gives disposables, response and pollCache. */
    val compositeDisposable get() = disposables
    @JvmField
    val loading: MutableLiveData<Boolean>
    @JvmField
    val response: MutableLiveData<CommonResponse<ActionPollResponse>>
    @JvmField
    val pollCache = PublishSubject.create<Boolean>()
    init {
        loading = MutableLiveData()
        response = MutableLiveData()
    }
    val pollActionResponse get() = response

    val pollActionError get() = pollCache

    override fun onCleared() {

    }
}
