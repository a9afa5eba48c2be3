/*
 * Keeps the leaderboard-points state as three LiveData fields (a loading flag, the points array
 * response and an error) next to the use case and a CompositeDisposable. repository and
 * compositeDisposable return those same two objects under other names. The class defines no fetch
 * of its own, and onCleared has an empty body.
 */
package com.torritra.viewmodels.leaderboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonArrayResponse
import com.torritra.models.error.Error
import com.torritra.models.leaderboard.LeaderBoardPointsResponse
import io.reactivex.disposables.CompositeDisposable
import usecases.LeaderBoardPointRepository

class LeaderBoardPointViewModel(private val leaderBoardPointUseCase: LeaderBoardPointRepository) :
    ViewModel() {

    val disposables = CompositeDisposable()

    /** The names the points screen gives the use case and disposables. */
    val repository get() = leaderBoardPointUseCase

    val compositeDisposable get() = disposables

    @JvmField
    val loading: MutableLiveData<Boolean?> = MutableLiveData()
    @JvmField
    val leaderBoardPointResponse: MutableLiveData<CommonArrayResponse<LeaderBoardPointsResponse>?> = MutableLiveData()
    @JvmField
    val error: MutableLiveData<Error?> = MutableLiveData()

    override fun onCleared() {
    }

}
