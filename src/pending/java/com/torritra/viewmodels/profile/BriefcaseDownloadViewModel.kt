package com.torritra.viewmodels.profile

import androidx.lifecycle.s_2 as MutableLiveData
import androidx.lifecycle.ViewModel

import com.torritra.models.error.Error
import com.torritra.models.profile.BriefcaseFileDownloadResponse

import app.profile2.BriefcaseDownloadRepository

import eh.a_2 as CompositeDisposable

/**
 * Exposes loading, download response and error LiveData. Nothing here subscribes, so disposables
 * is never added to.
 */
class BriefcaseDownloadViewModel(val briefcaseDownloadUseCase: BriefcaseDownloadRepository) : ViewModel()
{
    val disposables = CompositeDisposable(0)

    val loading = MutableLiveData<Boolean>()
    val briefcaseFileDownloadResponse = MutableLiveData<BriefcaseFileDownloadResponse>()
    val error = MutableLiveData<Error>()
}
