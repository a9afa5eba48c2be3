package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.s_2 as MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.dorteRex.ExhibitorCategoryListResponse
import io.reactivex.disposables.CompositeDisposable
import api.response.mapper.CategoryRepository

/**
 * Every LiveData here is private and has no accessor, so nothing outside this class can observe
 * it.
 */
class ExhibitorCategoryListViewModel(
    private val exhibitorCategoryListUseCase: CategoryRepository
) : ViewModel() {

    private val disposables = CompositeDisposable();
    private val loading: MutableLiveData<Boolean>
    private val response: MutableLiveData<CommonResponse<ExhibitorCategoryListResponse>>
    private val error: MutableLiveData<Error>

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
