package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.s_2 as MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.SubmitVoteResponse
import handlers.ResultHandler
import io.reactivex.disposables.CompositeDisposable
import api.response.mapper.SubmitVotePollRepository

/**
 * Holds loading and result LiveData for poll vote submissions. This class starts no request
 * itself, so values arrive only through whatever posts here.
 */
class SubmitVotePollViewModel(submitVotePollUseCase: SubmitVotePollRepository) : ViewModel() {

    val useCase: SubmitVotePollRepository = submitVotePollUseCase

    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()

    val result = MutableLiveData<CommonResponse<SubmitVoteResponse>>()

    val buffer = ResultHandler<Any>(12)

    /**
     * Called when the ViewModel is dismantled at runtime.
     */
    override fun onCleared() {

    }

}
