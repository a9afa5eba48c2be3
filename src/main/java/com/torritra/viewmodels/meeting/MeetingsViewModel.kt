/*
 * Loads meetings, either fresh with a request or from the stored copy, and publishes loading,
 * meetingResponse and error as LiveData. fetchMeetings wraps the chosen call in a stream of
 * Loading, then Success or Failure, runs it on the io scheduler and sets the LiveData on the main
 * thread. Both outcomes turn loading back off. useCase exposes the same repository object under a
 * public name, subscriptions collect in disposables, and onCleared has an empty body.
 */
package com.torritra.viewmodels.meeting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.meeting.MeetingRequest
import com.torritra.models.meeting.MeetingResponse
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.addTo
import api.response.mapper.MeetingsRepository

class MeetingsViewModel(private val meetingsUseCase: MeetingsRepository) :
    ViewModel() {

    val disposables = CompositeDisposable()

    /** The name ViewModelResultConsumer gives meetingsUseCase. */
    @JvmField
    val useCase = meetingsUseCase

    @JvmField
    val loading: MutableLiveData<Boolean?> = MutableLiveData()
    @JvmField
    val meetingResponse: MutableLiveData<CommonResponse<MeetingResponse>?> = MutableLiveData()
    @JvmField
    val error: MutableLiveData<Error?> = MutableLiveData()

    /**
     * With fetchFromCache true, the stored meetings are cleared and fetched again with request;
     * with false, the stored meetings are read and request is ignored.
     */
    fun fetchMeetings(fetchFromCache: Boolean, request: Request<MeetingRequest>) {

        val observable = if (fetchFromCache) {
            // Runs at once on the caller's thread, before the fetch below is subscribed.
            meetingsUseCase.dataSource.clearMeetings()

            meetingsUseCase.dataSource.fetchMeetings(request)
                .toObservable()
                .map<MeetingsRepository.MeetingsResult> { MeetingsRepository.MeetingsResult.Success(it) }
                .onErrorReturn { MeetingsRepository.MeetingsResult.Failure(it) }
                .startWith(MeetingsRepository.MeetingsResult.Loading)
        } else {

            meetingsUseCase.dataSource.fetchMeetingsFromDB()
                .toObservable()
                .map<MeetingsRepository.MeetingsResult> { MeetingsRepository.MeetingsResult.Success(it) }
                .onErrorReturn { MeetingsRepository.MeetingsResult.Failure(it) }
                .startWith(MeetingsRepository.MeetingsResult.Loading)
        }

        // Both branches emit MeetingsResult, so one subscriber handles either source, with states
        // delivered on the main thread where LiveData.value must be set.
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                when (result) {
                    is MeetingsRepository.MeetingsResult.Loading -> {
                        loading.value = true
                    }

                    is MeetingsRepository.MeetingsResult.Success -> {
                        // loading is switched off before the response is posted, so an observer of
                        // meetingResponse already sees loading as false.
                        loading.value = false
                        meetingResponse.value = result.commonResponse
                    }

                    is MeetingsRepository.MeetingsResult.Failure -> {
                        // create error model
                        val err = Error()

                        // pick error data
                        when (result.exception) {
                            is HttpException -> {
                                // An HTTP failure keeps its status as text with the status
                                // message, so 404 becomes code "404".
                                err.apply {
                                    code = result.exception.code().toString()
                                    message = result.exception.message()
                                }
                            }
                            is Exception -> {
                                // Other exceptions supply only their message; a Throwable that is
                                // not an Exception leaves err at its defaults, and it is still
                                // posted.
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
    }

    companion object {
        /** The meeting filter selected when none is chosen. */
        const val FILTER_TYPE_DEFAULT = "DEFAULT"
    }
}
