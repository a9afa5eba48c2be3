/*
 * Runs the user's sign-in calls and the app-update check against repository.service. The check,
 * code, verify, login and app-update calls each become a stream of states: Loading first, then a
 * mapped success or failure. Each runs on the io scheduler and is delivered on the main thread to
 * a consumer built with this view model and an index. The password and sign-up calls skip the
 * states and post their answer directly, sending failures through handleState. Every subscription
 * except the local save goes into disposables, which onCleared clears.
 */
package com.torritra.viewmodels.user

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import api.response.mapper.CommonResponseMapper
import api.response.mapper.MultiResponseMapper
import api.response.mapper.SessionResponseMapper
import app.rx.response.UserErrorConsumer
import app.rx.response.UserEventConsumer
import app.rx.response.UserLoginConsumer
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.torritra.models.appupdate.AppUpdateRequest
import com.torritra.models.appupdate.AppUpdateResponse
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.login.LoginResponse
import com.torritra.models.login.UserRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import repository.ProfileResultMapper
import io.reactivex.rxkotlin.addTo
import user.UserRepository

/**
 * The user's check, code and login calls and the app-update check. The Rx consumers in
 * app.rx.response post each result to the LiveData its screen observes.
 */
class UserViewModel(@JvmField val repository: UserRepository) : ViewModel() {

    @JvmField val disposables = CompositeDisposable()
    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val error = MutableLiveData<Error>()
    @JvmField val authResponse = MutableLiveData<CommonResponse<LoginResponse>>()
    /**
     * An observer added later (the code screen's Verify) takes only the answers that come after it, not the one held
     * (the code request's), which it would sign in with.
     */
    @JvmField val loginResponse = object : MutableLiveData<CommonResponse<LoginResponse>>() {
        // Only observe is overridden, so an observer added with observeForever still receives the
        // held value.
        override fun observe(owner: LifecycleOwner, observer: Observer<in CommonResponse<LoginResponse>>) {
            // held is read once, when the observer is added. The check is by identity, so a new
            // response equal to held still passes. If held is null, a later null post is also
            // skipped.
            val held = value
            super.observe(owner) { if (it !== held) observer.onChanged(it) }
        }
    }
    @JvmField val appUpdate = MutableLiveData<CommonResponse<AppUpdateResponse>>()
    @JvmField val genericResponse = MutableLiveData<CommonResponse<AppUpdateResponse>>()
    @JvmField val passwordResponse = MutableLiveData<CommonResponse<LoginResponse>>()
    @JvmField val changePasswordResponse = MutableLiveData<CommonResponse<LoginResponse>>()
    @JvmField val signUpResponse = MutableLiveData<CommonResponse<LoginResponse>>()

    /** The names the event list reads the app-update check and its errors by. */
    val userDataResponseLiveData get() = genericResponse
    val errorLiveData get() = error

    fun checkUser(request: Request<UserRequest>) {
        // The mapper turns the answer into a state, and onErrorReturn turns a failed call into
        // one, so the consumer gets failures as items and the stream completes.
        repository.service.checkUser(request).toObservable()
            .map(CommonResponseMapper.CASE_18).onErrorReturn(CommonResponseMapper.CASE_17)
            .startWith(UserRepository.StateResult.Loading)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(UserErrorConsumer(this, 1)).addTo(disposables)
    }

    /**
     * Same pipeline shape, with MultiResponseMapper for both cases and consumer index 0.
     */
    fun requestOtp(request: Request<UserRequest>) {
        repository.service.requestOtp(request).toObservable()
            .map(MultiResponseMapper.CASE_20).onErrorReturn(MultiResponseMapper.CASE_21)
            .startWith(UserRepository.StateResult.Loading)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(UserErrorConsumer(this, 0)).addTo(disposables)
    }

    fun sendVerifyRequest(request: Request<UserRequest>) {
        repository.service.sendVerifyRequest(request).toObservable()
            .map(SessionResponseMapper.CASE_18).onErrorReturn(SessionResponseMapper.CASE_19)
            .startWith(UserRepository.StateResult.Loading)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(UserEventConsumer(this, 1)).addTo(disposables)
    }

    /** The login with the user's password or code (the screens call it logout). */
    fun logout(request: Request<UserRequest>) {
        repository.service.login(request).toObservable()
            .map(SessionResponseMapper.CASE_20).onErrorReturn(MultiResponseMapper.CASE_19)
            .startWith(UserRepository.StateResult.Loading)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(UserEventConsumer(this, 0)).addTo(disposables)
    }

    /** The app-update check (the screens call it login). */
    fun login(request: Request<AppUpdateRequest>) {
        repository.service.appUpdate(request).toObservable()
            .map(ProfileResultMapper.instance21).onErrorReturn(ProfileResultMapper.instance22)
            .startWith(UserRepository.AuthResult.Loading)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(UserLoginConsumer(this, 0)).addTo(disposables)
    }

    fun getUserData(request: Request<AppUpdateRequest>) {
        // Same endpoint as login, but with its own mappers, FetchResult's Loading and consumer
        // index 2.
        repository.service.appUpdate(request).toObservable()
            .map(CommonResponseMapper.CASE_20).onErrorReturn(SessionResponseMapper.CASE_21)
            .startWith(UserRepository.FetchResult.Loading)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(UserLoginConsumer(this, 2)).addTo(disposables)
    }

    /** Signed in, the login call with password and confirmPassword sets the password. */
    fun setPassword(request: Request<UserRequest>) = postPassword(request, passwordResponse)

    /** The same call with currentPassword changes it. */
    fun changePassword(request: Request<UserRequest>) = postPassword(request, changePasswordResponse)

    /**
     * No Loading state is posted. An answer goes straight into result, and a failure is wrapped as
     * StateResult.Error so that handleState fills error.
     */
    private fun postPassword(request: Request<UserRequest>, result: MutableLiveData<CommonResponse<LoginResponse>>) {
        repository.service.login(request)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result.value = it }, { handleState(UserRepository.StateResult.Error(it)) }).addTo(disposables)
    }

    fun signUp(request: Request<UserRequest>) {
        repository.service.signUp(request)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ signUpResponse.value = it }, { handleState(UserRepository.StateResult.Error(it)) }).addTo(disposables)
    }

    fun saveLoginResponse(data: LoginResponse) {
        // The save runs on the io scheduler and is not added to disposables, so onCleared does not
        // cancel it.
        repository.userDao.saveUser(data).subscribeOn(Schedulers.io()).subscribe()
    }

    /**
     * Routes the three StateResult cases: Loading raises loading, Success posts to loginResponse,
     * and Error builds an Error and posts it to error.
     */
    fun handleState(result: UserRepository.StateResult) {
        when (result) {
            is UserRepository.StateResult.Loading -> loading.value = true
            is UserRepository.StateResult.Success -> {
                // The user is saved only when the response has no error and carries login data;
                // the response itself is posted either way.
                if (result.data.error == null) {
                    result.data.success?.data?.let { saveLoginResponse(it) }
                }
                loginResponse.value = result.data
            }
            is UserRepository.StateResult.Error -> {
                // A throwable that is not an Exception matches neither branch and leaves this
                // Error as constructed.
                val errorData = Error()
                when (result.throwable) {
                    is HttpException -> {
                        // An HTTP failure keeps its status as the code, so status 401 becomes code
                        // "401", and the HTTP reason becomes the message.
                        errorData.code = result.throwable.code().toString()
                        errorData.message = result.throwable.message()
                    }
                    is Exception -> {
                        // Any other Exception gets an empty code and its own message, which can be
                        // null.
                        errorData.code = ""
                        errorData.message = result.throwable.message
                    }
                }
                error.value = errorData
            }
        }
    }

    override fun onCleared() {
        disposables.clear()
    }
}
