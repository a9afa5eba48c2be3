/*
 * Holds LiveData for loading user meetings: a loading flag, a success response, an error, and
 * meetingResponse. loading and error are JvmField aliases for meetingLoadState and
 * meetingLoadError, so observing either name gives the same object. repository is read from the
 * use case on each access.
 */
package com.torritra.viewmodels.usermeeting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.usermeeting.UserMeetingResponse
import io.reactivex.disposables.CompositeDisposable
import api.response.mapper.UserMeetingUseCase

class UserMeetingViewModel(
    private val userMeetingUseCase: UserMeetingUseCase
) : ViewModel() {

    val compositeDisposable = CompositeDisposable()

    val meetingLoadState = MutableLiveData<Boolean>()
    val meetingLoadSuccess = MutableLiveData<CommonResponse<UserMeetingResponse>>()
    val meetingLoadError = MutableLiveData<Error>()

    /** The meeting answer BaseActivity.loadMeeting loads, as its observer reads it; and the names they use. */
    val meetingResponse = MutableLiveData<CommonResponse<UserMeetingResponse>>()

    val repository get() = userMeetingUseCase.repository

    @JvmField
    val loading = meetingLoadState

    @JvmField
    val error = meetingLoadError

}
