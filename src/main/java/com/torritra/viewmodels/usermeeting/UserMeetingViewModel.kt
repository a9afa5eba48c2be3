package com.torritra.viewmodels.usermeeting

import androidx.lifecycle.s_2 as MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.usermeeting.UserMeetingResponse
import eh.a_2
import api.response.mapper.UserMeetingUseCase
import meeting.UserMeetingRepository

/**
 * Exposes the load state, the success payload and the error for user meetings as separate LiveData
 * streams.
 */
class UserMeetingViewModel(
    private val userMeetingUseCase: UserMeetingUseCase
) : ViewModel() {

    val compositeDisposable = a_2(0)

    val meetingLoadState = MutableLiveData<Boolean>()
    val meetingLoadSuccess = MutableLiveData<CommonResponse<UserMeetingResponse>>()
    val meetingLoadError = MutableLiveData<Error>()

    /**
     * The meeting the meeting screens load: BaseActivity.loadMeeting sets each state of its load, and its
     * observer (ResponseObserver kind 1) reads the answer alone, so only a Success's answer is kept.
     */
    val meetingResponse = object : MutableLiveData<Any?>() {
        override fun setValue(value: Any?) {
            if (value is UserMeetingRepository.State.Success) super.setValue(value.response)
        }
    }

    val repository get() = userMeetingUseCase.repository

    @JvmField
    val loading = meetingLoadState

    @JvmField
    val error = meetingLoadError

}
