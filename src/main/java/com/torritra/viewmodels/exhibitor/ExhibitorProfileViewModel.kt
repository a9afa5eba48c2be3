package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.ExhibitorDetailResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import api.response.mapper.ExhibitorProfileRepository

/**
 * A booth's profile: the profile sheet loads it through repository and ViewModelResultConsumer
 * posts it here.
 */
class ExhibitorProfileViewModel (
    @JvmField val exhibitorProfileUseCase: ExhibitorProfileRepository
) : ViewModel() {

    val disposables = CompositeDisposable();
    @JvmField
    val loading: MutableLiveData<Boolean>
    @JvmField
    val response: MutableLiveData<CommonResponse<ExhibitorDetailResponse>>

    /** The names the profile sheet and ViewModelResultConsumer give the use case. */
    @JvmField
    val useCase = exhibitorProfileUseCase

    val repository get() = exhibitorProfileUseCase
    @JvmField
    val profileCache = PublishSubject.create<Boolean>()

    /** The names the booth profile sheet gives response and profileCache. */
    val exhibitorProfileLiveData get() = response
    val filesCache get() = profileCache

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
