/*
 * Posts user-interaction requests through the repository on the IO scheduler and delivers results
 * on the main thread. The two entry points differ only in the subscriber they attach, each built
 * from this view model. onInteractionResult maps Loading, Success and Error results into LiveData.
 * Every subscription joins compositeDisposable, which onCleared clears. Several properties are
 * aliases of the same objects.
 */
package com.torritra.viewmodels.userinteraction

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxkotlin.addTo
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.userinteraction.UserInteractionRequest
import com.torritra.models.userinteraction.UserInteractionResponse
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.disposables.CompositeDisposable
import api.response.mapper.UserInteractionRepository
import app.rx.response.UserActionConsumer
import app.viewmodel.rx.ViewModelStateObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class UserInteractionViewModel(
    private val userInteractionUseCase: UserInteractionRepository
) : ViewModel() {

    /**
     * disposables is the same CompositeDisposable, and userInteractionRepository and repository
     * are the same repository instance, so clearing or using one name affects the others.
     */
    @JvmField val compositeDisposable = CompositeDisposable()
    @JvmField val disposables = compositeDisposable
    @JvmField val userInteractionRepository = userInteractionUseCase
    val repository get() = userInteractionRepository

    /**
     * onInteractionResult sets this to true on Loading; no branch there sets it back.
     */
    val interactionState = MutableLiveData<Boolean>()
    val interactionSuccess = MutableLiveData<CommonResponse<UserInteractionResponse>>()
    val interactionError = MutableLiveData<Error>()
    val pendingInteractionSuccess = MutableLiveData<CommonResponse<UserInteractionResponse?>>()

    /** The LiveData under the names the screens observe them by. */
    val interactionResponse get() = interactionSuccess
    /**
     * interactionResponse and userActionLiveData both return interactionSuccess, so their
     * observers see the same values.
     */
    val userActionLiveData get() = interactionSuccess
    val pendingInteractionResponse get() = pendingInteractionSuccess
    val error get() = interactionError
    val loading get() = interactionState

    /** Sends one action (apiType) and posts its result through handleInteractionResult. */
    fun sendInteraction(isOnline: Boolean, request: Request<UserInteractionRequest>?, apiType: String) {
        userInteractionUseCase.postInteraction(request, apiType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ViewModelStateObserver(this)).addTo(compositeDisposable)
    }

    /**
     * Forwards unchanged to sendInteraction.
     */
    fun requestInteraction(isOnline: Boolean, request: Request<UserInteractionRequest>?, apiType: String) =
        sendInteraction(isOnline, request, apiType)

    fun handleInteractionResult(result: UserInteractionRepository.Result?) = onInteractionResult(result)

    fun postUserInteraction(isFirstLaunch: Boolean, request: Request<UserInteractionRequest>?, apiType: String) {
        userInteractionUseCase.postInteraction(request, apiType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UserActionConsumer(this)).addTo(compositeDisposable)
    }

    /**
     * Uses setValue, which must run on the main thread; a null result matches no branch and
     * changes nothing.
     */
    fun onInteractionResult(result: UserInteractionRepository.Result?) {
        when (result) {
            is UserInteractionRepository.Result.Loading -> {
                interactionState.setValue(true)
            }
            is UserInteractionRepository.Result.Success -> {
                interactionSuccess.setValue(result.data)
            }
            is UserInteractionRepository.Result.Error -> {
                val error = Error()
                // An HttpException gives its status as a string, so 404 becomes "404", along with
                // message(). Other Exceptions give an empty code and the throwable's message. A
                // Throwable that is neither leaves both fields at their initial values but is
                // still posted.
                when (result.throwable) {
                    is HttpException -> {
                        error.code = result.throwable.code().toString()
                        error.message = result.throwable.message()
                    }
                    is Exception -> {
                        error.code = ""
                        error.message = result.throwable.message
                    }
                }
                interactionError.setValue(error)
            }
        }
    }

    override fun onCleared() {
        // clear() disposes pending subscriptions, so no late result posts into a cleared view
        // model, and it leaves the container usable.
        compositeDisposable.clear()
    }
}
