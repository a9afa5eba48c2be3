package com.torritra.viewmodels.room

import android.annotation.SuppressLint
import androidx.lifecycle.s_2 as MutableLiveData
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
import subscriptions.RxSubscriptions
import usecase.JoinRoomUseCase
import api.response.mapper.JoinRoomValidationUseCase
import api.response.mapper.RoomUseCase
import app.ui.ViewModelResultConsumer

internal class RoomViewModel(
    @JvmField internal val roomUseCase: RoomUseCase,
    private val joinValidationUseCase: JoinRoomValidationUseCase,
    private val joinRoomUseCase: JoinRoomUseCase
) : ViewModel() {

    val disposables = CompositeDisposable()

    /** The names the room sheets, search, the video call and the shared observers use. */
    @JvmField
    internal val useCase = roomUseCase

    @JvmField
    internal val joinRoomRequest = disposables

    internal val disposableBag get() = disposables

    internal val compositeDisposable get() = disposables

    internal val roomRepository get() = roomUseCase.repository

    internal val roomsLiveData get() = roomsRefreshResult

    internal val errorLiveData get() = roomsError

    internal fun getRooms(forceLoad: Boolean, payload: Request<RoomRequest>) = loadRooms(forceLoad, payload)

    @JvmField
    internal val loading = MutableLiveData<Boolean>()
    @JvmField
    internal val joinValidationResult = MutableLiveData<CommonResponse<JoinRoomValidationResponse>?>()
    @JvmField
    internal val joinRoomResult = MutableLiveData<CommonResponse<JoinRoomResponse>?>()
    @JvmField
    internal val rejoinRoomResult = MutableLiveData<CommonResponse<JoinRoomResponse>?>()
    @JvmField
    internal val roomsResult = MutableLiveData<CommonResponse<RoomResponse>?>()
    @JvmField
    internal val roomsRefreshResult = MutableLiveData<CommonResponse<RoomResponse>?>()
    @JvmField
    internal val roomError = MutableLiveData<Error>()
    @JvmField
    internal val joinRoomError = MutableLiveData<Error>()
    @JvmField
    internal val joinValidationError = MutableLiveData<Error>()
    @JvmField
    internal val roomsError = MutableLiveData<Error>()
    @JvmField
    internal val rejoinRoomError = MutableLiveData<Error>()
    internal val participantsLiveData = MutableLiveData<CommonResponse<JoinRoomResponse>?>()


    /**
     * forceLoad false reads the cached rooms and emits them as Data; true empties the cache and
     * fetches with payload, emitting Success. Both paths emit Loading first and turn an error into
     * a Failure item instead of ending the stream with onError.
     */
    internal fun loadRooms(forceLoad: Boolean, payload: Request<RoomRequest>) {
        val states: Observable<RoomUseCase.RoomResult> = if (!forceLoad) {
            roomUseCase.repository.getLocalRooms().toObservable()
                    .map<RoomUseCase.RoomResult> { RoomUseCase.RoomResult.Data(it) }
                    .onErrorReturn { RoomUseCase.RoomResult.Failure(it) }
                    .startWith(RoomUseCase.RoomResult.Loading)
        } else {
            // This call runs on the caller's thread when the stream is built, not when it is
            // subscribed. The cache is therefore cleared even if the fetch below later fails.
            roomUseCase.repository.clearRooms()
            roomUseCase.repository.fetchRooms(payload).toObservable()
                    .map<RoomUseCase.RoomResult> { RoomUseCase.RoomResult.Success(it) }
                    .onErrorReturn { RoomUseCase.RoomResult.Failure(it) }
                    .startWith(RoomUseCase.RoomResult.Loading)
        }
        // Work runs on the io scheduler and results arrive on the main thread, so the observer can
        // set LiveData values directly.
        RxSubscriptions.add(states
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RoomStateObserver(payload, this)), disposables)
    }

    @SuppressLint("CheckResult")
    fun joinRoom(payload: JoinRoomResponse) {
        // The save runs on io and its outcome is never observed here. It is not added to
        // disposables, so it is not tied to this ViewModel.
        FireAndForget.run(joinRoomUseCase.repository.saveJoinRoom(payload)
                .subscribeOn(Schedulers.io()))
    }


    /** Checks a room's code; ViewModelResultConsumer posts the answer to joinValidationResult. */
    internal fun joinValidation(request: Request<JoinRoomRequest>) {
        RxSubscriptions.add(joinValidationUseCase.validate(request).toObservable()
                .map<JoinRoomValidationUseCase.JoinRoomValidationResult> { JoinRoomValidationUseCase.JoinRoomValidationResult.Success(it) }
                .onErrorReturn { JoinRoomValidationUseCase.JoinRoomValidationResult.Error(it) }
                .startWith(JoinRoomValidationUseCase.JoinRoomValidationResult.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewModelResultConsumer(this)), disposables)
    }

    override fun onCleared() {
    }
}
