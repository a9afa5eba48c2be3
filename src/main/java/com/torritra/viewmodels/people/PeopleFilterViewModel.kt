package com.torritra.viewmodels.people

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import subscriptions.RxSubscriptions

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.people.FilterRequest
import com.torritra.models.people.PeopleFilterResponse

import io.reactivex.android.schedulers.AndroidSchedulers

import eh.a_2 as CompositeDisposable

import app.viewmodel.rx.ViewModelStateObserver

import io.reactivex.internal.operators.observable.i_2
import io.reactivex.internal.operators.observable.k_2

import schedulers.IoScheduler

import usecase.FilterResultMapper
import api.response.mapper.PeopleFilterRepository
import usecase.ResultMapper

class PeopleFilterViewModel(@JvmField val peopleFilterUseCase: PeopleFilterRepository) : ViewModel()
{
    val disposables = CompositeDisposable(0)

    @JvmField
    val loading = MutableLiveData<Boolean>()
    @JvmField
    val peopleFilterResponse = MutableLiveData<CommonResponse<PeopleFilterResponse>>()
    @JvmField
    val error = MutableLiveData<Error>()

    override fun onCleared() {
        disposables.dispose()
    }

    /** The names PeopleFragment2's filter observer uses. */
    val filterResponse get() = peopleFilterResponse
    val errorResponse get() = error
    val compositeDisposable get() = disposables

    fun getFilterList(isConnected: Boolean, request: Request<FilterRequest>) = filterPeople(isConnected, request)

    /**
     * When isSubmit is false, the filter options are loaded and filterReq is ignored. When it is
     * true, filterReq is submitted; it may be null and is passed to filterPeople unchanged. Both
     * branches emit Loading before their result or error.
     */
    fun filterPeople(isSubmit : Boolean, filterReq: Request<FilterRequest>? = null) {
        (if (!isSubmit)
            k_2(i_2(peopleFilterUseCase.api.peopleFilterOptions().toObservable(), FilterResultMapper.PEOPLE_FILTER_RESULT),
                ResultMapper.PEOPLE_FILTER_ERROR)
                .startWith(PeopleFilterRepository.Result.Loading)
        else
            // the value returned by this first call is not used
            peopleFilterUseCase.api.navigationCall().run { k_2(i_2(peopleFilterUseCase.api.filterPeople(filterReq).toObservable(), FilterResultMapper.PEOPLE_FILTER_RESULT), ResultMapper.PEOPLE_FILTER_ERROR).startWith(PeopleFilterRepository.Result.Loading) })
            .subscribeOn(IoScheduler.instance)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelStateObserver(this)).run {
                // Every call adds its own subscription to disposables. Repeated calls therefore
                // pile up separate requests.
                RxSubscriptions.addTo(this, disposables)
            }
    }
}
