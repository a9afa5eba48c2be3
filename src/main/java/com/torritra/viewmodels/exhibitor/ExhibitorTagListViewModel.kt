/*
 * Holds the exhibitor tag list state and starts no requests itself. repository and useCase both
 * return the constructor's use case. compositeDisposable exposes the private disposables so other
 * code can add its subscriptions to it.
 */
package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.ExhibitorTagListResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import api.response.mapper.ExhibitorTagListRepository

class ExhibitorTagListViewModel( @JvmField val exhibitorCategoryTagListUseCase: ExhibitorTagListRepository) : ViewModel() {

    private val disposables = CompositeDisposable();
    @JvmField
    val loading : MutableLiveData<Boolean>
    @JvmField
    val response : MutableLiveData<CommonResponse<ExhibitorTagListResponse>>
    /**
     * A PublishSubject replays nothing, so a true sent while no one is subscribed is lost.
     */
    @JvmField
    val tagCache = PublishSubject.create<Boolean>()

    /** The names the hall screen and ViewModelStateObserver give the use case and disposables. */
    @JvmField
    val useCase = exhibitorCategoryTagListUseCase

    val repository get() = exhibitorCategoryTagListUseCase

    val compositeDisposable get() = disposables

    init {
        loading = MutableLiveData()
        response = MutableLiveData()
    }
    override fun onCleared() {

    }
}
