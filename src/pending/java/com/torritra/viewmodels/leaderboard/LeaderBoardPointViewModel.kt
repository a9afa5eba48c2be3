package com.torritra.viewmodels.leaderboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonArrayResponse
import com.torritra.models.error.Error
import com.torritra.models.leaderboard.LeaderBoardPointsResponse
import io.reactivex.disposables.CompositeDisposable
import usecases.LeaderBoardPointRepository

/**
 * Holds only LiveData holders and a CompositeDisposable. Callers observe loading,
 * leaderBoardPointResponse and error.
 */
class LeaderBoardPointViewModel(private val leaderBoardPointUseCase: LeaderBoardPointRepository) :
    ViewModel() {

    private val disposables = CompositeDisposable()

    val loading: MutableLiveData<Boolean?> = MutableLiveData()
    val leaderBoardPointResponse: MutableLiveData<CommonArrayResponse<LeaderBoardPointsResponse>?> = MutableLiveData()
    val error: MutableLiveData<Error?> = MutableLiveData()

    override fun onCleared() {
    }

}
