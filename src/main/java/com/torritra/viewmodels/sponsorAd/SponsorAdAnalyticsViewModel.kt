package com.torritra.viewmodels.sponsorAd

import androidx.lifecycle.ViewModel
import androidx.lifecycle.s_2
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
    val loading = s_2<Boolean>()

    @JvmField
    val analyticsRequest = s_2<SponsorAdAnalyticsRequest?>()

    @JvmField
    val error = s_2<Error>()

    override fun onCleared() {
        disposables.clear()
    }
}
