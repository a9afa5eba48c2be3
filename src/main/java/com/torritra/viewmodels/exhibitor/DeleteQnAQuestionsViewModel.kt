/*
 * Holds the state for deleting Q&A questions and starts no requests itself. It exposes repository,
 * the loading and response LiveData and the questionCache subject for other code.
 */
package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.DeleteQnAQuestionResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import api.response.mapper.DeleteQnAQuestionsRepository

class DeleteQnAQuestionsViewModel ( private val deleteQnAQuestionsUseCase: DeleteQnAQuestionsRepository ) : ViewModel() {
    val repository = deleteQnAQuestionsUseCase

    val disposables = CompositeDisposable()
    @JvmField
    val loading: MutableLiveData<java.lang.Boolean>
    @JvmField
    val response: MutableLiveData<CommonResponse<DeleteQnAQuestionResponse>>
    /**
     * A PublishSubject replays nothing, so a true emitted before an observer subscribes is lost.
     */
    @JvmField
    val questionCache = PublishSubject.create<Boolean>()

    init {
        loading = MutableLiveData()
        response = MutableLiveData()
    }

    override fun onCleared() {

    }
}
