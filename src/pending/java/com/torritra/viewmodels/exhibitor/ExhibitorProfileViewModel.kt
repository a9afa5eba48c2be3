package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.s_2 as MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.ExhibitorDetailResponse
import io.reactivex.disposables.CompositeDisposable
import handlers.ResultHandler
import api.response.mapper.ExhibitorProfileRepository

/**
 * loading and response are private with no accessor; only profileCache can be observed from
 * outside.
 */
class ExhibitorProfileViewModel (
    private val exhibitorProfileUseCase: ExhibitorProfileRepository
) : ViewModel() {

    private val disposables = CompositeDisposable();
    private val loading: MutableLiveData<Boolean>
    private val response: MutableLiveData<CommonResponse<ExhibitorDetailResponse>>
    val profileCache = ResultHandler<Boolean>(12)

    /**
     * Both LiveData fields start with no value.
     */
    init {
        loading = MutableLiveData();
        response = MutableLiveData();
    }

    override fun onCleared() {

    }
}
