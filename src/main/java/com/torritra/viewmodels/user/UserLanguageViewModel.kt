/*
 * Holds the user's language response with loading and error LiveData for screens to observe. This
 * class makes no request itself, and onCleared clears compositeDisposable, which disposes whatever
 * was added to it.
 */
package com.torritra.viewmodels.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import io.reactivex.disposables.CompositeDisposable
import user.LanguageRepository

/**
 * The user's app language, posted by ViewModelStateObserver.
 */
class UserLanguageViewModel(@JvmField val repository: LanguageRepository) : ViewModel() {

    @JvmField val compositeDisposable = CompositeDisposable()
    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val languageResponse = MutableLiveData<CommonResponse<*>>()
    @JvmField val error = MutableLiveData<Error>()

    override fun onCleared() {
        compositeDisposable.clear()
    }
}
