package com.torritra.viewmodels.profile

import androidx.lifecycle.s_2 as MutableLiveData
import androidx.lifecycle.ViewModel

import com.torritra.models.error.Error
import com.torritra.models.profile.BriefcaseFileResponse

import app.profile2.BriefcaseFilesRepository

import eh.a_2 as CompositeDisposable

/**
 * Exposes loading, file list response and error LiveData. No request is started from this class.
 */
class BriefcaseFilesViewModel(val briefcaseFilesUseCase: BriefcaseFilesRepository) : ViewModel()
{
    val disposables = CompositeDisposable(0)

    val loading = MutableLiveData<Boolean>()
    val briefcaseFileResponse = MutableLiveData<BriefcaseFileResponse>()
    val error = MutableLiveData<Error>()
}
