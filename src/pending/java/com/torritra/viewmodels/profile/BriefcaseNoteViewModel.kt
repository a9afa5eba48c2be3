package com.torritra.viewmodels.profile

import androidx.lifecycle.s_2 as MutableLiveData
import androidx.lifecycle.ViewModel

import com.torritra.models.error.Error
import com.torritra.models.profile.BriefcaseNoteResponse

import app.profile2.BriefcaseNoteRepository

import eh.a_2 as CompositeDisposable

/**
 * Exposes loading, note response and error LiveData. No request is started from this class.
 */
class BriefcaseNoteViewModel(val briefcaseNoteUseCase: BriefcaseNoteRepository) : ViewModel()
{
    val disposables = CompositeDisposable(0)

    val loading = MutableLiveData<Boolean>()
    val briefcaseNoteResponse = MutableLiveData<BriefcaseNoteResponse>()
    val error = MutableLiveData<Error>()

}
