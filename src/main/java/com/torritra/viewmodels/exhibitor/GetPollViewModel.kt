package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.GetPollResponse
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.PollRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import app.viewmodel.rx.StateObserver
import io.reactivex.disposables.CompositeDisposable
import api.response.mapper.GetPollRepository

/**
 * Holds loading and result LiveData for polls, which getPolls fills.
 */
class GetPollViewModel(getPollUseCase: GetPollRepository) : ViewModel() {

    @JvmField
    val useCase: GetPollRepository = getPollUseCase

    val disposables = CompositeDisposable()

    @JvmField
    val loading = MutableLiveData<Boolean>()

    @JvmField
    val result = MutableLiveData<CommonResponse<GetPollResponse>>()

    @JvmField
    val buffer = PublishSubject.create<Any>()

    /** The names the poll screen gives result and buffer. */
    val data get() = result

    val socketBinder get() = buffer

    /**
     * Online, the polls of the module are fetched; offline, the kept list is read. StateObserver
     * posts them to result, and a failure raises buffer.
     */
    fun getPolls(request: Request<PollRequest>, moduleType: String?, isConnected: Boolean) {
        val results = if (isConnected) {
            useCase.getPolls(request, moduleType)
                .toObservable()
                .map<GetPollRepository.GetPollResult> { GetPollRepository.GetPollResult.Response(it) }
        } else {
            useCase.getCachedPolls()
                .toObservable()
                .map<GetPollRepository.GetPollResult> { GetPollRepository.GetPollResult.Success(it) }
        }
        results.onErrorReturn { GetPollRepository.GetPollResult.Failure(it) }
            .startWith(GetPollRepository.GetPollResult.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(StateObserver(this))
            .addTo(disposables)
    }

    /**
     * Called when the ViewModel is dismantled at runtime.
     */
    override fun onCleared() {
        disposables.clear()

    }

}
