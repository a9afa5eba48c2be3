package com.torritra.viewmodels.people

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.rxkotlin.addTo

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.people.FilterRequest
import com.torritra.models.people.PeopleFilterResponse

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.disposables.CompositeDisposable

import app.viewmodel.rx.ViewModelStateObserver

import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn

import io.reactivex.schedulers.Schedulers

import usecase.FilterResultMapper
import api.response.mapper.PeopleFilterRepository
import usecase.ResultMapper

class PeopleFilterViewModel(@JvmField val peopleFilterUseCase: PeopleFilterRepository) : ViewModel()
{
    val disposables = CompositeDisposable()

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
            ObservableOnErrorReturn(ObservableMap(peopleFilterUseCase.api.peopleFilterOptions().toObservable(), FilterResultMapper.PEOPLE_FILTER_RESULT),
                ResultMapper.PEOPLE_FILTER_ERROR)
                .startWith(PeopleFilterRepository.Result.Loading)
        else
            // the value returned by this first call is not used
            peopleFilterUseCase.api.navigationCall().run { ObservableOnErrorReturn(ObservableMap(peopleFilterUseCase.api.filterPeople(filterReq).toObservable(), FilterResultMapper.PEOPLE_FILTER_RESULT), ResultMapper.PEOPLE_FILTER_ERROR).startWith(PeopleFilterRepository.Result.Loading) })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelStateObserver(this)).run {
                // Every call adds its own subscription to disposables. Repeated calls therefore
                // pile up separate requests.
                this.addTo(disposables)
            }
    }
}
