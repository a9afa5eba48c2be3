package com.torritra.viewmodels.contest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.s_2
import api.response.mapper.CreateContestRepository
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import io.reactivex.disposables.CompositeDisposable

/**
 * Entering a contest: the entry screen sends it through repository and the shared observers post
 * the answer to response.
 */
class CreateContestViewModel(@JvmField val repository: CreateContestRepository) : ViewModel() {

    @JvmField
    val disposables = CompositeDisposable()

    @JvmField
    val loading = s_2<Boolean>()

    @JvmField
    val response = s_2<CommonResponse<Any>>()

    @JvmField
    val error = s_2<Error>()

    override fun onCleared() {
        disposables.clear()
    }
}
