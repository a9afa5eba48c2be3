package com.torritra.viewmodels.mysession

import androidx.lifecycle.s_2 as MutableLiveData
import androidx.lifecycle.ViewModel

import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.mysession.MySessionResponse

import eh.a_2 as CompositeDisposable

import api.response.mapper.MySessionRepository

/**
 * Exposes loading state, the session response and errors as LiveData for observers. No method here
 * starts a request.
 */
class MySessionViewModel(val mySessionUseCase: MySessionRepository): ViewModel()
{
    val disposables = CompositeDisposable(0)

    val loading = MutableLiveData<Boolean>()
    val mySessionResponse = MutableLiveData<CommonResponse<MySessionResponse>>()
    val error = MutableLiveData<Error>()

    override fun onCleared() {
    }

}
