/*
 * Fetches the briefcase file list on an I/O thread and hands Loading, then one result item, to a
 * ViewModelResultConsumer built around this view model on the main thread.
 */
package com.torritra.viewmodels.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torritra.models.error.Error
import com.torritra.models.profile.BriefcaseFileResponse

import app.profile2.BriefcaseFilesRepository

import io.reactivex.disposables.CompositeDisposable
import api.response.mapper.MultiResponseMapper
import api.response.mapper.SessionResponseMapper
import app.ui.ViewModelResultConsumer
import com.torritra.models.profile.BriefcaseFileRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.addTo
import com.torritra.models.common.Request

class BriefcaseFilesViewModel(@JvmField val briefcaseFilesUseCase: BriefcaseFilesRepository) : ViewModel()
{
    @JvmField val disposables = CompositeDisposable()

    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val briefcaseFileResponse = MutableLiveData<BriefcaseFileResponse>()
    @JvmField val error = MutableLiveData<Error>()

    /**
     * CASE_12 maps the response and CASE_13 turns any failure into an item, so the consumer gets
     * exactly two items: Loading first, then either the mapped response or the error item.
     * Repeated calls each add a subscription to disposables.
     */
    fun getBriefcaseFiles(briefcaseNotesRequestData: Request<BriefcaseFileRequest>) {
        briefcaseFilesUseCase.api.getBriefcaseFiles(briefcaseNotesRequestData).toObservable()
            .map(SessionResponseMapper.CASE_12).onErrorReturn(MultiResponseMapper.CASE_13)
            .startWith(BriefcaseFilesRepository.BriefcaseFilesResult.Loading)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelResultConsumer(this)).addTo(disposables)
    }
}
