/*
 * Keeps the room list, the join-code check and the join answers as LiveData for the screens, fed
 * by RxJava chains that do their work on the IO scheduler and deliver on the main thread.
 * loadRooms reads either the locally kept rooms or a fresh fetch, wraps the outcome as
 * RoomUseCase.RoomResult states led by Loading, and hands them with the payload to
 * RoomStateObserver. joinValidation does the same with validation states and
 * ViewModelResultConsumer. Every subscription goes into one CompositeDisposable, which several
 * alias properties expose and onCleared clears.
 */
package com.torritra.viewmodels.room

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import callbacks.FireAndForget
import callbacks.RoomStateObserver
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.joinroom.JoinRoomRequest
import com.torritra.models.joinroom.JoinRoomResponse
import com.torritra.models.joinroom.JoinRoomValidationResponse
import com.torritra.models.roomresponse.RoomRequest
import com.torritra.models.roomresponse.RoomResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.addTo
import usecase.JoinRoomUseCase
import api.response.mapper.JoinRoomValidationUseCase
import api.response.mapper.RoomUseCase
import app.ui.ViewModelResultConsumer

class RoomViewModel(
    @JvmField val roomUseCase: RoomUseCase,
    private val joinValidationUseCase: JoinRoomValidationUseCase,
    private val joinRoomUseCase: JoinRoomUseCase
) : ViewModel() {

    /**
     * joinRoomRequest, disposableBag and compositeDisposable all return this same instance, so
     * anything added or cleared through one name affects all of them.
     */
    val disposables = CompositeDisposable()

    /** The names the room sheets, search, the video call and the shared observers use. */
    @JvmField
    val useCase = roomUseCase

    /**
     * Holds the CompositeDisposable, not a request; it is the same object as disposables.
     */
    @JvmField
    val joinRoomRequest = disposables

    val disposableBag get() = disposables

    val compositeDisposable get() = disposables

    val roomRepository get() = roomUseCase.repository

    /**
     * These aliases read roomsRefreshResult and roomsError, not roomsResult or roomError.
     */
    val roomsLiveData get() = roomsRefreshResult

    val errorLiveData get() = roomsError

    fun getRooms(forceLoad: Boolean, payload: Request<RoomRequest>) = loadRooms(forceLoad, payload)

    @JvmField
    val loading = MutableLiveData<Boolean>()
    @JvmField
    val joinValidationResult = MutableLiveData<CommonResponse<JoinRoomValidationResponse>?>()
    @JvmField
    val joinRoomResult = MutableLiveData<CommonResponse<JoinRoomResponse>?>()
    @JvmField
    val rejoinRoomResult = MutableLiveData<CommonResponse<JoinRoomResponse>?>()
    @JvmField
    val roomsResult = MutableLiveData<CommonResponse<RoomResponse>?>()
    @JvmField
    val roomsRefreshResult = MutableLiveData<CommonResponse<RoomResponse>?>()
    @JvmField
    val roomError = MutableLiveData<Error>()
    @JvmField
    val joinRoomError = MutableLiveData<Error>()
    @JvmField
    val joinValidationError = MutableLiveData<Error>()
    @JvmField
    val roomsError = MutableLiveData<Error>()
    @JvmField
    val rejoinRoomError = MutableLiveData<Error>()
    /** The participants answer, which StateObserver (kind 14) posts to rejoinRoomResult. */
    val participantsLiveData get() = rejoinRoomResult


    /**
     * With forceLoad false the stream is Loading then Data(local rooms); with true it is Loading
     * then Success(fetched answer). A failing source ends in a Failure item through onErrorReturn,
     * so a failure arrives as a normal state rather than through onError.
     */
    fun loadRooms(forceLoad: Boolean, payload: Request<RoomRequest>) {
        val states: Observable<RoomUseCase.RoomResult> = if (!forceLoad) {
            roomUseCase.repository.getLocalRooms().toObservable()
                    .map<RoomUseCase.RoomResult> { RoomUseCase.RoomResult.Data(it) }
                    .onErrorReturn { RoomUseCase.RoomResult.Failure(it) }
                    .startWith(RoomUseCase.RoomResult.Loading)
        } else {
            // Invoked as soon as loadRooms runs, before the fetch chain is subscribed, and whether
            // or not the fetch later succeeds.
            roomUseCase.repository.clearRooms()
            roomUseCase.repository.fetchRooms(payload).toObservable()
                    .map<RoomUseCase.RoomResult> { RoomUseCase.RoomResult.Success(it) }
                    .onErrorReturn { RoomUseCase.RoomResult.Failure(it) }
                    .startWith(RoomUseCase.RoomResult.Loading)
        }
        states
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RoomStateObserver(payload, this)).addTo(disposables)
    }

    @SuppressLint("CheckResult")
    fun joinRoom(payload: JoinRoomResponse) {
        // The save runs on the IO scheduler and is not added to disposables here, so onCleared
        // does not stop it through this class.
        FireAndForget.run(joinRoomUseCase.repository.saveJoinRoom(payload)
                .subscribeOn(Schedulers.io()))
    }


    /** Checks a room's code; ViewModelResultConsumer posts the answer to joinValidationResult. */
    fun joinValidation(request: Request<JoinRoomRequest>) {
        // Emits Loading first, then Success with the answer or Error with the thrown cause,
        // delivered on the main thread.
        joinValidationUseCase.validate(request).toObservable()
                .map<JoinRoomValidationUseCase.JoinRoomValidationResult> { JoinRoomValidationUseCase.JoinRoomValidationResult.Success(it) }
                .onErrorReturn { JoinRoomValidationUseCase.JoinRoomValidationResult.Error(it) }
                .startWith(JoinRoomValidationUseCase.JoinRoomValidationResult.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewModelResultConsumer(this)).addTo(disposables)
    }

    override fun onCleared() {
        // clear disposes every subscription but leaves the bag usable for later additions, unlike
        // dispose.
        disposables.clear()
        super.onCleared()
    }
}
