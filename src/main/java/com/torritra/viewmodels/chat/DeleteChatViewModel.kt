package com.torritra.viewmodels.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import api.response.mapper.DeleteChatRepository
import com.torritra.models.error.Error
import io.reactivex.disposables.CompositeDisposable

/**
 * Deleting a 1:1 conversation: the conversation screen sends the call through
 * deleteChatRepository and the shared observers post the answer here.
 */
class DeleteChatViewModel(@JvmField val deleteChatRepository: DeleteChatRepository) : ViewModel() {

    @JvmField
    val compositeDisposable = CompositeDisposable()

    @JvmField
    val loading = MutableLiveData<Boolean>()

    @JvmField
    val deleteChatResult = MutableLiveData<Any?>()

    /** The name MultiCallback posts deleteChatResult by. */
    @JvmField
    val response = deleteChatResult

    @JvmField
    val error = MutableLiveData<Error>()

    override fun onCleared() {
        compositeDisposable.clear()
    }
}
