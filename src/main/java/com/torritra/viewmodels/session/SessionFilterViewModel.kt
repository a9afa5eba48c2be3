/*
 * Holds LiveData slots for session filter answers and errors, three of each, plus a public
 * CompositeDisposable; no method here loads anything, so other code fills these fields directly.
 */
package com.torritra.viewmodels.session

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.session.SessionFilterResponse
import io.reactivex.disposables.CompositeDisposable
import api.response.mapper.SessionFilterUseCase

class SessionFilterViewModel(
    @JvmField val sessionFilterUseCase: SessionFilterUseCase
) : ViewModel() {

    @JvmField val disposables = CompositeDisposable()

    @JvmField val loading = MutableLiveData<Boolean>()
    /**
     * All three result slots have the same type, so which one a caller posts to alone decides
     * which observers receive the answer.
     */
    @JvmField val sessionFilterResult = MutableLiveData<CommonResponse<SessionFilterResponse>?>()
    @JvmField val sessionFilterResult2 = MutableLiveData<CommonResponse<SessionFilterResponse>?>()
    @JvmField val sessionFilterResult3 = MutableLiveData<CommonResponse<SessionFilterResponse>?>()
    @JvmField val sessionFilterError = MutableLiveData<Error>()
    @JvmField val sessionFilterError2 = MutableLiveData<Error>()
    @JvmField val sessionFilterError3 = MutableLiveData<Error>()

    override fun onCleared() {
    }
}
