package app.observers

import app.lounge2.AttendeeAdapter
import app.lounge2.LeaderBoardPointsAdapter
import app.lounge2.LikedByAdapter2
import app.lounge2.PollListAdapter
import app.lounge2.SpeakersAdapter
import analytics.AnalyticsHelper
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.bottomsheet.FeedMoreDialogFragment as ActionConfirmSheet
import app.bottomsheet.EditCoverImageSheet
import app.bottomsheet.FilterBottomSheetFragment
import app.bottomsheet.LanguageTimezoneSheet
import app.bottomsheet.LikesBottomSheetFragment
import app.bottomsheet.ReportSheet
import app.bottomsheet.RoomJoinBottomSheet
import app.bottomsheet.ScheduleMeetingDialog
import app.bottomsheet.SingleDeviceAlertSheet
import app.bottomsheet.SpeakerProfileSheet
import app.bottomsheet.LoungeJoinSheet as SubmitFormSheet
import app.bottomsheet.ViewActionRunnable
import org.greenrobot.eventbus.EventBus
import callbacks.MuxErrorCallBack
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.torritra.analytics.AnalyticsEnum
import com.torritra.di.Store
import com.torritra.enumeration.FeedType
import com.torritra.exin2022.R
import com.torritra.models.chat.AttendeeResponse
import com.torritra.models.common.CommonArrayResponse
import com.torritra.models.common.CommonResponse
import com.torritra.models.contest.ContestFeedLikesResponse
import com.torritra.models.contest.ResponseContestItem
import com.torritra.models.contest.ResponseContestResponse
import com.torritra.models.error.Error
import com.torritra.models.feeds.PreviewLinkResponse
import com.torritra.models.feeds.Tags
import com.torritra.models.leaderboard.LeaderBoardPointsResponse
import com.torritra.models.login.LoginResponse
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.models.onboarding.CoverImage
import com.torritra.models.onboarding.CoverImages
import com.torritra.models.people.PeopleFilterResponse
import com.torritra.models.roomresponse.RoomResponse
import com.torritra.models.speakers.SpeakerResponse
import com.torritra.models.user.LoggedInUserDetails
import com.torritra.models.dorteRex.GetPollResponse
import com.torritra.models.dorteRex.PollListItem
import com.torritra.models.dorteRex.PollResultSession
import com.torritra.ui.activity.ViewAllNavigationActivity
import com.torritra.ui.activity.chat.MessageListActivity
import com.torritra.ui.activity.event_list.EventListActivity
import com.torritra.ui.activity.feed.FeedCreateActivity
import com.torritra.ui.activity.forgotpassword.ChangePasswordActivity
import com.torritra.ui.activity.leaderboard.LeadearboardPointsRewardActivity
import com.torritra.ui.activity.login.LoginWithCodeActivity
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.profile.ProfileSectionsActivity
import com.torritra.ui.activity.scan_lead.ScanLeadActivity
import com.torritra.ui.activity.search.SearchActivity
import com.torritra.ui.activity.signup.SignUpActivity
import contest.ui.CommentAdapter
import config.EventIdProvider as EventConfig
import app.tortetia.ContestDetailFragment as ContestResponsesFragment
import app.events.MessageEvent as EventMessage
import androidx.fragment.app.Fragment
import fragments.LiveRoomFragment
import app.lounge.LoungeChatFragment
import fragments.ParticipantClickListener
import app.lounge.PeopleFragment
import app.lounge.PollFragment
import app.lounge.PollOptionListener
import fragments.RetryableFragment
import app.lounge.PeopleFilterFragment as SessionFilterFragment
import fragments.SpeakerClickListener
import app.lounge.SpeakersFragment
import app.lounge.AttendeeNoOpListener
import navigate.NavigateCallScreen
import app.network.ViewFactory as NetworkUtils
import org.json.JSONObject
import app.profile.SettingsFragment
import signup.SignUpProfileCallback
import app.ui.AppPrefs
import app.ui.CommonUtils2 as CommonUtils
import app.observers.BaseActivity as BaseBindingActivity

/**
 * Shared response observer for many screens; [kind] tells which screen [target] is.
 */
class ResponseObserver3 private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : Observer<Any?> {

    /**
     * Each secondary constructor pairs one screen type with a fixed kind code, and onChanged later
     * switches on that code and casts target back to the same type. Adding a screen needs a
     * constructor here and a matching branch below, with a code no other constructor uses. Kotlin
     * picks the overload from the argument's static type at compile time, so a reference typed as
     * PeopleFragment gets kind 22 while one typed only as Fragment gets kind 23.
     */
    constructor(activity: BaseBindingActivity<*>) : this(0, activity)
    constructor(dialog: ScheduleMeetingDialog) : this(20, dialog)
    constructor(sheet: LikesBottomSheetFragment) : this(15, sheet)
    constructor(sheet: EditCoverImageSheet) : this(11, sheet)
    constructor(sheet: SubmitFormSheet) : this(16, sheet)
    constructor(sheet: ActionConfirmSheet) : this(12, sheet)
    constructor(sheet: SpeakerProfileSheet) : this(17, sheet)
    constructor(sheet: ReportSheet) : this(18, sheet)
    constructor(sheet: FilterBottomSheetFragment) : this(13, sheet)
    constructor(sheet: RoomJoinBottomSheet) : this(19, sheet)
    constructor(sheet: LanguageTimezoneSheet) : this(14, sheet)
    constructor(activity: MessageListActivity) : this(2, activity)
    constructor(activity: EventListActivity) : this(3, activity)
    constructor(activity: FeedCreateActivity) : this(4, activity)
    constructor(activity: ChangePasswordActivity) : this(5, activity)
    constructor(activity: LeadearboardPointsRewardActivity) : this(6, activity)
    constructor(activity: LoginWithCodeActivity) : this(7, activity)
    constructor(activity: ProfileSectionsActivity) : this(8, activity)
    constructor(activity: ScanLeadActivity) : this(9, activity)
    constructor(activity: SignUpActivity) : this(10, activity)
    constructor(screen: NavigateCallScreen) : this(21, screen)
    constructor(fragment: PeopleFragment) : this(22, fragment)
    constructor(fragment: SpeakersFragment) : this(24, fragment)
    constructor(fragment: PollFragment) : this(27, fragment)
    constructor(fragment: LoungeChatFragment) : this(26, fragment)
    constructor(fragment: LiveRoomFragment) : this(25, fragment)
    /**
     * Whether a fragment lands here or in the plain Fragment overload below depends only on the
     * declared type of the argument at the call site, not on its runtime class.
     */
    constructor(fragment: RetryableFragment) : this(28, fragment)
    constructor(fragment: Fragment) : this(23, fragment)
    /**
     * Kind 29 has no branch of its own in onChanged; it reaches the else branch, which casts
     * target to ContestResponsesFragment, so any unmatched code is treated as this fragment.
     */
    constructor(fragment: ContestResponsesFragment) : this(29, fragment)
    /**
     * Kind 1 routes an error value to the callback's onMuxError.
     */
    constructor(callback: MuxErrorCallBack) : this(1, callback)

    /**
     * Dispatches one emitted value to the branch chosen by kind. Each branch casts target and
     * value to the types it expects. A nullable cast such as "as Error?" lets null through, while
     * a non-null cast such as "as CommonResponse<*>" throws when null arrives, as does a value of
     * another type. The observer keeps no state of its own; all paging, loading and adapter state
     * lives on the target screen and is read and written here.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val activity = target as BaseBindingActivity<*>
                // Kind 0 ignores the response's content except for a log line; the room state
                // below is reset whatever arrives.
                val response = value as CommonResponse<*>?
                activity.userInteractionViewModel.disposables.clear()
                // These three writes run even for a null response, so every emission marks the
                // user as out of any room and empties the stored room and channel ids; getInstance
                // must return non-null here or the !! throws.
                AppPrefs.getInstance(activity.applicationContext)!!.putBoolean("isUserJoinedInRoom", false)
                AppPrefs.getInstance(activity.applicationContext)!!.putString("roomId", "")
                AppPrefs.getInstance(activity.applicationContext)!!.putString("roomChannelId", "")
                if (response != null) {
                    println("endRoomApi hit")
                }
            }
            1 -> {
                val callback = target as MuxErrorCallBack
                // The value may be null; every path below calls onMuxError exactly once.
                val error = value as Error?
                if (error != null) {
                    // Only code "412" is passed through; any other code, or a null error, reaches
                    // the callback as an empty string, so the callback can tell this one case
                    // apart from all others.
                    if (error.code == "412") {
                        callback.onMuxError(error.code ?: "")
                    } else {
                        callback.onMuxError("")
                    }
                } else {
                    callback.onMuxError("")
                }
            }
            2 -> {
                val activity = target as MessageListActivity
                activity.loadMessages()
                activity.updateChatState()
            }
            3 -> {
                val activity = target as EventListActivity
                // The value is cast as non-null Error, so this branch expects to be fed only
                // failures.
                val error = value as Error
                // Builds the text as the ERROR_CODE string, then the code, then " : ", then
                // SOMETHING_WENT_WRONG; for code "500" that is the first string followed by "500 :
                // " and the second string.
                val msg = activity.getString(R.string.ERROR_CODE) + error.code + " : " +
                    activity.getString(R.string.SOMETHING_WENT_WRONG)
                // Shown over the window's decor view for 3000 ms, with the two trailing flags
                // passed straight to showSnackBar.
                CommonUtils.showSnackBar(
                    activity, msg, activity.window.decorView as ViewGroup, 3000, true, false
                )
            }
            4 -> {
                val activity = target as FeedCreateActivity
                val response = value as CommonResponse<*>
                // A response carrying an error, or lacking success, leaves the compose screen
                // exactly as it was, including the post button state.
                if (response.error == null && response.success != null) {
                    if ((response.success?.data as PreviewLinkResponse?) != null) {
                        // The post type switches to LINKS as soon as the data is a preview, and
                        // the preview is stored on the activity before the views are filled.
                        activity.postType = FeedType.LINKS.toString()
                        val preview = response.success?.data as PreviewLinkResponse?
                        activity.linkPreview = preview
                        if (preview != null) {
                            activity.binding?.linkPreviewLayout?.visibility = View.VISIBLE
                            activity.binding?.tvLinkTitle?.text = preview.title
                            // The description row is shown only for a non-empty description and
                            // hidden otherwise, so a preview without one does not keep the
                            // previous link's text visible.
                            if (!preview.description.isNullOrEmpty()) {
                                activity.binding?.tvLinkDescription?.text = preview.description
                                activity.binding?.tvLinkDescription?.visibility = View.VISIBLE
                            } else {
                                activity.binding?.tvLinkDescription?.visibility = View.GONE
                            }
                            // The og image is preferred; the first entry of images is used only
                            // when ogImage is null or empty, and when both are empty the image
                            // view is not touched at all.
                            if (!preview.ogImage.isNullOrEmpty()) {
                                activity.binding?.ivLinkImage?.let {
                                    Glide.with(activity).load(preview.ogImage).into(it)
                                }
                            } else if (!preview.images.isNullOrEmpty()) {
                                activity.binding?.ivLinkImage?.let {
                                    Glide.with(activity).load(preview.images!![0]).into(it)
                                }
                            }
                            // Enabling the post button at full opacity happens only once a preview
                            // has been bound.
                            activity.binding?.btnPost?.alpha = 1f
                            activity.binding?.btnPost?.isEnabled = true
                        }
                    }
                }
            }
            5 -> {
                val activity = target as ChangePasswordActivity
                // Success closes the screen; a failure keeps it open and shows the server message,
                // or an empty text when the error has none.
                val response = value as CommonResponse<*>
                if (response.error == null) {
                    activity.finish()
                } else {
                    CommonUtils.showSnackBar(
                        activity, response.error?.message
                            ?: "", activity.window.decorView as ViewGroup, 3000
                    )
                }
                // Runs after either outcome, so the change-password button always leaves its
                // loading state, even right after finish().
                activity.setButtonLoading(activity.binding().btnChangePassword, false)
            }
            6 -> {
                val activity = target as LeadearboardPointsRewardActivity
                // Kind 6 treats the value as a list response of leaderboard point rows.
                val response = value as CommonArrayResponse<*>
                // Pending subscriptions on the view model are cleared before the result is
                // applied, on both success and failure.
                activity.viewModel.compositeDisposable.clear()
                // A new adapter is built only when there is no error and success carries data;
                // otherwise the adapter already on the list stays in place.
                if (response.error == null && response.success != null && response.success?.data != null) {
                    val data = response.success?.data
                    activity.binding.rvLeaderboardPoints.adapter = LeaderBoardPointsAdapter(
                        activity.viewModel,
                        data as ArrayList<LeaderBoardPointsResponse>,
                        "LeaderboardPointList",
                        activity,
                        activity
                    )
                } else {
                    // The error is shown with a null error object and the message text, or an
                    // empty text when none is given.
                    CommonUtils.showErrorMessage(activity, null, response.error?.message ?: "", true)
                }
                // The empty or points layout is chosen from whatever adapter is on the list now.
                // After a failure that can be an earlier adapter: if a previous load showed 5
                // rows, they stay visible and layoutPoints stays shown.
                val adapter = activity.binding.rvLeaderboardPoints.adapter
                if (adapter != null && adapter.itemCount > 0) {
                    activity.binding.layoutEmpty.visibility = View.GONE
                    activity.binding.layoutPoints.visibility = View.VISIBLE
                } else {
                    activity.binding.layoutPoints.visibility = View.GONE
                    activity.binding.layoutEmpty.visibility = View.VISIBLE
                }
            }
            7 -> {
                val activity = target as LoginWithCodeActivity
                val response = value as CommonResponse<*>
                // A response without an error is taken as a login; its data is cast to
                // LoginResponse and !! throws if the data is missing.
                if (response.error == null) {
                    val mLoginResponse = (response.success?.data as LoginResponse?)!!
                    // AppPrefs is created on demand when no instance exists yet. The preferences
                    // file name joins "TORRITRA_APP_", the app_name string, "_" and
                    // Store.eventType; mode 0 is Context.MODE_PRIVATE.
                    if (AppPrefs.instance == null) {
                        AppPrefs.instance = AppPrefs()
                        AppPrefs.instance?.let {
                            it.preferences = activity.getSharedPreferences(
                                "TORRITRA_APP_" + activity.getString(io.agora.rtc.R.string.app_name) + "_" + Store.eventType,
                                0
                            )
                        }
                    }
                    // Reads the single-device switch from the prefs set up above; a missing
                    // instance or missing key counts as false.
                    val isEnableSingleDevice =
                        AppPrefs.instance?.getBoolean("IS_SINGLE_DEVICE_LOGIN_ENABLED", false) ?: false
                    // Only when the single-device rule is on and the server reports another device
                    // logged in is the user asked first; otherwise login goes on at once.
                    if (isEnableSingleDevice && mLoginResponse.multipleDeviceLoggedIn == true) {
                        // The alert sheet gets the access token from this response, and
                        // proceedWithLogin is reached only through its onContinue, so login stalls
                        // until the user confirms.
                        val alertSheet = SingleDeviceAlertSheet()
                        alertSheet.accessToken = mLoginResponse.accessToken
                        activity.supportFragmentManager?.let { fragmentManager ->
                            alertSheet.show(fragmentManager, SingleDeviceAlertSheet.TAG)
                        }
                        alertSheet.onContinue = {
                            activity.proceedWithLogin(mLoginResponse)
                        }
                    } else {
                        activity.proceedWithLogin(mLoginResponse)
                    }
                } else {
                    // The error's message is forced with !!, so an error object without a message
                    // throws here.
                    CommonUtils.showSnackBar(
                        activity, response.error?.message!!, activity.window.decorView as ViewGroup, 3000
                    )
                }
                // Runs in both branches, so the verify button stops loading even while the
                // single-device alert is still waiting for the user.
                activity.setVerifyLoading(false)
            }
            8 -> {
                val activity = target as ProfileSectionsActivity
                // Kind 8 does not read the value at all; every emission, whatever it holds, shows
                // the updated message for 3000 ms.
                CommonUtils.showSnackBar(
                    activity,
                    activity.getString(R.string.UPDATED_SUCCESSFULY_MSG),
                    activity.window.decorView as ViewGroup,
                    3000
                )
            }
            9 -> {
                val activity = target as ScanLeadActivity
                // The value may be null; a null response takes the else branch below and shows the
                // generic message.
                val response = value as CommonResponse<*>?

                if (response?.success != null) {
                    // A success message, when present, is shown before the payload is parsed, so
                    // it can appear even if parsing then fails.
                    response.success?.message?.let {
                        CommonUtils.showSnackBar(
                            activity, it, activity.window?.decorView as ViewGroup, 3000
                        )
                    }
                    try {
                        // Formatting with "%s" turns the data object into its toString text, which
                        // must be a JSON object for the next line to accept it.
                        val jsonResult = String.format(
                            "%s", response.success?.data
                        )
                        val jsonObject = JSONObject(jsonResult)
                        // getString throws when "userId" is absent, which sends control to the
                        // catch block, so a scan is handed on only when both parsing and the key
                        // succeed.
                        val userIdFetched = jsonObject.getString("userId")
                        activity.onUserScanned(userIdFetched)
                    } catch (e: Exception) {
                        // On any parse failure the scanner is restarted before the message is
                        // shown, so the user can scan again.
                        activity.resumeScanning()
                        CommonUtils.showSnackBar(
                            activity,
                            activity.getString(R.string.SOMETHING_WENT_WRONG),
                            activity.window?.decorView as ViewGroup,
                            3000
                        )
                    }
                } else {
                    // A failed or null response also resumes scanning, then shows the server
                    // message or SOMETHING_WENT_WRONG when there is none.
                    activity.resumeScanning()
                    val msg = response?.error?.message ?: activity.getString(R.string.SOMETHING_WENT_WRONG)
                    CommonUtils.showSnackBar(
                        activity, msg, activity.window?.decorView as ViewGroup, 3000
                    )
                }
            }
            10 -> {
                val activity = target as SignUpActivity
                // Kind 10 stores a new sign-up's login both as flat preference keys and as an
                // entry in a per-event map of logged-in users.
                val response = value as CommonResponse<*>
                if (response.error == null) {
                    val mLoginResponse = (response.success?.data as LoginResponse?)!!
                    if (AppPrefs.instance == null) {
                        AppPrefs.instance = AppPrefs()
                        AppPrefs.instance?.let {
                            it.preferences = activity.getSharedPreferences(
                                "TORRITRA_APP_" + activity.getString(io.agora.rtc.R.string.app_name) + "_" + Store.eventType,
                                0
                            )
                        }
                    }
                    val multipleEventsLoggedInUserData =
                        AppPrefs.instance?.getString("MultiEventLoggedInUsersData", "")
                    val type = object : TypeToken<HashMap<Int, LoggedInUserDetails>>() {}.type
                    var mHashMap: HashMap<Int, LoggedInUserDetails>? =
                        Gson().fromJson(multipleEventsLoggedInUserData, type)
                    // mLoggedUser collects only the fields that pass the non-empty checks below;
                    // the rest keep its defaults.
                    val mLoggedUser = LoggedInUserDetails()

                    // The whole login, the token and IsLoggedIn are written here without checks,
                    // so IsLoggedIn is already true even if the token check below fails; that
                    // check only decides what goes into mLoggedUser.
                    val userJson = Gson().toJson(mLoginResponse)
                    AppPrefs.getInstance(activity)?.putString("LoggedInUserData", userJson)
                    AppPrefs.getInstance(activity)?.putString("AccessToken", mLoginResponse.accessToken)
                    AppPrefs.getInstance(activity)?.putBoolean("IsLoggedIn", true)

                    if (!mLoginResponse.accessToken.isNullOrEmpty()) {
                        AppPrefs.getInstance(activity)?.putString("AccessToken", mLoginResponse.accessToken)
                        AppPrefs.getInstance(activity)?.putBoolean("IsLoggedIn", true)
                        mLoggedUser.accessToken = mLoginResponse.accessToken
                        mLoggedUser.isUserLoggedIn = true
                    }
                    // Each profile field is written to prefs and copied into mLoggedUser only when
                    // non-empty, so an empty value leaves whatever an earlier login stored under
                    // that key.
                    if (!mLoginResponse.firstName.isNullOrEmpty()) {
                        AppPrefs.getInstance(activity)?.putString("LoggedInUserFirstName", mLoginResponse.firstName)
                        mLoggedUser.firstName = mLoginResponse.firstName
                    }
                    if (!mLoginResponse.lastName.isNullOrEmpty()) {
                        AppPrefs.getInstance(activity)?.putString("LoggedInUserLastName", mLoginResponse.lastName)
                        mLoggedUser.lastName = mLoginResponse.lastName
                    }
                    if (!mLoginResponse.designation.isNullOrEmpty()) {
                        AppPrefs.getInstance(activity)?.putString("LoggedInUserDesignation", mLoginResponse.designation)
                        mLoggedUser.designation = mLoginResponse.designation
                    }
                    // The role is saved only to prefs; mLoggedUser never receives it.
                    if (!mLoginResponse.userRole.isNullOrEmpty()) {
                        AppPrefs.getInstance(activity)?.putString("LoggedInUserRole", mLoginResponse.userRole)
                    }
                    // Thumb and original images are checked and stored separately, so one can be
                    // saved while the other is absent.
                    if (mLoginResponse.profilePictures != null && !mLoginResponse.profilePictures?.thumb.isNullOrEmpty()) {
                        AppPrefs.getInstance(activity)
                            ?.putString("LoggedInUserProfileThumb", mLoginResponse.profilePictures?.thumb)
                        mLoggedUser.profileThumb = mLoginResponse.profilePictures?.thumb
                    }
                    if (mLoginResponse.profilePictures != null && !mLoginResponse.profilePictures?.orignal.isNullOrEmpty()) {
                        AppPrefs.getInstance(activity)
                            ?.putString("LoggedInUserProfileOriginal", mLoginResponse.profilePictures?.orignal)
                        mLoggedUser.profileOriginal = mLoginResponse.profilePictures?.orignal
                    }
                    if (mLoginResponse.organisationName != null && !mLoginResponse.organisationName.isNullOrEmpty()) {
                        AppPrefs.getInstance(activity)!!
                            .putString("LoggedInUserOrganization", mLoginResponse.organisationName)
                        mLoggedUser.organisationName = mLoginResponse.organisationName
                    }
                    if (mLoginResponse.country != null && !mLoginResponse.country.isNullOrEmpty()) {
                        AppPrefs.getInstance(activity)!!.putString("COUNTRY", mLoginResponse.country)
                        mLoggedUser.country = mLoginResponse.country
                    }
                    // The server id is kept under LoggedInUSerMongoId, the key the contest branch
                    // later reads to build its comment adapter.
                    if (!mLoginResponse.id.isNullOrEmpty()) {
                        AppPrefs.getInstance(activity)?.putString("LoggedInUSerMongoId", mLoginResponse.id)
                        mLoggedUser.loggedInUserMongoId = mLoginResponse.id
                    }

                    // The result is set with the activity's own intent before the event id is
                    // resolved, so the caller sees RESULT_OK whichever event path follows.
                    activity.setResult(Activity.RESULT_OK, activity.intent)

                    // A single-event build takes the configured event id. Any other build takes
                    // the chosen event's id and also writes it back to EventConfig as an Int, so
                    // later reads of getEventId see this event.
                    if (Store.eventType == Store.EventType.SINGLE.name) {
                        mLoggedUser.eventId = EventConfig.getEventId()
                    } else {
                        // When no event is selected, eventId stays null and the map below is saved
                        // unchanged.
                        mLoggedUser.eventId = activity.selectedEvent?.id
                        activity.selectedEvent?.id?.let { EventConfig.setEventId(activity, it.toInt()) }
                    }

                    // Entries are keyed by event id, so signing up again for the same event
                    // replaces its entry while other events keep theirs. For example, {3: A} plus
                    // a sign-up B for event 5 is saved as {3: A, 5: B}.
                    mHashMap = mHashMap ?: HashMap()
                    val eventId = mLoggedUser.eventId
                    if (eventId != null) {
                        mHashMap[eventId.toInt()] = mLoggedUser
                    }
                    // The whole map is written back as JSON under the same key it was read from.
                    val mLoggedInUsers = Gson().toJson(mHashMap)
                    AppPrefs.getInstance(activity)?.putString("MultiEventLoggedInUsersData", mLoggedInUsers)

                    // Logs a "successful signup" event for the AMPLITUDE mode with source "email"
                    // and an empty bundle.
                    val analyticsHelper = AnalyticsHelper(9)
                    analyticsHelper.initialize(activity, activity.application)
                    val bundle = Bundle()
                    val properties = JSONObject()
                    properties.put("source", "email")
                    AnalyticsHelper(9).logEvent(
                        activity,
                        AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                        "successful signup",
                        "SignUpActivity",
                        bundle,
                        properties
                    )

                    // Login is completed only on success, with false as the first argument and a
                    // SignUpProfileCallback bound to this activity.
                    activity.completeLogin(false, SignUpProfileCallback(activity))
                } else {
                    // The error's message is forced with !!, so an error without a message throws.
                    CommonUtils.showSnackBar(
                        activity, response.error?.message!!, activity.window.decorView as ViewGroup, 3000
                    )
                }
                // Inputs are reset and the progress indicator hidden after either outcome.
                activity.resetInputs()
                activity.showProgress(false)
            }
            11 -> {
                // Kind 11 refills the cover-image list in place; the adapter holds the same list,
                // so notifying it is enough.
                val sheet = target as EditCoverImageSheet
                val response = value as CommonResponse<*>?
                sheet.coverImages.clear()
                // A null response or missing data gives no images, and an empty list is added
                // instead.
                val images = (response?.success?.data as CoverImages?)?.images
                sheet.coverImages.addAll(images ?: ArrayList())
                // A CUSTOM entry with an empty name is always appended last, so the list is never
                // empty. Three server images give four entries, the custom one at index 3.
                sheet.coverImages.add(
                    CoverImage(
                        name = "", type = "CUSTOM"
                    )
                )
                // If the list has no adapter yet, this call does nothing.
                sheet.layoutBottomSheetBinding.rvCoverImages.adapter?.notifyDataSetChanged()
            }
            12 -> {
                // Kind 12 handles the result of a contest action from the confirmation sheet.
                val sheet = target as ActionConfirmSheet
                val response = value as CommonResponse<*>
                // The sheet is dismissed before the result is checked, on both success and
                // failure.
                sheet.sheetDialog().dismiss()
                if (response.error == null) {
                    // The listener hears of the deletion only when success has data; a null
                    // message reaches it as the text "null", since toString is called on a
                    // nullable value.
                    if (response.success?.data != null) {
                        sheet.contestActionListener?.notifyContestDeleted(
                            sheet.feedId, response.success?.message.toString()
                        )
                    }
                } else {
                    // On failure the error is shown on the sheet's activity with an empty fallback
                    // text.
                    CommonUtils.showResponseMessage(
                        sheet.requireActivity(), response.error, ""
                    )
                }
            }
            13 -> {
                // Kind 13 turns a people-filter response into Tags for the current filter tab of
                // the sheet.
                val sheet = target as FilterBottomSheetFragment
                val response = value as CommonResponse<*>
                // The loader is hidden only when the current tab's fragment is a
                // SessionFilterFragment.
                if (sheet.tabFragments[sheet.currentTab].fragment is SessionFilterFragment) {
                    (sheet.tabFragments[sheet.currentTab].fragment as SessionFilterFragment)
                        .setLoaderVisibility(View.GONE)
                }
                // totalPages changes only when the response carries a value, otherwise it keeps
                // its last value.
                if ((response.success?.data as PeopleFilterResponse?)?.totalPages != null) {
                    sheet.totalPages = (response.success?.data as PeopleFilterResponse?)?.totalPages ?: 0
                }
                if ((response.success?.data as PeopleFilterResponse?)?.listFilter != null) {
                    // The tag list replaces peopleFilterTagList, but filterTitles and filterTags
                    // below are appended to and never cleared here, so a second response adds to
                    // the first.
                    val tagList = (response.success?.data as PeopleFilterResponse?)?.listFilter as ArrayList<String>?
                    sheet.peopleFilterTagList = tagList!!
                    for (i in 0 until tagList.size) {
                        val tag = sheet.peopleFilterTagList[i]
                        // The type given to every tag comes from the field at the view pager's
                        // current page, taking defaultFieldName when non-empty and fieldName
                        // otherwise; it does not change between tags in this loop.
                        val defaultFieldName =
                            if (sheet.filterFields[sheet.layoutBottomSheetDorteRexBinding.viewPager.currentItem]
                                    .defaultFieldName.length > 0
                            ) {
                                sheet.filterFields[sheet.layoutBottomSheetDorteRexBinding.viewPager.currentItem]
                                    .defaultFieldName
                            } else {
                                sheet.filterFields[sheet.layoutBottomSheetDorteRexBinding.viewPager.currentItem]
                                    .fieldName
                            }
                        var isSelected = false
                        // A tag counts as selected if any field, not only the current one, has a
                        // saved tag whose title matches it ignoring case. For example, "Design"
                        // matches a saved "design" under any field's key.
                        for (j in 0 until sheet.filterFields.size) {
                            val fieldName = if (sheet.filterFields[j].defaultFieldName.length > 0) {
                                sheet.filterFields[j].defaultFieldName
                            } else {
                                sheet.filterFields[j].fieldName
                            }
                            // selectedTagMap is forced with !!, so it must be set before this
                            // response arrives.
                            if (sheet.selectedTagMap!!.containsKey(fieldName)) {
                                val iterator = sheet.selectedTagMap?.get(fieldName)?.listIterator()
                                if (iterator != null) {
                                    while (iterator.hasNext()) {
                                        if (iterator.next().title.equals(tag, ignoreCase = true)) {
                                            isSelected = true
                                        }
                                    }
                                }
                            }
                        }
                        sheet.filterTitles.add(tag)
                        // Each tag is added with its selection flag and the current page's field
                        // name as its type.
                        sheet.filterTags.add(Tags(tag, isSelected, type = defaultFieldName))
                    }
                    println("People filter change => ${sheet.filterTags}")
                    // Categories are built only on the first non-empty load; isFilterListLoaded
                    // then blocks later responses from rebuilding them.
                    if (sheet.peopleFilterTagList.isNotEmpty() && !sheet.isFilterListLoaded) {
                        sheet.isFilterListLoaded = true
                        if (sheet.tabFragments[sheet.currentTab].fragment is SessionFilterFragment) {
                            val fragment = sheet.tabFragments[sheet.currentTab].fragment as SessionFilterFragment
                            val filterId = sheet.filterId
                            fragment.adapter?.notifyDataSetChanged()
                            // isCategoryListBuilt gives a second guard, so a fragment builds its
                            // categoryTags at most once.
                            if (!fragment.isCategoryListBuilt) {
                                fragment.isCategoryListBuilt = true
                                if (fragment.filterFields != null) {
                                    for (i in 0 until fragment.filterFields!!.size) {
                                        // Only the first field whose Id equals the sheet's
                                        // filterId is used; the break below stops the search
                                        // there.
                                        if (fragment.filterFields!![i].Id == filterId) {
                                            for (j in 0 until fragment.categoryList.size) {
                                                val category = fragment.categoryList[j]
                                                val isSelected: Boolean
                                                // Saved tags are looked up by the field's
                                                // defaultFieldName first, then by its Id when that
                                                // lookup is null or empty.
                                                if (fragment.selectedTagMap!!.containsKey(fragment.filterFields!![i].defaultFieldName) ||
                                                    fragment.selectedTagMap!!.containsKey(fragment.filterFields!![i].Id)
                                                ) {
                                                    var tags = fragment.selectedTagMap!![fragment.filterFields!![i].defaultFieldName]
                                                    if (tags.isNullOrEmpty()) {
                                                        tags = fragment.selectedTagMap!![fragment.filterFields!![i].Id]
                                                    }
                                                    // A category is selected only when exactly one saved tag has its title
                                                    val matched = tags?.singleOrNull { it?.title == category }
                                                    // When exactly one saved tag matches, its own
                                                    // isSelected flag decides; two tags titled "AI" give
                                                    // no single match, so the category shows unselected.
                                                    isSelected = matched?.isSelected ?: false
                                                } else {
                                                    isSelected = false
                                                }
                                                fragment.categoryTags.add(Tags(fragment.categoryList[j], isSelected))
                                            }
                                            break
                                        }
                                    }
                                }
                            }
                        }
                        // The fragment is taken from the pager adapter and cast to
                        // SessionFilterFragment, then given the full accumulated filterTags list.
                        val currentFragment = sheet.pagerAdapter?.fragments?.get(sheet.currentTab)?.fragment
                        (currentFragment as SessionFilterFragment).setSelectedTags(sheet.filterTags)
                    }
                }
            }
            14 -> {
                // Kind 14 saves the language, timezone and 24-hour settings and then restarts the
                // main screen.
                val sheet = target as LanguageTimezoneSheet
                // The host activity is cast to BaseBindingActivity to show the updated message for
                // 3000 ms without the extra flag.
                val activity = sheet.requireActivity() as BaseBindingActivity<*>
                activity.showSnackbar(
                    sheet.getString(R.string.UPDATED_SUCCESSFULY_MSG),
                    3000,
                    false
                )
                val context = sheet.requireContext()
                // AppPrefs is created on demand with the same file name pattern used at login.
                if (AppPrefs.instance == null) {
                    AppPrefs.instance = AppPrefs()
                    AppPrefs.instance?.let {
                        it.preferences = context.getSharedPreferences(
                            "TORRITRA_APP_" + context.getString(io.agora.rtc.R.string.app_name) + "_" + Store.eventType,
                            0
                        )
                    }
                }
                // The 24-hour switch is stored per event, for example under IS_24_HOUR_FORMAT_42
                // for event 42.
                AppPrefs.instance?.putBoolean(
                    "IS_24_HOUR_FORMAT_${EventConfig.getEventId()}",
                    sheet.layoutBottomSheetBinding.switch24HourFormat.isChecked
                )
                // The timezone name is read before saveTimezone runs, so it holds the old value
                // for the comparison further down.
                val timezoneName = CommonUtils.getTimezoneName(sheet.requireContext())

                // When the sheet is only being dismissed, language and timezone are not saved,
                // though the 24-hour flag above already was.
                if (!sheet.isDismissOnly) {
                    CommonUtils.updateLanguage(sheet.requireContext(), sheet.language)
                    CommonUtils.saveTimezone(
                        sheet.requireContext(), sheet.timezone?.name, sheet.timezone?.description
                    )
                }

                // The sheet is dismissed and its callback told "DISMISS" before the host reloads.
                sheet.sheetDialog().dismiss()
                sheet.callback?.onAction("DISMISS")
                val hostActivity = sheet.requireActivity()
                // Only a BaseBindingActivity host reloads state, posts the timezone event and
                // restarts.
                if (hostActivity is BaseBindingActivity<*>) {
                    hostActivity.loadStateCall(
                        sheet.requireContext(),
                        NetworkUtils.isNetworkAvailable(sheet.requireContext()),
                        EventConfig.getEventId(),
                        true,
                        SettingsFragment::class.java.simpleName
                    )
                    // The timezone event is posted only when the chosen name differs from the one
                    // read before saving.
                    if (timezoneName != sheet.timezone?.name) {
                        print("Change timezone = ${sheet.timezone?.name}")
                        EventBus.getDefault().post(EventMessage("CHANGE_IN_TIMEZONE_FORMAT", true))
                    }
                    // MainActivity is started without animation and the current activity is
                    // finished, so the screens are rebuilt with the new settings.
                    sheet.requireActivity().startActivity(
                        Intent(
                            sheet.requireContext(), MainActivity::class.java
                        ).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    )
                    sheet.requireActivity().finish()
                }
            }
            15 -> {
                val sheet = target as LikesBottomSheetFragment
                val response = value as CommonResponse<*>
                // Loading is cleared first so the next page can be requested whatever the outcome.
                sheet.isLoading = false
                if (response.error == null) {
                    val mResponse = response.success?.data as ContestFeedLikesResponse?
                    if (mResponse != null) {
                        // totalPagesCount changes only when the response gives a page count.
                        mResponse.totalPages?.let {
                            sheet.totalPagesCount = it
                        }

                        // A missing adapter means this is the first page: the liked-by list is
                        // taken from this response, and an empty first page closes the sheet
                        // instead of building an adapter.
                        if (sheet.adapter == null) {
                            sheet.likedByItems = ArrayList()
                            sheet.likedByItems = mResponse.likesList
                            if (mResponse.likesList.isNullOrEmpty()) {
                                sheet.bottomSheet.dismiss()
                            } else {
                                // The new adapter receives the first page's items through its
                                // likes list after being attached.
                                val adapter = LikedByAdapter2(
                                    sheet.requireActivity(), sheet.requireContext(), sheet, sheet.navigateResponse
                                )
                                sheet.adapter = adapter
                                sheet.layoutBottomSheetBinding.rvLikes.adapter = adapter
                                sheet.adapter?.likes?.addAll(sheet.likedByItems ?: ArrayList())
                            }
                        } else {
                            // For later pages likedByItems holds only the latest page, while the
                            // adapter's likes keeps growing by appending it.
                            sheet.likedByItems?.clear()
                            sheet.likedByItems?.addAll(mResponse.likesList ?: emptyList())
                            sheet.adapter?.likes?.addAll(sheet.likedByItems ?: ArrayList())
                            sheet.adapter?.notifyDataSetChanged()
                        }
                        // currentPage is not advanced here; the sheet is marked at its last page
                        // once currentPage reaches totalPagesCount, for example page 3 of 3.
                        if (sheet.currentPage >= sheet.totalPagesCount) {
                            sheet.isLastPage = true
                        }
                    }
                } else {
                    CommonUtils.showResponseMessage(
                        sheet.requireActivity(), response.error, response.error?.message.toString()
                    )
                }
            }
            16 -> {
                // Kind 16 handles the form submit result, where null means no error.
                val sheet = target as SubmitFormSheet
                val error = value as Error?
                sheet.setButtonLoading(sheet.layoutBottomSheetBinding.txtSubmit, false)
                // The submit button stops loading first, an error is shown when present, and the
                // sheet is dismissed in both cases.
                if (error != null) {
                    CommonUtils.showErrorMessage(
                        sheet.requireActivity(), error, "", false
                    )
                }
                sheet.dismiss()
            }
            17 -> {
                val sheet = target as SpeakerProfileSheet
                val response = value as CommonResponse<*>
                // Kind 17 treats a response without an error as a removed bookmark, updating the
                // callback, the model, the icon and the listener together.
                if (response.error == null) {
                    sheet.callback?.onAction("BOOKMARK_REMOVED")
                    sheet.peopleDetail?.isBookmark = false
                    sheet.layoutBottomSheetBinding.ivBookmark.setImageResource(R.drawable.ic_bookmark)
                    sheet.bookmarkListener.onBookmarkChanged(sheet.personId, false)
                } else {
                    // The error's message is forced with !!, so an error without a message throws.
                    CommonUtils.showSnackBar(
                        sheet.requireActivity(),
                        response.error?.message!!,
                        sheet.requireActivity().window.decorView as ViewGroup,
                        3000
                    )
                }
            }
            18 -> {
                val sheet = target as ReportSheet
                val response = value as CommonResponse<*>
                // The sheet is dismissed before the outcome is checked.
                sheet.sheetDialog().dismiss()
                if (response.error == null) {
                    // A success without a message shows nothing and logs nothing.
                    if (response.success?.message != null) {
                        val bundle = Bundle()
                        val json = JSONObject()
                        json.put("action", "report")
                        json.put("post id", sheet.postId)
                        // Logs an "enagage with post" event carrying action "report" and the post
                        // id, under ContestResponsesFragment's class name.
                        AnalyticsHelper(9).logEvent(
                            sheet.requireActivity(),
                            AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                            "enagage with post",
                            ContestResponsesFragment::class.java.simpleName,
                            bundle,
                            json
                        )
                        // The success message is passed as the text to show, with a null error.
                        CommonUtils.showResponseMessage(
                            sheet.hostActivity(), response.error, response.success?.message!!
                        )
                    }
                } else {
                    // On failure the error is shown with an empty fallback text.
                    CommonUtils.showResponseMessage(sheet.hostActivity(), response.error, "")
                }
            }
            19 -> {
                val sheet = target as RoomJoinBottomSheet
                val response = value as CommonResponse<*>
                // The room is bound only when there is no error, success is present and its data
                // is non-null; any failure leaves the sheet as it was.
                if (response.error == null && response.success != null && ResponseDataAccess.dataOf(response) != null) {
                    // The non-null check above makes this !! hold unless the data is of another
                    // type, in which case the cast throws.
                    val result = (response.success?.data as RoomResponse?)!!
                    // A result without a room closes the sheet instead of binding it.
                    if (result.room != null) {
                        sheet.room = result.room
                        sheet.bindRoom()
                    } else {
                        sheet.dismiss()
                    }
                }
            }
            20 -> {
                val dialog = target as ScheduleMeetingDialog
                val response = value as CommonResponse<*>
                // Kind 20 acts only on success; an error response does nothing here.
                if (response.error == null) {
                    // The toast appears only for a non-empty success message.
                    if (!response.success?.message.isNullOrEmpty()) {
                        val context = dialog.requireActivity()
                        val message = response.success?.message ?: ""
                        if (message.isNotEmpty()) {
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                        }
                    }
                    // The dialog's action runnable runs on the main thread 500 ms later, whether
                    // or not a message was shown.
                    Handler(Looper.getMainLooper()).postDelayed(ViewActionRunnable(dialog), 500L)
                }
            }
            21 -> {
                val screen = target as NavigateCallScreen
                val response = value as CommonResponse<*>
                if (response.error == null) {
                    // The navigate response is stored only on success, and !! throws if data is
                    // missing.
                    screen.navigateCallResponse = (response.success?.data as NavigateCallResponse?)!!
                }
            }
            22 -> {
                // Kind 22 pages the attendee list, counting pages from 0.
                val fragment = target as PeopleFragment
                val response = value as AttendeeResponse?

                fragment.attendeeViewModel.disposable.clear()
                // Pending attendee subscriptions are cleared and the progress layout hidden before
                // the response is read, even when it is null.
                fragment.requireBinding().progressLayout.visibility = View.GONE

                if (response != null) {
                    var isLastPage = true
                    // The reset at page 0 sits inside this non-empty check, so an empty first page
                    // leaves the existing attendees list as it was.
                    if (!response.attendees.isEmpty() && response.attendees.size > 0) {
                        if (fragment.currentPage == 0) {
                            fragment.attendees.clear()
                            fragment.requireBinding().attendeeContainer.visibility = View.VISIBLE
                        }
                        fragment.attendees.addAll(response.attendees)
                        // Page 0 builds a new adapter over the shared attendees list; later pages
                        // only notify the existing one.
                        if (fragment.currentPage == 0) {
                            fragment.profileAdapter = AttendeeAdapter(
                                fragment.attendees,
                                fragment.requireActivity(),
                                fragment.requireContext(),
                                PeopleFragment::class.java.simpleName,
                                ParticipantClickListener(fragment),
                                fragment.showActions
                            )
                            fragment.requireBinding().rvAttendees.adapter = fragment.profileAdapter
                        } else {
                            fragment.profileAdapter?.notifyDataSetChanged()
                        }
                    }
                    // The page count is read only on page 0 and reset to 0 first, so a failed read
                    // leaves 0.
                    if (fragment.currentPage == 0) {
                        fragment.totalPages = 0
                        try {
                            fragment.totalPages = response.totalPages
                        } catch (_: Exception) {
                        }
                    }
                    val totalPages = fragment.totalPages
                    // With 0 or 1 total pages the list is always on its last page. Otherwise the
                    // page advances until page + 1 equals the total: with 3 pages, page 0 goes to
                    // 1, then 2, and at page 2 the list is last and the page stays 2.
                    if (totalPages != 0 && totalPages != 1) {
                        val page = fragment.currentPage
                        if (totalPages != page + 1) {
                            fragment.currentPage = page + 1
                            isLastPage = false
                        }
                    }
                    fragment.isLastPage = isLastPage
                }

                // The host's progress is hidden only for MainActivity or ViewAllNavigationActivity
                // hosts.
                if (fragment.requireActivity() is MainActivity) {
                    (fragment.requireActivity() as MainActivity).hideProgress()
                } else if (fragment.requireActivity() is ViewAllNavigationActivity) {
                    (fragment.requireActivity() as ViewAllNavigationActivity).hideProgress()
                }
                fragment.isLoading = false
                // The empty layout depends only on the attendee count, so it is updated even for a
                // null response.
                if (fragment.attendees.size > 0) {
                    fragment.requireBinding().emptyLayout.visibility = View.GONE
                    fragment.requireBinding().rvAttendees.visibility = View.VISIBLE
                } else {
                    fragment.requireBinding().emptyLayout.visibility = View.VISIBLE
                    fragment.requireBinding().rvAttendees.visibility = View.GONE
                }
            }
            23 -> {
                val fragment = target as Fragment
                // Kind 23 shows an error on any plain fragment, and ignores null.
                val mError = value as Error?
                if (mError != null) {
                    CommonUtils.showErrorMessage(
                        fragment.requireActivity(), mError, "", false
                    )
                }
            }
            24 -> {
                // Kind 24 pages speakers, counting pages from 1.
                val fragment = target as SpeakersFragment
                val mCommonResponse = value as CommonResponse<*>
                // The loader is hidden first, on both success and error.
                fragment.binding?.loaderLayout?.visibility = View.GONE

                if (mCommonResponse.error == null) {
                    val response = mCommonResponse.success?.data as SpeakerResponse?
                    var isLastPage = true
                    val speakers = response?.speakers
                    if (speakers != null && speakers.isNotEmpty()) {
                        // Page 1 clears the list and builds a new adapter with empty second and
                        // fourth lists; later pages append and notify.
                        if (fragment.page == 1) {
                            fragment.speakers.clear()
                        }
                        fragment.speakers.addAll(speakers)
                        if (fragment.page == 1) {
                            val adapter = SpeakersAdapter(
                                fragment.requireActivity(),
                                fragment.requireContext(),
                                fragment.speakers,
                                emptyList(),
                                SpeakersFragment::class.java.simpleName,
                                emptyList(),
                                SpeakerClickListener(fragment)
                            )
                            fragment.adapter = adapter
                            fragment.binding?.rvSpeakers?.adapter = adapter
                        } else {
                            fragment.adapter?.notifyDataSetChanged()
                        }
                    }
                    // The page count is read only on page 1, reset to 0 first and kept at 0 when
                    // the response has none.
                    if (fragment.page == 1) {
                        fragment.totalPages = 0
                        try {
                            if (response?.totalPages != null) {
                                fragment.totalPages = response.totalPages!!
                            }
                        } catch (e: Exception) {
                        }
                    }
                    // An empty first page shows the empty-people image with its title and
                    // description hidden; otherwise the list is shown. The filter views are hidden
                    // in both cases.
                    if (fragment.page == 1 && fragment.speakers.isEmpty()) {
                        fragment.binding?.emptyLayout?.visibility = View.VISIBLE
                        fragment.binding?.rvSpeakers?.visibility = View.GONE
                        fragment.binding?.filterScroll?.visibility = View.GONE
                        fragment.binding?.filterLayout?.visibility = View.GONE
                        fragment.binding?.tvFilterCount?.visibility = View.GONE
                        fragment.binding?.emptyScreen?.ivEmpty?.setImageDrawable(
                            ContextCompat.getDrawable(
                                fragment.requireContext(),
                                R.drawable.ic_empty_people
                            )
                        )
                        fragment.binding?.emptyScreen?.tvTitle?.visibility = View.GONE
                        fragment.binding?.emptyScreen?.tvDescription?.visibility = View.GONE
                        try {
                            fragment.binding?.rvSpeakers?.p0()
                        } catch (e: Exception) {
                        }
                    } else {
                        fragment.binding?.emptyLayout?.visibility = View.GONE
                        fragment.binding?.rvSpeakers?.visibility = View.VISIBLE
                        fragment.binding?.filterScroll?.visibility = View.GONE
                        fragment.binding?.filterLayout?.visibility = View.GONE
                        fragment.binding?.tvFilterCount?.visibility = View.GONE
                    }
                    val totalPages = fragment.totalPages
                    // With 0 or 1 total pages the list is last. Otherwise the page advances until
                    // it equals the total: with 3 pages, page 1 goes to 2, then 3, and at page 3
                    // the list is last.
                    if (totalPages != 0 && totalPages != 1) {
                        val page = fragment.page
                        if (totalPages != page) {
                            fragment.page = page + 1
                            isLastPage = false
                        }
                    }
                    fragment.isLastPage = isLastPage
                    // The host's progress is hidden only on success.
                    if (fragment.requireActivity() is MainActivity) {
                        (fragment.requireActivity() as MainActivity).hideProgress()
                    } else if (fragment.requireActivity() is ViewAllNavigationActivity) {
                        (fragment.requireActivity() as ViewAllNavigationActivity).hideProgress()
                    }
                } else {
                    fragment.isLoading = false
                }
                // Loading is cleared after either outcome; the else branch above sets the same
                // flag.
                fragment.isLoading = false
            }
            25 -> {
                val fragment = target as LiveRoomFragment
                // Kind 25 treats the value as a live-room load error, where null means no error.
                val response = value as Error?

                fragment.isLoading = false
                // On the first page, list or empty layout is chosen from the current room count
                // whatever the value is.
                if (fragment.page == 0) {
                    fragment.binding().rvRooms.p0()
                    if (fragment.rooms.size == 0) {
                        fragment.binding().rvRooms.visibility = View.GONE
                        fragment.binding().emptyLayout.visibility = View.VISIBLE
                    } else {
                        fragment.binding().rvRooms.visibility = View.VISIBLE
                        fragment.binding().emptyLayout.visibility = View.GONE
                    }
                }
                // The error is shown only when present.
                if (response != null) {
                    println("Error Live room")
                    CommonUtils.showErrorMessage(
                        fragment.requireActivity(), response, "", false
                    )
                }
            }
            26 -> {
                val fragment = target as LoungeChatFragment
                // Kind 26 pages lounge participants, counting pages from 1; the value is cast as
                // non-null.
                val response = value as AttendeeResponse
                fragment.binding.rvParticipants.p0()
                // The no-data and loader layouts are hidden first; the empty branch below shows
                // no-data again when needed.
                fragment.binding.layoutNoData.visibility = View.GONE
                fragment.binding.layoutLoader.visibility = View.GONE

                var isLastPage = true
                // Page 1 clears the list before the empty check, so an empty first page leaves no
                // old participants.
                if (fragment.page == 1) {
                    fragment.attendees.clear()
                }
                // Non-empty pages fill the list, build the adapter on page 1 or notify it later,
                // and show the result header.
                if (!response.attendees.isEmpty()) {
                    fragment.attendees.addAll(response.attendees)
                    if (fragment.page == 1) {
                        fragment.adapter = AttendeeAdapter(
                            fragment.attendees,
                            fragment.requireActivity(),
                            fragment.requireContext(),
                            LoungeChatFragment::class.java.simpleName,
                            AttendeeNoOpListener()
                        )
                        fragment.binding.rvParticipants.adapter = fragment.adapter
                    } else {
                        fragment.adapter!!.notifyDataSetChanged()
                    }
                    fragment.binding.resultHeader.visibility = View.VISIBLE
                } else {
                    // An empty page shows the no-state image with the no-result title and
                    // description.
                    fragment.binding.layoutNoData.visibility = View.VISIBLE
                    val emptyScreenBinding = fragment.binding.emptyScreen
                    val message = fragment.getString(R.string.NO_RESULT_FOUND)
                    val description = fragment.getString(R.string.NO_RESULT_FOUND_DESCRIPTION)
                    emptyScreenBinding.ivEmpty.setImageResource(R.drawable.ic_no_state)
                    emptyScreenBinding.tvTitle.text = message
                    emptyScreenBinding.tvDescription.text = description
                }
                // The page count is read only on page 1 and defaults to 1.
                if (fragment.page == 1) {
                    fragment.totalPages = 1
                    try {
                        fragment.totalPages = response.totalPages
                    } catch (e: Exception) {
                    }
                }
                val totalPages = fragment.totalPages
                // With one total page the list is last. Otherwise the page advances until it
                // equals the total: with 2 pages, page 1 goes to 2 and stays open, then page 2 is
                // last.
                if (totalPages != 1) {
                    val page = fragment.page
                    if (totalPages != page) {
                        fragment.page = page + 1
                        isLastPage = false
                    }
                }
                fragment.isLastPage = isLastPage
                // Scroll loading is cleared last, after the last-page flag is set.
                fragment.isScrollLoading = false
            }
            27 -> {
                // Kind 27 pages polls, counting pages from 0.
                val fragment = target as PollFragment
                val response = value as CommonResponse<*>
                // Loading is cleared first, before the outcome is checked.
                fragment.isLoading = false
                if (response.error == null) {
                    if (fragment.activityToPass is SearchActivity) {
                        (fragment.activityToPass as SearchActivity).hideProgress()
                    }
                    fragment.binding.allPollList.p0()
                    // Polls are processed only when data is a GetPollResponse whose pollList is an
                    // ArrayList.
                    val pollResponse = response.success?.data as GetPollResponse?
                    if (pollResponse != null && pollResponse.pollList is ArrayList<*>) {
                        if (fragment.currentPage == 0) {
                            // The page count is taken on page 0 only, 0 when absent.
                            fragment.totalPages = pollResponse.totalPages ?: 0
                        }
                        val list = pollResponse.pollList as ArrayList<PollListItem>
                        for (i in 0 until list.size) {
                            // For session polls the raw result is only printed; for other polls it
                            // is cast to the map type Gson uses for untyped JSON objects and
                            // stored as pollResult.
                            if (fragment.cameFrom == "SESSION") {
                                if (list[i].pollResultAPI != null) {
                                    val result = list[i].pollResultAPI as ArrayList<PollResultSession>
                                    println("Session Poll Result => $result")
                                }
                            } else {
                                if (list[i].pollResultAPI != null) {
                                    list[i].pollResult = list[i].pollResultAPI as LinkedTreeMap<String, Any>
                                }
                            }
                        }
                        // Page 0 replaces the list and shows or hides the empty view from its
                        // size.
                        if (fragment.currentPage == 0) {
                            fragment.pollList.clear()
                            fragment.pollList.addAll(list)
                            if (!fragment.pollList.isEmpty()) {
                                fragment.showEmptyView(false)
                            } else {
                                fragment.showEmptyView(true)
                            }
                            // The adapter is rebuilt only when the network is available; otherwise
                            // the list already attached stays.
                            if (NetworkUtils.isNetworkAvailable(fragment.requireContext())) {
                                fragment.pollAdapter = PollListAdapter(
                                    fragment.pollList,
                                    fragment.activityToPass,
                                    fragment.contextToPass,
                                    fragment,
                                    PollOptionListener(fragment)
                                )
                                fragment.binding.allPollList.adapter = fragment.pollAdapter
                            }
                        } else {
                            // Later pages are appended to the adapter's items and the adapter
                            // notified.
                            fragment.pollAdapter?.let { adapter ->
                                adapter.items.addAll(list)
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                    // currentPage is not advanced here; the list is last once it reaches
                    // totalPages, so a missing count of 0 makes the first page last.
                    if (fragment.currentPage >= fragment.totalPages) {
                        fragment.isLastPage = true
                    }
                } else {
                    // On failure the error message, or an empty text, is shown for 3000 ms.
                    val text = ResponseErrorAccess.errorTextOf(response)
                    CommonUtils.showSnackBar(
                        fragment.requireActivity(),
                        text,
                        fragment.requireActivity().window.decorView as ViewGroup,
                        3000
                    )
                }
            }
            28 -> {
                val fragment = target as RetryableFragment
                // Kind 28 treats the value as an error where null means none.
                val error = value as Error?
                fragment.isErrorHandled = true
                // The fragment is marked as having handled the error before anything is shown,
                // even for null.
                if (error != null) {
                    CommonUtils.showErrorMessage(
                        fragment.requireActivity(), error, "", false
                    )
                }
            }
            else -> {
                // The else branch serves kind 29 and pages contest responses, with pageNumber
                // counting from 0.
                val fragment = target as ContestResponsesFragment
                val response = value as CommonResponse<*>
                // Loading is cleared first, before the outcome is checked.
                fragment.isLoading = false
                if (response.error == null) {
                    if (response.success != null) {
                        if ((response.success?.data as ResponseContestResponse?) != null) {
                            // totalPages changes only when the response gives one.
                            if ((response.success?.data as ResponseContestResponse?)?.totalPages != null) {
                                fragment.totalPages =
                                    (response.success?.data as ResponseContestResponse?)?.totalPages ?: 0
                            }
                            val mFeedList = (response.success?.data as ResponseContestResponse?)?.responseContestList
                            // An empty first page hides the list; any other page shows it.
                            if (fragment.pageNumber == 0 && mFeedList.isNullOrEmpty()) {
                                fragment.binding?.commentList?.visibility = View.GONE
                            } else {
                                fragment.binding?.commentList?.visibility = View.VISIBLE
                                val list = mFeedList as ArrayList<ResponseContestItem>
                                // The first page builds the comment adapter with the logged-in
                                // user's server id from prefs, or an empty text when none is
                                // stored, and the fragment's contest status.
                                if (fragment.commentAdapter == null) {
                                    fragment.contestItems = ArrayList()
                                    fragment.contestItems = list
                                    val activity = fragment.hostActivity!!
                                    val context = fragment.requireContext()
                                    // AppPrefs is created on demand with the same file name
                                    // pattern used at login.
                                    if (AppPrefs.instance == null) {
                                        AppPrefs.instance = AppPrefs()
                                        AppPrefs.instance?.let {
                                            it.preferences = context.getSharedPreferences(
                                                "TORRITRA_APP_" + context.getString(io.agora.rtc.R.string.app_name) + "_" + Store.eventType,
                                                0
                                            )
                                        }
                                    }
                                    val mongoId = AppPrefs.instance!!.getString("LoggedInUSerMongoId", "") ?: ""
                                    val adapter = CommentAdapter(activity, mongoId, fragment, fragment.contestStatus)
                                    fragment.commentAdapter = adapter
                                    fragment.binding?.commentList?.adapter = adapter
                                    fragment.commentAdapter?.comments?.addAll(fragment.contestItems!!)
                                } else {
                                    // Later pages replace contestItems with this page and append
                                    // it to the adapter's comments, so the adapter holds all
                                    // pages.
                                    fragment.contestItems?.clear()
                                    fragment.contestItems?.addAll(list)
                                    fragment.commentAdapter?.comments?.addAll(fragment.contestItems!!)
                                    fragment.commentAdapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                    // pageNumber is not advanced here; hasMore turns false once it reaches
                    // totalPages.
                    if (fragment.pageNumber >= fragment.totalPages) {
                        fragment.hasMore = false
                    }
                } else {
                    // Failures are shown with the response's error and its message as the fallback
                    // text.
                    ResponseErrorDisplay.show(
                        response, CommonUtils, fragment.requireActivity(), response.error
                    )
                }
            }
        }
    }
}

/** The response's success data, or null. */
private object ResponseDataAccess {
    /**
     * The room-join branch uses this so its guard also requires data to be non-null.
     */
    fun dataOf(response: CommonResponse<*>): Any? = response.success?.data
}

/** The response's error text, or "" when there is none. */
private object ResponseErrorAccess {
    /**
     * The poll branch uses this so a failure without a message still shows an empty snackbar.
     */
    fun errorTextOf(response: CommonResponse<*>): String = response.error?.message ?: ""
}

/** Shows a failed response's error on the activity. */
private object ResponseErrorDisplay {
    fun show(response: CommonResponse<*>, utils: CommonUtils, activity: Activity, error: Error?) {
        // The message is taken from the response's own error, while the error shown is the one
        // passed in; the only caller passes the same error for both.
        utils.showResponseMessage(activity, error, response.error?.message ?: "")
    }
}
