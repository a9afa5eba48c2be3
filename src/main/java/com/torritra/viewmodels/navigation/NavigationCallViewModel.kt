package com.torritra.viewmodels.navigation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import io.reactivex.rxkotlin.addTo

import com.torritra.models.common.CommonResponse
import com.torritra.models.navigate.NavigateCallResponse

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.disposables.CompositeDisposable

import io.reactivex.subjects.PublishSubject

import io.reactivex.schedulers.Schedulers

import api.response.mapper.ApiResponseMapper
import api.response.mapper.NavigationCallRepository

import app.viewmodel.rx.ViewModelStateObserver

class NavigationCallViewModel(@JvmField val navigationCallUseCase: NavigationCallRepository) : ViewModel()
{
    @JvmField val disposables = CompositeDisposable()
    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val navigateCallResponse = MutableLiveData<CommonResponse<NavigateCallResponse>>()

    @JvmField val navigationCallState = PublishSubject.create<Any>();

    /**
     * Each call subscribes anew, so a second call made before the first finishes runs alongside
     * it. Idle is emitted first, before the mapped result or error.
     */
    fun callNavigation(){
        // Subscribed on Schedulers.io() and observed on the main thread, so ViewModelStateObserver
        // always receives items on the main thread.
        navigationCallUseCase.api.navigationCall().toObservable().map<Any> { NavigationCallRepository.Result.Response(it) }.onErrorReturn(ApiResponseMapper.NAVIGATION_ERROR).startWith(NavigationCallRepository.Result.Idle.instance).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()).subscribe(ViewModelStateObserver(this)).also { it.addTo(disposables) }
    }
    /** The call under the name the booth dialog makes it by. */
    fun navigationCall() = callNavigation()

    /** The navigate response's data, for the screens that read only that. */
    val navigateListener: LiveData<NavigateCallResponse?> = navigateCallResponse.map { it.success?.data }

    override fun onCleared() {
    }

}
