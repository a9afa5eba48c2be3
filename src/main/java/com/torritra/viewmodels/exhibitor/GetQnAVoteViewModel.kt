package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.GetQnAVoteListResponse
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.QnARequest
import io.reactivex.subjects.PublishSubject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import api.response.mapper.GetQnAVoteRepository
import app.dorterex.EventReceived
import app.viewmodel.rx.ViewModelStateObserver

/**
 * Holds loading and result LiveData for Q&A vote lists, which getQnAVoteList fills.
 */
class GetQnAVoteViewModel(getQnAVoteUseCase: GetQnAVoteRepository) : ViewModel() {

    @JvmField
    val useCase: GetQnAVoteRepository = getQnAVoteUseCase

    val disposables = CompositeDisposable()

    @JvmField
    val loading = MutableLiveData<Boolean>()

    @JvmField
    val result = MutableLiveData<CommonResponse<GetQnAVoteListResponse>>()

    @JvmField
    val buffer = PublishSubject.create<Any>()

    /** Upvote changes for a row of the list: the row's index and what happened to it. */
    val clientBuffer = PublishSubject.create<Pair<Int, EventReceived>>()

    /**
     * Online, the voters are fetched (a failure raises buffer); offline, the kept list is read.
     * ViewModelStateObserver posts them to result. moduleType is 1 for a session and 0 otherwise.
     */
    fun getQnAVoteList(request: Request<QnARequest>, isConnected: Boolean, moduleType: Int) {
        val results = if (isConnected) {
            useCase.getVoteList(request, moduleType.toString())
                .toObservable()
                .map<GetQnAVoteRepository.Result> { GetQnAVoteRepository.Result.Response(it) }
                .onErrorReturn { GetQnAVoteRepository.Result.Pending }
        } else {
            useCase.getCachedVoteList()
                .toObservable()
                .map<GetQnAVoteRepository.Result> { GetQnAVoteRepository.Result.Data(it) }
                .onErrorReturn { GetQnAVoteRepository.Result.Pending }
        }
        results.startWith(GetQnAVoteRepository.Result.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelStateObserver(this))
            .addTo(disposables)
    }

    /**
     * Called when the ViewModel is dismantled at runtime.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

}
