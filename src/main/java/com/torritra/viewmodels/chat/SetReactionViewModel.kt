package com.torritra.viewmodels.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import api.response.mapper.SetReactionRepository
import com.torritra.models.chat.SetReactionResponse
import com.torritra.models.error.Error
import io.reactivex.disposables.CompositeDisposable

/**
 * A reaction to a 1:1 message: the conversation screen sends it through setReactionRepository and
 * ViewModelResultConsumer posts the message's reactions to setReactionResponse.
 */
class SetReactionViewModel(@JvmField val setReactionRepository: SetReactionRepository) : ViewModel() {

    @JvmField
    val compositeDisposable = CompositeDisposable()

    @JvmField
    val loading = MutableLiveData<Boolean>()

    @JvmField
    val setReactionResponse = MutableLiveData<List<SetReactionResponse>?>()

    @JvmField
    val error = MutableLiveData<Error>()

    override fun onCleared() {
        compositeDisposable.clear()
    }
}
