package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.s_2 as MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.GetQnAVoteListResponse
import handlers.ResultHandler
import io.reactivex.disposables.CompositeDisposable
import api.response.mapper.GetQnAVoteRepository

/**
 * Holds loading and result LiveData for Q&A vote lists. This class starts no request itself, so
 * values arrive only through whatever posts here.
 */
class GetQnAVoteViewModel(getQnAVoteUseCase: GetQnAVoteRepository) : ViewModel() {

    val useCase: GetQnAVoteRepository = getQnAVoteUseCase

    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()

    val result = MutableLiveData<CommonResponse<GetQnAVoteListResponse>>()

    val buffer = ResultHandler<Any>(12)

    /**
     * Called when the ViewModel is dismantled at runtime.
     */
    override fun onCleared() {
    }

}
