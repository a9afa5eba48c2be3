package com.torritra.viewmodels.contest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import api.response.mapper.ContestOptionsRepository
import api.response.mapper.ContestOptionsState
import app.contest.ContestOptionsFetchStateConsumer
import app.contest.ContestOptionsLoadStateConsumer
import com.torritra.models.common.CommonArrayResponse
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.contest.ContestRequest
import com.torritra.models.error.Error
import com.torritra.models.feeds.FeedRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * What is done to a contest entry: a like, a deletion, a like on a comment, and who liked it. The
 * options consumers post each answer here.
 */
class ContestOptionsViewModel(
    @JvmField val contestOptionsState: ContestOptionsState,
    @JvmField val repository: ContestOptionsRepository
) : ViewModel() {

    @JvmField
    val disposables = CompositeDisposable()

    @JvmField
    val loading = MutableLiveData<Boolean>()

    /** An entry liked (ContestOptionsFetchStateConsumer 0). */
    @JvmField
    val fetchedOptions = MutableLiveData<CommonResponse<Any>>()

    /** ContestOptionsFetchStateConsumer 1. */
    @JvmField
    val updatedOptions = MutableLiveData<CommonResponse<Any>>()

    /** An entry deleted (ContestOptionsLoadStateConsumer 0). */
    @JvmField
    val optionsLoaded = MutableLiveData<CommonResponse<Any>>()

    /** A comment liked (ContestOptionsLoadStateConsumer 1). */
    @JvmField
    val savedOptions = MutableLiveData<CommonResponse<Any>>()

    /** Who liked an entry or a comment (applyResult). */
    @JvmField
    val likesResult = MutableLiveData<CommonResponse<Any>>()

    @JvmField
    val loadError = MutableLiveData<Error>()

    /** The reasons ReportSheet offers; a failed call arrives as an answer with its error. */
    @JvmField
    val reportReasons = MutableLiveData<CommonArrayResponse<String>>()

    /** A post or contest entry reported from ReportSheet; a failed call arrives as its error. */
    @JvmField
    val reportResponse = MutableLiveData<CommonResponse<Any>>()

    /** The names the contest screens read these by. */
    @JvmField
    val likeResult = fetchedOptions

    val deleteContestResponse get() = optionsLoaded

    /** The name the likes sheet reads who liked an entry or a comment by. */
    val result get() = likesResult

    /** The entry list's delete confirmation sends and reads the deletion under these names. */
    val contestDetailResponse get() = optionsLoaded

    fun getContestDetail(request: Request<ContestRequest>) = deleteContest(request)

    @Suppress("UNCHECKED_CAST")
    fun likeContest(request: Request<FeedRequest>) {
        disposables.add(
            repository.apiService.likeContest(request).toObservable()
                .map<ContestOptionsState.OptionsFetchState> { ContestOptionsState.OptionsFetchState.Success(it as CommonResponse<Any>) }
                .onErrorReturn { ContestOptionsState.OptionsFetchState.Failure(it) }
                .startWith(ContestOptionsState.OptionsFetchState.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ContestOptionsFetchStateConsumer(this, 0))
        )
    }

    fun deleteContest(request: Request<ContestRequest>) {
        disposables.add(
            repository.apiService.deleteContest(request).toObservable()
                .map<ContestOptionsState.OptionsLoadState> { ContestOptionsState.OptionsLoadState.Success(it) }
                .onErrorReturn { ContestOptionsState.OptionsLoadState.Failure(it) }
                .startWith(ContestOptionsState.OptionsLoadState.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ContestOptionsLoadStateConsumer(this, 0))
        )
    }

    fun fetchReportReasons(request: Request<FeedRequest>) {
        disposables.add(
            repository.apiService.getReportReasons(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ reportReasons.value = it }, { reportReasons.value = CommonArrayResponse(error = Error("", it.message)) })
        )
    }

    /** A contest entry goes to the contest report, a feed post to the feed report. */
    fun report(contestRequest: Request<ContestRequest>?, feedRequest: Request<FeedRequest>?) {
        val call = if (contestRequest != null) repository.apiService.reportContest(contestRequest)
        else repository.apiService.reportFeed(feedRequest!!)
        disposables.add(
            call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ reportResponse.value = it }, { reportResponse.value = CommonResponse(null, Error("", it.message), null) })
        )
    }

    /** Who liked an entry or a comment. */
    fun applyResult(result: ContestOptionsState.OptionsResult) {
        when (result) {
            is ContestOptionsState.OptionsResult.Loading -> loading.value = true
            is ContestOptionsState.OptionsResult.Success -> {
                loading.value = false
                likesResult.value = result.data
            }
            is ContestOptionsState.OptionsResult.Failure -> {
                loading.value = false
                loadError.value = Error("", result.throwable.message)
            }
        }
    }

    override fun onCleared() {
        disposables.clear()
    }
}
