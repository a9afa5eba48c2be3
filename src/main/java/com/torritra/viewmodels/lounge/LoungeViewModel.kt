/*
 * Loads the lounge list, from a fresh request or the stored copy, and publishes loading, the
 * result and errors as LiveData. fetchLounge, also reachable as getLounges, builds a stream of
 * Loading, then Success or Failure. It runs the stream on the io scheduler and applies each state
 * on the main thread to loading, loungeResponse or loungeError. useCase, loungeRepository,
 * compositeDisposable, loungesLiveData and errorLiveData each return a field defined here under
 * another name. onCleared clears disposables.
 */
package com.torritra.viewmodels.lounge

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.lounge.LoungeJoinResponse
import com.torritra.models.lounge.LoungePeopleResponse
import com.torritra.models.lounge.LoungeRequest
import com.torritra.models.lounge.LoungeResponse
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.addTo
import api.response.mapper.LoungeRepository

class LoungeViewModel(@JvmField val loungeUseCase: LoungeRepository) : ViewModel() {

    @JvmField
    val disposables = CompositeDisposable()

    /** The names the lounge sheet and the shared observers give loungeUseCase and disposables. */
    @JvmField
    val useCase = loungeUseCase

    val loungeRepository get() = loungeUseCase

    val compositeDisposable get() = disposables

    /** The search screen's names for the lounge list and its error. */
    val loungesLiveData get() = loungeResponse

    val errorLiveData get() = loungeError

    @JvmField
    val loading: MutableLiveData<Boolean?> = MutableLiveData()
    // lounge
    @JvmField
    val loungeResponse: MutableLiveData<CommonResponse<LoungeResponse>?> = MutableLiveData()
    @JvmField
    val loungeError: MutableLiveData<Error?> = MutableLiveData()
    // people
    @JvmField
    val peopleResponse: MutableLiveData<CommonResponse<LoungePeopleResponse>?> = MutableLiveData()
    @JvmField
    val peopleError: MutableLiveData<Error?> = MutableLiveData()
    // join
    @JvmField
    val joinResponse: MutableLiveData<CommonResponse<LoungeJoinResponse>?> = MutableLiveData()
    @JvmField
    val joinError: MutableLiveData<Error?> = MutableLiveData()

    /** The search screen's name for fetchLounge. */
    fun getLounges(fetchFromCache: Boolean, request: Request<LoungeRequest>) = fetchLounge(fetchFromCache, request)

    /**
     * With fetchFromCache true, the stored lounges are cleared and the list is fetched with
     * request; with false, the stored list is read and request is ignored.
     */
    fun fetchLounge(fetchFromCache: Boolean, request: Request<LoungeRequest>) {
        val observable = if (fetchFromCache) {
            // clearLounges runs at once on the caller's thread, before the new fetch is subscribed
            // on the io scheduler.
            loungeUseCase.dataSource.clearLounges()

            loungeUseCase.dataSource.fetchLounge(request)
                .toObservable()
                .map<LoungeRepository.LoungeState> { LoungeRepository.LoungeState.Success(it) }
                .onErrorReturn { LoungeRepository.LoungeState.Failure(it) }
                .startWith(LoungeRepository.LoungeState.Loading)
        } else {
            loungeUseCase.dataSource.fetchLoungeFromDB()
                .toObservable()
                .map<LoungeRepository.LoungeState> { LoungeRepository.LoungeState.Success(it) }
                .onErrorReturn { LoungeRepository.LoungeState.Failure(it) }
                .startWith(LoungeRepository.LoungeState.Loading)
        }

        // Loading arrives first, followed by one Success or Failure, and each is applied on the
        // main thread, where LiveData.value must be set.
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                when (result) {
                    is LoungeRepository.LoungeState.Loading -> {
                        loading.value = true
                    }

                    is LoungeRepository.LoungeState.Success -> {
                        loungeResponse.value = result.commonResponse
                    }

                    is LoungeRepository.LoungeState.Failure -> {
                        // create error model
                        val err = Error()

                        // pick error data
                        when (result.exception) {
                            is HttpException -> {
                                // An HTTP failure keeps its status as text with the status
                                // message, so 401 becomes code "401".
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
                        // Lounge failures are posted to loungeError, which errorLiveData also
                        // returns.
                        loungeError.value = err
                    }
                }
            }
            .addTo(disposables)

    }

    /**
     * Cancels pending lounge fetches before the ViewModel goes away.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

}
