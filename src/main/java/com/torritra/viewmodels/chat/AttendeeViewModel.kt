package com.torritra.viewmodels.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.dispatch2.MultiCallback
import com.torritra.models.chat.AttendeeRequest
import com.torritra.models.chat.AttendeeResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import repository.AttendeeRepository

/**
 * Attendee pages for the people directory, a session's attendee list and search. MultiCallback
 * posts each page to response and a failure to error.
 */
class AttendeeViewModel(private val repository: AttendeeRepository) : ViewModel() {

    @JvmField
    val disposable = CompositeDisposable()

    @JvmField
    val loading = MutableLiveData<Boolean>()

    @JvmField
    val response = MutableLiveData<AttendeeResponse?>()

    @JvmField
    val error = MutableLiveData<Error>()

    /** The names the people, session and search screens give the same members. */
    val compositeDisposable get() = disposable

    val attendeeStatus get() = loading

    val attendeesResponse get() = response

    val attendeeResponse get() = response

    val attendeesLiveData get() = response

    val attendeesError get() = error

    val errorLiveData get() = error

    /** type is 1 for a session's attendees and 2 for the people directory. */
    fun getAttendees(request: Request<AttendeeRequest>, type: Int) {
        disposable.add(
            repository.getAttendees(request, type)
                .toObservable()
                .map<AttendeeRepository.State> { AttendeeRepository.State.Loaded(it) }
                .onErrorReturn { AttendeeRepository.State.Failed(it) }
                .startWith(AttendeeRepository.State.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MultiCallback(this))
        )
    }

    fun fetchAttendees(request: Request<AttendeeRequest>, type: Int) = getAttendees(request, type)

    override fun onCleared() {
        disposable.clear()
    }

    companion object {
        /** The people filter selected when none is chosen: the whole team. */
        const val FILTER_TYPE_ALL_TEAM = "ALL_TEAM"
    }
}
