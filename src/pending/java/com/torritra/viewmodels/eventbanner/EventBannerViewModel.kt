package com.torritra.viewmodels.eventbanner

import androidx.lifecycle.s_2 as MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.eventbanner.EventBannerResponse
import io.reactivex.disposables.CompositeDisposable
import api.response.mapper.EventBannerRepository

/**
 * Only banners is public, so only it can be observed from outside. Loading and error can be
 * written only inside this class.
 */
class EventBannerViewModel(private val eventBannerUseCase : EventBannerRepository) : ViewModel() {

    private val disposables = CompositeDisposable()
    private val loading: MutableLiveData<Boolean>
    val banners: MutableLiveData<CommonResponse<EventBannerResponse>>
    private val error: MutableLiveData<Error>

    /**
     * Each LiveData starts with no value, so observers receive nothing until one is set.
     */
    init {
        loading = MutableLiveData()
        banners = MutableLiveData()
        error = MutableLiveData()
    }

    override fun onCleared() {

    }
}
