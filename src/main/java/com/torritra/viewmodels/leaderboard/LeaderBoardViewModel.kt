/*
 * Loads the leaderboard, either fresh with a request or from the stored copy, and publishes the
 * states through loading, leaderBoardResponse and error. fetchLeaderBoard picks one of two sources
 * and wraps both the same way into Loading, then Success or Failure. It then maps each state onto
 * LiveData on the main thread. Subscriptions collect in disposables, which clear() empties;
 * onCleared has an empty body.
 */
package com.torritra.viewmodels.leaderboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.leaderboard.LeaderBoardRequest
import com.torritra.models.leaderboard.LeaderBoardResponse
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.addTo
import api.response.mapper.LeaderBoardRepository

class LeaderBoardViewModel(@JvmField val leaderBoardUseCase: LeaderBoardRepository) :
    ViewModel() {

    val disposables = CompositeDisposable()

    @JvmField
    val loading: MutableLiveData<Boolean?> = MutableLiveData()
    @JvmField
    val leaderBoardResponse: MutableLiveData<CommonResponse<LeaderBoardResponse>?> = MutableLiveData()
    @JvmField
    val error: MutableLiveData<Error?> = MutableLiveData()

    /**
     * When fetchFromCache is true, the data source's stored leaderboard is cleared first and a new
     * one is fetched with request; when it is false, only the stored copy is read and request is
     * not used.
     */
    fun fetchLeaderBoard(fetchFromCache: Boolean, request: Request<LeaderBoardRequest>) {

        val observable = if (fetchFromCache) {
            // Clearing runs right away on the calling thread, before the fetch below is
            // subscribed.
            leaderBoardUseCase.dataSource.clear()

            leaderBoardUseCase.dataSource.fetchLeaderBoard(request)
                .toObservable()
                .map<LeaderBoardRepository.LeaderBoardResult> { LeaderBoardRepository.LeaderBoardResult.Success(it) }
                .onErrorReturn { LeaderBoardRepository.LeaderBoardResult.Failure(it) }
                .startWith(LeaderBoardRepository.LeaderBoardResult.Loading)

        } else {

            leaderBoardUseCase.dataSource.fetchLeaderBoardFromDB()
                .toObservable()
                .map<LeaderBoardRepository.LeaderBoardResult> { LeaderBoardRepository.LeaderBoardResult.Success(it) }
                .onErrorReturn { LeaderBoardRepository.LeaderBoardResult.Failure(it) }
                .startWith(LeaderBoardRepository.LeaderBoardResult.Loading)
        }

        // Both branches emit the same LeaderBoardResult type, so a single subscriber handles
        // either source; the work runs on the io scheduler, and states arrive on the main thread
        // because LiveData.value must be set there.
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                when (result) {
                    is LeaderBoardRepository.LeaderBoardResult.Loading -> {
                        loading.value = true
                    }

                    is LeaderBoardRepository.LeaderBoardResult.Success -> {
                        leaderBoardResponse.value = result.commonResponse
                    }

                    is LeaderBoardRepository.LeaderBoardResult.Failure -> {
                        // create error model
                        val err = Error()

                        // pick error data
                        when (result.exception) {
                            is HttpException -> {
                                // An HTTP failure keeps its numeric status as a string, so 500
                                // becomes "500", together with the status message.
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
                        error.value = err
                    }
                }
            }
            .addTo(disposables)

    }

    /**
     * Cancels every pending fetch while keeping disposables usable for later calls.
     */
    fun clear() {
        disposables.clear()
    }

    override fun onCleared() {
    }

}
