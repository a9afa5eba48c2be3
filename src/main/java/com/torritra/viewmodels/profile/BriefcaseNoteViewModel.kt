/*
 * Loads briefcase notes on an I/O thread and passes Loading plus one result item to a
 * StateObserver built around this view model on the main thread.
 */
package com.torritra.viewmodels.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torritra.models.error.Error
import com.torritra.models.profile.BriefcaseNoteResponse

import app.profile2.BriefcaseNoteRepository

import io.reactivex.disposables.CompositeDisposable
import api.response.mapper.StateResponseMapper
import app.viewmodel.rx.StateObserver
import com.torritra.models.profile.BriefcaseNoteRequest
import repository.ProfileResultMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.addTo
import com.torritra.models.common.Request

class BriefcaseNoteViewModel(@JvmField val briefcaseNoteUseCase: BriefcaseNoteRepository) : ViewModel()
{
    @JvmField val disposables = CompositeDisposable()

    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val briefcaseNoteResponse = MutableLiveData<BriefcaseNoteResponse>()
    @JvmField val error = MutableLiveData<Error>()

    /**
     * VARIANT_14 maps a successful response and ProfileResultMapper.instance16 converts a failure
     * into an item, so the stream never ends in onError; Loading always comes first. Each call
     * adds a new subscription to disposables, and earlier ones keep running.
     */
    fun loadNotes(request: Request<BriefcaseNoteRequest>) {
        briefcaseNoteUseCase.api.getBriefcaseNotes(request).toObservable()
            .map(StateResponseMapper.VARIANT_14).onErrorReturn(ProfileResultMapper.instance16)
            .startWith(BriefcaseNoteRepository.BriefcaseNoteResult.Loading)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(StateObserver(this)).addTo(disposables)
    }

}
