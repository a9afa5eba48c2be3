/*
 * Serves as a generic base activity: it inflates a data-binding layout, rebuilds the base context
 * in the language code that CommonUtils2.getLanguageCode returns, and shares a set of
 * activity-scoped view models with its subclasses. Server work follows one pattern: build a
 * request model, wrap it in Payload and Request, and hand it to a view model or an Rx chain.
 * Several methods attach their LiveData observer only once, guarded by a boolean flag field. The
 * state call result comes back through onStateCallResponse, which branches on the concrete screen
 * type to fill that screen's views. Login details, theme colours and session data are kept in
 * AppPrefs and PrefsStore (imported as ThemePrefs), and one loading dialog is shared through
 * showProgress and dismissProgress.
 */
package app.observers

import analytics.AnalyticsHelper
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.LocaleList
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.bottomsheet.LanguageTimezoneSheet
import app.listeners.PhoneTextWatcher
import app.listeners.OnBoardingObserver2 as ProfileFieldsObserver
import app.listeners.SearchTextWatcher
import app.lounge2.IndustryAdapter
import app.lounge2.UserConsentAdapter
import app.network.ViewFactory
import app.rx.response.UserActionConsumer
import app.socket.SocketOptions
import io.reactivex.rxkotlin.addTo
import callbacks.LanguageSelectListener
import callbacks.MeetingResponseCallback
import callbacks.ProgressListener
import callbacks.ResponseCallback
import callbacks.StateCallListener
import callbacks.TimezoneListView
import callbacks.UploadCallback
import helpers.CoroutineUtils as ColorAlpha
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.torritra.analytics.AnalyticsEnum
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.SupportedLanguage
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.image.SignedUrlRequest
import com.torritra.models.login.LoginResponse
import com.torritra.models.login.ProfilePictures
import com.torritra.models.navigate.Profile
import com.torritra.models.onboarding.IndustryItem
import com.torritra.models.onboarding.Language
import com.torritra.models.onboarding.Timezones
import com.torritra.models.onboarding.UserProfileFieldsItem
import com.torritra.models.onboarding.UserSettingRequest
import com.torritra.models.sponsorAd.SponsorAdSelect
import com.torritra.models.statecall.EventSubsectionsItem
import com.torritra.models.statecall.StateCallRequest
import com.torritra.models.statecall.StateCallResponse
import com.torritra.models.statecall.VisibleToItem
import com.torritra.models.user.LoggedInUserDetails
import com.torritra.models.userinteraction.UserInteractionRequest
import com.torritra.models.usermeeting.UserMeetingResponse
import com.torritra.socket.SocketViewModel
import com.torritra.ui.activity.ViewAllNavigationActivity
import com.torritra.ui.activity.event_list.EventListActivity
import com.torritra.ui.activity.login.LoginActivity
import com.torritra.ui.activity.login.LoginWithCodeActivity
import com.torritra.ui.activity.login.SetPasswordActivity
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.onboarding.OnBoardingActivity
import com.torritra.ui.activity.profile.ProfileActivity
import com.torritra.ui.activity.profile.ProfileSectionsActivity
import com.torritra.ui.activity.signup.SignUpActivity
import com.torritra.viewmodels.analytics.AnalyticsViewModel
import com.torritra.viewmodels.image.SignedUrlViewModel
import com.torritra.viewmodels.lounge.LoungeViewModel
import com.torritra.viewmodels.sponsorAd.SponsorAdAnalyticsViewModel
import com.torritra.viewmodels.statecall.StateCallViewModel
import com.torritra.viewmodels.user.UserLanguageViewModel
import com.torritra.viewmodels.user.UserTimeZoneViewModel
import com.torritra.viewmodels.user.UserViewModel
import com.torritra.viewmodels.userinteraction.UserInteractionViewModel
import com.torritra.viewmodels.usermeeting.UserMeetingViewModel
import com.torritra.viewmodels.welcomevideo.WelcomeVideoViewModel
import config.AppConfig as AppFlags
import config.EventIdProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lounge.LeaveLoungeConsumer
import meeting.UserMeetingRepository
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import app.theme.ThemeColors
import timezone.TimezoneRepository
import app.ui.AppPrefs
import app.ui.CommonUtils2
import app.ui.LocaleContextWrapper
import app.ui.PrefsStore as ThemePrefs
import java.io.File
import java.util.Locale
import java.util.UUID
import kotlin.jvm.internal.Ref
import app.observers.ResponseObserver as InteractionObserver
import app.observers.ApiResultObserver as TimezoneObserver

/**
 * Subclasses supply their binding type T. mBinding stays uninitialised until inflateLayout runs,
 * so any access before that throws UninitializedPropertyAccessException.
 */
@SuppressLint("Registered")
open class BaseActivity<T : ViewDataBinding>(className: String = "") : AppCompatActivity() {

    /**
     * Set to the current event id by inflateLayout and compared in onStart. The default 0 means
     * the layout has not been inflated through inflateLayout yet, and onStart then skips its
     * event-change check.
     */
    var eventId = 0
    /**
     * Written by loadStateCall from its isSingleEvent argument, before the state request is sent.
     */
    @JvmField var isSingleEvent = false
    val stateCallViewModel by viewModels<StateCallViewModel>()
    /**
     * Guards loadStateCall so StateCallObserver is attached to stateCallResponse once per activity
     * instance. Without it, each call would add another observer, and every response would be
     * handled once per observer.
     */
    var stateCallObserved = false


    val userLanguageViewModel by viewModels<UserLanguageViewModel>()
    val userTimeZoneViewModel by viewModels<UserTimeZoneViewModel>()
    val userInteractionViewModel by viewModels<UserInteractionViewModel>()
    /**
     * viewModels with the same class and the default key resolves to the same instance in this
     * activity's ViewModelStore. So myRoomViewModel and userInteractionViewModel are one object,
     * sharing interactionResponse and its observers.
     */
    val myRoomViewModel by viewModels<UserInteractionViewModel>()
    val signedUrlViewModel by viewModels<SignedUrlViewModel>()
    val cumulativeViewModel by viewModels<LoungeViewModel>()
    val userMeetingViewModel by viewModels<UserMeetingViewModel>()
    /**
     * Together with uuid, caches one random UUID for the life of this activity instance; see
     * getUuid.
     */
    private var uuidGenerated = false
    private var uuid = ""
    val analyticsViewModel by viewModels<AnalyticsViewModel>()
    val welcomeVideoViewModel by viewModels<WelcomeVideoViewModel>()
    val userViewModel by viewModels<UserViewModel>()
    /**
     * Private, and exposed through getSocketViewModel(). The JvmName gives the generated getter a
     * different JVM name, so it does not share a signature with that explicit function.
     */
    @get:JvmName("socketViewModelProperty") private val socketViewModel by viewModels<SocketViewModel>()
    val sponsorAdAnalyticsViewModel by viewModels<SponsorAdAnalyticsViewModel>()
    var sponsorAds: ArrayList<SponsorAdSelect> = arrayListOf()
    /**
     * Set only by inflateLayout. It is lateinit, so reading it before that call throws.
     */
    lateinit var mBinding: T
    /**
     * Replaced with a fresh Dialog on every showProgress call. dismissProgress, onStop and
     * showProgress check isInitialized first, because no dialog exists until the first
     * showProgress.
     */
    lateinit var progressDialog: Dialog
    var observerAttached = false
    /**
     * Guards loadMeeting so its InteractionObserver in mode 1 is attached to meetingResponse only
     * once.
     */
    var meetingObserverAttached = false
    @JvmField var tabLabel = ""
    /**
     * Read by getMobileTabLabel, getWebTabLabel and loadSupportedLanguages. While it is null,
     * those return an empty label or an empty language list.
     */
    var stateCallResponse: StateCallResponse? = null
    /**
     * Guards uploadFile's signed URL observer; see uploadFile for what a single attachment means
     * for later calls.
     */
    var signedUrlObserved = false
    /**
     * One flag shared by endRoom, endRoomLeave and leaveLounge. Whichever of them runs first
     * attaches its own observer, and the others then attach nothing. This holds even though
     * leaveLounge watches a different LiveData, pendingInteractionResponse.
     */
    var roomObserverAttached = false
    var tabNames: ArrayList<String> = ArrayList()
    var subsections:List<EventSubsectionsItem> = ArrayList()
    /**
     * Stored by loadMeeting together with meetingId and left in place after the call, so both stay
     * readable on this activity when the meeting reply arrives later.
     */
    @JvmField var meetingCallback: MeetingResponseCallback? = null
    /**
     * Set by attachCallback, which also invokes it once straight away.
     */
    var callback: ResponseCallback? = null
    var secondaryDialog: Dialog? = null
    var meetingId = ""

    /**
     * Generates the UUID on the first call only and returns the cached value afterwards, so every
     * call on one activity instance gets the same id. A new instance, for example after recreate,
     * starts with uuidGenerated false and produces a different id.
     */
    fun getUuid(): String {

        if (!uuidGenerated) {
            uuidGenerated = true
            uuid = UUID.randomUUID().toString()
            return uuid
        }
        return uuid
    }

    /**
     * Searches mobileTab for the section first and falls back to webTab only when the mobile label
     * is missing or empty. For example, a mobile entry labelled "" and a web entry labelled
     * "Booths" return "Booths". Entries with a null meta name compare as "", so an empty
     * sectionMetaName matches them. Returns "" when nothing matches or stateCallResponse is null.
     */
    fun getMobileTabLabel(sectionMetaName: String) = run {
        var tabLabelCopy = stateCallResponse?.mobileTab
            ?.find { (it?.eventSectionMetaName ?: "") == sectionMetaName }
            ?.label ?: ""

        if (tabLabelCopy.isEmpty()) {
            tabLabelCopy = stateCallResponse?.webTab
                ?.find { (it?.eventSectionMetaName ?: "") == sectionMetaName }
                ?.label ?: ""
        }

        println("Tab name fetched - $tabLabelCopy")
        tabLabelCopy
    }

    /**
     * Looks only in webTab: it finds the section by meta name, then the subsection by
     * eventSubectionMetaName inside it, and returns that label. Any missing step leaves the result
     * as "": no response, no matching section, a null subsection list or no matching subsection.
     */
    fun getWebTabLabel(sectionMetaName: String, subSectionMetaName: String) = run {
        var tabLabelCopy = ""

        stateCallResponse?.webTab
            ?.find { (it?.eventSectionMetaName ?: "") == sectionMetaName }
            ?.eventSubsections
            ?.let { subsectionList ->
                tabLabelCopy =
                    subsectionList.find { (it?.eventSubectionMetaName ?: "") == subSectionMetaName }?.label ?: ""
            }

        println("Tab name fetched - $tabLabelCopy")
        tabLabelCopy
    }

    /**
     * Sends ROOM_END for the room id and room channel id saved in AppPrefs, together with the
     * current network state. The request goes out before the observer is attached. LiveData hands
     * its latest value to a newly attached active observer, so a reply posted in between is still
     * delivered. The !! calls throw if AppPrefs.getInstance returns null.
     */
    fun endRoom() {
        val userInteractionwebrtcRequest = UserInteractionRequest()
        userInteractionwebrtcRequest.roomId = AppPrefs.getInstance(applicationContext)!!.getString("roomId", "")
        userInteractionwebrtcRequest.roomChannelId = AppPrefs.getInstance(applicationContext)!!.getString("roomChannelId", "")
        val payload = Payload(userInteractionwebrtcRequest)
        val request = Request(payload)
        val isConnected = ViewFactory.isNetworkConnected(applicationContext)
        userInteractionViewModel.requestInteraction(isConnected, request, "ROOM_END")
        if (!roomObserverAttached) {
            roomObserverAttached = true
            userInteractionViewModel.interactionResponse.observe(this, ResponseObserver3(this))
        }
    }

    /**
     * Builds the same request as endRoom but tags it ROOM_LEAVE. Here the observer is attached
     * before the request is made, and it is InteractionObserver in mode 0 rather than
     * ResponseObserver3. Both methods share roomObserverAttached, so only the first one called
     * attaches anything.
     */
    fun endRoomLeave() {
        val userInteractionwebrtcRequest = UserInteractionRequest()
        userInteractionwebrtcRequest.roomId = AppPrefs.getInstance(applicationContext)!!.getString("roomId", "")
        userInteractionwebrtcRequest.roomChannelId = AppPrefs.getInstance(applicationContext)!!.getString("roomChannelId", "")
        val payload = Payload(userInteractionwebrtcRequest)
        val request = Request(payload)
        val isConnected = ViewFactory.isNetworkConnected(applicationContext)
        if (!roomObserverAttached) {
            roomObserverAttached = true
            userInteractionViewModel.interactionResponse.observe(this, InteractionObserver(this, 0))
        }
        userInteractionViewModel.requestInteraction(isConnected, request, "ROOM_LEAVE")
    }

    /**
     * Reads the lounge channel id, lounge channel user id and source id from AppPrefs; the source
     * id defaults to 0. It sends LOUNGE_LEAVE straight through the repository rather than through
     * the view model's request method. The call runs on the io scheduler, and its result reaches
     * LeaveLoungeConsumer on the main thread together with isGoingSite. The subscription is held
     * in the view model's compositeDisposable, not by this activity.
     */
    fun leaveLounge(isGoingSite: Boolean) {
        val userInteractionwebrtcRequest = UserInteractionRequest()
        userInteractionwebrtcRequest.loungeChannelId = AppPrefs.getInstance(applicationContext)!!.getString("loungeChannelId", "")
        userInteractionwebrtcRequest.loungeChannelUserId = AppPrefs.getInstance(applicationContext)!!.getString("loungeChannelUserId", "")
        userInteractionwebrtcRequest.sourceId = AppPrefs.getInstance(applicationContext)!!.getInt("loungeSourceId", 0)
        val payload = Payload(userInteractionwebrtcRequest)
        val request = Request(payload)
        val viewModel = userInteractionViewModel
        ViewFactory.isNetworkConnected(applicationContext)
        viewModel.repository.requestInteraction(request, "LOUNGE_LEAVE")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LeaveLoungeConsumer(viewModel, this, isGoingSite)).addTo(viewModel.compositeDisposable)
        // Attaches ResponseObserver2 to pendingInteractionResponse only if neither endRoom nor
        // endRoomLeave has already attached a room observer.
        if (!roomObserverAttached) {
            roomObserverAttached = true
            userInteractionViewModel.pendingInteractionResponse.observe(this, ResponseObserver2(this))
        }
    }

    /**
     * Returns false when IS_WEBAPP_MULTISKIN_SUPPORT is missing, empty or "0". It also returns
     * false when AppPrefs.getInstance gives null, because the resulting null string counts as
     * empty. Any other stored value, such as "1", returns true.
     */
    fun isMultiskinSupported(): Boolean {
        if (AppPrefs.getInstance(this)
                ?.getString("IS_WEBAPP_MULTISKIN_SUPPORT", "")
                .isNullOrEmpty() || AppPrefs.getInstance(this)
                ?.getString("IS_WEBAPP_MULTISKIN_SUPPORT", "") == "0"
        ) {
            return false
        }
        return true
    }

    // Names the screens and sheets read the multiskin flag and the loader by.
    fun isThemeEnabled() = isMultiskinSupported()

    /**
     * Gives the same result as isThemeEnabled; both read the flag from AppPrefs again on every
     * call.
     */
    fun isCustomTheme() = isMultiskinSupported()

    /**
     * Alias of dismissProgress, as is hideLoader below.
     */
    fun hideProgress() = dismissProgress()

    /**
     * Shows the shared loading dialog built on the given context; see showProgress.
     */
    fun showLoader(context: Context) = showProgress(context)

    fun hideLoader() = dismissProgress()

    /** Virtual booth tab titles, when the host has them; DorteRexFragment2 makes one tab per entry. */
    var dorteRexTabList: ArrayList<Any?>? = null

    /**
     * Opens LanguageTimezoneSheet with the caller's origin stored under the "camefrom" argument
     * key, and forwards the chosen Language to m. The result callback is set right after show. The
     * user cannot pick a language before this method returns on the main thread, so no selection
     * is missed. The sheet is returned so the caller can keep or dismiss it.
     */
    fun showLanguageDialog(cameFrom: String, m: (selectedLanguage: Language) -> Unit): LanguageTimezoneSheet {

        val bottomSheet = LanguageTimezoneSheet()

        val bundle = Bundle()
        bundle.putString("camefrom", cameFrom)
        bottomSheet.arguments = bundle

        val fragmentManager = supportFragmentManager
        bottomSheet.show(fragmentManager, LanguageTimezoneSheet.TAG)
        bottomSheet.resultCallback =
            object : LanguageTimezoneSheet.ILanguageTimezoneSelectListener {
                override fun onLanguageSelect(language: Language) {
                    m(language)
                }

            }
        return bottomSheet
    }

    /**
     * Copies the state response's supported languages into a new list, which is empty when no
     * state response is held. The callback must be a LanguageTimezoneSheet; the cast throws
     * ClassCastException for any other LanguageSelectListener.
     */
    fun loadSupportedLanguages(callback: LanguageSelectListener) {
        val languages = ArrayList<Language>()
        languages.addAll(stateCallResponse?.supportedLanguages ?: ArrayList())
        (callback as LanguageTimezoneSheet).loadLanguages(languages)

    }

    /**
     * Requests the first page of timezones, ten per page, from the repository service. The Rx
     * chain emits Loading first, then Success with the reply, or Error carrying the throwable in
     * place of a failed stream. The call runs on the io scheduler, each state reaches
     * UserActionConsumer on the main thread, and the subscription is kept in the view model's
     * compositeDisposable.
     */
    fun loadTimezones(callback: TimezoneListView): Timezones {
        val userSettingRequest = UserSettingRequest()
        userSettingRequest.page = 1
        userSettingRequest.limit = 10
        val payload = Payload(userSettingRequest)
        val request = Request(payload)
        val timezones = Timezones()
        val viewModel = userTimeZoneViewModel
        val repository = viewModel.repository
        repository.service.getTimezones(request).toObservable()
            .map<TimezoneRepository.State> { TimezoneRepository.State.Success(it) }
            .onErrorReturn { TimezoneRepository.State.Error(it) }
            .startWith(TimezoneRepository.State.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UserActionConsumer(viewModel)).addTo(viewModel.compositeDisposable)
        // Removing this activity's earlier observers first means repeated calls leave a single
        // TimezoneObserver. That observer is bound to the latest callback and Timezones object,
        // instead of one observer stacking up per call.
        userTimeZoneViewModel.timeZonesResponse.removeObservers(this)
        userTimeZoneViewModel.timeZonesResponse.observe(this, TimezoneObserver(Ref.ObjectRef<Timezones?>().apply { element = timezones }, callback, this))

        // Returned at once, before any reply has arrived. It is the same object the observer
        // receives inside the Ref.
        return timezones
    }

    /** This build signs in to a real event only; there is no demo event to prompt for. */
    fun isDemoMode() = false

    /**
     * Does nothing, in line with isDemoMode always returning false.
     */
    fun promptDemoMode() {}

    /**
     * Stores meetingId and callback in fields, then fetches the meeting with an empty
     * UserMeetingResponse as its payload. The fetch runs on io and is handled on the main thread.
     * Only a Success state is posted to meetingResponse; Loading and Error are dropped, so a
     * failed fetch produces no LiveData update at all.
     */
    fun loadMeeting(meetingId: String, callback: MeetingResponseCallback?) {

        val request = UserMeetingResponse()
        val payload = Payload(request)
        this.meetingId = meetingId
        this.meetingCallback = callback
        val viewModel = userMeetingViewModel
        ViewFactory.isNetworkConnected(applicationContext)
        val repository = viewModel.repository
        repository.service.getUserMeeting(this.meetingId, payload).toObservable()
            .map<UserMeetingRepository.State> { UserMeetingRepository.State.Success(it) }
            .onErrorReturn { UserMeetingRepository.State.Error(it) }
            .startWith(UserMeetingRepository.State.Loading)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { if (it is UserMeetingRepository.State.Success) viewModel.meetingResponse.value = it.response }.addTo(viewModel.compositeDisposable)
        // The observer is attached once. Later calls reuse it and only overwrite the meetingId and
        // meetingCallback fields on this activity.
        if (!meetingObserverAttached) {
            meetingObserverAttached = true
            userMeetingViewModel.meetingResponse.observe(this, InteractionObserver(this, 1))
        }
    }

    /**
     * Writes the first name, last name and profile thumbnail under the same keys saveLoggedInUser
     * uses. When AppPrefs.getInstance returns null, nothing is written.
     */
    fun saveUserBasics(firstName:String, lastName:String, profileImage:String) {
        AppPrefs.getInstance(this)?.putString("LoggedInUserFirstName", firstName)
        AppPrefs.getInstance(this)?.putString("LoggedInUserLastName", lastName)
        AppPrefs.getInstance(this)?.putString("LoggedInUserProfileThumb", profileImage)
    }

    /**
     * Keeps the callback in the callback field and immediately calls onResponse(null) on the
     * calling thread, so implementations must accept a null response.
     */
    fun attachCallback(b: Boolean, nativeCallBack: ResponseCallback) {
        callback = nativeCallBack
        nativeCallBack.onResponse(null)
    }


    /**
     * Does nothing while the activity is finishing. A dialog that is still showing is dismissed
     * before the field is replaced. So at most one dialog from this method is on screen, and the
     * earlier one is not left behind without a reference.
     */
    fun showProgress(context: Context) {
        if (isFinishing) return

        if (::progressDialog.isInitialized) {
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }

        // The dialog is built on the context argument, while the loader colour below is resolved
        // through this activity.
        progressDialog = Dialog(context)
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)

        // requestWindowFeature must come before setContentView; Android throws if a window feature
        // is requested after content has been added.
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // The transparent window background, together with the 0.75 dim amount set below, leaves
        // only the loader visible over a darkened screen.
        progressDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        progressDialog.setContentView(R.layout.layout_dialog_loading)

        // The tint comes from the theme colour named by PRIMARY_FONT_COLOR. The safe call means a
        // layout without dlPbLoader simply skips tinting.
        progressDialog.findViewById<ProgressBar>(R.id.dlPbLoader)?.indeterminateTintList =
            ColorStateList.valueOf(ThemeColors.getColor(this, getString(R.string.PRIMARY_FONT_COLOR)))

        progressDialog.window?.setDimAmount(0.75f)

        progressDialog.show()
    }

    /**
     * Calls dismiss only when a dialog has ever been created; dismissing a dialog that is not
     * showing has no effect.
     */
    fun dismissProgress() {
        if (::progressDialog.isInitialized) {
            progressDialog.dismiss()
        }
    }

    /**
     * Despite its name, shows the message through CommonUtils2.showToast, using the window's decor
     * view as the parent view group.
     */
    fun showSnackbar(message: String, duration: Int, isError: Boolean) {

        CommonUtils2.showToast(this, message, window.decorView as ViewGroup, duration, isError)
    }

    /**
     * Rebuilds the base context in the language code returned by CommonUtils2.getLanguageCode. For
     * a code such as "fr", API 24 and later sets both the process default LocaleList and the
     * configuration's locales, while older versions set the single locale field. From API 25 a new
     * configuration context is created; below that, the existing resources are updated in place.
     * The result is wrapped in LocaleContextWrapper.
     */
    override fun attachBaseContext(newBase: Context) {
        var context = newBase
        val localeToSwitchToCode = CommonUtils2.getLanguageCode(this)
        val locale = Locale(localeToSwitchToCode)
        val resources = context.resources
        val configuration = resources.configuration
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 24) {
            val localeList = LocaleList(locale)
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
        } else {
            configuration.locale = locale
        }
        if (sdkInt >= 25) {
            context = context.createConfigurationContext(configuration)
        } else {
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        super.attachBaseContext(LocaleContextWrapper(context))
    }

    override fun onStart() {
        super.onStart()
        // In a multi-event app, a changed current event sends the user back to the main screen
        if (Store.eventType == Store.EventType.MULTI.name) {
            // eventId stays 0 until inflateLayout runs, so a screen that never called it skips
            // this check. Otherwise, a mismatch with the provider's current event id starts
            // MainActivity. This activity is not finished here.
            if (eventId != 0 && eventId != EventIdProvider.getEventId()) {
                startActivity(Intent(applicationContext, MainActivity::class.java))
            }
        }
    }

    /**
     * Dismisses the loading dialog once the activity is no longer visible; the next showProgress
     * builds a new one.
     */
    override fun onStop() {
        super.onStop()

        if (::progressDialog.isInitialized) {
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Builds a COMMUNITY state request for ANDROID with the given eventId. The language field is
     * the version name parsed as an integer, falling back to 34 when the version name is not a
     * plain integer such as "2.3.1". Only isSingleEvent is stored on the activity; the eventId
     * argument does not change the eventId field.
     */
    fun loadStateCall(
        context: Context,
        getPrerequisities: Boolean = false,
        eventId: Int,
        isSingleEvent: Boolean = false,
        cameFrom: String = "",
        listener: StateCallListener? = null
    ) {
        this.isSingleEvent = isSingleEvent
        val stateRequest = StateCallRequest()
        stateRequest.source = "COMMUNITY"
        stateRequest.event_id = eventId
        stateRequest.app_version = "1.0.0"
        stateRequest.device_type = "ANDROID"
        stateRequest.language = EventIdProvider.getVersionName().toIntOrNull() ?: 34

        val payload = Payload(stateRequest)
        val request = Request(payload)
        request.payload = payload
        stateCallViewModel.requestStateCall(true, eventId, request)

        // The observer is attached on the first call only, holding that call's listener, cameFrom,
        // eventId, getPrerequisities and context. Later calls send new requests, but their own
        // values for these never reach StateCallObserver.
        if (!stateCallObserved) {
            stateCallObserved = true
            stateCallViewModel.stateCallResponse.observe(
                this,
                StateCallObserver(
                    this,
                    listener,
                    cameFrom,
                    eventId,
                    getPrerequisities,
                    context
                )
            )
        }
    }


    /**
     * Sets the binding as the content view and caches the current event id that onStart compares
     * against. Call this before anything reads mBinding.
     */
    fun inflateLayout(layoutId: Int) {
        mBinding = DataBindingUtil.setContentView(this, layoutId)
        this.eventId = EventIdProvider.getEventId()

    }

    // Applies the state call result to the screen that requested it
    fun onStateCallResponse(
        context: Context,
        stateCallResponse: StateCallResponse?,
        getPrerequisities: Boolean
    ) {
        // Dispatches on the runtime type of context; the first matching branch wins, and a context
        // of any other type is ignored. Most branches test stateCallResponse for null themselves.
        // OnBoardingActivity asserts it with !!, and the forwarding branches pass a null response
        // on unchanged.
        when (context) {
            is LoginActivity -> {
                if (stateCallResponse != null) {
                    // The logo URL joins the image base URL, "logo/", the organiser id, "/300/"
                    // and the first event data entry's image file name. With organiser 12 and
                    // "a.png", the tail is "logo/12/300/a.png". A null first entry puts the text
                    // "null" in place of the name.
                    if (!stateCallResponse.eventData.isNullOrEmpty()) {
                        val logoUrl = Store.imageBaseUrl + "logo/" + EventIdProvider.organiserId + "/300/" +
                            stateCallResponse.eventData[0]?.imgFileName
                        Glide.with(context).load(logoUrl).into(context.binding.layoutHeader.ivEventLogo)
                    }
                    // Falls back to "NO" when the response carries no OTP login setting.
                    context.otpLogin = stateCallResponse.isOtpLogin ?: "NO"
                    context.binding.layoutHeader.tvEventName.text = stateCallResponse.eventName
                    val bundle = Bundle()
                    val jsonObject = JSONObject()
                    // Logs a "start event login" analytics event with an empty bundle and an empty
                    // JSON object.
                    AnalyticsHelper(9).logEvent(
                        context,
                        AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                        "start event login",
                        "LoginActivity",
                        bundle,
                        jsonObject
                    )
                    // Branding counts as on unless isPoweredBy is present and not 1. The
                    // navigation logo flag below counts as on only when
                    // enableEventLogoInNavigation is exactly 1, so a missing setting turns it off.
                    AppPrefs.getInstance(context)?.putBoolean(
                        "IS_TORRITRA_BRANDING_ON",
                        (stateCallResponse.eventSettings?.isPoweredBy ?: 1) == 1
                    )
                    AppPrefs.getInstance(context)?.putBoolean(
                        "ENABLE_EVENT_LOGO_IN_NAV",
                        (stateCallResponse.eventSettings?.enableEventLogoInNavigation ?: 0) == 1
                    )
                    if ((stateCallResponse.eventData?.size ?: 0) > 0) {
                        // singleOrNull keeps a logo only when exactly one entry has a non-empty
                        // image and position "1". With no such entry, or with two of them, "" is
                        // stored.
                        val navigationLogo = stateCallResponse.eventData?.singleOrNull {
                            !it?.imgFileName.isNullOrEmpty() && (it?.position ?: "") == "1"
                        }?.imgFileName ?: ""
                        AppPrefs.getInstance(context)?.putString("EVENT_LOGO_IN_NAV", navigationLogo)
                    } else {
                        AppPrefs.getInstance(context)?.putString("EVENT_LOGO_IN_NAV", "")
                    }
                    // The stored flag is read back with a default of true. If AppPrefs.getInstance
                    // returns null, the comparison is false and the powered-by bar is hidden.
                    if (AppPrefs.getInstance(context)?.getBoolean("IS_TORRITRA_BRANDING_ON", true) == true) {
                        ViewFactory.makeVisible(context.binding.relPoweredBy.relPoweredBy)
                    } else {
                        ViewFactory.makeGone(context.binding.relPoweredBy.relPoweredBy)
                    }
                    // The consent list is built and shown only when consent items exist; otherwise
                    // rvConsent keeps whatever visibility the layout gave it.
                    if (stateCallResponse.gdpr != null) {
                        if (!stateCallResponse.gdpr.userConsent.isNullOrEmpty()) {
                            context.binding.rvConsent.visibility = View.VISIBLE
                            val gdpr = stateCallResponse.gdpr
                            val multiskinSupported = context.isMultiskinSupported()
                            context.consentAdapter = UserConsentAdapter(context, gdpr, multiskinSupported)
                            context.binding.rvConsent.layoutManager =
                                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                            context.binding.rvConsent.adapter = context.consentAdapter
                        }
                    }
                    // Each setting with type id 8, 9 or 10 reveals its own login view, and other
                    // ids are ignored. The community block ends VISIBLE if at least one known type
                    // appeared and INVISIBLE otherwise. So a list holding only type 3 keeps the
                    // layout's space but shows nothing.
                    if (!stateCallResponse.communitySetting.isNullOrEmpty()) {
                        context.binding.layoutCommunity.visibility = View.VISIBLE
                        val communitySetting = stateCallResponse.communitySetting
                        var hasType8 = false
                        var hasType9 = false
                        var hasType10 = false
                        for (i in 0 until communitySetting.size) {
                            if (communitySetting[i]?.communityFunctionalityTypeId?.toInt() == 8) {
                                context.binding.communityLoginType8.visibility = View.VISIBLE
                                hasType8 = true
                            } else if (communitySetting[i]?.communityFunctionalityTypeId?.toInt() == 9) {
                                context.binding.communityLoginType9.visibility = View.VISIBLE
                                hasType9 = true
                            } else if (communitySetting[i]?.communityFunctionalityTypeId?.toInt() == 10) {
                                context.binding.communityLoginType10.visibility = View.VISIBLE
                                hasType10 = true
                            }
                        }
                        if (!hasType8 && !hasType10 && !hasType9) {
                            context.binding.layoutCommunity.visibility = View.INVISIBLE
                        } else {
                            context.binding.layoutCommunity.visibility = View.VISIBLE
                        }
                    } else {
                        context.binding.layoutCommunity.visibility = View.INVISIBLE
                    }
                    // The language label is read from "AppLanguage_" plus the current event id,
                    // for example "AppLanguage_57" for event 57, and shows "" when nothing is
                    // saved.
                    val currentEventId = EventIdProvider.getEventId()
                    val languageName =
                        AppPrefs.getInstance(context)?.getString("AppLanguage_$currentEventId", "") ?: ""
                    println("event id Login= " + EventIdProvider.getEventId())
                    context.binding.layoutLanguage.tvLanguage.text = languageName
                    // Recreating the activity runs attachBaseContext and onCreate again, so the
                    // screen is rebuilt with the current saved language and preferences.
                    if (getPrerequisities) {
                        context.recreate()
                    }
                }
            }
            is SignUpActivity -> {
                // Runs the same logo, event name and language label steps as the login branch,
                // without the analytics, preferences, consent or community handling.
                if (stateCallResponse != null) {
                    if (!stateCallResponse.eventData.isNullOrEmpty()) {
                        val logoUrl = Store.imageBaseUrl + "logo/" + EventIdProvider.organiserId + "/300/" +
                            stateCallResponse.eventData[0]?.imgFileName
                        Glide.with(context).load(logoUrl).into(context.binding.layoutHeader.ivEventLogo)
                    }
                    context.binding.layoutHeader.tvEventName.text = stateCallResponse.eventName
                    val currentEventId = EventIdProvider.getEventId()
                    val languageName =
                        AppPrefs.getInstance(context)?.getString("AppLanguage_$currentEventId", "") ?: ""
                    context.binding.layoutLanguage.tvLanguage.text = languageName
                    if (getPrerequisities) {
                        context.recreate()
                    }
                }
            }
            is LoginWithCodeActivity -> {
                if (stateCallResponse != null) {
                    if (!stateCallResponse.eventData.isNullOrEmpty()) {
                        val logoUrl = Store.imageBaseUrl + "logo/" + EventIdProvider.organiserId + "/300/" +
                            stateCallResponse.eventData[0]?.imgFileName
                        Glide.with(context).load(logoUrl).into(context.binding.layoutHeader.ivEventLogo)
                    }
                    context.binding.layoutHeader.tvEventName.text = stateCallResponse.eventName
                    val currentEventId = EventIdProvider.getEventId()
                    val languageName =
                        AppPrefs.getInstance(context)?.getString("AppLanguage_$currentEventId", "") ?: ""
                    context.binding.layoutLanguage.tvLanguage.text = languageName
                    if (getPrerequisities) {
                        // Sets the shared languageChanged flag before recreating, which the login
                        // and sign-up branches do not do.
                        AppFlags.languageChanged = true
                        context.recreate()
                    }
                }
                // The subtitle is set even when the response is null. Coming from
                // ChangePasswordActivity it shows a fixed text; otherwise it shows the OTP prompt
                // formatted with the screen's email.
                if (context.cameFrom == "ChangePasswordActivity") {
                    context.binding.layoutHeader.tvSubtitle.text =
                        context.getString(R.string.LOGIN_CODE_SENT_TO_YOUR_EMAIL)
                } else {
                    context.binding.layoutHeader.tvSubtitle.text =
                        context.getString(R.string.ENTER_OTP_SENT_TO, context.email)
                }
            }
            is SetPasswordActivity -> {
                // Fills only the logo and event name; this branch never recreates the activity.
                if (stateCallResponse != null) {
                    if (!stateCallResponse.eventData.isNullOrEmpty()) {
                        val logoUrl = Store.imageBaseUrl + "logo/" + EventIdProvider.organiserId + "/300/" +
                            stateCallResponse.eventData[0]?.imgFileName
                        Glide.with(context).load(logoUrl).into(context.binding.layoutHeader.ivEventLogo)
                    }
                    context.binding.layoutHeader.tvEventName.text = stateCallResponse.eventName
                }
            }
            is OnBoardingActivity -> {
                // Throws NullPointerException when the response is null. The field values map is
                // replaced with an empty one, so entries from an earlier response are dropped.
                context.stateCallData = stateCallResponse!!
                context.fieldValues = HashMap()
                CommonUtils2.applyFieldBackground(context, context.binding.linPhone, 0)
                context.binding.ivPhone.setColorFilter(ContextCompat.getColor(context, R.color.appColor))
                CommonUtils2.applyFieldBackground(context, context.binding.edtIndustry, 0)
                CommonUtils2.setCompoundDrawables(
                    context,
                    context.binding.edtIndustry,
                    R.drawable.ic_industry,
                    R.drawable.ic_drop_down
                )
                CommonUtils2.applyFieldBackground(context, context.binding.edtBio, 0)
                CommonUtils2.setButtonState(context, context.binding.tvNext, true)
                // This screen is set as the focus listener for every input below, so its single
                // handler receives focus changes for all of them.
                context.binding.edtFirstName.editTextView?.onFocusChangeListener = context
                context.binding.edtLastName.editTextView?.onFocusChangeListener = context
                context.binding.edtCountry.editTextView?.onFocusChangeListener = context
                context.binding.edtOrganization.editTextView?.onFocusChangeListener = context
                context.binding.edtCity.editTextView?.onFocusChangeListener = context
                context.binding.edtState.editTextView?.onFocusChangeListener = context
                context.binding.edtIndustry.onFocusChangeListener = context
                context.binding.edtBio.editTextView?.onFocusChangeListener = context
                context.binding.edtPhone.onFocusChangeListener = context
                context.binding.edtPhone.addTextChangedListener(PhoneTextWatcher(context))
                context.resources.getString(R.string.SOCIAL_PROFILE_CONNECTIONS)
                context.resources.getString(R.string.YOUR_PROFILE_HELPS_YOU_DISCOVER_NEW_PEOPELE_AND_OPPORTUNITIES)
                CommonUtils2.setButtonState(context, context.binding.tvNext, true)
                context.binding.tvNext.text = context.resources.getString(R.string.NEXT)
                context.binding.tvSkip.setTextColor(
                    ThemeColors.getColor(context, context.getString(R.string.ACCENT_COLOR))
                )
                context.binding.tvSkip.background = CommonUtils2.getRoundedDrawable(
                    ThemeColors.getColor(context, context.getString(R.string.PRIMARY_COLOR)),
                    ThemeColors.getColor(context, context.getString(R.string.ACCENT_COLOR)),
                    1,
                    context.resources.getDimension(R.dimen._500sdp),
                    0
                )
                context.resources.getString(R.string.LOOKING_FOR_AND_OFFERING)
                context.resources.getString(R.string.SELECT_SERVICES_WHICH_HELP_YOU_TO_FIND_LOOKING_AND_OFFERING)
                CommonUtils2.applyFieldBackground(context, context.binding.edtLookingFor, 1)
                CommonUtils2.applyFieldBackground(context, context.binding.edtOffering, 1)
                CommonUtils2.setButtonState(context, context.binding.tvNext, true)
                context.binding.tvNext.text = context.resources.getString(R.string.NEXT)
                context.binding.tvSkip.setTextColor(
                    ThemeColors.getColor(context, context.getString(R.string.ACCENT_COLOR))
                )
                context.binding.tvSkip.background = CommonUtils2.getRoundedDrawable(
                    ThemeColors.getColor(context, context.getString(R.string.PRIMARY_COLOR)),
                    ThemeColors.getColor(context, context.getString(R.string.ACCENT_COLOR)),
                    1,
                    context.resources.getDimension(R.dimen._500sdp),
                    0
                )
                context.binding.edtLookingFor.setOnClickListener(context)
                context.binding.edtOffering.setOnClickListener(context)
                CommonUtils2.applyFieldBackground(context, context.binding.edtTxtSearch, 0)
                context.binding.edtTxtSearch.onFocusChangeListener = context
                CommonUtils2.setButtonState(context, context.binding.tvNext, true)
                // This FINISH text replaces the NEXT text set twice above, because it is assigned
                // last.
                context.binding.tvNext.text = context.resources.getString(R.string.FINISH)
                // 2 is Configuration.ORIENTATION_LANDSCAPE. The flag is only ever set here, never
                // cleared, so a portrait run leaves isLandscape unchanged.
                if (context.resources.configuration.orientation == 2) {
                    context.isLandscape = true
                }
                CommonUtils2.setupEmptyScreen(
                    context.binding.emptyScreen,
                    R.drawable.ic_no_state,
                    context.getString(R.string.NO_RESULT_FOUND),
                    context.getString(R.string.NO_RESULT_FOUND_DESCRIPTION)
                )
                context.initViews()
                // The industry adapter starts with an empty list and also receives relEmptyScreen.
                val industryList = ArrayList<IndustryItem?>()
                context.industryAdapter =
                    IndustryAdapter(industryList, context, context, context.binding.relEmptyScreen)
                context.binding.rvIndustry.adapter = context.industryAdapter
                context.binding.tvSkip.setTextColor(
                    ThemeColors.getColor(context, context.getString(R.string.ACCENT_COLOR))
                )
                context.binding.tvSkip.background = CommonUtils2.getRoundedDrawable(
                    ThemeColors.getColor(context, context.getString(R.string.PRIMARY_COLOR)),
                    ThemeColors.getColor(context, context.getString(R.string.ACCENT_COLOR)),
                    1,
                    context.resources.getDimension(R.dimen._500sdp),
                    0
                )
                context.binding.edtTxtSearch.addTextChangedListener(SearchTextWatcher(context))
                context.binding.tvNext.setOnClickListener(context)
                context.binding.tvSkip.setOnClickListener(context)
                context.binding.ivBack.setOnClickListener(context)
                val accentLightColor = ThemeColors.getColor(context, context.getString(R.string.ACCENT_COLOR), 30)
                context.binding.flHeaderIcon?.background = CommonUtils2.getRoundedDrawable(
                    accentLightColor,
                    accentLightColor,
                    0,
                    context.resources.getDimension(R.dimen._500sdp),
                    1
                )
                context.initListeners()
                // Shows the loader, then requests the onboarding profile fields.
                // ProfileFieldsObserver in mode 0 receives the reply on profileFieldsResponse.
                context.showProgress(context)
                val userProfileFieldsItem = UserProfileFieldsItem()
                userProfileFieldsItem.isOnboarding = true
                val payload = Payload(userProfileFieldsItem)
                val request = Request(payload)
                context.profileViewModel.requestProfileFields(request)
                context.profileViewModel.profileFieldsResponse.observe(context, ProfileFieldsObserver(context, 0))
            }
            is ViewAllNavigationActivity -> context.onStateCallLoaded(stateCallResponse)
            is ProfileSectionsActivity -> {
                if (stateCallResponse != null) {
                    // Stores the response, then posts its supported languages on the default
                    // EventBus for any subscriber.
                    context.stateCallData = stateCallResponse
                    val supportedLanguage = SupportedLanguage()
                    supportedLanguage.supportedLanguages = context.stateCallData?.supportedLanguages
                    EventBus.getDefault().post(supportedLanguage)
                    // Both lookups search webTab only, by the section meta names VIRTUAL_BOOTH and
                    // PEOPLE.
                    val boothSubsections = stateCallResponse.webTab
                        ?.find { (it?.eventSectionMetaName ?: "") == "VIRTUAL_BOOTH" }
                        ?.eventSubsections
                    val peopleSubsections = stateCallResponse.webTab
                        ?.find { (it?.eventSectionMetaName ?: "") == "PEOPLE" }
                        ?.eventSubsections
                    // Each booth subsection label is appended to tabNames, with null labels
                    // written as "". subsections is set to the whole booth list. Entries are
                    // appended without clearing, so a second response adds the same labels again.
                    if (boothSubsections != null) {
                        for (i in 0 until boothSubsections.size) {
                            context.subsections = boothSubsections
                            context.tabNames.add(boothSubsections[i].label ?: "")
                        }
                    }
                    // toString turns a null meta name or label into the text "null" rather than
                    // skipping the entry.
                    if (peopleSubsections != null) {
                        for (i in 0 until peopleSubsections.size) {
                            context.peopleSubsectionMetaNames.add(peopleSubsections[i].eventSubectionMetaName.toString())
                            context.peopleSubsectionLabels.add(peopleSubsections[i].label.toString())
                        }
                    }
                    // Posted only after the booth and people lists have been filled.
                    EventBus.getDefault().post("loadNotes")
                }
                // Runs even when the response is null, unlike the guarded block above.
                if (getPrerequisities) {
                    context.recreate()
                }
            }
            is ProfileActivity -> {
            }
            is EventListActivity -> context.onStateCallLoaded(stateCallResponse)
        }
    }

    /**
     * Copies the given event's user details into AppPrefs one field at a time. A null or empty
     * value is skipped, so the previously saved value for that key stays. A non-empty access token
     * also sets IsLoggedIn to true. When the map is null or has no entry for eventId, no field is
     * written, but the event id and a LoginResponse of nulls are still saved.
     */
    fun saveLoggedInUser(
        eventId: Int,
        multiEventUserDetails: HashMap<Int, LoggedInUserDetails>?,
        context: Context
    ) {
        if (!multiEventUserDetails?.get(eventId)?.accessToken.isNullOrEmpty()) {
            AppPrefs.getInstance(this)
                ?.putString(
                    "AccessToken",
                    multiEventUserDetails?.get(eventId)?.accessToken
                )
            AppPrefs.getInstance(this)?.putBoolean("IsLoggedIn", true)

        }
        if (!multiEventUserDetails?.get(eventId)?.firstName.isNullOrEmpty()) {
            AppPrefs.getInstance(this)
                ?.putString(
                    "LoggedInUserFirstName",
                    multiEventUserDetails?.get(eventId)?.firstName
                )

        }
        if (!multiEventUserDetails?.get(eventId)?.lastName.isNullOrEmpty()) {
            AppPrefs.getInstance(this)
                ?.putString(
                    "LoggedInUserLastName",
                    multiEventUserDetails?.get(eventId)?.lastName
                )

        }
        if (!multiEventUserDetails?.get(eventId)?.designation.isNullOrEmpty()) {
            AppPrefs.getInstance(this)
                ?.putString(
                    "LoggedInUserDesignation",
                    multiEventUserDetails?.get(eventId)?.designation
                )

        }
        if (!multiEventUserDetails?.get(eventId)?.userRole.isNullOrEmpty()) {
            AppPrefs.getInstance(this)
                ?.putString(
                    "LoggedInUserRole",
                    multiEventUserDetails?.get(eventId)?.userRole
                )

        }
        if (multiEventUserDetails?.get(eventId)?.profileThumb != null &&
            !multiEventUserDetails[eventId]?.profileThumb.isNullOrEmpty()
        ) {
            AppPrefs.getInstance(this)
                ?.putString(
                    "LoggedInUserProfileThumb",
                    multiEventUserDetails[eventId]?.profileThumb
                )

        }

        if (multiEventUserDetails?.get(eventId)?.profileOriginal != null &&
            !multiEventUserDetails[eventId]?.profileOriginal.isNullOrEmpty()
        ) {
            AppPrefs.getInstance(this)
                ?.putString(
                    "LoggedInUserProfileOriginal",
                    multiEventUserDetails[eventId]?.profileOriginal
                )

        }

        if (multiEventUserDetails?.get(eventId)?.organisationName != null &&
            !multiEventUserDetails[eventId]?.organisationName.isNullOrEmpty()
        ) {
            AppPrefs.getInstance(this)
                ?.putString(
                    "LoggedInUserOrganization",
                    multiEventUserDetails[eventId]?.organisationName
                )

        }

        if (multiEventUserDetails?.get(eventId)?.country != null &&
            !multiEventUserDetails[eventId]?.country.isNullOrEmpty()
        ) {
            AppPrefs.getInstance(this)
                ?.putString("COUNTRY", multiEventUserDetails[eventId]?.country)
        }
        if (multiEventUserDetails?.get(eventId)?.loggedInUserMongoId != null &&
            multiEventUserDetails[eventId]?.loggedInUserMongoId?.isNotEmpty() == true
        ) {
            AppPrefs.getInstance(this)
                ?.putString("LoggedInUSerMongoId", multiEventUserDetails[eventId]?.loggedInUserMongoId)

        }
        // Switches the provider's event id to eventId before the JSON summary is saved and the
        // screen refreshes.
        EventIdProvider.setEventId(this, eventId)

        val pictures =
            ProfilePictures(
                multiEventUserDetails?.get(eventId)?.profileThumb,
                multiEventUserDetails?.get(eventId)?.profileOriginal
            )
        // The summary mirrors the fields above as a LoginResponse, with the mongo id defaulting to
        // "" and both picture values wrapped in ProfilePictures. It is stored as JSON under
        // LoggedInUserData.
        val userData = LoginResponse(
            accessToken = multiEventUserDetails?.get(eventId)?.accessToken,
            firstName = multiEventUserDetails?.get(eventId)?.firstName,
            lastName = multiEventUserDetails?.get(eventId)?.lastName,
            designation = multiEventUserDetails?.get(eventId)?.designation,
            userRole = multiEventUserDetails?.get(eventId)?.userRole,
            id = multiEventUserDetails?.get(eventId)?.loggedInUserMongoId ?: "",
            profilePictures = pictures
        )
        val json = Gson().toJson(userData)
        AppPrefs.getInstance(this)?.putString("LoggedInUserData", json)

        // MainActivity refetches its state call with true, ViewAllNavigationActivity reloads its
        // data, and any other context gets no refresh.
        if (context is MainActivity) {
            context.fetchStateCall(true)
        } else if (context is ViewAllNavigationActivity) {
            context.reloadData()
        }

    }

    /**
     * Logs the user out of the current event in three steps. The multi-event map loses that
     * event's entry. Every AppPrefs value is then cleared except a few that are copied out and
     * restored. Finally, a logout call is sent to the server.
     */
    fun clearSession() {
        // Remove the current event's user from the multi-event login map
        if (Store.eventType == Store.EventType.MULTI.name) {
            val multiEventToken = AppPrefs.getInstance(this)
                ?.getString("MultiEventLoggedInUsersData", "")
            // The TypeToken keeps the generic map type, so Gson rebuilds the values as
            // LoggedInUserDetails. When nothing was saved, the parse gives null and the remove
            // step is skipped.
            val type = object : TypeToken<HashMap<Int, LoggedInUserDetails?>?>() {}.type
            val newTokenMap =
                Gson().fromJson<Any?>(multiEventToken, type) as HashMap<Int, LoggedInUserDetails>?
            newTokenMap?.remove(EventIdProvider.getEventId())
            val json = Gson().toJson(newTokenMap)
            AppPrefs.getInstance(this)
                ?.putString("MultiEventLoggedInUsersData", json)
        }
        // The device token, event id, multi-event map and language code are read before the clear
        // and written back after it, so logging out keeps those four values.
        AppPrefs.getInstance(this)?.let { prefs ->
            synchronized(prefs) {
                val fcmToken = prefs.getString("DeviceToken", "")

                val savedEvenId = EventIdProvider.getEventId()
                val multiData = prefs.getString("MultiEventLoggedInUsersData", "")
                // The language code is read from "BASE_LANG_SHORT_CODE" plus the event id,
                // defaulting to "EN", and restored under "APP_LANGUAGE_SHORT_CODE_" plus the id.
                // For event 57, that reads BASE_LANG_SHORT_CODE57 and writes
                // APP_LANGUAGE_SHORT_CODE_57.
                val langCode = prefs.getString(
                    "BASE_LANG_SHORT_CODE" + EventIdProvider.getEventId(), "EN"
                )

                synchronized(prefs) {
                    // The clear must happen before the saved values are put back; in the reverse
                    // order, they would be erased.
                    val editor = prefs.sharedPreferences?.edit()
                    editor?.clear()
                    editor?.apply()
                }
                prefs.putInt("event_id", savedEvenId)
                prefs.putString("MultiEventLoggedInUsersData", multiData)
                prefs.putString("DeviceToken", fcmToken)
                prefs.putString(
                    "APP_LANGUAGE_SHORT_CODE_" + EventIdProvider.getEventId(),
                    langCode
                )

                // Logs only whether a device token survived: "***" when one is stored and ""
                // otherwise, never the token itself.
                println(
                    "FCM Token after logout => " +
                        if (prefs.getString("DeviceToken", "").isNullOrEmpty()) "" else "***"
                )

            }

        }
        // The logout request runs on the io scheduler, and nothing here reads its result. It
        // starts only after local data has already been cleared.
        userViewModel.repository.service.logout().subscribeOn(Schedulers.io()).subscribe()

    }

    /**
     * Parses the theme JSON string into a LinkedTreeMap and saves each colour role's type and
     * color1 to PrefsStore. Every role key and backgroundType must be present with the expected
     * shape, because each as cast throws on a missing or mistyped value. mainBackgroundColor is
     * read only when backgroundType is "COLOR".
     */
    fun applyTheme(it: String, context: Context) {
        val themeJson = Gson().fromJson(it, LinkedTreeMap::class.java)
        println("App theme data => $themeJson")
        val primaryColor = themeJson["primaryColor"] as LinkedTreeMap<*, *>
        val secondaryColor = themeJson["secondaryColor"] as LinkedTreeMap<*, *>
        val accentColor = themeJson["accentColor"] as LinkedTreeMap<*, *>
        val headBarColor = themeJson["headbarColor"] as LinkedTreeMap<*, *>
        val navBarColor = themeJson["navbarColor"] as LinkedTreeMap<*, *>
        val fontColor = themeJson["fontColor"] as LinkedTreeMap<*, *>
        val secondaryFontColor = themeJson["secondaryFontColor"] as LinkedTreeMap<*, *>
        val backgroundType = themeJson["backgroundType"] as String
        val backgroundColor =
            if (backgroundType == "COLOR") themeJson[
                "mainBackgroundColor"
            ] as LinkedTreeMap<*, *> else null

        // When PrefsStore.getInstance returns null, nothing is saved, but a MainActivity context
        // is still restarted below.
        ThemePrefs.getInstance(this)?.apply {
            putString("PrimaryColorType", primaryColor["type"].toString())
            putString("PrimaryColorColor1", primaryColor["color1"].toString())
            putString("SecondaryColorType", secondaryColor["type"].toString())
            putString("SecondaryColorColor1", secondaryColor["color1"].toString())
            putString("AccentColorType", accentColor["type"].toString())
            putString("AccentColorColor1", accentColor["color1"].toString())
            putString("HeadBarColorType", headBarColor["type"].toString())
            putString("HeadBarColorColor1", headBarColor["color1"].toString())
            putString("NavBarColorType", navBarColor["type"].toString())
            putString("NavBarColorColor1", navBarColor["color1"].toString())
            putString("FontColorType", fontColor["type"].toString())
            putString("FontColorColor1", fontColor["color1"].toString())
            putString("SecondaryFontColorType", secondaryFontColor["type"].toString())
            putString("SecondaryFontColorColor1", secondaryFontColor["color1"].toString())

            if (backgroundColor != null) {
                putString("MainBackgroundColorType", backgroundColor["type"].toString())
            }

            // The main background colour falls back to the primary colour both when the background
            // type is not COLOR and when its color1 is empty. For example, a non-COLOR type with
            // primary "#1A2B3C" stores "#1A2B3C". MainBackgroundColorType is written only for
            // COLOR, so other types leave any older value in place.
            val primaryColor1 = primaryColor["color1"].toString()
            val mainBackgroundColor1 =
                if (backgroundColor != null) backgroundColor["color1"].toString() else primaryColor1
            putString(
                "MainBackgroundColorColor1",
                if (mainBackgroundColor1.isNotEmpty()) mainBackgroundColor1 else primaryColor1
            )
            putString("BACKGROUND_TYPE", backgroundType)
            // The card colour is "#" followed by ColorAlpha.toHex(70) and then the primary colour
            // without its "#". For primary "#1A2B3C", that is "#" + toHex(70) + "1A2B3C".
            putString(
                "CARD_BACKGROUND_COLOR",
                "#" + ColorAlpha.toHex(70) + primaryColor1.replace("#", "")
            )
        }

        // Only a MainActivity context is restarted. On Android O and later it first broadcasts
        // pip_video_control with control_type FINISH_PIP. It then sets SocketOptions.socket to
        // null, dismisses the event settings holder and the loader, and restarts with its own
        // intent. startActivity comes before finish so a fresh instance replaces this one, and
        // overridePendingTransition(0, 0) suppresses the switch animation.
        if (context is MainActivity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val intent = Intent()
                intent.action = "pip_video_control"
                intent.putExtra("control_type", "FINISH_PIP")
                context.sendBroadcast(intent)
            }

            SocketOptions.socket = null
            context.eventSettingsHolder?.dismiss()
            context.dismissProgress()
            context.startActivity(context.intent)
            context.finish()
            context.overridePendingTransition(0, 0)
        }
    }

    /**
     * Returns false at once when the profile has no groups or the visible-to list is null or
     * empty. Otherwise each group id is matched against mongodbId with singleOrNull, and the first
     * group with exactly one matching entry returns true. For groups ["a", "b"] and ids ["b"], the
     * result is true. If "b" appeared twice in the list, singleOrNull would return null and that
     * group would not count. Null entries compare as "".
     */
    fun isVisibleTo(visibleToList: List<VisibleToItem?>?, profile: Profile?): Boolean {
        if (profile?.groups.isNullOrEmpty() || visibleToList.isNullOrEmpty()) return false

        var visible = false
        profile?.groups?.let { groups ->
            for (i in groups.indices) {
                visibleToList.singleOrNull { (it?.mongodbId ?: "") == groups[i] }?.let {
                    visible = true
                    return visible
                }
            }
        }

        return visible
    }

    /**
     * Shows the loader, saves the file path and content type in AppPrefs, and requests a signed
     * upload URL. The extension is taken from the last "." in the full path: "/x/photo.jpg" gives
     * ".jpg" and then "jpg". A path with no "." dismisses the loader and returns without a
     * request. A path ending in "." sends an empty extension. pathType is always sent as "".
     */
    fun uploadFile(
        file: File,
        contentTye: String,
        uploadType: String,
        uploadListener: UploadCallback,
        progressListener: ProgressListener?,
        b: Boolean
    ) {
        this.showProgress(this)
        AppPrefs.getInstance(this)?.putString("filePath", file.absolutePath)
        AppPrefs.getInstance(this)?.putString("contentType", contentTye)

        var extension = ""

        if (file.path.contains('.')) {
            val startIndex = file.path.lastIndexOf(".")
            extension = file.path.substring(startIndex)
        }

        if (extension.isEmpty()) {
            dismissProgress()
            return
        }

        extension = extension.substring(1, extension.length)

        val signedUrlRequestModel = SignedUrlRequest()
        signedUrlRequestModel.extension = extension



        signedUrlRequestModel.contentType = contentTye
        signedUrlRequestModel.pathType = ""
        signedUrlRequestModel.uploadType = uploadType
        val payload = Payload(signedUrlRequestModel)
        val request = Request(payload)

        signedUrlViewModel.fetchSignedUrl(request)
        // UploadResponseObserver is created once, with the first call's b flag, upload listener
        // and progress listener. Later uploads send new requests, but their listeners are not
        // passed to that observer.
        if (!signedUrlObserved) {
            signedUrlObserved = true
            signedUrlViewModel.signedUrlResponse.observe(
                this,
                UploadResponseObserver(b, this, uploadListener, progressListener)
            )
        }
    }

    /**
     * Public accessor for the private socket view model; see the JvmName on the property.
     */
    fun getSocketViewModel(): SocketViewModel {
        return socketViewModel
    }
}
