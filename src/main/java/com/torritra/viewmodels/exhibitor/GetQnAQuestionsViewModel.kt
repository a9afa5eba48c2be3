package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.feeds.CommentResponse
import com.torritra.models.dorteRex.GetQnAQuestionsResponse
import com.torritra.models.dorteRex.QnARequest
import io.reactivex.subjects.PublishSubject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import app.viewmodel.rx.StateObserver
import app.viewmodel.rx.ViewModelStateObserver
import api.response.mapper.GetQnAQuestionsRepository

/**
 * Loads Q&A questions and posts comments. Questions go to StateObserver and result, while comments
 * go to ViewModelStateObserver and commentResult.
 */
class GetQnAQuestionsViewModel(getQnAQuestionsUseCase: GetQnAQuestionsRepository) : ViewModel() {

    @JvmField
    val useCase: GetQnAQuestionsRepository = getQnAQuestionsUseCase

    val disposables = CompositeDisposable()

    @JvmField
    val loading = MutableLiveData<Boolean>()

    @JvmField
    val result = MutableLiveData<CommonResponse<GetQnAQuestionsResponse>>()

    @JvmField
    val buffer = PublishSubject.create<Any>()

    /**
     * When isFromFilter is false, request is ignored and the stored list from cachedQuestions is
     * read instead.
     */
    fun loadQuestions(isFromFilter: Boolean,request: Request<QnARequest>)
    {
        if (isFromFilter)
        {
            // The clear runs before the filtered query is subscribed, so the query always follows
            // it.
            useCase.api.clear()

            // Loading comes first, then the Response or a Failure. Because errors become Failure
            // items, StateObserver never sees onError. The results are delivered on the main
            // thread.
            useCase.api.questions(request)
                .toObservable()
                .map<GetQnAQuestionsRepository.QnAResult> { GetQnAQuestionsRepository.QnAResult.Response(it) }
                .onErrorReturn { GetQnAQuestionsRepository.QnAResult.Failure(it) }
                .startWith(GetQnAQuestionsRepository.QnAResult.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StateObserver(this))
                .addTo(disposables)
        }
        else
        {
            // Without a filter the stored questions are used
            useCase
                .api.cachedQuestions()
                .toObservable()
                .map<GetQnAQuestionsRepository.QnAResult> { GetQnAQuestionsRepository.QnAResult.Success(it) }
                .onErrorReturn { GetQnAQuestionsRepository.QnAResult.Failure(it) }
                .startWith(GetQnAQuestionsRepository.QnAResult.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StateObserver(this))
                .addTo(disposables)
        }
    }

    /**
     * Kept apart from result, so a comment outcome never replaces the loaded question list.
     */
    @JvmField
    val commentResult = MutableLiveData<CommonResponse<CommentResponse>>()

    /**
     * Loading is emitted before the Response, and an error becomes Pending, which raises buffer,
     * rather than terminating the stream.
     */
    fun postComment(request: Request<QnARequest>)
    {
        useCase
            .api.comment(request)
            .toObservable()
            .map<GetQnAQuestionsRepository.Result> { GetQnAQuestionsRepository.Result.Response(it) }
            .onErrorReturn { GetQnAQuestionsRepository.Result.Pending }
            .startWith(GetQnAQuestionsRepository.Result.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelStateObserver(this))
            .addTo(disposables)
    }

    /** The names the ask-question screen gives the lists, the error signal and the calls. */
    val questionsResponse get() = result

    val sessionQuestionsResponse get() = commentResult

    val errorResponse get() = buffer

    fun getQuestions(isConnected: Boolean, request: Request<QnARequest>) = loadQuestions(isConnected, request)

    fun getSessionQuestions(request: Request<QnARequest>) = postComment(request)

    /**
     * Called when the ViewModel is dismantled at runtime.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

}
