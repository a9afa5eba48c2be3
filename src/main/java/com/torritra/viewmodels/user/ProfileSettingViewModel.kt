/*
 * Loads and updates the user's profile through useCase.api. Each method turns its Single into a
 * stream of states: Loading first, then a success or failure item. The call runs on the io
 * scheduler, and the states pass on the main thread to one of four subscriber types, each built
 * with this view model, which post into the LiveData fields below. All subscriptions stay in
 * disposables and are disposed in onCleared.
 */
package com.torritra.viewmodels.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import api.response.mapper.ProfileSettingRepository
import api.response.mapper.ProfileSettingRepository.ProfileSettingResult
import app.dispatch2.CallbackDispatcher
import app.ui.ViewModelResultConsumer
import app.viewmodel.rx.StateObserver
import app.viewmodel.rx.ViewModelStateObserver
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.onboarding.CoverImages
import com.torritra.models.onboarding.IndustryListResponse
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.onboarding.ProfileUpdateRequest
import com.torritra.models.onboarding.UserProfileFieldsItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.addTo

/**
 * The user's profile for the profile, edit-profile and onboarding screens: its settings, option
 * lists, cover images and update.
 */
class ProfileSettingViewModel(@JvmField val useCase: ProfileSettingRepository) : ViewModel() {

    @JvmField val disposables = CompositeDisposable()
    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val error = MutableLiveData<Error>()
    @JvmField val profileSetting = MutableLiveData<CommonResponse<ProfileSettingResponse>>()
    @JvmField val updateResponse = MutableLiveData<CommonResponse<ProfileSettingResponse>>()
    @JvmField val industries = MutableLiveData<CommonResponse<IndustryListResponse>>()
    @JvmField val industryFilter = MutableLiveData<CommonResponse<IndustryListResponse>>()
    @JvmField val industryOptions = MutableLiveData<CommonResponse<IndustryListResponse>>()
    @JvmField val coverImages = MutableLiveData<CommonResponse<CoverImages>>()

    /** The names onboarding asks for and reads the profile fields by. */
    val profileFieldsResponse get() = profileSetting
    /**
     * Both names lead to getUserProfileSettings and profileSetting, so onboarding and the profile
     * screens share one request path and one LiveData.
     */
    fun requestProfileFields(request: Request<UserProfileFieldsItem>) = getUserProfileSettings(request)

    fun getUserProfileSettings(request: Request<UserProfileFieldsItem>) {
        // Failures become ProfileSettingResult.Failure items, so the stream ends normally and
        // StateObserver sees a failure as an ordinary state after Loading.
        useCase.api.getProfileSettings(request).toObservable()
            .map<ProfileSettingResult> { ProfileSettingResult.Success(it) }
            .onErrorReturn { ProfileSettingResult.Failure(it) }
            .startWith(ProfileSettingResult.Loading)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(StateObserver(this)).addTo(disposables)
    }

    /** One option list of the event: apiType is INDUSTRY_LIST, INTERESTS_LIST or LOOKING_FOR_LIST. */
    fun loadProfileForEvent(request: Request<Any?>, eventId: String, apiType: String) {
        // apiType goes both into the request and to CallbackDispatcher, so the subscriber is told
        // which option list this answer is for.
        useCase.api.getProfileOptions(request, eventId, apiType).toObservable()
            .map<ProfileSettingRepository.Result> { ProfileSettingRepository.Result.Response(it) }
            .onErrorReturn { ProfileSettingRepository.Result.Failed(it) }
            .startWith(ProfileSettingRepository.Result.Loading)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackDispatcher(this, apiType)).addTo(disposables)
    }

    /**
     * An alias with the same arguments: it loads whichever list apiType names, not only
     * industries.
     */
    fun fetchIndustry(request: Request<Any?>, eventId: String, apiType: String) =
        loadProfileForEvent(request, eventId, apiType)

    fun updateProfile(request: Request<ProfileUpdateRequest>) {
        // Uses the Result type with its Success and Error cases, unlike the Response and Failed
        // cases of the option-list load.
        useCase.api.updateProfile(request).toObservable()
            .map<ProfileSettingRepository.Result> { ProfileSettingRepository.Result.Success(it) }
            .onErrorReturn { ProfileSettingRepository.Result.Error(it) }
            .startWith(ProfileSettingRepository.Result.Loading)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelStateObserver(this)).addTo(disposables)
    }

    fun fetchCoverImages(request: Request<*>) {
        // Uses ProfileSettingResult with its Error case here, not the Failure case that
        // getUserProfileSettings uses.
        useCase.api.getCoverImages(request).toObservable()
            .map<ProfileSettingResult> { ProfileSettingResult.Success(it) }
            .onErrorReturn { ProfileSettingResult.Error(it) }
            .startWith(ProfileSettingResult.Loading)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelResultConsumer(this)).addTo(disposables)
    }

    override fun onCleared() {
        disposables.clear()
    }
}
