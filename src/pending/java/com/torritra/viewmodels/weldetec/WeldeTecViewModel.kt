package com.torritra.viewmodels.weldetec

import androidx.lifecycle.ViewModel
import androidx.lifecycle.s_2
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.weldetec.ExhibitorAnalyticsActiveUserResponse
import com.torritra.models.weldetec.ExhibitorAnalyticsDownloadResponse
import com.torritra.models.weldetec.ExhibitorAnalyticsResponse
import com.torritra.models.weldetec.ExhibitorResponse
import weldetec.observers.ExhibitorAnalyticsActiveUserObserver
import weldetec.observers.ExhibitorAnalyticsObserver
import weldetec.observers.ExhibitorObserver
import io.reactivex.internal.operators.observable.i_2
import io.reactivex.internal.operators.observable.k_2
import mappers.ErrorMappers
import mappers.ResponseMappers
import mappers.ResultMappers
import mappers.StateMappers
import mappers.SuccessMappers
import api.response.mapper.WeldeTecRepository
import subscriptions.RxSubscriptions

/**
 * Each fetch method starts its request as soon as it is called and hands the results to an
 * observer that is given this ViewModel. Nothing here cancels an earlier call, so repeated calls
 * run side by side.
 */
class WeldeTecViewModel(private val weldeTecUseCase: WeldeTecRepository) : ViewModel() {

    /**
     * One container is shared by every fetch method. Each subscription started here is added to it
     * through RxSubscriptions.addTo.
     */
    private val disposables = eh.a_2(0)
    val loading = s_2<Boolean>()

    val analytics = s_2<CommonResponse<ExhibitorAnalyticsResponse>>()
    val activeUsers = s_2<CommonResponse<ExhibitorAnalyticsActiveUserResponse>>()
    val analyticsDownload = s_2<CommonResponse<ExhibitorAnalyticsDownloadResponse>>()

    val exhibitors = s_2<CommonResponse<ExhibitorResponse>>()

    val submitResult = s_2<CommonResponse<Any>>()
    val updateResult = s_2<CommonResponse<Any>>()
    val deleteResult = s_2<CommonResponse<Any>>()
    val statusResult = s_2<CommonResponse<Any>>()

    val error = s_2<Error>()

    /**
     * isExhibitor picks the source. False reads the general analytics and true reads the
     * exhibitor-specific analytics. Both branches carry AnalyticsState.Loading, so one observer
     * chain handles either stream.
     */
    fun fetchAnalytics(isExhibitor: Boolean){
        val useCase = weldeTecUseCase
        val stream = if (!isExhibitor) {
            k_2(i_2(useCase.apiService.getAnalytics().toObservable(), SuccessMappers.ANALYTICS_SUCCESS), ResultMappers.ANALYTICS_ERROR)
                    .e(WeldeTecRepository.AnalyticsState.Loading)
        } else {
            // This is a plain call made before the stream is built. It runs on the calling thread
            // as soon as fetchAnalytics is invoked, not when the stream is subscribed.
            useCase.apiService.prepareExhibitorAnalytics()
            k_2(i_2(useCase.apiService.getExhibitorAnalytics().toObservable(), StateMappers.EXHIBITOR_ANALYTICS_SUCCESS), ResponseMappers.EXHIBITOR_ANALYTICS_ERROR)
                    .e(WeldeTecRepository.AnalyticsState.Loading)
        }
        // The integer given to ExhibitorObserver is the only thing that sets this use apart from
        // fetchExhibitors, which passes 0 to the same observer type.
        RxSubscriptions.addTo(
                stream
                        .h(qh.a_2.a)
                        .c(dh.a_2.a())
                        .f(ExhibitorObserver(this, 1)),
                disposables
        )
    }

    /**
     * The request is forwarded unchanged to the service. This stream carries
     * ActiveUsersState.Loading.
     */
    fun fetchActiveUsers(exhibitorAnalyticsActiveUserRequest: Request<*>){
        RxSubscriptions.addTo(
            k_2(i_2(weldeTecUseCase.apiService.getAnalyticsActiveUsers(exhibitorAnalyticsActiveUserRequest).toObservable(), ResponseMappers.ACTIVE_USERS_SUCCESS), ErrorMappers.ACTIVE_USERS_ERROR)
                .e(WeldeTecRepository.ActiveUsersState.Loading)
                .h(qh.a_2.a)
                .c(dh.a_2.a())
                .f(ExhibitorAnalyticsActiveUserObserver(this, 2)),
            disposables
        )
    }

    /**
     * Download results go through ExhibitorAnalyticsObserver with 1, not through the active-user
     * observer.
     */
    fun fetchAnalyticsDownload(exhibitorAnalyticsDownloadRequest: Request<*>){
        RxSubscriptions.addTo(
                k_2(i_2(weldeTecUseCase.apiService.getAnalyticsDownload(exhibitorAnalyticsDownloadRequest).toObservable(), ResponseMappers.DOWNLOAD_SUCCESS), ErrorMappers.DOWNLOAD_ERROR)
                        .e(WeldeTecRepository.DownloadState.Loading)
                        .h(qh.a_2.a)
                        .c(dh.a_2.a())
                        .f(ExhibitorAnalyticsObserver(this, 1)),
                disposables
        )
    }

    fun fetchExhibitors(exhibitorRequest: Request<*>){
        RxSubscriptions.addTo(
                k_2(i_2(weldeTecUseCase.apiService.getExhibitors(exhibitorRequest).toObservable(), ResultMappers.EXHIBITORS_SUCCESS), StateMappers.EXHIBITORS_ERROR)
                        .e(WeldeTecRepository.ExhibitorsState.Loading)
                        .h(qh.a_2.a)
                        .c(dh.a_2.a())
                        .f(ExhibitorObserver(this, 0)),
                disposables
        )
    }


    override fun onCleared() {
    }

}
