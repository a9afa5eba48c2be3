/*
 * Holds the general survey list, typed as GeneralSurveyResponse, with loading and error LiveData
 * beside it. This class makes no request itself, and any subscription added to disposables is
 * disposed when onCleared runs.
 */
package com.torritra.viewmodels.survey

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import api.response.mapper.SurveyRepository
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.survey.GeneralSurveyResponse
import io.reactivex.disposables.CompositeDisposable

/**
 * The general surveys list; the survey screen fetches it and StateObserver posts the result here.
 */
class SurveyViewModel(@JvmField val surveyRepository: SurveyRepository) : ViewModel() {

    @JvmField val disposables = CompositeDisposable()
    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val generalSurvey = MutableLiveData<CommonResponse<GeneralSurveyResponse>>()
    @JvmField val error = MutableLiveData<Error>()

    override fun onCleared() {
        disposables.clear()
    }
}
