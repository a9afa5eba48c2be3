package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.s_2 as MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.ActionPollResponse
import io.reactivex.disposables.CompositeDisposable
import handlers.ResultHandler
import usecase.ActionPollRepository

/**
 * loading, response and pollCache are public, so the UI can both observe them and write to them.
 */
class ActionPollViewModel(private val actionPollUseCase : ActionPollRepository) : ViewModel() {
    private val disposables = CompositeDisposable()
    val loading: MutableLiveData<Boolean>
    val response: MutableLiveData<CommonResponse<ActionPollResponse>>
    val pollCache = ResultHandler<Boolean>(12)
    /**
     * Both LiveData fields start with no value; observers get nothing until one is set.
     */
    init {
        loading = MutableLiveData()
        response = MutableLiveData()
    }
    override fun onCleared() {

    }
}
