/*
 * Loads speakers and a person's detail and profile, and sends reports and notes, exposing each
 * answer through its own LiveData. loadSpeakers and loadSpeakerDetail turn the repository calls
 * into Loading-led state streams handed to a result consumer. getPeopleDetail, fetchProfile,
 * reportAttendee and saveNote instead subscribe with inline lambdas that set LiveData directly.
 * Every chain runs on the IO scheduler, delivers on the main thread and is added to disposables,
 * which onCleared clears. getSpeakers and the alias properties expose the same work under the
 * search screen's names.
 */
package com.torritra.viewmodels.speaker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.notes.Notes
import com.torritra.models.people.AttendeeReportRequest
import com.torritra.models.people.PeopleDetailResponse
import com.torritra.models.people.SimilarProfile
import com.torritra.models.speakers.SpeakerRequest
import com.torritra.models.speakers.SpeakerResponse
import app.ui.ViewModelResultConsumer
import handlers.ResultConsumer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.addTo
import usecase.SpeakerUseCase
import api.response.mapper.SpeakerRepository

class SpeakerViewModel(
    private val speakerUseCase: SpeakerUseCase
) : ViewModel() {

    val disposables = CompositeDisposable()

    @JvmField
    val loading = MutableLiveData<Boolean>()
    @JvmField
    val speakerResult = MutableLiveData<CommonResponse<SpeakerResponse>?>()
    @JvmField
    val peopleDetailResult = MutableLiveData<CommonResponse<PeopleDetailResponse>?>()
    val similarProfileResult = MutableLiveData<CommonResponse<SimilarProfile>?>()
    val notesResult = MutableLiveData<CommonResponse<Notes>?>()
    @JvmField
    val speakerError = MutableLiveData<Error>()
    val objectResult = MutableLiveData<CommonResponse<Any>?>()


    fun loadSpeakers(forceLoad: Boolean, payload: Request<SpeakerRequest>) {
        // Called on every load, before either branch, while the stream is being built and before
        // anything subscribes.
        speakerUseCase.repository.prepareSpeakers()
        // forceLoad false reads the kept speakers as Data; true fetches with the payload as
        // Success. getSpeakers passes its connection flag here, so connected means fetch. A
        // failure on either path becomes a Failure item.
        val states: Observable<SpeakerUseCase.SpeakersResult> = if (!forceLoad) {
            speakerUseCase.repository.getLocalSpeakers().toObservable()
                .map<SpeakerUseCase.SpeakersResult> { SpeakerUseCase.SpeakersResult.Data(it) }
                .onErrorReturn { SpeakerUseCase.SpeakersResult.Failure(it) }
                .startWith(SpeakerUseCase.SpeakersResult.Loading)
        } else {
            speakerUseCase.repository.fetchSpeakers(payload).toObservable()
                .map<SpeakerUseCase.SpeakersResult> { SpeakerUseCase.SpeakersResult.Success(it) }
                .onErrorReturn { SpeakerUseCase.SpeakersResult.Failure(it) }
                .startWith(SpeakerUseCase.SpeakersResult.Loading)
        }
        states
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultConsumer(this, 0)).addTo(disposables)
    }

    fun loadSpeakerDetail(
        id: String,
        payload: Payload<PeopleDetailResponse>,
        shouldRefreshPeople: Boolean
    ) {
        // Same fetch as getPeopleDetail, but wrapped as SpeakerRepository.SpeakerResult states
        // (Loading, then Success or Error) for ViewModelResultConsumer instead of being written
        // here.
        speakerUseCase.repository.fetchSpeakerDetail(id, payload, shouldRefreshPeople).toObservable()
            .map<SpeakerRepository.SpeakerResult> { SpeakerRepository.SpeakerResult.Success(it) }
            .onErrorReturn { SpeakerRepository.SpeakerResult.Error(it) }
            .startWith(SpeakerRepository.SpeakerResult.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelResultConsumer(this)).addTo(disposables)
    }

    /** The names the speakers screen reads the list and its error by. */
    fun getSpeakerResult() = speakerResult

    fun getSpeakerError() = speakerError

    /**
     * A person's detail for the profile sheet: the data alone (the whole answer goes to peopleDetailResult
     * too), or the failure.
     */
    val speakerResponse = MutableLiveData<PeopleDetailResponse?>()
    /**
     * Filled only by fetchProfile, so it never sees getPeopleDetail answers.
     */
    val profileResponse = MutableLiveData<PeopleDetailResponse?>()
    /**
     * Shared by getPeopleDetail and fetchProfile, so an observer cannot tell which call failed.
     */
    val failure = MutableLiveData<Throwable>()

    fun getPeopleDetail(id: String, payload: Payload<PeopleDetailResponse>, shouldRefreshPeople: Boolean) {
        // No Loading state is sent and loading is not touched. On success, speakerResponse is set
        // before peopleDetailResult, and it gets null when the answer has no success part.
        speakerUseCase.repository.fetchSpeakerDetail(id, payload, shouldRefreshPeople)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ speakerResponse.value = it.success?.data; peopleDetailResult.value = it }, { failure.value = it }).addTo(disposables)
    }

    fun fetchProfile(id: String, payload: Payload<PeopleDetailResponse>) {
        // Always passes false for shouldRefreshPeople, and only the data part of the answer is
        // kept.
        speakerUseCase.repository.fetchSpeakerDetail(id, payload, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ profileResponse.value = it.success?.data }, { failure.value = it }).addTo(disposables)
    }

    /** Reports a person; the answer goes to objectResult and a failure to speakerError. */
    fun reportAttendee(request: Request<AttendeeReportRequest>) {
        // The Error is built from an empty string and the throwable's message alone; no HTTP
        // status is read here, unlike handleState in the session view model.
        speakerUseCase.repository.reportAttendee(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ objectResult.value = it }, { speakerError.value = Error("", it.message) }).addTo(disposables)
    }

    /** Saves a note on a speaker or session; the answer goes to notesResult and a failure to speakerError. */
    fun saveNote(request: Request<Notes>) {
        // Like reportAttendee, no Loading state is sent and loading is not touched.
        speakerUseCase.repository.saveNote(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ notesResult.value = it }, { speakerError.value = Error("", it.message) }).addTo(disposables)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /** The search screen's names: the list (fetched when connected, else the kept one), its error and the subscriptions. */
    fun getSpeakers(isConnected: Boolean, payload: Request<SpeakerRequest>) = loadSpeakers(isConnected, payload)

    /**
     * speakersLiveData, errorLiveData and compositeDisposable return the same objects as
     * speakerResult, speakerError and disposables.
     */
    val speakersLiveData get() = speakerResult

    val errorLiveData get() = speakerError

    val compositeDisposable get() = disposables
}
