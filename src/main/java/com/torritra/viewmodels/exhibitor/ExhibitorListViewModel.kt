/*
 * Holds the exhibitor list state and starts two kinds of work. fetchExhibitors runs the use case's
 * fetchExhibitors on an io thread and writes each result to response on the main thread, keeping
 * the subscription in disposables. cacheExhibitors stores a response through the repository
 * without keeping its subscription. Nothing in this class writes exhibitors, error or
 * boothUpdateResponse, and the getters at the end are other names for the same fields.
 */
package com.torritra.viewmodels.exhibitor

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ExhibitorListResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import api.response.mapper.ExhibitorListRepository
import app.ui.SingleLiveEvent

class ExhibitorListViewModel(
    private val exhibitorListUseCase: ExhibitorListRepository
) : ViewModel() {

    val disposables = CompositeDisposable()
    @JvmField
    val loading: MutableLiveData<Boolean>
    @JvmField
    val exhibitors: SingleLiveEvent<CommonResponse<ExhibitorListResponse>>
    @JvmField
    val response: MutableLiveData<CommonResponse<ExhibitorListResponse>>
    @JvmField
    val error: MutableLiveData<Error>

    init {
        loading = MutableLiveData()
        exhibitors = SingleLiveEvent()
        response = MutableLiveData()
        error = MutableLiveData()
    }

    /**
     * CheckResult is suppressed because the returned Disposable is dropped. As a result, the write
     * is not in disposables, onCleared does not cancel it, and the empty error handler discards a
     * failed write.
     */
    @SuppressLint("CheckResult")
    fun cacheExhibitors(response: ExhibitorListResponse) {
        exhibitorListUseCase.repository.cacheExhibitors(response)
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
    }

    /**
     * hasError is passed to the use case as it is. Each emitted response replaces the value of
     * response, so observers see only the latest one.
     */
    fun fetchExhibitors(hasError: Boolean, exhibitorsRequest: Request<ExhibitorListRequest>) {
        exhibitorListUseCase.fetchExhibitors(hasError, exhibitorsRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response.value = it }
            .addTo(disposables)
    }

    /** The name the search and speaker-selection screens give fetchExhibitors. */
    fun getExhibitors(hasError: Boolean, exhibitorsRequest: Request<ExhibitorListRequest>) = fetchExhibitors(hasError, exhibitorsRequest)

    /** A booth updated in the expo hall (ExhibitorItemObserver 2). */
    @JvmField
    val boothUpdateResponse = MutableLiveData<CommonResponse<*>?>()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * The search screen's names: getExhibitors' results, the all-category results (which the
     * screen's own subscription to the repository writes), the error, the repository and the
     * subscriptions.
     */
    val exhibitorsLiveData get() = response

    val allCategoryExhibitorsLiveData get() = exhibitors

    val errorLiveData get() = error

    val repository get() = exhibitorListUseCase

    val compositeDisposable get() = disposables
}
