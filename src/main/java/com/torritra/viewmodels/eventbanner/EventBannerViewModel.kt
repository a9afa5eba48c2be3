/*
 * Loads an event's banners and reports progress as a stream of EventBannerResult values.
 * getEventBanner chooses the network or the stored banner by isOnline and wraps the outcome. It
 * then passes every result, on the main thread, to a ViewModelResultConsumer built around this
 * view model. loading, banners and error are public fields on it.
 */
package com.torritra.viewmodels.eventbanner

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.eventbanner.EventBannerResponse
import io.reactivex.disposables.CompositeDisposable
import api.response.mapper.EventBannerRepository
import app.ui.ViewModelResultConsumer
import com.torritra.models.eventbanner.EventBannerRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.addTo
import com.torritra.models.common.Request

class EventBannerViewModel(private val eventBannerUseCase : EventBannerRepository) : ViewModel() {

    @JvmField val disposables = CompositeDisposable()
    @JvmField val loading: MutableLiveData<Boolean>
    @JvmField val banners: MutableLiveData<CommonResponse<EventBannerResponse>>
    @JvmField val error: MutableLiveData<Error>
    @JvmField val useCase = eventBannerUseCase

    init {
        loading = MutableLiveData()
        banners = MutableLiveData()
        error = MutableLiveData()
    }

    /** The event's banners: fetched online, read from the table offline. */
    fun getEventBanner(isOnline: Boolean, request: Request<EventBannerRequest>) {
        val source = useCase.eventBannerRepository
        // This local banners shadows the banners field, so the field is not touched in this
        // method.
        val banners = if (isOnline) {
            source.fetchEventBanner(request).toObservable()
                .map<EventBannerRepository.EventBannerResult> { EventBannerRepository.EventBannerResult.Success(it) }
        } else {
            source.getBanner().toObservable()
                .map<EventBannerRepository.EventBannerResult> { EventBannerRepository.EventBannerResult.Data(it) }
        }
        // onErrorReturn turns a failure into a final Error item, so the consumer receives it as
        // data instead of the stream erroring, and startWith puts Loading first. Offline with a
        // stored banner B, the consumer gets Loading, then Data(B); if getBanner fails, it gets
        // Loading, then Error(e).
        banners.onErrorReturn { EventBannerRepository.EventBannerResult.Error(it) }
            .startWith(EventBannerRepository.EventBannerResult.Loading)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelResultConsumer(this)).addTo(disposables)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
