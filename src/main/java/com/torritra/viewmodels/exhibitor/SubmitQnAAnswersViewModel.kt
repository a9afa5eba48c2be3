package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.QnARequest
import com.torritra.models.dorteRex.SubmitQnAAnswerResponse
import io.reactivex.subjects.PublishSubject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import api.response.mapper.SubmitQnAAnswersRepository
import app.ui.ViewModelResultConsumer

class SubmitQnAAnswersViewModel(submitQnAAnswerUseCase: SubmitQnAAnswersRepository) : ViewModel() {

    val useCase: SubmitQnAAnswersRepository = submitQnAAnswerUseCase

    val disposables = CompositeDisposable()

    @JvmField
    val loading = MutableLiveData<Boolean>()

    @JvmField
    val result = MutableLiveData<CommonResponse<SubmitQnAAnswerResponse>>()

    @JvmField
    val buffer = PublishSubject.create<Any>()

    /**
     * An answer is sent only when isFromSubmitAnswer is true. Otherwise nothing is subscribed, and
     * loading and result stay unchanged. typeId is passed to submit alongside the request.
     */
    fun submitAnswers(isFromSubmitAnswer:Boolean,request: Request<QnARequest>,typeId: Int)
    {
        if (isFromSubmitAnswer)
        {
            // Loading is emitted first, and errors become Error items instead of onError. The
            // call runs on the io scheduler and is delivered on the main thread.
            useCase
                .api.submit(request,typeId)
                .toObservable()
                .map<SubmitQnAAnswersRepository.SubmitQnAAnswersResult> { SubmitQnAAnswersRepository.SubmitQnAAnswersResult.Success(it) }
                .onErrorReturn { SubmitQnAAnswersRepository.SubmitQnAAnswersResult.Error(it) }
                .startWith(SubmitQnAAnswersRepository.SubmitQnAAnswersResult.Loading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewModelResultConsumer(this))
                .addTo(disposables)
        }
    }

    /** The names the ask-question screen gives the call, its result and the error signal. */
    fun submitAnswer(isFromSubmitAnswer: Boolean, request: Request<QnARequest>, typeId: Int) =
        submitAnswers(isFromSubmitAnswer, request, typeId)

    val submitResponse get() = result

    val errorResponse get() = buffer

    /**
     * Called when the ViewModel is dismantled at runtime.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()

    }

}
