/*
 * Holds the state for creating Q&A questions and starts no requests itself. It exposes the use
 * case, loading, response, error and the questionCache subject for other code.
 */
package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.CreateQnAQuestionResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import api.response.mapper.CreateQnAQuestionsRepository

class CreateQnAQuestionsViewModel(private val createQnAQuestionsUseCase : CreateQnAQuestionsRepository) : ViewModel() {

    @JvmField
    val useCase = createQnAQuestionsUseCase

    val disposables = CompositeDisposable()
    @JvmField
    val loading: MutableLiveData<java.lang.Boolean>
    @JvmField
    val response: MutableLiveData<CommonResponse<CreateQnAQuestionResponse>>
    @JvmField
    val error: MutableLiveData<CommonResponse<Any>>

    @JvmField
    val questionCache = PublishSubject.create<Boolean>()

    init {
        loading = MutableLiveData()
        response = MutableLiveData()
        error = MutableLiveData()
    }
    override fun onCleared() {

    }
}
