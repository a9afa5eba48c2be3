/*
 * Checks whether the attendee is booked for a meeting, either with a fresh request to checkUrl or
 * from the stored record, and publishes loading, the join response and errors as LiveData.
 * joinMeeting builds a stream of Loading, then Success or Failure, runs it on the io scheduler and
 * applies each state on the main thread. Both outcomes switch loading back off. disposables is
 * private, and onCleared disposes it instead of clearing it.
 */
package com.torritra.viewmodels.meeting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.meeting.MeetingJoinRequest
import com.torritra.models.meeting.MeetingJoinResponse
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.addTo
import api.response.mapper.MeetingJoinRepository

class MeetingJoinViewModel(@JvmField val meetingsJoinUseCase: MeetingJoinRepository) :
    ViewModel() {

    /**
     * Being private, it is filled only by joinMeeting and ended only by onCleared.
     */
    private val disposables = CompositeDisposable()

    @JvmField
    val loading: MutableLiveData<Boolean?> = MutableLiveData()
    @JvmField
    val joinResponse: MutableLiveData<CommonResponse<MeetingJoinResponse>?> =
        MutableLiveData()
    @JvmField
    val error: MutableLiveData<Error?> = MutableLiveData()

    /**
     * With fetchFromCache true, the stored attendee data is cleared and checkIfAttendeeIsBooked is
     * called with request and checkUrl; with false, the stored attendee is read and neither
     * argument is used.
     */
    fun joinMeeting(fetchFromCache: Boolean, request: Request<MeetingJoinRequest>, checkUrl: String){
        val observable = if (fetchFromCache) {
            // Runs immediately on the caller's thread, before the check below is subscribed.
            meetingsJoinUseCase.dataSource.clear()

            meetingsJoinUseCase.dataSource.checkIfAttendeeIsBooked(request, checkUrl)
                .toObservable()
                .map<MeetingJoinRepository.MeetingJoinResult> { MeetingJoinRepository.MeetingJoinResult.Success(it) }
                .onErrorReturn { MeetingJoinRepository.MeetingJoinResult.Failure(it) }
                .startWith(MeetingJoinRepository.MeetingJoinResult.Loading)
        } else {

            meetingsJoinUseCase.dataSource.fetchAttendeeFromDB()
                .toObservable()
                .map<MeetingJoinRepository.MeetingJoinResult> { MeetingJoinRepository.MeetingJoinResult.Success(it) }
                .onErrorReturn { MeetingJoinRepository.MeetingJoinResult.Failure(it) }
                .startWith(MeetingJoinRepository.MeetingJoinResult.Loading)
        }

        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                when (result) {
                    is MeetingJoinRepository.MeetingJoinResult.Loading -> {
                        loading.value = true
                    }

                    is MeetingJoinRepository.MeetingJoinResult.Success -> {
                        // loading is switched off before the response is posted, so an observer of
                        // joinResponse already sees loading as false.
                        loading.value = false
                        joinResponse.value = result.commonResponse
                    }

                    is MeetingJoinRepository.MeetingJoinResult.Failure -> {
                        // create error model
                        val err = Error()

                        // pick error data
                        when (result.exception) {
                            is HttpException -> {
                                // An HTTP failure keeps its status as text with the status
                                // message, so 403 becomes code "403".
                                err.apply {
                                    code = result.exception.code().toString()
                                    message = result.exception.message()
                                }
                            }
                            is Exception -> {
                                err.apply {
                                    code = ""
                                    message = result.exception.message
                                }
                            }
                        }
                        // loading is switched off before error is posted, the same order as on the
                        // success path.
                        loading.value = false
                        error.value = err
                    }
                }
            }
            .addTo(disposables)
    }

    override fun onCleared() {
        // Unlike clear, dispose also makes any later addTo on this container dispose the new
        // subscription at once.
        disposables.dispose()
        super.onCleared()
    }

}
