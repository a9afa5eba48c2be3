/*
 * Routes LiveData results from many screens through one Observer: each constructor stores a fixed
 * kind code with two context objects, and onChanged switches on that code to cast the objects back
 * and run that screen's handling. Most branches expect a CommonResponse, check its error first,
 * then cast success.data to the branch's model type; kind 6 instead receives an Error. The
 * handling ends in UI updates, preference writes, a started activity, a broadcast, a file upload
 * or a delayed re-request. The last kind wraps another observer and forwards a value only while a
 * SingleLiveEvent's pending flag is set.
 */
package app.observers

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import api.UploadFileApi
import app.bottomsheet.LoungeJoinSheet
import app.bottomsheet.RoomJoinBottomSheet
import app.bottomsheet.SessionBottomSheet
import app.bottomsheet.SingleDeviceAlertSheet
import app.bottomsheet2.ChatConversationFragment
import app.tortetia.ContestDetailFragment
import app.content.ContentStateListener
import callbacks.LanguageSelectListener
import callbacks.UploadCallback
import app.lounge.GroupChatFragment
import app.lounge2.NotificationAdapter
import app.profile.InterestsFragment
import app.profile.LookingForFragment
import app.schedule.meeting.MyScheduleMeetingBottomSheet
import com.torritra.customview.ProgressButton
import com.torritra.di.Store
import com.torritra.enumeration.MediaContentType
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.contest.ResponseContestItem
import com.torritra.models.error.Error
import com.torritra.models.feeds.FeedLikeResponse
import com.torritra.models.feeds.FeedsItem
import com.torritra.models.image.SignedUrlResponse
import com.torritra.models.lounge.ChannelUsersItem
import com.torritra.models.lounge.LoungeJoinResponse
import com.torritra.models.lounge.LoungeTablesItem
import com.torritra.models.meeting.MeetingJoinResponse
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.models.onboarding.Gender
import com.torritra.models.onboarding.IndustryListResponse
import com.torritra.models.onboarding.Languages
import com.torritra.models.people.PeopleDetailResponse
import com.torritra.models.survey.AnswerDetails
import com.torritra.models.survey.SurveySaveRequest
import com.torritra.models.survey.SurveySaveResponse
import com.torritra.models.userinteraction.UserInteractionResponse
import com.torritra.ui.activity.feed.FeedDetailActivity
import com.torritra.ui.activity.survey.SurveyQuestionActivity
import com.torritra.ui.activity.videocall.VideoCallActivity
import weldetec.AddProductImageFragment
import weldetec.UrlDownloadCallback
import io.agora.rtc.R
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import schedule.MyScheduleMeetingAdapter
import app.ui.AppPrefs
import app.ui.CommonUtils2
import app.ui.SingleLiveEvent
import app.observers.BaseActivity as BaseBindingActivity

/**
 * Observer shared by several screens; [kind] selects which screen's response handling runs,
 * [primary] and [secondary] hold the objects that handling works on.
 */
class ResponseHandler : Observer<Any?> {
    /**
     * Branch code set by the chosen constructor, from 0 to 16; onChanged compares it against the
     * same literals, so a new constructor needs an unused number and a matching branch, or its
     * values reach the else branch and fail the SingleLiveEvent cast.
     */
    @JvmField
    val kind: Int
    /**
     * Typed Any so one field can serve every kind; its real type is known only through kind, and
     * each branch casts it back with as.
     */
    @JvmField
    val primary: Any
    /**
     * Cast back the same way as primary; for kinds 7 and 10 primary holds a String action or
     * status and this field holds the UI object.
     */
    @JvmField
    val secondary: Any

    /**
     * Kind 0: language list loading, with errors shown as a toast over the activity's decor view.
     */
    constructor(listener: LanguageSelectListener, activity: BaseBindingActivity<*>) {
        kind = 0
        primary = listener
        secondary = activity
    }

    /**
     * Kind 1: the response contents are not read; the listener is only told that the request
     * finished.
     */
    constructor(activity: BaseBindingActivity<*>, contentStateListener: ContentStateListener) {
        kind = 1
        primary = contentStateListener
        secondary = activity
    }

    /**
     * Kind 2: the request is kept so that its question id and answers can be stored once the
     * server accepts them.
     */
    constructor(activity: SurveyQuestionActivity, surveySaveRequest: SurveySaveRequest) {
        kind = 2
        primary = activity
        secondary = surveySaveRequest
    }

    /**
     * Kind 3: type is a notification type string that decides which feed detail view opens.
     */
    constructor(type: String, adapter: NotificationAdapter) {
        kind = 3
        primary = type
        secondary = adapter
    }

    /**
     * Kind 4: opens the call screen for a meeting chosen in the adapter's list.
     */
    constructor(activity: Activity, adapter: MyScheduleMeetingAdapter) {
        kind = 4
        primary = activity
        secondary = adapter
    }

    /**
     * Kind 5: the table supplies the lounge id and source id that are saved to preferences after
     * joining.
     */
    constructor(bottomSheet: LoungeJoinSheet, table: LoungeTablesItem) {
        kind = 5
        primary = bottomSheet
        secondary = table
    }

    /**
     * Kind 6: observes an Error rather than a CommonResponse; the button is the one whose loading
     * state is reset.
     */
    constructor(sheet: RoomJoinBottomSheet, progressButton: ProgressButton) {
        kind = 6
        primary = sheet
        secondary = progressButton
    }

    /**
     * Kind 7: s is the schedule action; only SESSION_REMOVE_MY_SCHEDULE clears the schedule flag,
     * and any other value sets it.
     */
    constructor(s: String, sessionBottomSheet: SessionBottomSheet) {
        kind = 7
        primary = s
        secondary = sessionBottomSheet
    }

    /**
     * Kind 8: s is the access token, which is written to preferences whatever the outcome.
     */
    constructor(sheet: SingleDeviceAlertSheet, s: String) {
        kind = 8
        primary = sheet
        secondary = s
    }

    /**
     * Kind 9: the same meeting join as kind 4, but the id and title come from the bottom sheet,
     * which is dismissed before the call screen starts.
     */
    constructor(
        bottomSheet: MyScheduleMeetingBottomSheet,
        activity: Activity
    ) {
        kind = 9
        primary = bottomSheet
        secondary = activity
    }

    /**
     * Kind 10: s is a pin status; UNPIN hides the pinned message bar.
     */
    constructor(s: String, groupChatFragment: GroupChatFragment) {
        kind = 10
        primary = s
        secondary = groupChatFragment
    }

    /**
     * Kind 11: the navigation config is counted against the person's groups to decide whether the
     * call icon stays.
     */
    constructor(
        navigateCallResponse: NavigateCallResponse,
        chatConversationFragment: ChatConversationFragment
    ) {
        kind = 11
        primary = navigateCallResponse
        secondary = chatConversationFragment
    }

    /**
     * Kind 12: the contest item is sent back in a broadcast after a like result.
     */
    constructor(
        fragment: ContestDetailFragment,
        responseContestItem: ResponseContestItem
    ) {
        kind = 12
        primary = fragment
        secondary = responseContestItem
    }

    /**
     * Kind 13: receives signed upload URLs, then uploads the stored file and reports to the
     * callback.
     */
    constructor(
        fragment: AddProductImageFragment,
        callback: UploadCallback
    ) {
        kind = 13
        primary = fragment
        secondary = callback
    }

    /**
     * Kind 14: the request is reissued half a second after each result.
     */
    constructor(fragment: InterestsFragment, identifierRequest: Request<*>) {
        kind = 14
        primary = fragment
        secondary = identifierRequest
    }

    /**
     * Kind 15: the same re-request pattern as kind 14, filling the gender lists.
     */
    constructor(fragment: LookingForFragment, identifierRequest: Request<*>) {
        kind = 15
        primary = fragment
        secondary = identifierRequest
    }

    /**
     * Kind 16, handled by the else branch: wraps an observer so that a SingleLiveEvent value
     * reaches it once.
     */
    constructor(
        singleLiveEvent: SingleLiveEvent<*>,
        observer: Observer<*>
    ) {
        kind = 16
        primary = singleLiveEvent
        secondary = observer
    }

    /**
     * Every branch casts primary, secondary and response to the types its constructor accepted, so
     * a response of another type throws ClassCastException. Each branch is self-contained and
     * shares no state with the others.
     */
    override fun onChanged(response: Any?) {
        when (kind) {
            0 -> {
                val listener: LanguageSelectListener = primary as LanguageSelectListener
                val activity: BaseBindingActivity<*> = secondary as BaseBindingActivity<*>
                // A null response passes this nullable cast, but the !! on the next line throws,
                // so this branch needs a non-null response.
                val commonResponse = response as CommonResponse<*>?
                if (commonResponse!!.error == null) {
                    // A null success gives null languages, and the !! on languageList then throws,
                    // so the listener is only reached with a non-null list.
                    val languages =
                        if (commonResponse.success == null) null else commonResponse.success!!.data as Languages?
                    listener.onLanguagesLoaded(languages?.languageList!!)
                } else {
                    // Both the error and its message must be non-null here; a null message throws
                    // before the toast is shown.
                    val errorMsg: String = commonResponse.error!!.message!!
                    CommonUtils2.showToast(
                        activity,
                        errorMsg,
                        activity.window.decorView as ViewGroup,
                        3000
                    )
                }
            }
            1 -> {
                val activity1: BaseBindingActivity<*> = secondary as BaseBindingActivity<*>
                val listener2: ContentStateListener = primary as ContentStateListener
                val commonResponseMux = response as CommonResponse<*>?
                activity1.userInteractionViewModel.disposables.clear()
                // Only logs; a null response still reaches onResult below.
                if (commonResponseMux != null) {
                    println("mux hit success")
                }
                // onResult always receives an empty string, so the listener learns that the call
                // ended but not how.
                listener2.onResult("")
            }
            2 -> {
                val activity2: SurveyQuestionActivity = primary as SurveyQuestionActivity
                val surveySaveRequest2: SurveySaveRequest = secondary as SurveySaveRequest
                // The nullable cast followed by !! means a null response throws here.
                val commonResponse2 = response as CommonResponse<*>?
                if (commonResponse2!!.error == null) {
                    // The payload is only used when both success and its data are non-null;
                    // otherwise nothing happens and no result is set.
                    val surveyCompleteRes =
                        if (commonResponse2.success == null) null else commonResponse2.success!!.data as SurveySaveResponse?
                    if (surveyCompleteRes != null) {
                        // The result intent carries the response type under
                        // surveyCompletedCallback, or an empty string when the server sent none.
                        val data = Intent()
                        data.putExtra(
                            "surveyCompletedCallback",
                            surveyCompleteRes.surveyResponseType ?: ""
                        )
                        // setResult only records the result; the activity is not finished here.
                        activity2.setResult(-1, data)
                        // isFirst must be read before answerDetails is assigned below, because
                        // after that assignment it is never null. The entry at mCurrentPosition -
                        // 1 is updated, so with mCurrentPosition 3 it is mSurveyList[2];
                        // mCurrentPosition must be at least 1, since 0 gives index -1 and throws.
                        val isFirst =
                            activity2.mSurveyList[activity2.mCurrentPosition - 1].answerDetails == null
                        activity2.mSurveyList[activity2.mCurrentPosition - 1].saveSurvey = false
                        // The stored answer is rebuilt from the request that was sent, not from
                        // the response.
                        activity2.mSurveyList[activity2.mCurrentPosition - 1].answerDetails =
                            AnswerDetails(
                                surveySaveRequest2.questionId,
                                surveySaveRequest2.answer,
                                surveySaveRequest2.answerOther
                            )
                        // onFirstAnswerSaved runs only when the entry had no earlier answer, and
                        // always before onAnswerSaved.
                        if (isFirst) {
                            activity2.onFirstAnswerSaved()
                        }
                        activity2.onAnswerSaved()
                    }
                } else {
                    // handleError receives both the error object and its text; a null message
                    // becomes the string "null" through toString.
                    CommonUtils2.handleError(
                        activity2,
                        commonResponse2.error,
                        commonResponse2.error!!.message.toString()
                    )
                }
            }
            3 -> {
                val type1: String = primary as String
                val notificationAdapterPost = secondary as NotificationAdapter
                // This cast is non-nullable, so a null response throws here.
                val commonResponsePost: CommonResponse<*> = response as CommonResponse<*>
                if (commonResponsePost.error == null) {
                    // feedsItem and feedItem below are the same cast of the same data; feedsItem
                    // decides whether to navigate, and feedItem is what goes into the intent.
                    val feedsItem =
                        if (commonResponsePost.success == null) null else commonResponsePost.success!!.data as FeedsItem?
                    if (feedsItem != null) {
                        val feedItem =
                            (if (commonResponsePost.success == null) null else commonResponsePost.success!!.data) as FeedsItem?
                        when (type1) {
                            "POST_COMMENT", "POST_CREATED" -> {
                                // Comment and post notifications open the detail screen with type
                                // 2 and polls with type 4; any other notification type opens
                                // nothing.
                                val intent3 = Intent(
                                    notificationAdapterPost.context,
                                    FeedDetailActivity::class.java
                                )
                                intent3.putExtra("FeedsItem", feedItem)
                                intent3.putExtra("type", 2)
                                notificationAdapterPost.context.startActivity(intent3)
                            }
                            "POLL_CREATED" -> {
                                val intent5 = Intent(
                                    notificationAdapterPost.context,
                                    FeedDetailActivity::class.java
                                )
                                intent5.putExtra("FeedsItem", feedItem)
                                intent5.putExtra("type", 4)
                                notificationAdapterPost.context.startActivity(intent5)
                            }
                        }
                    } else {
                        // Reached when there is no error but no item either; error then resolves
                        // to feedsItem, which is null, so errorMsg is empty and no toast appears.
                        val activity =
                            notificationAdapterPost.activity
                        val error =
                            if (commonResponsePost.error == null) feedsItem else commonResponsePost.error!!.message
                        val errorMsg = error?.toString() ?: ""
                        if (errorMsg.isNotEmpty()) {
                            Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                    // On an error the adapter's activity must be non-null, and the toast is
                    // skipped when the message text is empty.
                    val activity: Activity = notificationAdapterPost.activity!!
                    val errorMsg: String = commonResponsePost.error!!.message.toString()
                    if (errorMsg.isNotEmpty()) {
                        Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            4 -> {
                val activity8: Activity = primary as Activity
                val myScheduleMeetingAdapter = secondary as MyScheduleMeetingAdapter
                // A non-nullable cast, so a null response throws before the error check.
                val commonResponse8: CommonResponse<*> = response as CommonResponse<*>
                if (commonResponse8.error == null) {
                    // Each field below falls back to null when success or data is absent, so the
                    // call screen still opens, with null extras.
                    val meetingJoinResponse =
                        if (commonResponse8.success == null) null else commonResponse8.success!!.data as MeetingJoinResponse?
                    val token = meetingJoinResponse?.channelUserToken
                    val tokenExpires = meetingJoinResponse?.channelUserTokenExpiryMilli
                    val tokenShare = meetingJoinResponse?.channelUserScreenShareToken
                    val timerEndTimeMillie = meetingJoinResponse?.timerEndTimeMilli
                    val slotDuration = meetingJoinResponse?.slotDuration
                    // The extra keys must match what VideoCallActivity reads; the meeting id comes
                    // from the adapter's lastQuery and the title from its defaultText.
                    val intent = Intent(activity8, VideoCallActivity::class.java)
                    intent.flags = 268435456
                    intent.putExtra("camefrom", "MEETING_1_1")
                    intent.putExtra("MEETING_ID", myScheduleMeetingAdapter.lastQuery)
                    intent.putExtra("MEETING_CHANNEL_USER_TOKEN", token)
                    intent.putExtra("MEETING_CHANNEL_USER_TOKEN_EXPIRY_MILLI", tokenExpires)
                    intent.putExtra("MEETING_CHANNEL_USER_SCREEN_SHARE_TOKEN", tokenShare)
                    intent.putExtra("MEETING_CHANNELTIMER_END_TIME_MILLIE", timerEndTimeMillie)
                    intent.putExtra("MEETING_SLOT_DURATION", slotDuration)
                    intent.putExtra(
                        "MEETING_USER_DATA", myScheduleMeetingAdapter.selectedSchedule
                    )
                    intent.putExtra("TITLE", myScheduleMeetingAdapter.defaultText)
                    activity8.startActivity(intent)
                } else {
                    val errorMsg2: String = commonResponse8.error!!.message.toString()
                    // showErrorMessage gets no Error object, only the message text, with true as
                    // the last flag.
                    CommonUtils2.showErrorMessage(activity8, null, errorMsg2, true)
                }
            }
            5 -> {
                val mBottomSheet: LoungeJoinSheet = primary as LoungeJoinSheet
                val lounge: LoungeTablesItem = secondary as LoungeTablesItem
                val commonResponse = response as CommonResponse<*>
                // Subscriptions are cleared before the result is examined, whichever way this
                // branch then goes.
                mBottomSheet.viewModel.disposables.clear()
                // Success needs no error plus non-null success and data, so the cast and !! below
                // cannot see null; anything else goes to the else branch.
                if (commonResponse.error == null && commonResponse.success != null
                    && commonResponse.success!!.data != null
                ) {
                    val loungeJoinRes =
                        ((if (commonResponse.success == null) null else commonResponse.success!!.data) as LoungeJoinResponse?)!!
                    val mChannelUser = ChannelUsersItem()
                    // The room flag is cleared and the lounge flag set together, recording that
                    // the user is in a lounge and not in a room; the lounge id and source id come
                    // from the table, not from the response.
                    AppPrefs.getInstance(mBottomSheet.contextToPass)!!
                        .putBoolean("isUserJoinedInRoom", false)
                    AppPrefs.getInstance(mBottomSheet.contextToPass)!!
                        .putBoolean("isUserJoinedInLounge", true)
                    AppPrefs.getInstance(mBottomSheet.contextToPass)!!.putString("loungeId", lounge.id)
                    AppPrefs.getInstance(mBottomSheet.contextToPass)!!
                        .putInt("loungeSourceId", lounge.sourceId)
                    // Each field is copied only when present and non-empty, so the new
                    // ChannelUsersItem keeps its defaults for missing values.
                    if (!loungeJoinRes.userId.isNullOrEmpty()) {
                        mChannelUser.userId = loungeJoinRes.userId
                    }
                    if (!loungeJoinRes.loungeTableId.isNullOrEmpty()) {
                        mChannelUser.loungeTableId = loungeJoinRes.loungeTableId
                    }
                    if (!loungeJoinRes.loungeChannelId.isNullOrEmpty()) {
                        mChannelUser.loungeChannelId = loungeJoinRes.loungeChannelId
                        // The channel id, channel user token and channel user id are also saved to
                        // preferences; the other fields go only onto the item.
                        AppPrefs.getInstance(mBottomSheet.contextToPass)!!
                            .putString("loungeChannelId", loungeJoinRes.loungeChannelId)
                    }
                    if (!loungeJoinRes.seatNumber.isNullOrEmpty()) {
                        // The seat number arrives as text and is converted with toInt: "12"
                        // becomes 12, while non-numeric text throws NumberFormatException.
                        mChannelUser.seatNumber = loungeJoinRes.seatNumber!!.toInt()
                    }
                    if (!loungeJoinRes.channelUserToken.isNullOrEmpty()) {
                        mChannelUser.channelUserToken = loungeJoinRes.channelUserToken
                        AppPrefs.getInstance(mBottomSheet.contextToPass)!!
                            .putString("loungeChannelUserToken", loungeJoinRes.channelUserToken)
                    }
                    if (!loungeJoinRes.channelUserTokenExpiryMilli.isNullOrEmpty()) {
                        mChannelUser.channelUserTokenExpiryMilli = loungeJoinRes.channelUserTokenExpiryMilli
                    }
                    if (!loungeJoinRes.loungeChannelUserId.isNullOrEmpty()) {
                        mChannelUser.loungeChannelUserId = loungeJoinRes.loungeChannelUserId
                        AppPrefs.getInstance(mBottomSheet.contextToPass)!!
                            .putString("loungeChannelUserId", loungeJoinRes.loungeChannelUserId)
                    }
                    if (!loungeJoinRes.agoraJoinId.isNullOrEmpty()) {
                        mChannelUser.agoraJoinId = loungeJoinRes.agoraJoinId
                    }
                    if (!loungeJoinRes.firstName.isNullOrEmpty()) {
                        mChannelUser.firstName = loungeJoinRes.firstName
                    }
                    if (!loungeJoinRes.lastName.isNullOrEmpty()) {
                        mChannelUser.lastName = loungeJoinRes.lastName
                    }
                    // The pictures and organisation name are copied when non-null, even if empty,
                    // unlike the string fields checked with isNullOrEmpty.
                    if (loungeJoinRes.profilePictures != null) {
                        mChannelUser.profilePictures = loungeJoinRes.profilePictures
                    }
                    if (loungeJoinRes.organisationName != null) {
                        mChannelUser.organisationName = loungeJoinRes.organisationName
                    }
                    if (!loungeJoinRes.isScreenShare.isNullOrEmpty()) {
                        mChannelUser.isScreenShare = loungeJoinRes.isScreenShare
                    }
                    if (!loungeJoinRes.designation.isNullOrEmpty()) {
                        mChannelUser.designation = loungeJoinRes.designation
                    }
                    if (!loungeJoinRes.channelStartMilli.isNullOrEmpty()) {
                        mChannelUser.channelStartMilli = loungeJoinRes.channelStartMilli
                    }
                    if (!loungeJoinRes.channelExipryMilli.isNullOrEmpty()) {
                        mChannelUser.channelExipryMilli = loungeJoinRes.channelExipryMilli
                    }
                    if (!loungeJoinRes.channelUserExhibitorId.isNullOrEmpty()) {
                        mChannelUser.channelUserExhibitorId = loungeJoinRes.channelUserExhibitorId
                    }
                    // Both outcomes stop the submit button's loading state and close the sheet.
                    mBottomSheet.setButtonLoading(mBottomSheet.layoutBottomSheetBinding.txtSubmit, false)
                    mBottomSheet.dismiss()
                } else {
                    // Falls back to the generic SOMETHING_WENT_WRONG string when the response
                    // carries no error, as when success or data is null.
                    val errorMsg2: String = commonResponse.error?.message
                        ?: mBottomSheet.getString(com.torritra.exin2022.R.string.SOMETHING_WENT_WRONG)
                    CommonUtils2.showErrorMessage(
                        mBottomSheet.requireActivity(),
                        null,
                        errorMsg2,
                        true
                    )
                    mBottomSheet.setButtonLoading(mBottomSheet.layoutBottomSheetBinding.txtSubmit, false)
                    mBottomSheet.dismiss()
                }
            }
            6 -> {
                val sheet: RoomJoinBottomSheet = primary as RoomJoinBottomSheet
                val joinButton: ProgressButton = secondary as ProgressButton
                // The observed value is an Error and may be null; null means no message is shown,
                // but the button and sheet are still reset.
                val error: Error? = response as Error?
                sheet.setButtonLoading(joinButton, false)
                sheet.dismiss()
                if (error != null) {
                    // The Error object is passed with empty text and false, the reverse of
                    // branches 4, 5 and 9, which pass text with a null error.
                    CommonUtils2.showErrorMessage(
                        sheet.requireActivity(),
                        error,
                        "",
                        false
                    )
                }
            }
            7 -> {
                val action: String = primary as String
                val sessionBottomSheet: SessionBottomSheet = secondary as SessionBottomSheet
                val commonResponse = response as CommonResponse<*>
                // Success needs a non-null UserInteractionResponse: the unused cast with !! throws
                // when it is missing, before the schedule flag changes.
                if (commonResponse.error == null) {
                    (commonResponse.success?.data as UserInteractionResponse?)!!
                    // isInMySchedule is a string, set to "false" only for the remove action; when
                    // agendaInfo is null nothing changes.
                    if (action == "SESSION_REMOVE_MY_SCHEDULE") {
                        sessionBottomSheet.agendaInfo?.isInMySchedule = "false"
                    } else {
                        sessionBottomSheet.agendaInfo?.isInMySchedule = "true"
                    }
                } else {
                    CommonUtils2.showToast(
                        sessionBottomSheet.requireActivity(),
                        commonResponse.error!!.message!!,
                        sessionBottomSheet.requireActivity().window.decorView as ViewGroup,
                        3000
                    )
                }
                // The add-to-schedule button is re-enabled after success and error alike, so the
                // user can act again once the request ends.
                sessionBottomSheet.layoutBottomSheetBinding.btnAddToSchedule.isEnabled = true
                sessionBottomSheet.layoutBottomSheetBinding.btnAddToSchedule.isFocusable = true
                sessionBottomSheet.layoutBottomSheetBinding.btnAddToSchedule.isClickable = true
            }
            8 -> {
                val bottomSheet: SingleDeviceAlertSheet = primary as SingleDeviceAlertSheet
                val accessToken: String = secondary as String
                val singleDeviceLoginResponse = response as CommonResponse<*>
                // Success is decided by a non-null success object alone; the error field is not
                // checked.
                if (singleDeviceLoginResponse.success != null) {
                    val context = bottomSheet.requireContext()
                    // Create the preferences holder on first use before storing the token
                    if (AppPrefs.instance == null) {
                        AppPrefs.instance = AppPrefs()
                        val prefs = AppPrefs.instance
                        if (prefs != null) {
                            // The preferences file name joins a fixed prefix, the app_name string
                            // and Store.prefsSuffix, so a different suffix selects a different
                            // file.
                            val appName = context.getString(R.string.app_name)
                            prefs.sharedPreferences =
                                context.getSharedPreferences("TORRITRA_APP_" + appName + "_" + Store.prefsSuffix, 0)
                        }
                    }
                    // The access token is stored before any UI step in this branch.
                    AppPrefs.instance?.putString("AccessToken", accessToken)
                    CommonUtils2.showToast(
                        bottomSheet.requireActivity(),
                        singleDeviceLoginResponse.success?.message ?: "",
                        bottomSheet.activity?.window?.decorView as ViewGroup
                    )
                    // moveToHome is posted on the main looper to run 1000 ms later, after the
                    // dismiss below has already run.
                    Handler(Looper.getMainLooper()).postDelayed(
                        Runnable { bottomSheet.moveToHome() }, 1000L
                    )
                    bottomSheet.dismiss()
                } else {
                    val context = bottomSheet.requireContext()
                    // Create the preferences holder on first use before storing the token
                    if (AppPrefs.instance == null) {
                        AppPrefs.instance = AppPrefs()
                        val prefs = AppPrefs.instance
                        if (prefs != null) {
                            val appName = context.getString(R.string.app_name)
                            prefs.sharedPreferences =
                                context.getSharedPreferences("TORRITRA_APP_" + appName + "_" + Store.prefsSuffix, 0)
                        }
                    }
                    // The failure path stores the same token, then reports FAILED to dataHelper
                    // when one is set.
                    AppPrefs.instance?.putString("AccessToken", accessToken)
                    bottomSheet.dataHelper?.onResult("FAILED")
                    // Since success is null in this branch, the message is always the generic
                    // SOMETHING_WENT_WRONG text, shown over the sheet's dialog window rather than
                    // the activity.
                    CommonUtils2.showToast(
                        bottomSheet.requireActivity(),
                        singleDeviceLoginResponse.success?.message ?: bottomSheet.getString(
                            com.torritra.exin2022.R.string.SOMETHING_WENT_WRONG
                        ),
                        bottomSheet.bottomSheet.window?.decorView as ViewGroup
                    )
                }
            }
            9 -> {
                val bottomSheet2: MyScheduleMeetingBottomSheet =
                    primary as MyScheduleMeetingBottomSheet
                val activity9: Activity = secondary as Activity
                val commonResponse9: CommonResponse<*> = response as CommonResponse<*>
                if (commonResponse9.error == null) {
                    val meetingJoinResponse =
                        if (commonResponse9.success == null) null else commonResponse9.success!!.data as MeetingJoinResponse?
                    val token = meetingJoinResponse?.channelUserToken
                    val tokenExpires = meetingJoinResponse?.channelUserTokenExpiryMilli
                    val tokenShare = meetingJoinResponse?.channelUserScreenShareToken
                    val timerEndTimeMillie = meetingJoinResponse?.timerEndTimeMilli
                    val slotDuration = meetingJoinResponse?.slotDuration
                    // The sheet is dismissed before the call screen starts; the meeting id is
                    // taken from notes and the title from displayName.
                    bottomSheet2.dismiss()
                    val intent = Intent(activity9, VideoCallActivity::class.java)
                    intent.flags = 268435456
                    intent.putExtra("camefrom", "MEETING_1_1")
                    intent.putExtra("MEETING_ID", bottomSheet2.notes)
                    intent.putExtra("MEETING_CHANNEL_USER_TOKEN", token)
                    intent.putExtra("MEETING_CHANNEL_USER_TOKEN_EXPIRY_MILLI", tokenExpires)
                    intent.putExtra("MEETING_CHANNEL_USER_SCREEN_SHARE_TOKEN", tokenShare)
                    intent.putExtra("MEETING_CHANNELTIMER_END_TIME_MILLIE", timerEndTimeMillie)
                    intent.putExtra("MEETING_SLOT_DURATION", slotDuration)
                    intent.putExtra(
                        "MEETING_USER_DATA", bottomSheet2.selectedSchedule
                    )
                    intent.putExtra("TITLE", bottomSheet2.displayName)
                    activity9.startActivity(intent)
                } else {
                    val errorMsg2: String = commonResponse9.error!!.message.toString()
                    CommonUtils2.showErrorMessage(activity9, null, errorMsg2, true)
                }
                return
            }
            10 -> {
                val status: String = primary as String
                val groupChatFragment: GroupChatFragment = secondary as GroupChatFragment
                val commonResponse3 = response as CommonResponse<*>
                // Visibility changes only when there is no error and success has a non-empty
                // message; otherwise the pinned bar keeps its state.
                if (commonResponse3.error == null) {
                    if (commonResponse3.success?.message != null && commonResponse3
                            .success!!.message!!.length > 0
                    ) {
                        // Any status other than UNPIN shows the bar.
                        if (status == "UNPIN") {
                            groupChatFragment.binding.pinnedMessageLayout.visibility = View.GONE
                        } else {
                            groupChatFragment.binding.pinnedMessageLayout.visibility = View.VISIBLE
                        }
                    }
                }
            }
            11 -> {
                val navigateCallResponse2: NavigateCallResponse = primary as NavigateCallResponse
                val chatFragment: ChatConversationFragment = secondary as ChatConversationFragment
                val commonResponse6 = response as CommonResponse<*>?
                if (commonResponse6!!.error == null) {
                    val peopleDetailResponse =
                        (if (commonResponse6.success != null) commonResponse6.success!!.data as PeopleDetailResponse? else null)!!
                    // countEnabledMeetings receives the navigation config, the user's groups
                    // (possibly null) and 1. A result of 0 hides the call icon and any other count
                    // leaves it as it is, so this branch never makes the icon visible.
                    val canShowDial: Int =
                        CommonUtils2.countEnabledMeetings(
                            navigateCallResponse2,
                            peopleDetailResponse.userInfo?.groups,
                            1
                        )
                    if (canShowDial == 0) {
                        chatFragment.fragmentBinding.imgCall.visibility = View.GONE
                    }
                }
            }
            12 -> {
                val fragment: ContestDetailFragment = primary as ContestDetailFragment
                val responseContestItem: ResponseContestItem = secondary as ResponseContestItem
                val feedLikeResponse = response as CommonResponse<*>?
                if (feedLikeResponse!!.error == null) {
                    val likeResponse =
                        if (feedLikeResponse.success == null) null else feedLikeResponse.success!!.data as FeedLikeResponse?
                    if (likeResponse != null) {
                        // isLiked takes the server's value, then the like total is shifted by the
                        // returned count: likes 10 with count 1 becomes 11, and with count -1
                        // becomes 9. Both likes and count must be non-null.
                        if (fragment.contestItem != null) fragment.contestItem!!.isLiked =
                            likeResponse.isLike
                        if (fragment.contestItem != null) {
                            val likes: Int = fragment.contestItem!!.likes!! + Integer.valueOf(
                                likeResponse.count!!
                            )
                            fragment.contestItem!!.likes = likes
                        }
                        // The view is rebound even when contestItem is null.
                        fragment.bindContestItem()
                        val intent = Intent()
                        // Receivers registered for this action get the contest item under
                        // LikeFeedPosition; nothing is sent when mActivity is null.
                        intent.action = "com.example.ACTION_SOMETHING"
                        intent.putExtra("LikeFeedPosition", responseContestItem)
                        fragment.mActivity?.sendBroadcast(intent)
                    }
                } else {
                    val activity: Activity = fragment.requireActivity()
                    val errorMsg: String = feedLikeResponse.error!!.message.toString()
                    if (errorMsg.isNotEmpty()) {
                        Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            13 -> {
                val fragment12: AddProductImageFragment = primary as AddProductImageFragment
                val callback12: UploadCallback = secondary as UploadCallback
                val signedUrlRes12 = response as CommonResponse<*>
                if (signedUrlRes12.error == null) {
                    val signedUrlResponse =
                        if (signedUrlRes12.success == null) null else signedUrlRes12.success!!.data as SignedUrlResponse?
                    if (signedUrlResponse != null) {
                        // The file path and content type are read from preferences, so they must
                        // be stored before the signed URL request; a missing path gives an empty
                        // path.
                        val file = File(
                            AppPrefs.getInstance(fragment12.activityToPass)
                                ?.getString("filePath", "")
                        )
                        val contentType: String = AppPrefs.getInstance(fragment12.activityToPass)
                            ?.getString("contentType", "").toString()
                        // Only the first URL in the list is used, and an empty list throws.
                        val mItem = signedUrlResponse.urlLists!![0]
                        var mContentType = "video/*"
                        if (contentType.equals(
                                MediaContentType.Photo.toString(),
                                true
                            ) || contentType.equals("image/*", true)
                        ) {
                            mContentType = "image/*"
                        }
                        val fileRequestBody =
                            RequestBody.Companion.create(mContentType.toMediaTypeOrNull(), file)
                        // A new Retrofit instance with Store.baseurl and a Gson converter is built
                        // on every signed URL result.
                        val retrofit = Retrofit.Builder().baseUrl(Store.baseurl)
                            .addConverterFactory(GsonConverterFactory.create()).build()
                        val serviceCustom = retrofit.create(UploadFileApi::class.java)
                        val call = serviceCustom.uploadFile(mItem?.uploadURL!!, fileRequestBody)
                        // enqueue runs the upload asynchronously; UrlDownloadCallback gets the
                        // caller's callback and the URL item, and this observer does not wait for
                        // the result.
                        call.enqueue(UrlDownloadCallback(callback12, mItem))
                    }
                } else {
                    // Both the error and its message must be non-null here.
                    val errorMsg: String = signedUrlRes12.error!!.message!!
                    CommonUtils2.showToast(
                        fragment12.activityToPass,
                        errorMsg,
                        fragment12.activityToPass.window?.decorView as ViewGroup,
                        3000,
                        true
                    )
                }
            }
            14 -> {
                val fragment20: InterestsFragment = primary as InterestsFragment
                val identifierRequest5: Request<*> = secondary as Request<*>
                val generalIndustryCodeRes5 = response as CommonResponse<*>?
                fragment20.industries?.clear()
                if (fragment20.industries != null) fragment20.industries!!.addAll(
                    (generalIndustryCodeRes5?.success?.data as IndustryListResponse?)?.interests.orEmpty()
                )
                (fragment20.binding.rvInterests.adapter)?.notifyDataSetChanged()
                // Every result, successful or not, posts getGeneralIndustryCode with the same
                // request 500 ms later on the main looper.
                Handler(Looper.getMainLooper()).postDelayed(
                    { fragment20.getGeneralIndustryCode(identifierRequest5) }, 500L
                )
            }
            15 -> {
                val fragment15: LookingForFragment = primary as LookingForFragment
                val multiviewRequest3: Request<*> = secondary as Request<*>
                val generalIndustryCodeRes3 = response as CommonResponse<*>?
                fragment15.lookingForGenders!!.clear()
                fragment15.offeringGenders!!.clear()
                if (generalIndustryCodeRes3 != null) {
                    val data = generalIndustryCodeRes3.success?.data as IndustryListResponse?
                    if (data?.lookingFor != null) {
                        // Each lookingFor entry adds one Gender to both lists, by name only, so
                        // the two lists end up the same length; a null entry yields a Gender with
                        // a null name.
                        for (gender in data.lookingFor) {
                            fragment15.lookingForGenders!!.add(Gender(gender?.name))
                            fragment15.offeringGenders!!.add(Gender(gender?.name))
                        }
                    }
                }
                // As in kind 14, each result re-posts the request after 500 ms.
                Handler(Looper.getMainLooper()).postDelayed(
                    { fragment15.getGeneralIndustryCode(multiviewRequest3) }, 500L
                )
            }
            else -> {
                // Only kind 16 stores a SingleLiveEvent here, so the cast fails for any kind
                // without its own branch.
                val liveData: SingleLiveEvent<*> = primary as SingleLiveEvent<*>
                val observer: Observer<*> = secondary as Observer<*>
                // compareAndSet(true, false) succeeds only while pending is true and clears it in
                // the same step, so each time pending is set exactly one value gets through, and
                // later changes are dropped until it is set again. The unchecked cast lets the
                // star-projected observer accept Any?.
                if (liveData.pending.compareAndSet(true, false)) (observer as Observer<Any?>).onChanged(
                    response
                )
            }
        }
    }
}
