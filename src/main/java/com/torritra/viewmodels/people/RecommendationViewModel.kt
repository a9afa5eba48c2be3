/*
 * Exposes the recommendation repository under three names and LiveData for loading, the
 * recommendation response and an error; no request is started here.
 */
package com.torritra.viewmodels.people

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.people.RecommendationResponse

import io.reactivex.disposables.CompositeDisposable

import api.response.mapper.RecommendationRepository

class RecommendationViewModel(val recommendationUseCase: RecommendationRepository) : ViewModel()
{
    val disposables = CompositeDisposable()

    /** The names the people screen and ViewModelResultConsumer give recommendationUseCase. */
    @JvmField
    val useCase = recommendationUseCase

    /**
     * A getter, so unlike useCase it reads recommendationUseCase on each access; both give the
     * same object because that property is a val.
     */
    val repository get() = recommendationUseCase

    @JvmField
    val loading = MutableLiveData<Boolean>()
    @JvmField
    val recommendationResponse = MutableLiveData<CommonResponse<RecommendationResponse>>()
    @JvmField
    val error = MutableLiveData<Error>()

    override fun onCleared() {
    }

}
