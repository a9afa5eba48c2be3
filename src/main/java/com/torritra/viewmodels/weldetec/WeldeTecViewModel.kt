/*
 * Runs the exhibitor screens' server calls (analytics, active users, export, exhibitor data and
 * engagement saves) and hands each outcome to an observer built with this view model and a number.
 * Every chain wraps the response in a state value and turns errors into a failure state. It emits
 * Loading first, subscribes on an IO thread and delivers on the main thread. Three methods take an
 * isConnected flag. Offline, two of them call a source method that takes no request and wrap its
 * result as Cached, and the export does nothing. All subscriptions share disposables, which
 * onCleared clears.
 */
package com.torritra.viewmodels.weldetec

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.weldetec.ExhibitorAnalyticsActiveUserResponse
import com.torritra.models.weldetec.ExhibitorAnalyticsDownloadResponse
import com.torritra.models.weldetec.ExhibitorAnalyticsResponse
import com.torritra.models.weldetec.ExhibitorResponse
import com.torritra.models.weldetec.ExhibitorEngagementSaveRequest
import com.torritra.models.dorteRex.ExhibitorListRequest
import weldetec.observers.ExhibitorAnalyticsActiveUserObserver
import weldetec.observers.ExhibitorAnalyticsObserver
import weldetec.observers.ExhibitorObserver
import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn
import mappers.ErrorMappers
import mappers.ResponseMappers
import mappers.ResultMappers
import mappers.StateMappers
import mappers.SuccessMappers
import api.response.mapper.WeldeTecRepository
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class WeldeTecViewModel(@JvmField val weldeTecUseCase: WeldeTecRepository) : ViewModel() {

    /**
     * One container is shared by every fetch method. Each subscription started here is added to it
     * through addTo.
     */
    val disposables = CompositeDisposable()
    /**
     * No method of this class sets these LiveData itself; every value reaches them through the
     * observers the chains subscribe.
     */
    @JvmField
    val loading = MutableLiveData<Boolean>()

    @JvmField
    val analytics = MutableLiveData<CommonResponse<ExhibitorAnalyticsResponse>>()
    @JvmField
    val activeUsers = MutableLiveData<CommonResponse<ExhibitorAnalyticsActiveUserResponse>>()
    @JvmField
    val analyticsDownload = MutableLiveData<CommonResponse<ExhibitorAnalyticsDownloadResponse>>()

    @JvmField
    val exhibitors = MutableLiveData<CommonResponse<ExhibitorResponse>>()

    @JvmField
    val submitResult = MutableLiveData<CommonResponse<Any>>()
    @JvmField
    val updateResult = MutableLiveData<CommonResponse<Any>>()
    @JvmField
    val deleteResult = MutableLiveData<CommonResponse<Any>>()
    @JvmField
    val statusResult = MutableLiveData<CommonResponse<Any>>()

    @JvmField
    val error = MutableLiveData<Error>()

    /**
     * Loads the booth profile into exhibitors. isExhibitor picks the source: false reads the
     * general page and true the exhibitor's own. Both branches carry ExhibitorState.Loading, so one
     * observer chain handles either stream.
     */
    fun fetchAnalytics(isExhibitor: Boolean){
        // ExhibitorObserver is built with 1 for the ExhibitorState stream here and with 0 for the
        // DeleteState stream in fetchExhibitors.
        val useCase = weldeTecUseCase
        val stream = if (!isExhibitor) {
            // This is the same as
            // getAnalytics().toObservable().map(ANALYTICS_SUCCESS).onErrorReturn(ANALYTICS_ERROR).
            // A failure becomes one final item, so the observer sees Loading, then one state, then
            // completion.
            ObservableOnErrorReturn(ObservableMap(useCase.apiService.getAnalytics().toObservable(), SuccessMappers.ANALYTICS_SUCCESS), ResultMappers.ANALYTICS_ERROR)
                    .startWith(WeldeTecRepository.ExhibitorState.Loading)
        } else {
            useCase.apiService.prepareExhibitorAnalytics()
            ObservableOnErrorReturn(ObservableMap(useCase.apiService.getExhibitorAnalytics().toObservable(), StateMappers.EXHIBITOR_ANALYTICS_SUCCESS), ResponseMappers.EXHIBITOR_ANALYTICS_ERROR)
                    .startWith(WeldeTecRepository.ExhibitorState.Loading)
        }
            // subscribeOn moves the subscription to an IO thread for whichever branch was built,
            // and observeOn brings every state back to the main thread.
            stream
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ExhibitorObserver(this, 1)).addTo(disposables)
    }

    /**
     * Saves the booth profile's info, links, banners or brochures; the answer goes to
     * submitResult. The request is forwarded unchanged to the service. This stream carries
     * SubmitState.Loading.
     */
    fun fetchActiveUsers(exhibitorAnalyticsActiveUserRequest: Request<*>){
        // ExhibitorAnalyticsActiveUserObserver is built with 2 here for SubmitState, with 1 for
        // ActiveUserState and with 0 for StatusState. The number goes with the state type it
        // receives.
        ObservableOnErrorReturn(ObservableMap(weldeTecUseCase.apiService.getAnalyticsActiveUsers(exhibitorAnalyticsActiveUserRequest).toObservable(), ResponseMappers.ACTIVE_USERS_SUCCESS), ErrorMappers.ACTIVE_USERS_ERROR)
            .startWith(WeldeTecRepository.SubmitState.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ExhibitorAnalyticsActiveUserObserver(this, 2)).addTo(disposables)
    }

    /**
     * Saves the booth's products or videos; the answer goes to updateResult through
     * ExhibitorAnalyticsObserver with 1, not through the active-user observer.
     */
    fun fetchAnalyticsDownload(exhibitorAnalyticsDownloadRequest: Request<*>){
            // ExhibitorAnalyticsObserver likewise takes 1 for this UpdateState stream, 2 for
            // AnalyticsState and 0 for AnalyticsDownloadState.
            ObservableOnErrorReturn(ObservableMap(weldeTecUseCase.apiService.getAnalyticsDownload(exhibitorAnalyticsDownloadRequest).toObservable(), ResponseMappers.DOWNLOAD_SUCCESS), ErrorMappers.DOWNLOAD_ERROR)
                    .startWith(WeldeTecRepository.UpdateState.Loading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ExhibitorAnalyticsObserver(this, 1)).addTo(disposables)
    }

    /** Looks up the lead a scanned badge names; the answer goes to deleteResult. */
    fun fetchExhibitors(exhibitorRequest: Request<*>){
            // The success mapper comes from ResultMappers and the error mapper from StateMappers.
            // Both must yield values that fit DeleteState for startWith to accept
            // DeleteState.Loading.
            ObservableOnErrorReturn(ObservableMap(weldeTecUseCase.apiService.getExhibitors(exhibitorRequest).toObservable(), ResultMappers.EXHIBITORS_SUCCESS), StateMappers.EXHIBITORS_ERROR)
                    .startWith(WeldeTecRepository.DeleteState.Loading)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ExhibitorObserver(this, 0)).addTo(disposables)
    }


    /** The booth's analytics: fetched online, the kept ones offline; they go to analytics. */
    fun fetchExhibitorAnalytics(request: Request<ExhibitorListRequest>, isConnected: Boolean) {
        val analytics = weldeTecUseCase.analytics
        // The explicit type argument on each map widens Loaded and Cached to AnalyticsState. Both
        // branches then share one type, so the onErrorReturn and startWith that follow apply to
        // either.
        val stream = if (isConnected) {
            analytics.fetchAnalyticsRemote(request).toObservable()
                .map<WeldeTecRepository.AnalyticsState> { WeldeTecRepository.AnalyticsState.Loaded(it) }
        } else {
            // Offline, request is not passed on, because getAnalytics takes no arguments.
            analytics.getAnalytics().toObservable()
                .map<WeldeTecRepository.AnalyticsState> { WeldeTecRepository.AnalyticsState.Cached(it) }
        }
        // onErrorReturn covers both branches, so a remote or local failure ends as one Failure
        // item. The sequence is Loading, then Loaded, Cached or Failure.
        stream.onErrorReturn { WeldeTecRepository.AnalyticsState.Failure(it) }
            .startWith(WeldeTecRepository.AnalyticsState.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ExhibitorAnalyticsObserver(this, 2)).addTo(disposables)
    }

    /** The booth's active users: fetched online, the kept ones offline; they go to activeUsers. */
    fun fetchEventExhibitors(request: Request<ExhibitorListRequest>, isConnected: Boolean) {
        val analytics = weldeTecUseCase.analytics
        // Same online/offline split as fetchExhibitorAnalytics, with ActiveUserState in place of
        // AnalyticsState. Offline, request again is not passed on.
        val stream = if (isConnected) {
            analytics.fetchActiveUsers(request).toObservable()
                .map<WeldeTecRepository.ActiveUserState> { WeldeTecRepository.ActiveUserState.Loaded(it) }
        } else {
            analytics.getActiveUsers().toObservable()
                .map<WeldeTecRepository.ActiveUserState> { WeldeTecRepository.ActiveUserState.Cached(it) }
        }
        stream.onErrorReturn { WeldeTecRepository.ActiveUserState.Failure(it) }
            .startWith(WeldeTecRepository.ActiveUserState.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ExhibitorAnalyticsActiveUserObserver(this, 1)).addTo(disposables)
    }

    /** Exports the analytics when online; the download link goes to analyticsDownload. */
    fun exportExhibitorAnalyticsData(request: Request<ExhibitorListRequest>, isConnected: Boolean) {
        // Offline, the method returns before building anything. No Loading is emitted, no observer
        // is called and nothing is added to disposables, so the screen gets no answer at all.
        if (!isConnected) return
        weldeTecUseCase.analytics.downloadAnalytics(request).toObservable()
            .map<WeldeTecRepository.AnalyticsDownloadState> { WeldeTecRepository.AnalyticsDownloadState.Loaded(it) }
            .onErrorReturn { WeldeTecRepository.AnalyticsDownloadState.Failure(it) }
            .startWith(WeldeTecRepository.AnalyticsDownloadState.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ExhibitorAnalyticsObserver(this, 0)).addTo(disposables)
    }

    /** Saves the booth's engagement switches; the answer goes to statusResult. */
    fun saveExhibitorEngagement(request: Request<ExhibitorEngagementSaveRequest>) {
        // Passes request unchanged to saveEngagement. A Loaded or Failure item follows Loading, as
        // in the other analytics calls.
        weldeTecUseCase.analytics.saveEngagement(request).toObservable()
            .map<WeldeTecRepository.StatusState> { WeldeTecRepository.StatusState.Loaded(it) }
            .onErrorReturn { WeldeTecRepository.StatusState.Failure(it) }
            .startWith(WeldeTecRepository.StatusState.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ExhibitorAnalyticsActiveUserObserver(this, 0)).addTo(disposables)
    }

    override fun onCleared() {
        // clear disposes every pending subscription, so no observer is called after the view model
        // is cleared.
        disposables.clear()
    }

}
