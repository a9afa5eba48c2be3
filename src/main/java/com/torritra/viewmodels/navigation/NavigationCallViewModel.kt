package com.torritra.viewmodels.navigation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import subscriptions.RxSubscriptions

import com.torritra.models.common.CommonResponse
import com.torritra.models.navigate.NavigateCallResponse

import io.reactivex.android.schedulers.AndroidSchedulers

import eh.a_2 as CompositeDisposable

import handlers.ResultHandler

import schedulers.IoScheduler

import api.response.mapper.ApiResponseMapper
import api.response.mapper.NavigationCallRepository

import app.viewmodel.rx.ViewModelStateObserver

class NavigationCallViewModel(@JvmField val navigationCallUseCase: NavigationCallRepository) : ViewModel()
{
    @JvmField val disposables = CompositeDisposable(0)
    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val navigateCallResponse = MutableLiveData<CommonResponse<NavigateCallResponse>>()

    @JvmField val navigationCallState = ResultHandler<Any>(12);

    /**
     * Each call subscribes anew, so a second call made before the first finishes runs alongside
     * it. Idle is emitted first, before the mapped result or error.
     */
    fun callNavigation(){
        // Subscribed on IoScheduler and observed on the main thread, so ViewModelStateObserver
        // always receives items on the main thread.
        navigationCallUseCase.api.navigationCall().toObservable().map<Any> { NavigationCallRepository.Result.Response(it) }.onErrorReturn(ApiResponseMapper.NAVIGATION_ERROR).startWith(NavigationCallRepository.Result.Idle.instance).subscribeOn(IoScheduler.instance).observeOn(
            AndroidSchedulers.mainThread()).subscribe(ViewModelStateObserver(this)).also { RxSubscriptions.addTo(it, disposables) }
    }
    /** The call under the name the booth dialog makes it by. */
    fun navigationCall() = callNavigation()

    /** The navigate response's data, for the screens that read only that. */
    val navigateListener: LiveData<NavigateCallResponse?> = navigateCallResponse.map { it.success?.data }

    override fun onCleared() {
    }

}
