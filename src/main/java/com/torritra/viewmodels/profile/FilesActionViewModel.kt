/*
 * Sends a briefcase file action request on an I/O thread and delivers, on the main thread, an Idle
 * item followed by one result or error item to a ViewModelStateObserver built around this view
 * model. briefcaseAction is a second name for the same call. The chain uses RxJava's ObservableMap
 * and ObservableOnErrorReturn classes directly in place of map and onErrorReturn.
 */
package com.torritra.viewmodels.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.rxkotlin.addTo

import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.profile.BriefcaseActionRequest
import com.torritra.models.profile.BriefcaseActionResponse

import app.profile2.FileActionUseCase

import app.viewmodel.rx.ViewModelStateObserver

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.disposables.CompositeDisposable

import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn

import io.reactivex.schedulers.Schedulers

import api.response.mapper.MultiResponseMapper
import api.response.mapper.StateResponseMapper

class FilesActionViewModel(val fileActionUseCase: FileActionUseCase) : ViewModel()
{
    @JvmField val disposables = CompositeDisposable()

    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val briefcaseActionResponse = MutableLiveData<BriefcaseActionResponse>()
    @JvmField val error = MutableLiveData<Error>()

    /**
     * The request may be null and goes to briefcaseAction on the api unchanged.
     */
    fun performFileAction(request: Request<BriefcaseActionRequest>?) {
        val performActionObservable = fileActionUseCase.api.briefcaseAction(request).toObservable().run {
            // FILE_ACTION_RESULT maps the response; a failure becomes a FILE_ACTION_ERROR item
            // rather than onError.
            ObservableMap(this, MultiResponseMapper.FILE_ACTION_RESULT).run {
                ObservableOnErrorReturn(this, StateResponseMapper.FILE_ACTION_ERROR).let {
                    it.startWith(FileActionUseCase.Result.Idle.instance)
                }
            }
        }

        // Subscribed on Schedulers.io() and observed on the main thread, so ViewModelStateObserver
        // always runs on the main thread.
        performActionObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewModelStateObserver(this)).let {
                    // Held in disposables; calling twice runs two requests side by side.
                    it.addTo(disposables)
                }
    }

    /** The name the booth profile sheet gives performFileAction. */
    fun briefcaseAction(request: Request<BriefcaseActionRequest>?) = performFileAction(request)
}
