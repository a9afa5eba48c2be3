package com.torritra.viewmodels.notification

import androidx.lifecycle.s_2 as MutableLiveData
import androidx.lifecycle.ViewModel

import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.notification.NotificationResponse

import eh.a_2 as CompositeDisposable

import api.response.mapper.NotificationRepository

/**
 * Holds the loading, notification response and error LiveData for observers. Nothing here
 * subscribes, so disposables is never added to.
 */
class NotificationViewModel(val notificationUseCase: NotificationRepository) : ViewModel()
{
    val disposables = CompositeDisposable(0)
    val loading = MutableLiveData<Boolean>()
    val notificationResponse = MutableLiveData<CommonResponse<NotificationResponse>>()
    val error = MutableLiveData<Error>()

    override fun onCleared() {
    }
}
