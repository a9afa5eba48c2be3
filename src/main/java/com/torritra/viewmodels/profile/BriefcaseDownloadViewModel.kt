/*
 * Holds public LiveData for a loading flag, a briefcase file download response and an error, plus
 * a CompositeDisposable and the repository; nothing here starts a download, so values come from
 * code writing these fields.
 */
package com.torritra.viewmodels.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torritra.models.error.Error
import com.torritra.models.profile.BriefcaseFileDownloadResponse

import app.profile2.BriefcaseDownloadRepository

import io.reactivex.disposables.CompositeDisposable

class BriefcaseDownloadViewModel(@JvmField val briefcaseDownloadUseCase: BriefcaseDownloadRepository) : ViewModel()
{
    @JvmField val disposables = CompositeDisposable()

    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val briefcaseFileDownloadResponse = MutableLiveData<BriefcaseFileDownloadResponse>()
    @JvmField val error = MutableLiveData<Error>()
}
