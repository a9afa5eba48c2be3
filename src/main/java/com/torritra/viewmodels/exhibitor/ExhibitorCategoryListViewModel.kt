package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.dorteRex.ExhibitorCategoryListResponse
import io.reactivex.disposables.CompositeDisposable
import api.response.mapper.CategoryRepository

/**
 * The expo hall's category list: the hall screen loads it through repository and
 * ViewModelStateObserver posts it here.
 */
class ExhibitorCategoryListViewModel(
    @JvmField val exhibitorCategoryListUseCase: CategoryRepository
) : ViewModel() {

    private val disposables = CompositeDisposable();
    @JvmField
    val loading: MutableLiveData<Boolean>
    @JvmField
    val response: MutableLiveData<CommonResponse<ExhibitorCategoryListResponse>>
    @JvmField
    val error: MutableLiveData<Error>

    /** The names the hall screen and ViewModelStateObserver give the use case and disposables. */
    @JvmField
    val useCase = exhibitorCategoryListUseCase

    val repository get() = exhibitorCategoryListUseCase

    val compositeDisposable get() = disposables

    /**
     * Each field starts with no value until it is assigned.
     */
    init {
        loading = MutableLiveData();
        response = MutableLiveData();
        error = MutableLiveData();
    }

    override fun onCleared() {

    }
}
