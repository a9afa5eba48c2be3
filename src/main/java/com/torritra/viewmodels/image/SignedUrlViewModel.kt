/*
 * Fetches a signed URL for a request and publishes the outcome as LiveData. fetchSignedUrl wraps
 * the data source call into a stream of Loading, then Success or Failure. It runs that stream off
 * the main thread and applies each state to loading, signedUrlResponse or error on the main
 * thread. Each subscription goes into disposables, which onCleared clears when the ViewModel is
 * discarded.
 */
package com.torritra.viewmodels.image

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.error.Error
import com.torritra.models.image.SignedUrlRequest
import com.torritra.models.image.SignedUrlResponse
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import signedurl.SignedUrlRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.addTo

class SignedUrlViewModel(private val signedUrlUseCase: SignedUrlRepository) : ViewModel() {

    /**
     * Holds the subscriptions started by fetchSignedUrl so onCleared can cancel requests still in
     * flight.
     */
    val disposables = CompositeDisposable()
    @JvmField
    val loading = MutableLiveData<Boolean>()
    @JvmField
    val signedUrlResponse = MutableLiveData<CommonResponse<SignedUrlResponse>>()
    @JvmField
    val error = MutableLiveData<Error>()

    fun fetchSignedUrl(request: Request<SignedUrlRequest>) {
        // onErrorReturn turns a failure into a Failure item, so the stream ends normally and the
        // subscribe lambda needs no error handler; startWith puts Loading ahead of the result.
        signedUrlUseCase.dataSource
            .fetchSignedUrl(request)
            .toObservable()
            .map<SignedUrlRepository.SignedUrlResult> { SignedUrlRepository.SignedUrlResult.Success(it) }
            .onErrorReturn { SignedUrlRepository.SignedUrlResult.Failure(it) }
            .startWith(SignedUrlRepository.SignedUrlResult.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                when (result) {
                    is SignedUrlRepository.SignedUrlResult.Loading -> {
                        // LiveData.value may only be set on the main thread, which is why the
                        // stream is observed on AndroidSchedulers.mainThread() before reaching
                        // here.
                        loading.value = true
                    }

                    is SignedUrlRepository.SignedUrlResult.Success -> {
                        signedUrlResponse.value = result.commonResponse
                    }

                    is SignedUrlRepository.SignedUrlResult.Failure -> {
                        // create error model
                        val err = Error()

                        // pick error data
                        when (result.exception) {
                            is HttpException -> {
                                // An HTTP failure keeps its status as text together with the
                                // response's status message, so a 404 becomes code "404".
                                err.apply {
                                    code = result.exception.code().toString()
                                    message = result.exception.message()
                                }
                            }
                            is Exception -> {
                                // Any other Exception supplies only its message; a Throwable that
                                // is not an Exception matches no branch, and err is posted with
                                // its defaults.
                                err.apply {
                                    code = ""
                                    message = result.exception.message
                                }
                            }
                        }
                        error.value = err
                    }
                }
            }
            .addTo(disposables)

    }

    /**
     * Clearing before super drops results that arrive late, and clear leaves the container usable.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
