package com.torritra.viewmodels.analytics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import api.response.mapper.AnalyticsRepository
import com.torritra.models.analytics.AnalyticsRequest
import com.torritra.models.error.Error
import io.reactivex.disposables.CompositeDisposable

/**
 * Analytics events a screen sends through repository; ViewModelResultConsumer posts what the
 * server answers to analyticsResponse, and a failure to error.
 */
class AnalyticsViewModel(@JvmField val repository: AnalyticsRepository) : ViewModel() {

    @JvmField
    val disposables = CompositeDisposable()

    @JvmField
    val loading = MutableLiveData<Boolean>()

    @JvmField
    val analyticsResponse = MutableLiveData<AnalyticsRequest?>()

    @JvmField
    val error = MutableLiveData<Error>()

    /** The name the analytics sender observes analyticsResponse by. */
    @JvmField
    val analyticsResult = analyticsResponse

    override fun onCleared() {
        disposables.clear()
    }
}
