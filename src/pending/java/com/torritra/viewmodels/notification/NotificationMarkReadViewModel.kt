package com.torritra.viewmodels.notification

import androidx.lifecycle.s_2 as MutableLiveData
import androidx.lifecycle.ViewModel

import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error

import eh.a_2 as CompositeDisposable

import api.response.mapper.MarkReadRepository

/**
 * Exposes loading, mark-read response and error LiveData. The response payload is typed as Any, so
 * observers must cast it.
 */
class NotificationMarkReadViewModel(val notificationMarkReadUseCase: MarkReadRepository) : ViewModel()
{
    val disposables = CompositeDisposable(0)
    val loading = MutableLiveData<Boolean>()
    val markReadResponse = MutableLiveData<CommonResponse<Any>>()
    val error = MutableLiveData<Error>()
}
