/*
 * Holds the group chat screen's state: the repository plus LiveData for the chat list, generic
 * data, delete and pin/unpin outcomes, errors and untyped responses. No code in the class writes
 * to any of them or subscribes, and onCleared is empty.
 */
package com.torritra.viewmodels.exhibitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.DataCommonResponse
import com.torritra.models.error.Error
import com.torritra.models.dorteRex.GroupChatDeleteResponse
import com.torritra.models.dorteRex.GroupChatListResponse
import com.torritra.models.dorteRex.GroupChatPinUnpinResponse
import io.reactivex.disposables.CompositeDisposable
import api.response.mapper.GroupChatRepository

class GroupChatViewModel(groupChatUseCase: GroupChatRepository) : ViewModel() {

    val useCase: GroupChatRepository = groupChatUseCase

    /** The names the chat screen gives useCase and result. */
    val repository get() = useCase

    /**
     * Despite its name, this returns result, the chat list LiveData, and not loading.
     */
    val loadingResult get() = result

    val disposables = CompositeDisposable()

    val result = MutableLiveData<CommonResponse<GroupChatListResponse>>()

    @JvmField
    val loading = MutableLiveData<Boolean>()

    val dataResult = MutableLiveData<CommonResponse<DataCommonResponse>>()

    val deleteResult = MutableLiveData<CommonResponse<GroupChatDeleteResponse>>()

    @JvmField
    val pinResult = MutableLiveData<CommonResponse<GroupChatPinUnpinResponse>>()
    @JvmField
    val errorResult = MutableLiveData<Error>()
    /**
     * It is typed as CommonResponse<Any>, so it accepts a response with any payload.
     */
    val objectResult = MutableLiveData<CommonResponse<Any>>()


    /**
     * Called when the ViewModel is dismantled at runtime.
     */
    override fun onCleared() {

    }

}
