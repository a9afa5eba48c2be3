package com.torritra.viewmodels.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.onboarding.Timezones
import io.reactivex.disposables.CompositeDisposable
import timezone.TimezoneRepository

/**
 * The time zones the user picks from: UserActionConsumer posts the loading state to loading and
 * the list to timezones, which the base activity observes as timeZonesResponse.
 */
class UserTimeZoneViewModel(@JvmField val repository: TimezoneRepository) : ViewModel() {

    @JvmField val compositeDisposable = CompositeDisposable()
    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val timezones = MutableLiveData<CommonResponse<Timezones>>()
    val timeZonesResponse get() = timezones
    @JvmField val error = MutableLiveData<Error>()

    override fun onCleared() {
        compositeDisposable.clear()
    }
}
