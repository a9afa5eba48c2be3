/*
 * Sends a user's answer to a meeting and requests new meetings, publishing the results as
 * LiveData. updateInteraction picks a repository call from the payload status and
 * updateStatusOnSuccess, and hands each emitted state to handleInteractionResult. That method sets
 * loading, posts to listScheduleResponse or error, and after a successful answer also updates the
 * stored booking status. requestBuddyNSchedule books a meeting through meetingApi and lets
 * StateObserver consume its states, and onCleared clears disposables.
 */
package com.torritra.viewmodels.meeting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.meeting.CheckLocationResponse
import com.torritra.models.meeting.ListSchedule
import com.torritra.models.meeting.MeetingInteractionRequest
import com.torritra.models.meeting.SetMeetingResponse
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.addTo
import api.response.mapper.MeetingInteractionRepository
import app.viewmodel.rx.StateObserver
import com.torritra.models.common.Payload

class MeetingInteractionViewModel(@JvmField val meetingsInteractionUseCase: MeetingInteractionRepository) :
    ViewModel() {

    @JvmField
    val disposables = CompositeDisposable()

    @JvmField
    val loading: MutableLiveData<Boolean?> = MutableLiveData()
    val listScheduleResponse: MutableLiveData<CommonResponse<ListSchedule>?> = MutableLiveData()
    @JvmField
    val setMeetingResponse: MutableLiveData<CommonResponse<SetMeetingResponse>?> = MutableLiveData()
    @JvmField
    val checkLocationResponse: MutableLiveData<CommonResponse<CheckLocationResponse>?> = MutableLiveData()
    @JvmField
    val error: MutableLiveData<Error?> = MutableLiveData()

    /**
     * Status "NO" with updateStatusOnSuccess "DECLINED" goes to checkLocationData; "NO" with any
     * other value goes to updateAttendingResponse. Any other status, including a null payload,
     * data or status, goes to checkLocationData, so status "YES" uses checkLocationData whatever
     * updateStatusOnSuccess is.
     */
    fun updateInteraction(
        propagateUpdate: Boolean,
        meetingId: String,
        updateStatusOnSuccess: String,
        request: Request<MeetingInteractionRequest>
    ) {

        when (request.payload?.data?.status) {
            "NO" -> {
                when (updateStatusOnSuccess) {
                    "DECLINED" -> {
                        // Its items go straight to handleInteractionResult without mapping, so
                        // checkLocationData already yields SetAttendeeMeetingResult states.
                        meetingsInteractionUseCase.checkLocationData(request)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { handleInteractionResult(meetingId, updateStatusOnSuccess, it) }
                            .addTo(disposables)
                    }
                    else -> {
                        // The raw data source call is wrapped here as Loading, then Success or
                        // Failure, so handleInteractionResult sees the same states as on the
                        // checkLocationData path.
                        meetingsInteractionUseCase.dataSource.updateAttendingResponse(request)
                            .toObservable()
                            .map<MeetingInteractionRepository.SetAttendeeMeetingResult> {
                                MeetingInteractionRepository.SetAttendeeMeetingResult.Success(it)
                            }
                            .onErrorReturn { MeetingInteractionRepository.SetAttendeeMeetingResult.Failure(it) }
                            .startWith(MeetingInteractionRepository.SetAttendeeMeetingResult.Loading)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { handleInteractionResult(meetingId, updateStatusOnSuccess, it) }
                            .addTo(disposables)
                    }
                }
            }
            else -> {
                meetingsInteractionUseCase.checkLocationData(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { handleInteractionResult(meetingId, updateStatusOnSuccess, it) }
                    .addTo(disposables)
            }
        }
    }

    /**
     * requestType is the state emitted by the stream, and status is what gets stored for meetingId
     * after a success.
     */
    fun handleInteractionResult(
        meetingId: String,
        status: String,
        requestType: MeetingInteractionRepository.SetAttendeeMeetingResult
    ) {
        when (requestType) {
            is MeetingInteractionRepository.SetAttendeeMeetingResult.Loading -> {
                loading.value = true
            }

            is MeetingInteractionRepository.SetAttendeeMeetingResult.Success -> {
                // A Success can still carry an error in its body, and the booking for meetingId is
                // updated to status only when that error is null.
                if (requestType.commonResponse.error == null) {
                    
                        // This update runs on the io scheduler in its own subscription, and
                        // nothing here observes its outcome.
                        meetingsInteractionUseCase.dataSource.updateMeetingBookingStatus(meetingId, status)
                            .subscribeOn(Schedulers.io())
                    .subscribe()
                }
                // The response is posted whether or not its body error is set, so body errors
                // reach observers here and not through error.
                listScheduleResponse.value = requestType.commonResponse
            }

            is MeetingInteractionRepository.SetAttendeeMeetingResult.Failure -> {
                // create error model
                val err = Error()

                // pick error data
                when (requestType.exception) {
                    is HttpException -> {
                        // An HTTP failure keeps its status as text with the status message, so 409
                        // becomes code "409".
                        err.apply {
                            code = requestType.exception.code().toString()
                            message = requestType.exception.message()
                        }
                    }
                    is Exception -> {
                        // Other exceptions supply only their message; a Throwable that is not an
                        // Exception leaves err at its defaults, and it is still posted.
                        err.apply {
                            code = ""
                            message = requestType.exception.message
                        }
                    }
                }
                error.value = err
            }
        }
    }

    /**
     * Asks targetUserId for a meeting at the chosen slot of date, with message; StateObserver posts
     * the booking to setMeetingResponse. The dialog passes the slot's label halves (its start and
     * end text, RadioCheckedListener); the slot is sent by its start.
     */
    fun requestBuddyNSchedule(
        targetUserId: String,
        message: String,
        date: String,
        slotStartText: String,
        slotEndText: String,
        slotStartMilli: Long,
        requestedAtMilli: Long
    ) {
        // createdAt holds the request time in milliseconds as text, so 1234 becomes "1234".
        val meeting = SetMeetingResponse(target = targetUserId, message = message, meetingDate = date,
            meetingStartTimeMilli = slotStartMilli, createdAt = requestedAtMilli.toString())
        // The meeting is wrapped in Payload and Request and sent to the meeting/request path, and
        // the result is mapped into MeetingResult states that StateObserver receives on the main
        // thread.
        meetingsInteractionUseCase.meetingApi.bookMeeting("meeting/request", Request(Payload(meeting)))
            .toObservable()
            .map<MeetingInteractionRepository.MeetingResult> { MeetingInteractionRepository.MeetingResult.Success(it) }
            .onErrorReturn { MeetingInteractionRepository.MeetingResult.Failure(it) }
            .startWith(MeetingInteractionRepository.MeetingResult.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(StateObserver(this))
            .addTo(disposables)
    }

    /**
     * Cancels pending interaction and booking requests that were added to disposables.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

}
