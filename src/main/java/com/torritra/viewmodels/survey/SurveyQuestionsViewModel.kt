/*
 * Holds a survey's question list and the result of saving its answers for screens to observe, with
 * loading and error beside them. This class makes no request itself, and onCleared disposes any
 * subscription added to disposables.
 */
package com.torritra.viewmodels.survey

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import api.response.mapper.SurveyQuestionsRepository
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import io.reactivex.disposables.CompositeDisposable

/**
 * A survey's questions and the result of saving its answers, posted by the Rx consumers.
 */
class SurveyQuestionsViewModel(@JvmField val surveyQuestionsRepository: SurveyQuestionsRepository) : ViewModel() {

    @JvmField val disposables = CompositeDisposable()
    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val surveyQuestions = MutableLiveData<CommonResponse<*>>()
    @JvmField val surveySave = MutableLiveData<CommonResponse<*>>()
    @JvmField val error = MutableLiveData<Error>()

    override fun onCleared() {
        disposables.clear()
    }
}
