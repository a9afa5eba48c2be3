package com.torritra.viewmodels.session

import androidx.lifecycle.s_2 as MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.session.SessionFilterResponse
import io.reactivex.disposables.CompositeDisposable
import api.response.mapper.CommonResponseMapper
import api.response.mapper.MultiResponseMapper
import api.response.mapper.SessionFilterUseCase
import app.dispatch2.CallbackDispatcher
import com.torritra.models.common.Request
import com.torritra.models.session.SessionFilterRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import subscriptions.RxSubscriptions

/**
 * Each numbered result LiveData has an error LiveData with the same number. A value written to one
 * pair is never seen by observers of another pair.
 */
class SessionFilterViewModel(
    @JvmField val sessionFilterUseCase: SessionFilterUseCase
) : ViewModel() {

    @JvmField val disposables = CompositeDisposable()

    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val sessionFilterResult = MutableLiveData<CommonResponse<SessionFilterResponse>?>()
    @JvmField val sessionFilterResult2 = MutableLiveData<CommonResponse<SessionFilterResponse>?>()
    @JvmField val sessionFilterResult3 = MutableLiveData<CommonResponse<SessionFilterResponse>?>()
    @JvmField val sessionFilterError = MutableLiveData<Error>()
    @JvmField val sessionFilterError2 = MutableLiveData<Error>()
    @JvmField val sessionFilterError3 = MutableLiveData<Error>()

    /**
     * The filters of one type (TRACKS, SPEAKER_FILTER or FEED): cached ones offline, fetched ones
     * online; the dispatcher posts them to that type's LiveData.
     */
    fun getSessionFilters(isOnline: Boolean, request: Request<SessionFilterRequest>, type: String) {
        val filters = if (isOnline) {
            sessionFilterUseCase.repository.fetchSessionFilters(request).toObservable()
                .map(MultiResponseMapper.CASE_2).onErrorReturn(CommonResponseMapper.CASE_1)
        } else {
            sessionFilterUseCase.repository.observeFilters().toObservable()
                .map<Any> { SessionFilterUseCase.Result.Cached(it) }
                .onErrorReturn { SessionFilterUseCase.Result.Failed(it) }
        }
        RxSubscriptions.add(
            filters.startWith(SessionFilterUseCase.Result.Loading)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackDispatcher(this, type)), disposables
        )
    }


    override fun onCleared() {
    }
}
