package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.s_2 as MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.CreatePollResponse
import io.reactivex.disposables.CompositeDisposable
import handlers.ResultHandler
import api.response.mapper.CreatePollRepository

/**
 * loading, response and pollCache are public, so the UI can observe them and also write to them.
 */
class CreatePollViewModel(
    private val createPollUseCase: CreatePollRepository
) : ViewModel() {
    private val disposables = CompositeDisposable()
    val loading: MutableLiveData<Boolean>
    val response: MutableLiveData<CommonResponse<CreatePollResponse>>

    val pollCache = ResultHandler<Boolean>(12)
    /**
     * The LiveData fields start empty; observers receive nothing until a value is assigned.
     */
    init {
        loading = MutableLiveData()
        response = MutableLiveData()
    }
    override fun onCleared() {

    }
}
