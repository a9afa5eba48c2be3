package com.torritra.viewmodels.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.s_2 as MutableLiveData
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.onboarding.Timezones
import io.reactivex.disposables.CompositeDisposable
import timezone.TimezoneRepository

/**
 * The time zones the user picks from: the base activity posts each state of its request to
 * timeZonesResponse; UserActionConsumer posts the list to timezones.
 */
class UserTimeZoneViewModel(@JvmField val repository: TimezoneRepository) : ViewModel() {

    @JvmField val compositeDisposable = CompositeDisposable()
    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val timeZonesResponse = MutableLiveData<TimezoneRepository.State>()
    @JvmField val timezones = MutableLiveData<CommonResponse<Timezones>>()
    @JvmField val error = MutableLiveData<Error>()

    override fun onCleared() {
        compositeDisposable.clear()
    }
}
