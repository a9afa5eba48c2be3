/*
 * Sends a contest entry through repository.apiService.createContest and reports it as a stream of
 * states: Loading first, then Success with the answer or Error with the throwable. The request
 * runs on the io scheduler, and ViewModelResultConsumer receives each state on the main thread.
 * The subscription stays in disposables until onCleared clears it.
 */
package com.torritra.viewmodels.contest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import api.response.mapper.CreateContestRepository
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import app.ui.ViewModelResultConsumer
import com.torritra.models.common.Request
import com.torritra.models.contest.ContestRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Entering a contest: the entry screen sends it here and ViewModelResultConsumer posts the answer
 * to response.
 */
class CreateContestViewModel(@JvmField val repository: CreateContestRepository) : ViewModel() {

    @JvmField
    val disposables = CompositeDisposable()

    @JvmField
    val loading = MutableLiveData<Boolean>()

    @JvmField
    val response = MutableLiveData<CommonResponse<Any>>()

    @JvmField
    val error = MutableLiveData<Error>()

    @Suppress("UNCHECKED_CAST")
    fun createContest(request: Request<ContestRequest>) {
        // onErrorReturn turns a failed call into an Error item, so a failure reaches the consumer
        // as an ordinary item, not as an Rx error.
        disposables.add(
            repository.apiService.createContest(request).toObservable()
                .map<CreateContestRepository.CreateContestResult> { CreateContestRepository.CreateContestResult.Success(it as CommonResponse<Any>) }
                .onErrorReturn { CreateContestRepository.CreateContestResult.Error(it) }
                .startWith(CreateContestRepository.CreateContestResult.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewModelResultConsumer(this))
        )
    }

    override fun onCleared() {
        disposables.clear()
    }
}
