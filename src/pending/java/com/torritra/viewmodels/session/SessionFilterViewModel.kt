package com.torritra.viewmodels.session

import androidx.lifecycle.s_2 as MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.session.SessionFilterResponse
import io.reactivex.disposables.CompositeDisposable
import api.response.mapper.SessionFilterUseCase

/**
 * Each numbered result LiveData has an error LiveData with the same number. A value written to one
 * pair is never seen by observers of another pair.
 */
internal class SessionFilterViewModel(
    private val sessionFilterUseCase: SessionFilterUseCase
) : ViewModel() {

    private val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val sessionFilterResult = MutableLiveData<CommonResponse<SessionFilterResponse>?>()
    val sessionFilterResult2 = MutableLiveData<CommonResponse<SessionFilterResponse>?>()
    val sessionFilterResult3 = MutableLiveData<CommonResponse<SessionFilterResponse>?>()
    val sessionFilterError = MutableLiveData<Error>()
    val sessionFilterError2 = MutableLiveData<Error>()
    val sessionFilterError3 = MutableLiveData<Error>()


    override fun onCleared() {
    }
}
