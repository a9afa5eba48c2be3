/*
 * Routes emissions from many observables to the screen that registered for them: each constructor
 * stores the screen together with a numeric code, and onChanged switches on that code. Each branch
 * casts the screen back to its concrete type. It then casts the emitted value to one of three
 * forms: an Error, an Int, or a CommonResponse or CommonArrayResponse whose success.data is cast
 * again to the model that branch expects. Handlers write directly into the screen's public fields,
 * adapters and view bindings. Several also persist settings into the app preference store or the
 * theme store, creating a store the first time one is needed.
 */
package app.observers

import app.observers.ErrorDialogKt as ResponseErrorHandler
import app.observers.TrimmedTextKt as TextViewHelper
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import app.bottomsheet.AddNotesBottomSheetFragment
import app.bottomsheet.AppUpdateBottomSheet
import app.bottomsheet.AttendeeReportSheet
import app.bottomsheet.DelegateProfileBottomSheet
import app.bottomsheet.EditCoverImageSheet
import app.bottomsheet.LikesBottomSheetFragment
import app.bottomsheet.ReportSheet
import app.bottomsheet.RoomJoinBottomSheet
import app.bottomsheet.ScheduleMeetingDialog
import app.bottomsheet.TakeNoteBottomSheet

import app.tortetia.ContestListFragment2
import app.feed.presenter.FeedsFragment
import app.lounge.LoungeChatFragment
import app.lounge.ParticipantsFragment
import app.lounge.QnaFragment
import app.lounge.SessionHappeningNowFragment
import app.lounge.SpeakersFragment
import app.lounge2.FeedsAdapter
import app.lounge2.LikedByAdapter2
import app.lounge2.SessionAgendaAdapter
import app.survey.SurveyQuestionAdapter
import app.dorterex.ExhibitorMembersDialog
import app.dorterex.UpVoteDialog
import app.dorterex.adapter.QnaVoteListAdapter
import contest.ui.ContestListAdapter
import contest.ui.NoOpStringListener
import contest.ui.ReportOptionsAdapter
import weldetec.AddProductImageFragment
import databinding.ActivitySurveyQuestionBinding
import app.ui.CommonUtils2
import app.ui.AppPrefs as PrefsStore
import app.ui.PrefsStore as ThemePrefsStore
import helpers.CoroutineUtils

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.torritra.di.Store
import com.torritra.enumeration.ContestStatus
import com.torritra.models.appupdate.AppUpdateResponse
import com.torritra.models.common.CommonArrayResponse
import com.torritra.models.common.CommonResponse
import com.torritra.models.contest.ContestListItem
import com.torritra.models.contest.ContestResponse
import com.torritra.models.error.Error
import com.torritra.models.feeds.FeedResponse
import com.torritra.models.feeds.FeedsItem
import com.torritra.models.feeds.LikesResponse
import com.torritra.models.feeds.Tags
import com.torritra.models.meeting.CheckLocationResponse
import com.torritra.models.onboarding.CoverImage
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.people.PeopleDetailResponse
import com.torritra.models.session.SessionResponse
import com.torritra.models.statecall.StateCallResponse
import com.torritra.models.survey.SurveyQuestionResponse
import com.torritra.models.dorteRex.GetQnAVoteListResponse
import com.torritra.models.dorteRex.QNAVoteListItem
import com.torritra.ui.activity.blocked.users.BlockedUsersActivity
import com.torritra.ui.activity.event_list.EventListActivity
import com.torritra.ui.activity.leaderboard.LeadearboardPointsRewardActivity
import com.torritra.ui.activity.login.SetPasswordActivity
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.onboarding.OnBoardingActivity
import com.torritra.ui.activity.profile.ProfileActivity
import com.torritra.ui.activity.profile.ProfileSectionsActivity
import com.torritra.ui.activity.scan_lead.ScanLeadActivity
import com.torritra.ui.activity.signup.SignUpActivity
import com.torritra.ui.activity.splash.SplashScreenActivity
import com.torritra.ui.activity.survey.SurveyQuestionActivity
import com.torritra.ui.adapters.BlockedUsersAdapter

import io.agora.rtc.R
import app.observers.BaseActivity as BaseBindingActivity

// One observer shared by many screens; `type` selects the screen-specific handler for `obj`.
class ResponseObserver2 : Observer<Any?> {
    /**
     * Dispatch code fixed by whichever constructor ran. Constructors set only the values 0 to 29,
     * and onChanged names 0 to 28 explicitly, so code 29 is handled by the else arm.
     */
    private val type: Int
    /**
     * The screen this observer serves, held as Any. Each branch casts it back to the type that its
     * matching constructor accepted, so the code and the cast must stay paired when either is
     * edited.
     */
    private val obj: Any

    /**
     * Codes are not assigned in declaration order. These dialogs and lounge screens take 20 to 29,
     * activities take 0 to 10 and sheets take 11 to 19. Only the number ties a constructor to its
     * branch in onChanged.
     */
    constructor(dialog: ExhibitorMembersDialog) {
        type = 20
        obj = dialog
    }

    constructor(dialog: UpVoteDialog) {
        type = 21
        obj = dialog
    }

    constructor(fragment: SpeakersFragment) {
        type = 22
        obj = fragment
    }

    /**
     * 26 and 25 are swapped relative to declaration order. onChanged maps 25 to handleRequestError
     * (LoungeChatFragment) and 26 to updateAgenda (SessionHappeningNowFragment), which matches
     * these two constructors.
     */
    constructor(fragment: SessionHappeningNowFragment) {
        type = 26
        obj = fragment
    }

    constructor(fragment: LoungeChatFragment) {
        type = 25
        obj = fragment
    }

    constructor(fragment: ParticipantsFragment) {
        type = 23
        obj = fragment
    }

    constructor(fragment: QnaFragment) {
        type = 24
        obj = fragment
    }

    constructor(fragment: ContestListFragment2) {
        type = 27
        obj = fragment
    }

    constructor(fragment: FeedsFragment) {
        type = 28
        obj = fragment
    }

    /**
     * Code 29 has no branch of its own. It falls to the else arm, showErrorMessage, which casts
     * obj to AddProductImageFragment.
     */
    constructor(fragment: AddProductImageFragment) {
        type = 29
        obj = fragment
    }

    /**
     * Code 0 handles leaving the lounge: it resets the stored lounge state and detaches observers
     * from pendingInteractionResponse.
     */
    constructor(activity: BaseBindingActivity<*>) {
        type = 0
        obj = activity
    }

    constructor(activity: BlockedUsersActivity) {
        type = 1
        obj = activity
    }

    constructor(activity: EventListActivity) {
        type = 2
        obj = activity
    }

    constructor(activity: LeadearboardPointsRewardActivity) {
        type = 3
        obj = activity
    }

    constructor(activity: SetPasswordActivity) {
        type = 4
        obj = activity
    }

    constructor(activity: ProfileActivity) {
        type = 5
        obj = activity
    }

    constructor(activity: ProfileSectionsActivity) {
        type = 6
        obj = activity
    }

    constructor(activity: ScanLeadActivity) {
        type = 7
        obj = activity
    }

    constructor(activity: SignUpActivity) {
        type = 8
        obj = activity
    }

    constructor(activity: SplashScreenActivity) {
        type = 9
        obj = activity
    }

    constructor(activity: SurveyQuestionActivity) {
        type = 10
        obj = activity
    }

    constructor(sheet: AddNotesBottomSheetFragment) {
        type = 11
        obj = sheet
    }

    constructor(sheet: AttendeeReportSheet) {
        type = 12
        obj = sheet
    }

    constructor(sheet: EditCoverImageSheet) {
        type = 13
        obj = sheet
    }

    constructor(sheet: LikesBottomSheetFragment) {
        type = 14
        obj = sheet
    }

    constructor(sheet: ReportSheet) {
        type = 15
        obj = sheet
    }

    constructor(sheet: RoomJoinBottomSheet) {
        type = 16
        obj = sheet
    }

    constructor(sheet: DelegateProfileBottomSheet) {
        type = 17
        obj = sheet
    }

    constructor(dialog: ScheduleMeetingDialog) {
        type = 18
        obj = dialog
    }

    constructor(sheet: TakeNoteBottomSheet) {
        type = 19
        obj = sheet
    }

    /**
     * Each branch casts both obj and value without a type check. An emission of a different type
     * from the one the branch expects therefore throws ClassCastException instead of being
     * skipped. Codes 14 and 17 to 28 delegate to the private methods below.
     */
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val activity = obj as BaseBindingActivity<*>
                // The value is nullable here. The preference reset, the flag change and the
                // observer removal all run even for a null emission; only the log line depends on
                // a non-null response.
                val response = value as CommonResponse<*>?
                PrefsStore.init(activity.applicationContext)!!.putBoolean("isUserJoinedInLounge", false)
                PrefsStore.init(activity.applicationContext)!!.putInt("loungeSourceId", 0)
                PrefsStore.init(activity.applicationContext)!!.putString("loungeChannelId", "")
                PrefsStore.init(activity.applicationContext)!!.putString("loungeChannelUserId", "")
                PrefsStore.init(activity.applicationContext)!!.putString("loungeId", "")
                // Set to false together with the preference reset, so the activity's flag matches
                // the cleared lounge state.
                activity.roomObserverAttached = false
                // removeObservers(activity) detaches every observer this activity owns on
                // pendingInteractionResponse, including this one. This branch therefore handles a
                // single emission.
                activity.userInteractionViewModel.pendingInteractionResponse.removeObservers(activity)
                if (response != null) {
                    println("Leave lounge hit")
                }
            }
            1 -> {
                val activity = obj as BlockedUsersActivity
                // The emitted Int only decides whether the branch runs. The row that is removed
                // comes from activity.selectedPosition, not from this value.
                val position = value as Int?
                if (position != null) {
                    val selected = activity.selectedPosition
                    if (selected != null) {
                        // Worked example: with three blocked users and a selected position of 1,
                        // removeAt(1) leaves two. notifyItemRemoved(1) animates the removal, and
                        // notifyItemRangeChanged(1, 2) rebinds the rows from index 1 onward so
                        // that their positions are refreshed.
                        val index = selected.toInt()
                        val adapter = activity.blockedUsersAdapter
                        if (adapter != null) {
                            adapter.blockedUsers?.removeAt(index)
                            adapter.notifyItemRemoved(index)
                            // The size is read after the removal, so the range covers every row
                            // that shifted up. A null list gives a count of 0.
                            val count = adapter.blockedUsers?.size ?: 0
                            adapter.notifyItemRangeChanged(index, count)
                            val remaining = adapter.blockedUsers
                            // Removing the last entry invokes the adapter's action listener with
                            // UPDATE_UI, a null item and 0. A null list does not trigger this
                            // call.
                            if (remaining != null && remaining.size == 0) {
                                adapter.actionListener.invoke(null, 0, BlockedUsersAdapter.ActionType.UPDATE_UI)
                            }
                        }
                    }
                }
            }
            2 -> {
                val activity = obj as EventListActivity
                val response = value as CommonResponse<*>
                if (response.error == null) {
                    // A non-null error means the branch does nothing. A null data value, or
                    // isUpateAvailable being false or null, also shows no sheet.
                    val appUpdate = response.success?.data as AppUpdateResponse?
                    if (appUpdate?.isUpateAvailable == true) {
                        val buttonTitle = appUpdate.buttonTitle ?: ""
                        val message = appUpdate.message ?: ""
                        // Missing text fields become empty strings, and a missing compulsory flag
                        // counts as false, before they are passed to the sheet factory.
                        val compulsory = appUpdate.compulsory ?: false
                        val link = appUpdate.link ?: ""
                        val updateSheet = AppUpdateBottomSheet.newInstance(true, buttonTitle, message, compulsory, link)
                        // Not cancelable, so the update sheet cannot be dismissed by back press or
                        // an outside touch. The sheet's own button is the only way to close it.
                        updateSheet.isCancelable = false
                        updateSheet.show(activity.supportFragmentManager, AppUpdateBottomSheet.TAG)
                    }
                }
            }
            3 -> {
                val activity = obj as LeadearboardPointsRewardActivity
                val error = value as Error?
                if (error != null) {
                    // The last argument false is passed through unchanged to
                    // CommonUtils2.showErrorMessage, with an empty fallback message.
                    CommonUtils2.instance.showErrorMessage(activity, error, "", false)
                }
            }
            4 -> {
                val activity = obj as SetPasswordActivity
                val error = value as Error?
                if (error != null) {
                    // A null error is ignored. A non-null error goes to the shared handler with an
                    // empty fallback message.
                    CommonUtils2.instance.handleError(activity, error, "")
                }
            }
            5 -> {
                val activity = obj as ProfileActivity
                val response = value as CommonResponse<*>
                if (response.error == null) {
                    val settings = response.success?.data as ProfileSettingResponse?
                    if (settings != null) {
                        val userProfileFields = settings.userProfileFields
                        // Becomes true only when a profile field is marked shown and has
                        // fieldTypeId "7". The id is compared as a string, so a field with id "07"
                        // does not match.
                        var showSocialLinks = false
                        if (!userProfileFields.isNullOrEmpty()) {
                            for (index in 0 until userProfileFields.size) {
                                val field = userProfileFields[index]
                                val yes = OnBoardingActivity.valueMatch.YES
                                // The isShow check is case-insensitive against
                                // OnBoardingActivity.valueMatch.YES as text. For example, "yes" or
                                // "YES" passes, while a null isShow fails. The loop stops at the
                                // first matching field.
                                if (field?.isShow.equals(yes.toString(), true)) {
                                    val sameField = userProfileFields[index]
                                    if (sameField?.isShow.equals(yes.toString(), true) && sameField?.fieldTypeId == "7") {
                                        showSocialLinks = true
                                        break
                                    }
                                }
                            }
                        }
                        // Creates the preferences store on first use
                        if (PrefsStore.instance == null) {
                            PrefsStore.instance = PrefsStore()
                            val createdStore = PrefsStore.instance
                            if (createdStore != null) {
                                val appName = activity.getString(R.string.app_name)
                                // The preference file name is "TORRITRA_APP_" + the app_name
                                // string + "_" + Store.prefsSuffix, opened with mode 0
                                // (Context.MODE_PRIVATE). Every lazy creation in this class uses
                                // this same name except the theme store below.
                                createdStore.preferences = activity.getSharedPreferences("TORRITRA_APP_" + appName + "_" + Store.prefsSuffix, 0)
                            }
                        }
                        // Written whether it is true or false, so a later response without a
                        // social-links field turns the tab flag off again.
                        PrefsStore.instance?.putBoolean("IS_SHOW_SOCIAL_LINKS_TAB", showSocialLinks)
                    }
                }
            }
            6 -> {
                val activity = obj as ProfileSectionsActivity
                val error = value as Error?
                if (error != null) {
                    CommonUtils2.instance.handleError(activity, error, "")
                }
            }
            7 -> {
                val activity = obj as ScanLeadActivity
                val error = value as Error?
                if (error != null) {
                    // The scanner restart is requested before the error is handled, so scanning
                    // resumes however the shared handler reacts.
                    activity.restartScannerDelayed()
                    CommonUtils2.instance.handleError(activity, error, "")
                }
            }
            8 -> {
                val activity = obj as SignUpActivity
                val error = value as Error?
                if (error != null) {
                    // The message is built as the ERROR_CODE text, then the numeric code, then " :
                    // ", then the SOMETHING_WENT_WRONG text. For example, code 500 gives
                    // "<ERROR_CODE>500 : <SOMETHING_WENT_WRONG>".
                    val message = activity.getString(com.torritra.exin2022.R.string.ERROR_CODE) + error.code + " : " +
                            activity.getString(com.torritra.exin2022.R.string.SOMETHING_WENT_WRONG)
                    CommonUtils2.instance.showToastDefault(activity, message, activity.window.decorView as ViewGroup, 3000)
                }
                // The loader is dismissed and the loading flag cleared on every emission,
                // including a null error, so the screen never stays in its loading state after a
                // response.
                activity.dismissLoader()
                activity.setLoading(false)
            }
            9 -> {
                val activity = obj as SplashScreenActivity
                val response = value as CommonResponse<*>
                if (response.error == null) {
                    // On success, data must be a non-null StateCallResponse. The non-null
                    // assertion throws otherwise.
                    val stateCall = (response.success?.data as StateCallResponse?)!!
                    val supportedLanguages = stateCall.supportedLanguages
                    if (!supportedLanguages.isNullOrEmpty()) {
                        val languageShortCode = CommonUtils2.instance.getAppLanguageShortCodeDefault(activity, true)
                        val languageId = CommonUtils2.instance.getLanguageIdDefault(activity, true)
                        val appLanguage = CommonUtils2.instance.getAppLanguageDefault(activity)
                        // The base language is seeded only when the short code, the language id or
                        // the stored app language is empty. Once all three are set, a user's
                        // choice is not overwritten by the server's base language.
                        if (languageShortCode.isEmpty() || languageId.isEmpty() || appLanguage.isEmpty()) {
                            // The base language is the first entry with isBase == 1. If none
                            // qualifies, nothing is saved.
                            val baseLanguage = stateCall.supportedLanguages!!.firstOrNull { it!!.isBase == 1 }
                            if (baseLanguage != null) {
                                CommonUtils2.instance.saveLanguageDefault(activity, baseLanguage, fromSplash = true)
                            }
                        }
                    }
                    val features = stateCall.features
                    if (!features.isNullOrEmpty()) {
                        // Every feature is tested twice, once for "industry" and once for
                        // "interest" in its type, both case-insensitive. A feature whose type
                        // contains both words sets both labels. When several features match, the
                        // later one in the list overwrites the stored label.
                        for (index in 0 until stateCall.features!!.size) {
                            val feature = stateCall.features!![index]
                            val isIndustry = feature?.type?.contains("industry", true)
                            if (isIndustry!!) {
                                val industryFeature = stateCall.features!![index]
                                if (industryFeature?.isActive.equals("YES", true)) {
                                    if (PrefsStore.instance == null) {
                                        PrefsStore.instance = PrefsStore()
                                        val createdStore = PrefsStore.instance
                                        if (createdStore != null) {
                                            val appName = activity.getString(R.string.app_name)
                                            createdStore.preferences = activity.getSharedPreferences("TORRITRA_APP_" + appName + "_" + Store.prefsSuffix, 0)
                                        }
                                    }
                                    val prefsStore = PrefsStore.instance
                                    if (prefsStore != null) {
                                        // The stored label is name.toString(), so a null name is
                                        // written as the text "null".
                                        prefsStore.putString("INDUSTRY_LABEL", stateCall.features!![index]?.name.toString())
                                    }
                                }
                            }
                            val interestFeature = stateCall.features!![index]
                            val isInterest = interestFeature?.type?.contains("interest", true)
                            if (isInterest!!) {
                                val activeFeature = stateCall.features!![index]
                                if (activeFeature?.isActive.equals("YES", true)) {
                                    if (PrefsStore.instance == null) {
                                        PrefsStore.instance = PrefsStore()
                                        val createdStore = PrefsStore.instance
                                        if (createdStore != null) {
                                            val appName = activity.getString(R.string.app_name)
                                            createdStore.preferences = activity.getSharedPreferences("TORRITRA_APP_" + appName + "_" + Store.prefsSuffix, 0)
                                        }
                                    }
                                    val prefsStore = PrefsStore.instance
                                    if (prefsStore != null) {
                                        prefsStore.putString("INTEREST_LABEL", stateCall.features!![index]?.name.toString())
                                    }
                                }
                            }
                        }
                    }
                    // Everything below depends on a non-null accessToken, including both
                    // navigateToNextScreen calls. With a null token, this branch writes none of
                    // these settings and does not navigate.
                    if (stateCall.accessToken != null) {
                        val savedToken = PrefsStore.init(activity)?.getString("AccessToken", "")
                        // An existing stored token is kept. The server token is saved only when
                        // the stored value is empty.
                        if (savedToken!!.isEmpty()) {
                            PrefsStore.init(activity)!!.putString("AccessToken", stateCall.accessToken)
                        }
                        // RESTRICT_LOGIN is true only for an exact "YES". This check is
                        // case-sensitive, unlike the feature checks above.
                        PrefsStore.init(activity)?.putBoolean("RESTRICT_LOGIN", stateCall.isOtpLogin == "YES")
                        // Branding defaults to on when eventSettings or isPoweredBy is missing
                        // (treated as 1). The navigation logo defaults to off (treated as 0).
                        PrefsStore.init(activity)?.putBoolean("IS_TORRITRA_BRANDING_ON", (stateCall.eventSettings?.isPoweredBy ?: 1) == 1)
                        PrefsStore.init(activity)?.putBoolean("ENABLE_EVENT_LOGO_IN_NAV", (stateCall.eventSettings?.enableEventLogoInNavigation ?: 0) == 1)
                        val eventData = stateCall.eventData
                        if ((eventData?.size ?: 0) > 0) {
                            // The logo is only used when exactly one item is at position "1" with an image
                            val logoItem = stateCall.eventData?.singleOrNull { item ->
                                !item?.imgFileName.isNullOrEmpty() && (item?.position ?: "") == "1"
                            }
                            // singleOrNull returns null when there is no match or when more than
                            // one item matches. In both cases the stored logo is "". For example,
                            // two items at position "1" that both have images give an empty logo.
                            val imgFileName = logoItem?.imgFileName ?: ""
                            if (PrefsStore.instance == null) {
                                PrefsStore.instance = PrefsStore()
                                val createdStore = PrefsStore.instance
                                if (createdStore != null) {
                                    val appName = activity.getString(R.string.app_name)
                                    createdStore.preferences = activity.getSharedPreferences("TORRITRA_APP_" + appName + "_" + Store.prefsSuffix, 0)
                                }
                            }
                            PrefsStore.instance?.putString("EVENT_LOGO_IN_NAV", imgFileName)
                        } else {
                            // No event data clears any logo stored by an earlier response.
                            PrefsStore.init(activity)?.putString("EVENT_LOGO_IN_NAV", "")
                        }

                        PrefsStore.init(activity)?.putString("EVENT_TYPE", stateCall.eventType)
                        if (stateCall.isWebappMultiskinSupport != null) {
                            PrefsStore.init(activity)!!.putString("IS_WEBAPP_MULTISKIN_SUPPORT", stateCall.isWebappMultiskinSupport)
                        }

                        // previewData is JSON text describing the theme. Gson parses it into a
                        // LinkedTreeMap. Each colour key then holds a nested map with "type" and
                        // "color1".
                        if (stateCall.previewData != null && stateCall.previewData!!.isNotEmpty()) {
                            val previewData = stateCall.previewData
                            val gson = Gson()
                            var previewMap: LinkedTreeMap<*, *> = LinkedTreeMap<String, Any>()
                            previewMap = gson.fromJson(previewData, LinkedTreeMap::class.java)
                            // Each of these keys must be present and must hold an object. A
                            // missing key gives null, and the cast to a non-null LinkedTreeMap
                            // then throws.
                            val primaryColor = previewMap["primaryColor"] as LinkedTreeMap<*, *>
                            val secondaryColor = previewMap["secondaryColor"] as LinkedTreeMap<*, *>
                            val accentColor = previewMap["accentColor"] as LinkedTreeMap<*, *>
                            val headbarColor = previewMap["headbarColor"] as LinkedTreeMap<*, *>
                            val navbarColor = previewMap["navbarColor"] as LinkedTreeMap<*, *>
                            val fontColor = previewMap["fontColor"] as LinkedTreeMap<*, *>
                            val secondaryFontColor = previewMap["secondaryFontColor"] as LinkedTreeMap<*, *>
                            // backgroundType must be a string. mainBackgroundColor is read only
                            // when it equals "COLOR" exactly, so other background types need no
                            // such key.
                            val backgroundType = previewMap["backgroundType"] as String
                            val mainBackgroundColor: LinkedTreeMap<*, *>? = if (backgroundType != "COLOR") {
                                null
                            } else {
                                previewMap["mainBackgroundColor"] as LinkedTreeMap<*, *>
                            }
                            if (ThemePrefsStore.instance == null) {
                                ThemePrefsStore.instance = ThemePrefsStore()
                                val createdStore = ThemePrefsStore.instance
                                if (createdStore != null) {
                                    val themeName = activity.getString(com.torritra.exin2022.R.string.TORRITRA_THEME)
                                    // The theme store uses a separate file named from the
                                    // TORRITRA_THEME string rather than app_name. This keeps theme
                                    // keys apart from the app preferences.
                                    createdStore.preferences = activity.getSharedPreferences("TORRITRA_APP_" + themeName + "_" + Store.prefsSuffix, 0)
                                }
                            }
                            val themeStore = ThemePrefsStore.instance
                            if (themeStore != null) {
                                // Each colour is stored as a Type and Color1 pair. The values are
                                // the nested map entries converted with toString(), so a missing
                                // entry is stored as "null".
                                themeStore.putString("PrimaryColorType", primaryColor["type"].toString())
                                themeStore.putString("PrimaryColorColor1", primaryColor["color1"].toString())
                                themeStore.putString("SecondaryColorType", secondaryColor["type"].toString())
                                themeStore.putString("SecondaryColorColor1", secondaryColor["color1"].toString())
                                themeStore.putString("AccentColorType", accentColor["type"].toString())
                                themeStore.putString("AccentColorColor1", accentColor["color1"].toString())
                                themeStore.putString("HeadBarColorType", headbarColor["type"].toString())
                                themeStore.putString("HeadBarColorColor1", headbarColor["color1"].toString())
                                themeStore.putString("NavBarColorType", navbarColor["type"].toString())
                                themeStore.putString("NavBarColorColor1", navbarColor["color1"].toString())
                                themeStore.putString("FontColorType", fontColor["type"].toString())
                                themeStore.putString("FontColorColor1", fontColor["color1"].toString())
                                themeStore.putString("SecondaryFontColorType", secondaryFontColor["type"].toString())
                                themeStore.putString("SecondaryFontColorColor1", secondaryFontColor["color1"].toString())
                                // The background type key is written only for colour backgrounds.
                                // Any earlier value is left in place for other types.
                                if (backgroundType == "COLOR" && mainBackgroundColor != null) {
                                    themeStore.putString("MainBackgroundColorType", mainBackgroundColor["type"].toString())
                                }

                                val primaryColor1 = primaryColor["color1"].toString()
                                // Fallback chain for MainBackgroundColorColor1. The colour
                                // background's color1 is used if present, otherwise primary
                                // color1. An empty result also falls back to primary. For example,
                                // with backgroundType "IMAGE" and primary "#123456", the stored
                                // value is "#123456".
                                val mainBackgroundColor1 = if (mainBackgroundColor != null) {
                                    mainBackgroundColor["color1"].toString()
                                } else {
                                    primaryColor1
                                }
                                themeStore.putString("MainBackgroundColorColor1", if (mainBackgroundColor1.isNotEmpty()) mainBackgroundColor1 else primaryColor1)
                                themeStore.putString("BACKGROUND_TYPE", backgroundType)
                                // The card colour is "#", then the alpha text returned by
                                // CoroutineUtils.alphaHex(70), then the primary colour with its
                                // "#" removed. For primary "#123456" that gives "#" + alphaHex(70)
                                // + "123456".
                                themeStore.putString("CARD_BACKGROUND_COLOR", "#" + CoroutineUtils.alphaHex(70) + primaryColor1.replace("#", ""))
                            }

                            // Navigation happens only after all theme keys are written, so the
                            // next screen can read them. Without preview data it navigates
                            // straight away.
                            activity.navigateToNextScreen()
                        } else {
                            activity.navigateToNextScreen()
                        }

                        // The single-device flag is written after navigateToNextScreen is called.
                        // It is true only when isSingleDeviceLogin equals 1.
                        val singleDeviceLogin = stateCall.eventSettings?.isSingleDeviceLogin == 1
                        PrefsStore.init(activity)?.putBoolean("IS_SINGLE_DEVICE_LOGIN_ENABLED", singleDeviceLogin)
                    }
                } else {
                    val errorActivity: Activity = activity
                    // Both the error and its message are asserted non-null. A server error without
                    // a message throws instead of showing a toast.
                    val message = response.error!!.message!!
                    CommonUtils2.instance.showToastDefault(errorActivity, message, errorActivity.window.decorView as ViewGroup, 3000)
                }
            }
            10 -> {
                val activity = obj as SurveyQuestionActivity
                val response = value as CommonResponse<*>
                if (response.error == null) {
                    val surveyResponse = response.success?.data as SurveyQuestionResponse?
                    if ((response.success?.data as SurveyQuestionResponse?) != null) {
                        (activity.binding as ActivitySurveyQuestionBinding).rvQuestions.hideShimmerAdapter()
                    }

                    if (surveyResponse != null) {
                        val questions = (response.success?.data as SurveyQuestionResponse?)?.list
                        @Suppress("UNCHECKED_CAST")
                        activity.questionList.addAll((questions ?: ArrayList()) as List<com.torritra.models.survey.SurveyQuestionsListItem>)
                        (activity.binding as ActivitySurveyQuestionBinding).txtSurveyName.text =
                            (response.success?.data as SurveyQuestionResponse?)?.surveyDetails?.surveyName
                        activity.totalQuestions = activity.questionList.size
                        // More than one question shows Next and hides Finish. With exactly one
                        // question, the layout's own button state stays unchanged.
                        if (activity.totalQuestions > 1) {
                            (activity.binding as ActivitySurveyQuestionBinding).btnNext.visibility = View.VISIBLE
                            (activity.binding as ActivitySurveyQuestionBinding).btnFinish.visibility = View.GONE
                        }

                        activity.updateProgress()
                        // If the first question is answered, this is a resumed survey. The code
                        // walks forward to the first unanswered question, raising currentPosition
                        // once for each answered one. For example, starting at 1 with questions 1
                        // and 2 answered, the loop stops with currentPosition 3 and shows question
                        // 3.
                        if (activity.questionList[0].answerDetails != null) {
                            // Resume at the first unanswered question
                            for (item in activity.questionList) {
                                if (item.answerDetails == null) {
                                    activity.displayedQuestions.add(item)
                                    (activity.binding as ActivitySurveyQuestionBinding).btnPrevious.visibility = View.VISIBLE
                                    break
                                }
                                activity.currentPosition++
                            }
                        } else {
                            // A fresh survey shows the question at currentPosition - 1, so
                            // currentPosition counts from 1.
                            activity.displayedQuestions.add(activity.questionList[activity.currentPosition - 1])
                        }

                        // Reaching the last position swaps Next for Finish. This also holds when a
                        // resumed survey has every question answered, because the loop then pushes
                        // currentPosition up to the list size.
                        if (activity.currentPosition == activity.totalQuestions) {
                            (activity.binding as ActivitySurveyQuestionBinding).btnNext.visibility = View.GONE
                            (activity.binding as ActivitySurveyQuestionBinding).btnFinish.visibility = View.VISIBLE
                        }

                        val adapter = activity.surveyAdapter
                        if (adapter == null) {
                            // The adapter is created once, from the displayed list and the current
                            // position. Later emissions only notify it, and the adapter keeps the
                            // same list instance.
                            activity.surveyAdapter = SurveyQuestionAdapter(activity.displayedQuestions, activity, activity.currentPosition, activity.surveySaveRequest, activity.getProgressTextView())
                            (activity.binding as ActivitySurveyQuestionBinding).rvQuestions.adapter = activity.surveyAdapter
                        } else {
                            adapter.notifyDataSetChanged()
                        }
                    }
                } else {
                    // The error is asserted non-null here, because this is the branch where
                    // response.error was not null.
                    CommonUtils2.instance.handleError(activity, response.error, response.error!!.message.toString())
                }
            }
            11 -> {
                val sheet = obj as AddNotesBottomSheetFragment
                val error = value as Error?
                val activity = sheet.requireActivity()
                var message = ""
                if (error != null) {
                    val errorMessage = error.message
                    if (errorMessage != null) {
                        message = errorMessage
                    }
                }
                // handleError runs even for a null error, with an empty message in that case. With
                // an error, its own message is passed as the fallback.
                CommonUtils2.instance.handleError(activity, error, message)
            }
            12 -> {
                val sheet = obj as AttendeeReportSheet
                val response = value as CommonResponse<*>
                val activity = sheet.requireActivity()
                // The toast is anchored to the sheet's own window decor view, so it appears above
                // the sheet rather than the activity behind it.
                val message = response.success?.message ?: ""
                val decorView = sheet.bottomSheet.window?.decorView
                CommonUtils2.instance.showToastDefault(activity, message, decorView as ViewGroup, 3000)
                CommonUtils2.instance.setButtonLoading(sheet.requireContext(), sheet.binding.tvPost, false)
                // The sheet is dismissed one second after the toast, through a main-looper
                // Handler, so the confirmation is visible before the sheet closes.
                Handler(Looper.getMainLooper()).postDelayed({ sheet.dismiss() }, 1000L)
            }
            13 -> {
                val sheet = obj as EditCoverImageSheet
                val response = value as CommonResponse<*>?
                sheet.setButtonLoading(sheet.layoutBottomSheetBinding.btnSave, false)
                if (response != null) {
                    val listener = sheet.progressListener
                    if (listener != null) {
                        // The listener receives the sheet's current coverName and templateType,
                        // not data from the response. The response only has to be non-null.
                        listener.onCoverImageUpdated(CoverImage(name = sheet.coverName, isTemplateType = sheet.templateType))
                    }

                    val activity = sheet.requireActivity()
                    val message = sheet.getString(com.torritra.exin2022.R.string.UPDATED_SUCCESSFULY_MSG)
                    // The toast is skipped if the translated success string is empty.
                    if (message.isNotEmpty()) {
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            14 -> this.updateLikesList(value)
            15 -> {
                val sheet = obj as ReportSheet
                val response = value as CommonArrayResponse<*>
                // The data is expected to be a list of reason strings. Each one becomes an
                // unselected Tags entry, in order.
                if (response.error == null) {
                    if (response.success?.data != null) {
                        val data = response.success!!.data
                        if (!data.isNullOrEmpty()) {
                            val reasons = data as ArrayList<String>
                            val tags = ArrayList<Tags>()
                            for (index in 0 until reasons.size) {
                                val tag = Tags()
                                tag.title = reasons[index]
                                tag.isSelected = false
                                tags.add(tag)
                            }

                            // A new adapter is built on each non-empty response and stored as
                            // reasonSelector, replacing any previous one. NoOpStringListener is
                            // passed as the selection callback.
                            val adapter = ReportOptionsAdapter(sheet.contextToPass, tags, NoOpStringListener)
                            sheet.reasonSelector = adapter
                            sheet.layoutBottomSheetBinding.rvReasons.adapter = adapter
                            sheet.reasonSelector?.notifyDataSetChanged()
                        }
                    }
                } else {
                    // On error, the report options are left as they were and the shared handler is
                    // used with an empty fallback.
                    CommonUtils2.instance.handleError(sheet.activityToPass, response.error, "")
                }
            }
            16 -> {
                val sheet = obj as RoomJoinBottomSheet
                val error = value as Error?
                if (error != null) {
                    // Only a non-null error is shown, through the hosting activity with an empty
                    // fallback and flag false.
                    CommonUtils2.instance.showErrorMessage(sheet.requireActivity(), error, "", false)
                }
            }
            17 -> this.showProfile(value)
            18 -> this.applyLocationState(value)
            19 -> this.showError(value)
            20 -> this.showSnackbarError(value)
            21 -> this.updateVoteList(value)
            22 -> this.hideShimmer(value)
            23 -> this.removeBannedUser(value)
            24 -> this.showMessage(value)
            25 -> this.handleRequestError(value)
            26 -> this.updateAgenda(value)
            27 -> this.updateContestList(value)
            28 -> this.updateFeeds(value)
            else -> this.showErrorMessage(value)
        }
    }

    private fun applyLocationState(value: Any?) {
        // The four branches below read both flags from the location check. Any outcome other than
        // location being neither available nor optional clears the loading indicator.
        val dialog = obj as ScheduleMeetingDialog
        val response = value as CommonResponse<*>
        if (response.error == null) {
            val location = response.success?.data as CheckLocationResponse?
            if (location != null) {
                val locAvailable = location.isLocAvailable ?: false
                val meetAllowedWithoutLoc = location.isMeetAllowWithoutLoc ?: false
                // Both flags count as false when missing. Location available: no warning. Missing
                // but allowed: warning shown. Available but required: warning hidden. Neither
                // available nor allowed: loading stays on and the warning is shown.
                if (locAvailable && meetAllowedWithoutLoc) {
                    dialog.showLoading(false)
                    dialog.layoutBottomSheetBinding.txtLocationWarning.visibility = View.GONE
                } else if (!locAvailable && meetAllowedWithoutLoc) {
                    dialog.showLoading(false)
                    dialog.layoutBottomSheetBinding.txtLocationWarning.visibility = View.VISIBLE
                } else if (locAvailable && !meetAllowedWithoutLoc) {
                    dialog.showLoading(false)
                    dialog.layoutBottomSheetBinding.txtLocationWarning.visibility = View.GONE
                } else {
                    dialog.showLoading(true)
                    dialog.layoutBottomSheetBinding.txtLocationWarning.visibility = View.VISIBLE
                }
            } else {
                // A successful response with no data is treated like the worst case: loading stays
                // on and the warning is shown.
                dialog.showLoading(true)
                dialog.layoutBottomSheetBinding.txtLocationWarning.visibility = View.VISIBLE
            }

            // The meeting form is made visible on every successful response, whatever the location
            // result. On error, nothing in the dialog changes.
            dialog.layoutBottomSheetBinding.layoutMeetingForm.visibility = View.VISIBLE
        }
    }

    private fun handleRequestError(value: Any?) {
        val fragment = obj as LoungeChatFragment
        val error = value as Error?
        fragment.isAttendeeLoaded = false
        if (error != null) {
            CommonUtils2.instance.showErrorMessage(fragment.requireActivity(), error, "", false)
        }
    }

    private fun hideShimmer(value: Any?) {
        val fragment = obj as SpeakersFragment
        val error = value as Error?
        if (error != null && fragment.page == 0) {
            if (fragment.speakers.isNullOrEmpty()) {
                fragment.binding?.layoutNoData?.visibility = View.VISIBLE
                fragment.binding?.rvSpeakers?.visibility = View.GONE
                fragment.binding?.scrollFilters?.visibility = View.GONE
                fragment.binding?.layoutSearch?.visibility = View.GONE
                fragment.binding?.txtSpeakerCount?.visibility = View.GONE
                // Any exception from hideShimmerAdapter is discarded, so the empty-state
                // visibility set above stays in effect.
                try {
                    fragment.binding?.rvSpeakers?.hideShimmerAdapter()
                } catch (e: Exception) {
                    // ignored
                }
            }
        }
    }

    private fun removeBannedUser(value: Any?) {
        val fragment = obj as ParticipantsFragment
        val response = value as CommonResponse<*>?
        if (response != null) {
            val status = response.status
            // status must be non-null whenever a response arrives. A false status leaves the list
            // untouched.
            if (status!!) {
                val selectedIndex = fragment.selectedIndex
                // -1 means no participant is selected. The index is reset after removal, so a
                // repeated successful emission removes nothing further.
                if (selectedIndex != -1) {
                    fragment.participants.removeAt(selectedIndex)
                    fragment.binding.rvParticipants.adapter?.notifyDataSetChanged()
                    fragment.selectedIndex = -1
                }
            }

            println("ban user hit")
        }
    }

    private fun showError(value: Any?) {
        val sheet = obj as TakeNoteBottomSheet
        val error = value as Error?
        if (error != null) {
            // Only a non-null error is shown, through the hosting activity with flag false.
            CommonUtils2.instance.showErrorMessage(sheet.requireActivity(), error, "", false)
        }
    }

    private fun showErrorMessage(value: Any?) {
        val fragment = obj as AddProductImageFragment
        val error = value as Error?
        if (error != null) {
            // The else arm of onChanged lands here, so code 29 is the only code that reaches this
            // method.
            CommonUtils2.instance.handleError(fragment.requireActivity(), error, "")
        }
    }

    private fun showMessage(value: Any?) {
        val fragment = obj as QnaFragment
        val response = value as CommonResponse<*>
        if (response.error == null) {
            // The input is cleared on any successful response, whether or not a message follows.
            fragment.clearInput()
            if (response.success?.message != null) {
                val message = response.success?.message
                // The toast is shown only for a non-empty message. Both checks read the same
                // success.message.
                if (message!!.length > 0) {
                    val activity = fragment.requireActivity()
                    val text = response.success?.message!!
                    if (text.length > 0) {
                        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } else {
            // The error text comes from ErrorTextKt.getErrorMessage for the whole response and is
            // shown over the activity's decor view for 3000.
            val message = ErrorTextKt.getErrorMessage(response)
            CommonUtils2.instance.showToastDefault(fragment.requireActivity(), message, fragment.requireActivity().window.decorView as ViewGroup, 3000)
        }
    }

    private fun showProfile(value: Any?) {
        val sheet = obj as DelegateProfileBottomSheet
        val response = value as CommonResponse<*>
        val error = response.error
        if (error == null) {
            // Success data must be a PeopleDetailResponse. A null value throws at this assertion.
            val profile = (response.success?.data as PeopleDetailResponse?)!!
            val context = sheet.requireContext()
            if (PrefsStore.instance == null) {
                PrefsStore.instance = PrefsStore()
                val createdStore = PrefsStore.instance
                if (createdStore != null) {
                    val appName = context.getString(R.string.app_name)
                    createdStore.preferences = context.getSharedPreferences("TORRITRA_APP_" + appName + "_" + Store.prefsSuffix, 0)
                }
            }
            PrefsStore.instance?.getString("LoggedInUSerMongoId", "")

            val firstName = profile.userInfo?.firstName
            // The name is the first name, plus a space and the last name when present. For
            // example, "A" and "B" give "A B", while an empty first name with last name "B" gives
            // " B".
            var name = if (!firstName.isNullOrEmpty()) firstName else ""
            val lastName = profile.userInfo?.lastName
            if (!lastName.isNullOrEmpty()) {
                name = name + ' ' + lastName
            }

            sheet.layoutBottomSheetBinding.txtName.text = name
            val designationValue = profile.userInfo?.designation
            val designation = if (!designationValue.isNullOrEmpty()) profile.userInfo?.designation.toString() else ""
            val organisationValue = profile.userInfo?.organisationName
            val organisation = if (!organisationValue.isNullOrEmpty()) profile.userInfo?.organisationName.toString() else ""
            // With both parts present, the text is designation, the AT string, then organisation,
            // trimmed. For example, "Manager", "at" and "Org" give "Manager at Org". With only one
            // part, that part is set through TextViewHelper.setTrimmedText.
            if (designation.isNotEmpty() && organisation.isNotEmpty()) {
                val designationView = sheet.layoutBottomSheetBinding.txtDesignation
                val at = sheet.sheetContext?.resources?.getString(com.torritra.exin2022.R.string.AT)
                designationView.text = "$designation $at $organisation".trim()
            } else if (organisation.isNotEmpty()) {
                TextViewHelper.setTrimmedText(organisation, sheet.layoutBottomSheetBinding.txtDesignation)
            } else if (designation.isNotEmpty()) {
                TextViewHelper.setTrimmedText(designation, sheet.layoutBottomSheetBinding.txtDesignation)
            } else {
                sheet.layoutBottomSheetBinding.txtDesignation.text = ""
            }

            println("Profile pic => " + Store.imageBaseUrl + "profile/" + profile.userInfo?.profilePictures?.thumb)
            val commonUtils = CommonUtils2.instance
            val profileContext = sheet.requireContext()
            val profileImage = sheet.layoutBottomSheetBinding.imgProfile
            // The profile image URL is Store.imageBaseUrl + "profile/" + the thumb name. Initials
            // from the first name are passed as the last argument to loadImage.
            val profileUrl = Store.imageBaseUrl + "profile/" + profile.userInfo?.profilePictures?.thumb
            commonUtils.loadImage(profileContext, profileImage, null, profileUrl,
                commonUtils.getInitialsFromName(profile.userInfo?.firstName.toString()))

            val defaultCover = Store.imageBaseUrl + "comm_v2/images/cover/user_cover.png"
            val coverContext = sheet.requireContext()
            val coverImage = sheet.layoutBottomSheetBinding.imgProfileBg
            // The cover URL uses the "cover_image/default/" path. The default user cover URL is
            // passed in the same final position that initials take for the profile image.
            commonUtils.loadImage(coverContext, coverImage, null,
                Store.imageBaseUrl + "cover_image/default/" + profile.userInfo?.coverImage, defaultCover)
        } else {
            val commonUtils = CommonUtils2.instance
            val activity = sheet.requireActivity()
            // On error, a generic SOMETHING_WENT_WRONG text is shown over the sheet's window
            // rather than the server's message.
            val message = sheet.getString(com.torritra.exin2022.R.string.SOMETHING_WENT_WRONG)
            val decorView = sheet.bottomSheet.window?.decorView
            commonUtils.showToastDefault(activity, message, decorView as ViewGroup, 3000)
        }
    }

    private fun showSnackbarError(value: Any?) {
        val dialog = obj as ExhibitorMembersDialog
        val response = value as CommonResponse<*>
        // Only errors are handled. A successful response produces no change in the dialog.
        if (response.error != null) {
            val message = ErrorTextKt.getErrorMessage(response)
            CommonUtils2.instance.showToastDefault(dialog.requireActivity(), message, dialog.requireActivity().window.decorView as ViewGroup, 3000)
        }
    }

    private fun updateAgenda(value: Any?) {
        val fragment = obj as SessionHappeningNowFragment
        val response = value as CommonResponse<*>
        // Disposables are cleared on every emission, before the result is checked.
        fragment.sessionViewModel.disposables.clear()
        if (response.error == null) {
            // Success also calls onLiveAgendaLoaded on the host, which must be a MainActivity for
            // that cast to succeed.
            val sessionResponse = response.success?.data as SessionResponse?
            if (fragment.isFirstLoad) {
                fragment.isFirstLoad = false
                if (sessionResponse?.liveAgenda != null && !sessionResponse.liveAgenda!!.isEmpty()) {
                    for (index in 0 until sessionResponse.liveAgenda!!.size) {
                        val item = sessionResponse.liveAgenda!![index]
                        // Entries without agendaInfo are skipped, so the adapter only receives
                        // complete agenda items.
                        if (item?.agendaInfo != null) {
                            fragment.agendaItems.add(item)
                        }
                    }

                    val recyclerView = fragment.fragmentLayoutBinding.rvSessions
                    val activity = fragment.requireActivity()
                    val context = fragment.requireContext()
                    recyclerView.adapter = SessionAgendaAdapter(activity, context, false, fragment.screenWidth, fragment.agendaItems, SessionHappeningNowFragment::class.java.simpleName)
                }
            }

            (fragment.requireActivity() as MainActivity).onLiveAgendaLoaded()
        } else {
            val message = ErrorMessageTextKt.getErrorMessageText(response)
            CommonUtils2.instance.showToastDefault(fragment.requireActivity(), message, fragment.requireActivity().window.decorView as ViewGroup, 3000)
        }

        // The visibility choice runs after both success and error. Any adapter with items keeps
        // the sessions layout, and the early return skips the empty-screen setup.
        if (fragment.fragmentLayoutBinding.rvSessions.adapter != null) {
            val adapter = fragment.fragmentLayoutBinding.rvSessions.adapter!!
            if (adapter.itemCount > 0) {
                fragment.fragmentLayoutBinding.layoutNoSessions.visibility = View.GONE
                fragment.fragmentLayoutBinding.layoutSessions.visibility = View.VISIBLE
                return
            }
        }

        fragment.fragmentLayoutBinding.layoutSessions.visibility = View.GONE
        fragment.fragmentLayoutBinding.layoutNoSessions.visibility = View.VISIBLE
        // The tab label comes from the host's getMobileTabLabel("AGENDA") when the host is a
        // BaseBindingActivity, and is "" otherwise. It is inserted into EMPTY_SESSIONS_TITLE.
        val tabName = if (fragment.requireActivity() is BaseBindingActivity<*>) (fragment.requireActivity() as BaseBindingActivity<*>).getMobileTabLabel("AGENDA") else ""
        val emptyScreen = fragment.fragmentLayoutBinding.emptyScreen
        val message = fragment.getString(com.torritra.exin2022.R.string.EMPTY_SESSIONS_TITLE, tabName)
        emptyScreen.ivEmpty.setImageResource(com.torritra.exin2022.R.drawable.ic_session_empty)
        emptyScreen.txtEmptyTitle.text = message
        emptyScreen.txtEmptyDescription.text = ""
    }

    private fun updateContestList(value: Any?) {
        val fragment = obj as ContestListFragment2
        val response = value as CommonResponse<*>
        // isLastPage is reset to false on every emission, including errors.
        fragment.isLastPage = false
        if (response.error == null) {
            val contestResponse = response.success?.data as ContestResponse?
            if (contestResponse != null) {
                if (contestResponse.totalPages != null) {
                    // scrollY holds the total page count. It is compared with page further down.
                    fragment.scrollY = contestResponse.totalPages!!
                    // The tab count sent to onTotalCountCallback matches the fragment's
                    // contestStatus, with 0 when nextTab or the count is missing. An unmatched
                    // status sends no count.
                    if (fragment.contestStatus == ContestStatus.UPCOMING.toString()) {
                        fragment.onTotalCountCallback.invoke(contestResponse.nextTab?.upcoming ?: 0)
                    } else if (fragment.contestStatus == ContestStatus.ONGOING.toString()) {
                        fragment.onTotalCountCallback.invoke(contestResponse.nextTab?.ongoing ?: 0)
                    } else if (fragment.contestStatus == ContestStatus.ENDED.toString()) {
                        fragment.onTotalCountCallback.invoke(contestResponse.nextTab?.ended ?: 0)
                    }
                }

                val contests = contestResponse.list
                // Only an empty first page shows the no-contests view. An empty later page goes to
                // the else branch and adds nothing.
                if (fragment.page == 0 && contests.isNullOrEmpty()) {
                    fragment.binding.rvContests.visibility = View.GONE
                    fragment.binding.rvContests.hideShimmerAdapter()
                    fragment.binding.layoutNoContests.visibility = View.VISIBLE
                } else {
                    fragment.binding.rvContests.visibility = View.VISIBLE
                    fragment.binding.layoutContests.visibility = View.VISIBLE
                    fragment.binding.layoutNoContests.visibility = View.GONE
                    val contestItems = contests as ArrayList<ContestListItem>
                    // The first response creates the adapter and copies the items into its
                    // contestList.
                    if (fragment.contestAdapter == null) {
                        fragment.contestItems = ArrayList()
                        fragment.contestItems = contestItems
                        fragment.contestAdapter = ContestListAdapter(fragment.hostActivity, fragment.contextToPass, fragment)
                        fragment.binding.rvContests.adapter = fragment.contestAdapter
                        fragment.contestAdapter?.contestList?.addAll(fragment.contestItems!!)
                    } else {
                        // On later pages, contestItems is replaced by this page, but the items are
                        // appended to the adapter's contestList. For example, after pages 0 and 1
                        // of ten items each, the adapter holds 20 while contestItems holds 10.
                        fragment.contestItems?.clear()
                        fragment.contestItems?.addAll(contestItems)
                        fragment.contestAdapter?.contestList?.addAll(fragment.contestItems!!)
                        fragment.contestAdapter?.notifyDataSetChanged()
                    }
                }
            }

            // With scrollY as the page count and page counted from 0, reaching page scrollY - 1
            // clears isFirstLoad. For example, with three pages this happens at page 2.
            if (fragment.page >= fragment.scrollY - 1) {
                fragment.isFirstLoad = false
            }
        } else {
            // The error is asserted non-null, and its message text is passed as the fallback.
            CommonUtils2.instance.handleError(fragment.hostActivity, response.error, response.error!!.message.toString())
        }
    }

    private fun updateFeeds(value: Any?) {
        val fragment = obj as FeedsFragment
        val response = value as CommonResponse<*>
        // isLoading is cleared on every emission, including errors.
        fragment.isLoading = false
        if (response.error == null) {
            val feedResponse = response.success?.data as FeedResponse?
            if (feedResponse != null) {
                // A missing page count becomes 0, so the currentPage check below then clears
                // firstLoad.
                fragment.totalPages = feedResponse.totalPages ?: 0
                if (fragment.feedsAdapter == null) {
                    fragment.feedsItems = ArrayList()
                    val feeds = feedResponse.feeds
                    // feedsItems refers to the response's own list, so inserting the header also
                    // changes feedResponse.feeds.
                    fragment.feedsItems = feeds
                    if (feeds != null && feeds.isNotEmpty()) {
                        fragment.fragmentLayoutBinding.layoutEmptyFeeds.visibility = View.GONE
                        fragment.fragmentLayoutBinding.layoutFeedHeader.visibility = View.GONE
                        fragment.fragmentLayoutBinding.viewHeaderDivider.visibility = View.GONE
                        fragment.fragmentLayoutBinding.rvFeeds.visibility = View.VISIBLE
                        val communityFunctionality = fragment.navigateResponse?.communityFunctionality
                        // The community feature counts as enabled when any of post, poll, photo,
                        // video or intro equals "YES", case-insensitively.
                        val hasCommunityFeature = if (communityFunctionality != null) {
                            arrayOf(communityFunctionality.post, communityFunctionality.poll, communityFunctionality.photo,
                                communityFunctionality.video, communityFunctionality.intro).any { it.equals("YES", true) }
                        } else {
                            false
                        }

                        // The feed list starts with a header item for creating posts
                        if (communityFunctionality == null || hasCommunityFeature) {
                            val feedType = fragment.feedsItems?.get(0)?.feedType
                            if (feedType != "HEADER") {
                                fragment.feedsItems?.add(0, FeedsItem(feedType = "HEADER"))
                            }
                        }

                        val activity = fragment.activity
                        var feedsAdapter: FeedsAdapter? = null
                        // The adapter is created only while the fragment is attached to an
                        // activity. Otherwise a null adapter is assigned and setFeeds is skipped.
                        if (activity != null) {
                            val context = fragment.requireContext()
                            feedsAdapter = FeedsAdapter(fragment, activity, context, fragment.navigateResponse)
                        }

                        fragment.feedsAdapter = feedsAdapter
                        fragment.fragmentLayoutBinding.rvFeeds.adapter = fragment.feedsAdapter
                        fragment.feedsAdapter?.setFeeds(fragment.feedsItems)
                    } else {
                        fragment.fragmentLayoutBinding.layoutFeedHeader.visibility = View.VISIBLE
                        fragment.fragmentLayoutBinding.viewHeaderDivider.visibility = View.VISIBLE
                        fragment.fragmentLayoutBinding.rvFeeds.visibility = View.GONE
                        fragment.fragmentLayoutBinding.layoutEmptyFeeds.visibility = View.VISIBLE
                        // An empty search shows the plain feed image without text. A search with
                        // no results shows the empty-room image with title and description.
                        if (fragment.searchInput.isEmpty()) {
                            val emptyImage = fragment.fragmentLayoutBinding.emptyScreen.ivEmpty
                            val context = fragment.requireContext()
                            emptyImage.setImageDrawable(ContextCompat.getDrawable(context, com.torritra.exin2022.R.drawable.ic_feed))
                            fragment.fragmentLayoutBinding.emptyScreen.txtEmptyTitle.visibility = View.GONE
                            fragment.fragmentLayoutBinding.emptyScreen.txtEmptyDescription.visibility = View.GONE
                        } else {
                            val emptyImage = fragment.fragmentLayoutBinding.emptyScreen.ivEmpty
                            val context = fragment.requireContext()
                            emptyImage.setImageDrawable(ContextCompat.getDrawable(context, com.torritra.exin2022.R.drawable.ic_empty_room))
                            fragment.fragmentLayoutBinding.emptyScreen.txtEmptyTitle.visibility = View.VISIBLE
                            fragment.fragmentLayoutBinding.emptyScreen.txtEmptyDescription.visibility = View.VISIBLE
                        }

                        val commonUtils = CommonUtils2.instance
                        val context = fragment.requireContext()
                        val profilePic = fragment.fragmentLayoutBinding.feedHeader.profilePic
                        // The header shows the logged-in user's thumbnail from Store.imageBaseUrl
                        // + "profile/", with initials from loginResponse's first name passed as
                        // the fallback.
                        val profileUrl = Store.imageBaseUrl + "profile/" + fragment.loginResponse?.profilePictures?.thumb
                        commonUtils.loadImage(context, profilePic, null, profileUrl,
                            commonUtils.getInitialsFromName(fragment.loginResponse?.firstName.toString()))
                    }
                } else {
                    // Later pages replace feedsItems with this page's feeds and hand them to
                    // setFeeds. No header item is inserted on this path.
                    fragment.feedsItems?.clear()
                    fragment.feedsItems?.addAll(feedResponse.feeds as ArrayList<FeedsItem>)
                    fragment.feedsAdapter?.setFeeds(fragment.feedsItems)
                    fragment.feedsAdapter?.notifyDataSetChanged()
                }

                // When currentPage reaches the page count, firstLoad is cleared.
                if (fragment.currentPage >= fragment.totalPages) {
                    fragment.firstLoad = false
                }

                // The progress bar is hidden only when data arrived. A success with null data
                // leaves it showing.
                fragment.fragmentLayoutBinding.progressBar.visibility = View.GONE
            }
        } else {
            // Errors are passed to ResponseErrorHandler.showError, together with the response and
            // the shared CommonUtils2 instance.
            ResponseErrorHandler.showError(response, CommonUtils2.instance, fragment.requireActivity(), response.error)
        }
    }

    private fun updateLikesList(value: Any?) {
        val fragment = obj as LikesBottomSheetFragment
        val response = value as CommonResponse<*>
        // isLoading is reset on every response, including errors.
        fragment.isLoading = false
        if (response.error == null) {
            val likesResponse = response.success?.data as LikesResponse?
            if (likesResponse != null) {
                // scrollOffset stores the total page count, with 0 when it is missing.
                fragment.scrollOffset = likesResponse.totalPages ?: 0
                if (fragment.adapter == null) {
                    fragment.likedByItems = ArrayList()
                    val likesList = likesResponse.likesList
                    fragment.likedByItems = likesList
                    // An empty first page dismisses the whole sheet, since there are no likes to
                    // list.
                    if (likesList.isNullOrEmpty()) {
                        fragment.bottomSheet.dismiss()
                    } else {
                        val likesAdapter = LikedByAdapter2(fragment.requireActivity(), fragment.requireContext(), fragment, fragment.navigateResponse)
                        fragment.adapter = likesAdapter
                        fragment.layoutBottomSheetBinding.rvLikes.adapter = likesAdapter
                        fragment.adapter?.addLikes(fragment.likedByItems ?: ArrayList())
                    }
                } else {
                    // Later pages replace likedByItems with this page, pass it to addLikes and
                    // then refresh the whole adapter.
                    fragment.likedByItems?.clear()
                    fragment.likedByItems?.addAll(likesResponse.likesList ?: emptyList())
                    fragment.adapter?.addLikes(fragment.likedByItems ?: ArrayList())
                    fragment.adapter?.notifyDataSetChanged()
                }

                // Reaching the last page, counted against scrollOffset, clears isFirstLoad.
                if (fragment.currentPage >= fragment.scrollOffset) {
                    fragment.isFirstLoad = false
                }
            }
        } else {
            ResponseErrorHandler.showError(response, CommonUtils2.instance, fragment.requireActivity(), response.error)
        }
    }

    private fun updateVoteList(value: Any?) {
        val dialog = obj as UpVoteDialog
        val response = value as CommonResponse<*>
        if (response.error == null) {
            val voteListResponse = response.success?.data as GetQnAVoteListResponse?
            if (voteListResponse != null) {
                // On the first page, the total page count is stored in selectedIndex.
                if (dialog.currentPage == 1) {
                    dialog.selectedIndex = voteListResponse.totalPages ?: 0
                }

                // Session Q&A reads sessionQnAVoteList, and every other module type reads list.
                // Either one is cast to ArrayList<QNAVoteListItem>.
                val voteList = if (dialog.moduleType == "SESSION_TYPE") {
                    voteListResponse.sessionQnAVoteList as ArrayList<QNAVoteListItem>
                } else {
                    voteListResponse.list as ArrayList<QNAVoteListItem>
                }
                dialog.upVoteList = voteList
                // Page 1 builds a new adapter over this page's list. Later pages append their
                // items to the adapter's qnaVotes and refresh it.
                if (dialog.currentPage == 1) {
                    val adapter = QnaVoteListAdapter(voteList, dialog.activityToPass, dialog.contextToPass)
                    dialog.upVoteAdapter = adapter
                    dialog.fragmentDorteRexUserUpVoteBinding.rvUpVotes.adapter = adapter
                } else {
                    // The non-null assertion requires that page 1 has already created the adapter
                    // before a later page arrives.
                    val adapter = dialog.upVoteAdapter!!
                    adapter.qnaVotes.addAll(dialog.upVoteList)
                    adapter.notifyDataSetChanged()
                }
            }
        } else {
            // Errors are shown as text from ErrorTextKt.getErrorMessage over the dialog's activity
            // window. The vote list is left unchanged.
            val message = ErrorTextKt.getErrorMessage(response)
            CommonUtils2.instance.showToastDefault(dialog.requireActivity(), message, dialog.requireActivity().window.decorView as ViewGroup, 3000)
        }
    }
}
