package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.s_2 as MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.GetPollResponse
import handlers.ResultHandler
import io.reactivex.disposables.CompositeDisposable
import api.response.mapper.GetPollRepository

/**
 * Holds loading and result LiveData for polls. This class starts no request itself, so values
 * arrive only through whatever posts to these fields.
 */
class GetPollViewModel(getPollUseCase: GetPollRepository) : ViewModel() {

    val useCase: GetPollRepository = getPollUseCase

    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()

    val result = MutableLiveData<CommonResponse<GetPollResponse>>()

    val buffer = ResultHandler<Any>(12)

    /**
     * Called when the ViewModel is dismantled at runtime.
     */
    override fun onCleared() {

    }

}
