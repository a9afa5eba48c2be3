/*
 * Backs the profile settings tabs: it fetches, updates, submits and deletes settings and account
 * data through the api of the ProfileResults it is given. The first four request methods subscribe
 * with two lambdas that write a LiveData field on success and call postError on failure; the last
 * three build a mapped chain that starts with an Idle item and turns failures into items for
 * ThemeUtils, CallbackDispatcher or CountryAdapter. Every subscription runs on an I/O thread, is
 * observed on the main thread and is kept in disposables, which onCleared disposes.
 */
package com.torritra.viewmodels.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.rxkotlin.addTo

import com.torritra.customview.ProgressButton
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.profile.BriefcaseFileDownloadResponse
import com.torritra.models.profile.TicketInvoiceResponse
import com.torritra.models.profile.WebSettings

import app.profile2.ProfileResults

import app.dispatch2.CallbackDispatcher

import api.response.mapper.CommonResponseMapper
import api.response.mapper.SessionResponseMapper
import repository.ProfileResultMapper as SettingsResultMapper
import api.response.mapper.StateResponseMapper

import app.util.CountryAdapter
import app.util.ThemeUtils

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.disposables.CompositeDisposable

import io.reactivex.internal.operators.observable.ObservableMap
import io.reactivex.internal.operators.observable.ObservableOnErrorReturn

import app.profile2.instance
import io.reactivex.schedulers.Schedulers

class ProfileSectionsViewModel(val profileSectionsUseCase: ProfileResults) : ViewModel() {

    /**
     * Taken once at construction; repository is a getter that returns this same stored value.
     */
    @JvmField val profileRepository = profileSectionsUseCase.repository
    val repository get() = profileRepository

    @JvmField val disposables = CompositeDisposable()

    @JvmField val loading = MutableLiveData<Boolean>()
    val ticketInvoiceResponse = MutableLiveData<TicketInvoiceResponse>()
    val briefcaseFileDownloadResponse = MutableLiveData<BriefcaseFileDownloadResponse>()
    @JvmField val error = MutableLiveData<Error>()
    val webSettingsData = MutableLiveData<WebSettings>()
    val webSettingsUpdate = MutableLiveData<WebSettings>()

    @JvmField val webSettingsResult = MutableLiveData<CommonResponse<WebSettings>>()
    val webSettingsFetch = MutableLiveData<WebSettings>()
    @JvmField val saveResult = MutableLiveData<CommonResponse<Any>>()
    val deleteResult = MutableLiveData<CommonResponse<Any>>()
    val webSettingsReset = MutableLiveData<WebSettings>()

    /**
     * Disposing cancels every request still running, so no LiveData is written after the view
     * model is cleared; a disposed composite also disposes anything added to it later.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /** The general settings tab: its settings, then the saved ones. */
    @Suppress("UNCHECKED_CAST")
    fun fetchSettings(request: Request<Any>) {
        // The cast checks nothing at runtime because generic types are erased; on success
        // webSettingsFetch gets the response's data, or null when success is null.
        profileSectionsUseCase.api.fetchWebSettings(request as Request<WebSettings>)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ webSettingsFetch.value = it.success?.data }, { postError(it) })
            .also { it.addTo(disposables) }
    }

    fun updateGeneralSettings(request: Request<WebSettings>) {
        // Same shape as fetchSettings, but the updated settings data goes to webSettingsUpdate.
        profileSectionsUseCase.api.updateWebSettings(request)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ webSettingsUpdate.value = it.success?.data }, { postError(it) })
            .also { it.addTo(disposables) }
    }

    /** The notification settings tab's settings. */
    @Suppress("UNCHECKED_CAST")
    fun fetchNotificationSettings(request: Request<Any>) {
        // Calls the same fetch as fetchSettings but keeps the whole CommonResponse in
        // webSettingsResult, so observers can read more than the data.
        profileSectionsUseCase.api.fetchWebSettings(request as Request<WebSettings>)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ webSettingsResult.value = it }, { postError(it) })
            .also { it.addTo(disposables) }
    }

    /** The settings tab's delete-my-data request: the answer goes to deleteResult. */
    fun removeActiveSession(request: Request<Any>) {
        // deleteResult gets the whole response; a failure goes through postError to error.
        profileSectionsUseCase.api.deleteAccountData(request)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ deleteResult.value = it }, { postError(it) })
            .also { it.addTo(disposables) }
    }

    /**
     * Runs on the main thread because every caller observes on AndroidSchedulers.mainThread(),
     * which setting error.value requires. For an HttpException from the RxJava 2 Retrofit adapter,
     * the code is its HTTP status as text, so 404 gives "404"; any other throwable gets an empty
     * code.
     */
    private fun postError(throwable: Throwable) {
        val errorData = Error()
        errorData.code = if (throwable is com.jakewharton.retrofit2.adapter.rxjava2.HttpException) throwable.code().toString() else ""
        errorData.message = throwable.message
        error.value = errorData
    }

    fun fetchWebSettings(filterReq: Request<WebSettings>? = null) {
        // Emits Idle, then the FETCH_SETTINGS_RESULT mapping of the response or the
        // FETCH_SETTINGS_ERROR item; ThemeUtils receives them with this view model and 1. A null
        // request is passed to the api unchanged.
        ObservableOnErrorReturn(ObservableMap(profileSectionsUseCase.api.fetchWebSettings(filterReq).toObservable(), SettingsResultMapper.FETCH_SETTINGS_RESULT), CommonResponseMapper.FETCH_SETTINGS_ERROR).startWith(ProfileResults.WebSettingsResult.Idle.instance).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ThemeUtils(this, 1)).also { it.addTo(disposables) }
    }

    fun updateWebSettings(progrebar:ProgressButton?,filterReq: Request<WebSettings>? = null) {
        // progrebar may be null and goes, with this view model, to CallbackDispatcher, which
        // receives Idle and then one result or error item.
        ObservableOnErrorReturn(ObservableMap(profileSectionsUseCase.api.updateWebSettings(filterReq).toObservable(), CommonResponseMapper.UPDATE_SETTINGS_RESULT), SessionResponseMapper.UPDATE_SETTINGS_ERROR).startWith(ProfileResults.WebSettingsResult.Idle.instance).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(CallbackDispatcher(this,progrebar)).also { it.addTo(disposables) }
    }

    fun submitSetting(filterReq: Request<Any>? = null) {
        // Starts with ProfileResults.UserLogoutResult.Idle and delivers to CountryAdapter with
        // this view model and 1; the request may be null and is passed on unchanged.
        ObservableOnErrorReturn(ObservableMap(profileSectionsUseCase.api.submitSetting(filterReq).toObservable(), StateResponseMapper.SUBMIT_SETTING_RESULT), SettingsResultMapper.SUBMIT_SETTING_ERROR).startWith(ProfileResults.UserLogoutResult.Idle.instance).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(CountryAdapter(this, 1)).also { it.addTo(disposables) }
    }

}
