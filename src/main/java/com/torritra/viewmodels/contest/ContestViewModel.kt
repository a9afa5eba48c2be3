/*
 * Loads contest data from repository.apiService and posts it to the LiveData the contest screens
 * observe. Most loads turn the call's Single into a stream of states: Loading first, then Success
 * or Failure. The call runs on the io scheduler, and each state reaches a consumer on the main
 * thread; the consumer is built with this view model and an index that picks the LiveData to fill.
 * The detail loads skip the states and go through load, which posts the answer or an Error
 * directly. applyUpdate takes states pushed in from outside. Every subscription stays in
 * disposables until onCleared.
 */
package com.torritra.viewmodels.contest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import api.response.mapper.ContestRepository
import app.contest.ContestFetchStateConsumer
import app.contest.ContestMultiStateConsumer
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.contest.ContestRequest
import com.torritra.models.error.Error
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Contests: the contest list with its tab counts, a tab's contests, a quiz and its answers, a
 * contest's entries and an entry's comments. The contest consumers post each load here.
 */
class ContestViewModel(@JvmField val repository: ContestRepository) : ViewModel() {

    /**
     * Holds every subscription this class makes. clear in onCleared disposes them, so an answer
     * that arrives after the view model is cleared is not posted.
     */
    @JvmField
    val disposables = CompositeDisposable()

    /**
     * applyUpdate sets this to true on Loading and to false on Success or Failure.
     */
    @JvmField
    val loading = MutableLiveData<Boolean>()

    /** The contest list with its counts (ContestFetchStateConsumer 0). */
    @JvmField
    val contestResult = MutableLiveData<CommonResponse<Any>>()

    /** A quiz's answers saved (ContestFetchStateConsumer 1). */
    @JvmField
    val listResult = MutableLiveData<CommonResponse<Any>>()

    /** A tab's contests (ContestMultiStateConsumer 0). */
    @JvmField
    val fetchResult = MutableLiveData<CommonResponse<Any>>()

    /** An entry's comments (ContestMultiStateConsumer 1). */
    @JvmField
    val detailsResult = MutableLiveData<CommonResponse<Any>>()

    /** A quiz (ContestMultiStateConsumer 2). */
    @JvmField
    val selectedContestResult = MutableLiveData<CommonResponse<Any>>()

    @JvmField
    val multiStateResult = MutableLiveData<CommonResponse<Any>>()

    /** A contest's entries (applyUpdate). */
    @JvmField
    val entryLiveData = MutableLiveData<CommonResponse<Any>>()

    /**
     * applyUpdate's Failure and load's error callback both fill this, each with an empty code and
     * the throwable's message, which can be null.
     */
    @JvmField
    val contestError = MutableLiveData<Error>()

    /** The names the contest screens read these by. */
    val compositeDisposable get() = disposables

    /**
     * Each alias returns the field itself, not a copy, so a value posted to contestResult reaches
     * observers of contestListResponse.
     */
    val contestListResponse get() = contestResult

    val getmyContestsResponse get() = fetchResult

    val comments get() = detailsResult

    val quizLiveData get() = selectedContestResult

    val answersResponse get() = listResult

    /**
     * The cast only widens the response's type argument, and erasure leaves it unchecked at run
     * time.
     */
    @Suppress("UNCHECKED_CAST")
    fun getContestList(request: Request<ContestRequest>) {
        // startWith puts Loading ahead of the answer, so the consumer sees Loading then Success,
        // or Loading then Failure. onErrorReturn turns a failed call into a Failure item, so the
        // stream completes instead of signalling an error.
        disposables.add(
            repository.apiService.getContestList(request).toObservable()
                .map<ContestRepository.ContestState> { ContestRepository.ContestState.Success(it as CommonResponse<Any>) }
                .onErrorReturn { ContestRepository.ContestState.Failure(it) }
                .startWith(ContestRepository.ContestState.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ContestFetchStateConsumer(this, 0))
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun getContests(request: Request<ContestRequest>) {
        // Calls the same endpoint as getContestList but wraps the answer in FetchState and hands
        // it to the multi-state consumer with index 0.
        disposables.add(
            repository.apiService.getContestList(request).toObservable()
                .map<ContestRepository.FetchState> { ContestRepository.FetchState.Success(it as CommonResponse<Any>) }
                .onErrorReturn { ContestRepository.FetchState.Failure(it) }
                .startWith(ContestRepository.FetchState.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ContestMultiStateConsumer(this, 0))
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun fetchComments(request: Request<ContestRequest>) {
        // Same shape as the loads above, with DetailsState and consumer index 1.
        disposables.add(
            repository.apiService.getContestComments(request).toObservable()
                .map<ContestRepository.DetailsState> { ContestRepository.DetailsState.Success(it as CommonResponse<Any>) }
                .onErrorReturn { ContestRepository.DetailsState.Failure(it) }
                .startWith(ContestRepository.DetailsState.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ContestMultiStateConsumer(this, 1))
        )
    }

    /** A page of a contest's entries; isNextPage tells a later page from the first, and both go to entryLiveData. */
    fun applyUpdate(update: ContestRepository.ContestUpdate, isNextPage: Boolean) {
        // Loading only raises the flag. Success and Failure lower it before posting, and setValue
        // notifies observers at once, so observers of loading see false before the data or the
        // error arrives.
        when (update) {
            is ContestRepository.ContestUpdate.Loading -> loading.value = true
            is ContestRepository.ContestUpdate.Success -> {
                loading.value = false
                entryLiveData.value = update.data
            }
            is ContestRepository.ContestUpdate.Failure -> {
                loading.value = false
                contestError.value = Error("", update.throwable.message)
            }
        }
    }

    /** The contest list screen's loads, each answer posted as it comes. */
    @JvmField
    val contestDetailResponse = MutableLiveData<CommonResponse<Any>>()

    @JvmField
    val quizQuestionsResponse = MutableLiveData<CommonResponse<Any>>()

    @JvmField
    val contestResponsesResponse = MutableLiveData<CommonResponse<Any>>()

    @JvmField
    val contestEntriesResponse = MutableLiveData<CommonResponse<Any>>()

    fun getContestDetail(request: Request<ContestRequest>) = load(repository.apiService.getContestDetail(request), contestDetailResponse)

    fun getQuizQuestions(request: Request<ContestRequest>) = load(repository.apiService.getContestQuiz(request), quizQuestionsResponse)

    fun getContestResponses(request: Request<ContestRequest>) = load(repository.apiService.getContestResponses(request), contestResponsesResponse)

    fun getContestEntries(request: Request<ContestRequest>) = load(repository.apiService.getContestEntries(request), contestEntriesResponse)

    /**
     * call is typed CommonResponse<*>, so each answer is cast to CommonResponse<Any> to fit
     * result.
     */
    @Suppress("UNCHECKED_CAST")
    private fun load(call: Single<out CommonResponse<*>>, result: MutableLiveData<CommonResponse<Any>>) {
        // Unlike the state-based loads, this posts no Loading step and leaves loading untouched; a
        // failure goes to contestError instead of result.
        disposables.add(
            call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result.value = it as CommonResponse<Any> }, { contestError.value = Error("", it.message) })
        )
    }

    override fun onCleared() {
        disposables.clear()
    }
}
