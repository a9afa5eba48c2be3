/*
 * Loads the user's notifications either from the network or from the repository's cache, maps each
 * response to a result item, and passes the items on the main thread to a StateObserver built
 * around this view model. Both sources share one error fallback and one Loading start item.
 */
package com.torritra.viewmodels.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.notification.NotificationResponse

import io.reactivex.disposables.CompositeDisposable

import api.response.mapper.NotificationRepository
import api.response.mapper.ApiResponseMapper
import app.viewmodel.rx.StateObserver
import com.torritra.models.notification.NotificationRequest
import repository.EventResultMapper
import repository.ProfileResultMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.addTo
import com.torritra.models.common.Request

class NotificationViewModel(@JvmField val notificationUseCase: NotificationRepository) : ViewModel()
{
    @JvmField val disposables = CompositeDisposable()
    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val notificationResponse = MutableLiveData<CommonResponse<NotificationResponse>>()
    @JvmField val error = MutableLiveData<Error>()

    /** The user's notifications: fetched online, read from the table offline. */
    fun getNotifications(isOnline: Boolean, request: Request<NotificationRequest>) {
        // Online, the request is sent through fetchNotifications; offline, getNotifications is
        // called with no arguments and the request is ignored.
        val notifications = if (isOnline) {
            notificationUseCase.cache.fetchNotifications(request).toObservable().map(EventResultMapper.instance28)
        } else {
            notificationUseCase.cache.getNotifications().toObservable().map(ApiResponseMapper.VARIANT_26)
        }
        // Errors from either branch become a ProfileResultMapper.instance0 item and Loading is
        // emitted before anything else, so the observer always sees Loading first.
        notifications.onErrorReturn(ProfileResultMapper.instance0)
            .startWith(NotificationRepository.NotificationResult.Loading)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(StateObserver(this)).addTo(disposables)
    }

    override fun onCleared() {
    }
}
