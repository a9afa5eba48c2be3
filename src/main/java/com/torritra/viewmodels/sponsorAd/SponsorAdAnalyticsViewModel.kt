package com.torritra.viewmodels.sponsorAd

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import api.response.mapper.SponsorAdAnalyticsRepository
import com.torritra.models.error.Error
import com.torritra.models.sponsorAd.SponsorAdAnalyticsRequest
import io.reactivex.disposables.CompositeDisposable

/**
 * Sponsor ad views and taps sent through useCase; ViewModelStateObserver posts what the server
 * answers to analyticsRequest, and a failure to error.
 */
class SponsorAdAnalyticsViewModel(@JvmField val useCase: SponsorAdAnalyticsRepository) : ViewModel() {

    @JvmField
    val disposables = CompositeDisposable()

    @JvmField
    val loading = MutableLiveData<Boolean>()

    @JvmField
    val analyticsRequest = MutableLiveData<SponsorAdAnalyticsRequest?>()

    @JvmField
    val error = MutableLiveData<Error>()

    override fun onCleared() {
        disposables.clear()
    }
}
