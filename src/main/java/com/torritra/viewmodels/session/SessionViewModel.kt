/*
 * Loads the session list and turns each SessionResult state into LiveData updates. loadSession
 * subscribes to sessionUseCase.load on the IO scheduler, with a ViewModelStateObserver on the main
 * thread. handleState, also reachable through onSessionResult, maps Loading, Success, Data and
 * Error onto loading, sessionResult and sessionError, and stores fetched data through saveSession.
 * Alias properties expose the same use case and LiveData under other names.
 */
package com.torritra.viewmodels.session

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import callbacks.FireAndForget
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.common.Success
import com.torritra.models.error.Error
import com.torritra.models.session.SessionRequest
import com.torritra.models.session.SessionResponse
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.viewmodel.rx.ViewModelStateObserver
import io.reactivex.rxkotlin.addTo
import api.response.mapper.SessionRepository as SessionUseCase
import api.response.mapper.SessionRepository.SessionResult

class SessionViewModel(
    @JvmField val sessionUseCase: SessionUseCase
) : ViewModel() {

    @JvmField val disposables = CompositeDisposable()

    /**
     * Only handleState writes this, and only to true; nothing in this class sets it back to false.
     */
    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val sessionResult = MutableLiveData<CommonResponse<SessionResponse>?>()
    /**
     * Nothing in this class writes this second slot.
     */
    @JvmField val sessionResult2 = MutableLiveData<CommonResponse<SessionResponse>?>()
    @JvmField val sessionError = MutableLiveData<Error>()

    /** The use case and LiveData under the names the reception and the search call them by. */
    val repository get() = sessionUseCase
    val compositeDisposable get() = disposables
    val sessionsLiveData get() = sessionResult
    val errorLiveData get() = sessionError

    fun getSessions(isOnline: Boolean, payload: Request<SessionRequest>) = loadSession(isOnline, payload)

    /** A result of the upcoming-sessions call, posted like the agenda's. */
    fun onSessionResult(state: SessionResult) = handleState(state)

    fun loadSession(isOnline: Boolean, payload: Request<SessionRequest>) {
        sessionUseCase.load(isOnline, payload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewModelStateObserver(this)).addTo(disposables)
    }

    /**
     * Sets LiveData through value, so it must be called on the main thread.
     */
    fun handleState(state: SessionResult) {
        when (state) {
            is SessionResult.Loading -> {
                loading.value = true
            }

            is SessionResult.Success -> {
                // Null when the answer has no success part or no data; saveSession then does
                // nothing, but the whole answer is still posted.
                val sessionData = state.result?.success?.data
                saveSession(sessionData)
                sessionResult.value = state.result
            }

            is SessionResult.Data -> {
                // Wraps locally kept data into the same CommonResponse shape a fetch produces, so
                // sessionResult observers read both alike; this data is not saved again.
                val es = CommonResponse<SessionResponse>()
                val success = Success<SessionResponse>()
                success.data = state.data
                es.success = success
                sessionResult.value = es
            }

            is SessionResult.Error -> {
                val errorData = Error()
                // An HttpException gives its status as text, e.g. 404 becomes "404", plus its
                // message. Any other Exception gives an empty code and its possibly null message.
                // A throwable that is not an Exception leaves errorData as Error() made it.
                when (state.error) {
                    is HttpException -> {
                        errorData.code = state.error.code().toString()
                        errorData.message = state.error.message()
                    }
                    is java.lang.Exception -> {
                        errorData.code = ""
                        errorData.message = state.error.message
                    }
                }
                sessionError.value = errorData
            }
        }
    }

    @SuppressLint("CheckResult")
    fun saveSession(data: SessionResponse?) {
        data?.let {
            FireAndForget.run(sessionUseCase.repository.saveSession(it)
                    .subscribeOn(Schedulers.io()))
        }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

}
