/*
 * Holds public LiveData for a loading flag, a live-status response and an error, plus a
 * CompositeDisposable; no method here starts a request, so any values come from code that writes
 * these fields directly.
 */
package com.torritra.viewmodels.navigation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.livestatus.LiveStatusCallResponse

import io.reactivex.disposables.CompositeDisposable

import api.response.mapper.LiveStatusRepository

class LiveStatusViewModel(val liveStatusUseCase: LiveStatusRepository) : ViewModel()
{
    @JvmField val disposables = CompositeDisposable()
    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val liveStatusResponse = MutableLiveData<CommonResponse<LiveStatusCallResponse>>()
    @JvmField val error = MutableLiveData<Error>()

    override fun onCleared() {
    }

}
