/*
 * Holds the state for submitting a poll vote: the repository, a disposable container, loading and
 * vote-result LiveData and a PublishSubject, also exposed under the poll screen's names. No
 * request is made in the class, and onCleared is empty.
 */
package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.SubmitVoteResponse
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.CompositeDisposable
import api.response.mapper.SubmitVotePollRepository

class SubmitVotePollViewModel(submitVotePollUseCase: SubmitVotePollRepository) : ViewModel() {

    @JvmField
    val useCase: SubmitVotePollRepository = submitVotePollUseCase

    val disposables = CompositeDisposable()

    @JvmField
    val loading = MutableLiveData<Boolean>()

    @JvmField
    val result = MutableLiveData<CommonResponse<SubmitVoteResponse>>()

    @JvmField
    val buffer = PublishSubject.create<Any>()

    /** The names the poll screen gives useCase, disposables and result. */
    val repository get() = useCase

    /**
     * Returns the same container as disposables, so additions under either name end up together.
     */
    val compositeDisposable get() = disposables

    val voteResponse get() = result

    /**
     * Called when the ViewModel is dismantled at runtime.
     */
    override fun onCleared() {

    }

}
