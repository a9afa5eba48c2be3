package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.s_2 as MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.feeds.CommentResponse
import com.torritra.models.dorteRex.GetQnAQuestionsResponse
import com.torritra.models.dorteRex.QnARequest
import handlers.ResultHandler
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

    val useCase: GetQnAQuestionsRepository = getQnAQuestionsUseCase

    val disposables = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()

    val result = MutableLiveData<CommonResponse<GetQnAQuestionsResponse>>()

    val buffer = ResultHandler<Any>(12)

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

            // The Success marker comes first, then Data or Failure. Because errors become Failure
            // items, StateObserver never sees onError. The results are delivered on the main
            // thread.
            useCase.api.questions(request)
                .toObservable()
                .map<GetQnAQuestionsRepository.QnAResult> { GetQnAQuestionsRepository.QnAResult.Data(it) }
                .onErrorReturn { GetQnAQuestionsRepository.QnAResult.Failure(it) }
                .startWith(GetQnAQuestionsRepository.QnAResult.Success.instance)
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
                .map<GetQnAQuestionsRepository.QnAResult> { GetQnAQuestionsRepository.QnAResult.Data(it) }
                .onErrorReturn { GetQnAQuestionsRepository.QnAResult.Failure(it) }
                .startWith(GetQnAQuestionsRepository.QnAResult.Success.instance)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StateObserver(this))
                .addTo(disposables)
        }
    }

    /**
     * Kept apart from result, so a comment outcome never replaces the loaded question list.
     */
    val commentResult = MutableLiveData<CommonResponse<CommentResponse>>()

    /**
     * Request<Nothing> carries no typed payload. The Comment marker is emitted before Data or
     * Failure, and errors are turned into Failure items rather than terminating the stream.
     */
    fun postComment(request: Request<Nothing>)
    {
        useCase
            .api.comment(request)
            .toObservable()
            .map<GetQnAQuestionsRepository.CommentResult> { GetQnAQuestionsRepository.CommentResult.Data(it) }
            .onErrorReturn { GetQnAQuestionsRepository.CommentResult.Failure(it) }
            .startWith(GetQnAQuestionsRepository.CommentResult.Comment.instance)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelStateObserver(this))
            .addTo(disposables)
    }

    /**
     * Called when the ViewModel is dismantled at runtime.
     */
    override fun onCleared() {

    }

}
