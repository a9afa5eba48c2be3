/*
 * Shows one agenda session in a bottom sheet dialog and drives its join, register, schedule,
 * calendar and note actions. onCreateDialog inflates the layout, sizes the sheet, requests the
 * session detail and routes every clickable view to onClick; once the dialog is shown, a show
 * listener hands it to BottomSheetShowListener. Registration and join state are drawn by
 * updateRegistrationState, updateRegistrationStatus, updateJoinVisibility and updateJoinButton.
 * These read the agendaItem and agendaInfo fields and write text, visibility and a tag on the
 * register button. onClick reads that tag back to choose between registering and unregistering,
 * and each server call goes through UserInteractionViewModel with a result observer attached after
 * the call.
 */
package app.bottomsheet

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import app.lounge2.AgendaAdapter
import app.lounge2.ProductFilesAdapter
import analytics.AnalyticsHelper
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.analytics.AnalyticsEnum
import com.torritra.di.Store
import com.torritra.enumeration.SessionEnum
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.session.AgendaInfo
import com.torritra.models.session.AgendaItemItem
import com.torritra.models.session.SessionDetailRequest
import com.torritra.models.userinteraction.UserInteractionRequest
import com.torritra.viewmodels.profile.FilesActionViewModel
import com.torritra.viewmodels.session.SessionDetailViewModel
import com.torritra.viewmodels.userinteraction.UserInteractionViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.SessionBottomSheetBinding
import app.lounge.ReceptionFragment
import app.lounge.SessionHappeningNowFragment
import io.agora.rtc.R as AgoraR
import java.util.Date
import java.util.Locale
import app.network.ViewFactory
import org.json.JSONObject
import app.observers.ApiResultObserver as ApiResultResponse
import app.observers.ResponseHandler as SessionBottomSheetActions
import app.bottomsheet.TakeNoteBottomSheet as NoteDialogFragment
import app.theme.ThemeColors
import app.ui.AppPrefs
import app.ui.CommonUtils2 as CommonUtils

/**
 * Annotated so Hilt can inject this fragment. The class is both the dialog fragment and the click
 * listener for all sheet buttons, so every button press is dispatched in the one onClick method.
 */
@AndroidEntryPoint
class SessionBottomSheet : BaseBottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Assigned in onCreateDialog. Every update method writes through it, so none of them may run
     * before the dialog has been created.
     */
    lateinit var layoutBottomSheetBinding: SessionBottomSheetBinding
    /**
     * The dialog returned from onCreateDialog; the slide callback and the show listener change its
     * window's dim flag and status bar color.
     */
    lateinit var bottomSheet: BottomSheetDialog

    /**
     * Obtained from the content view's parent in onCreateDialog, which only works after
     * setContentView has attached the layout to the sheet container.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    /**
     * Shared by the register, schedule and Zoom calls. Each call removes the interactionResponse
     * observers before adding its own, so only the handler of the latest request reacts to a
     * response.
     */
    private val userInteractionViewModel by viewModels<UserInteractionViewModel>()
    /**
     * Loads the session detail that is requested at the end of onCreateDialog.
     */
    private val sessionDetailViewModel by viewModels<SessionDetailViewModel>()
    val filesActionViewModel by viewModels<FilesActionViewModel>()


    /**
     * Session detail read by updateRegistrationStatus for the unregister permission and the start
     * time, and by onClick for the schedule toggle. It is a separate value from
     * agendaItem.agendaInfo, and nothing in this class assigns it.
     */
    @JvmField var agendaInfo: AgendaInfo? = null
    /**
     * Id sent in the session detail, register and schedule requests and reported as "session id"
     * in analytics; newInstance sets it.
     */
    @JvmField var agendaId = 0
    /**
     * List item passed to newInstance. Its isRegistred, registrationStatus, registrationLimit and
     * isRegistrationUnlimited values drive updateRegistrationState, and its title goes into
     * analytics and the calendar event.
     */
    @JvmField var agendaItem: AgendaItemItem? = null
    /**
     * Cancelled in onDestroy so that a running countdown stops together with the fragment.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Passed from onClick to the register and unregister result observer.
     */
    var registerView: TextView? = null
    @JvmField var callback: ProductFilesAdapter? = null
    /**
     * Simple class name of the opening screen; trackSessionEvent maps it to an analytics source.
     */
    var cameFrom = ""

    /**
     * Sends one Amplitude event for a session action. Known action strings pass through unchanged
     * as the event type, and any other string becomes an empty type. The properties carry the
     * source, the session id and the title, plus a calendar type when the action is a calendar
     * add.
     */
    fun trackSessionEvent(action: String) {
        val type = when (action) {
            "join session" -> "join session"
            "watch session" -> "watch session"
            "register session" -> "register session"
            "unregister session" -> "unregister session"
            "add session to schedule" -> "add session to schedule"
            "add session to calendar" -> "add session to calendar"
            "click take note" -> "click take note"
            else -> ""
        }

        val eventProperties = Bundle()
        val eventProperties1 = JSONObject()
        // Unregister events carry no source; every other action gets a source derived from
        // cameFrom.
        if (action != "unregister session") {
            // cameFrom is compared with simple class names, so callers must pass the simple name
            // of ReceptionFragment, SessionHappeningNowFragment or AgendaAdapter to get those
            // sources. Any other value, including the empty default, reports "session".
            when (cameFrom) {
                ReceptionFragment::class.java.simpleName -> {
                    eventProperties1.put("source", "reception")
                }
                SessionHappeningNowFragment::class.java.simpleName -> {
                    eventProperties1.put("source", "whats happening")
                }
                AgendaAdapter::class.java.simpleName -> {
                    eventProperties1.put("source", "speaker view")
                }
                else -> {
                    eventProperties1.put("source", "session")
                }
            }


        }
        eventProperties1.put("session id", agendaId)
        // Stays null when the sheet was opened without an agenda item.
        eventProperties1.put("session name", agendaItem?.title)
        if (action == "add session to calendar") {
            eventProperties1.put("calendar type", "google")
        }

        val analyticsHelper = AnalyticsHelper(9)
        // The event is sent in AMPLITUDE mode, with this fragment's simple class name as the
        // screen and the Bundle and JSON object as the two property sets.
        analyticsHelper.trackEvent(
            requireActivity(),
            AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
            type,
            SessionBottomSheet::class.java.simpleName,
            eventProperties,
            eventProperties1
        )
    }

    /**
     * Sends a schedule add or remove interaction for agendaId under the given key. The response is
     * handled by a ResponseHandler built for that key, and errors go to ErrorObserver.
     */
    private fun requestSessionAction(type: String) {

        val userInteractionRequest = UserInteractionRequest()
        userInteractionRequest.agendaId = agendaId

        val payload = Payload(userInteractionRequest)
        val requestObject = Request(payload)
        userInteractionViewModel.sendInteraction(
            ViewFactory.isNetworkConnected(requireContext()),
            requestObject,
            type
        )
        // Clearing first stops an observer left by an earlier register or Zoom call from also
        // reacting to this response.
        userInteractionViewModel.interactionResponse.removeObservers(this)
        userInteractionViewModel.interactionResponse.observe(this, SessionBottomSheetActions(type, this))

        userInteractionViewModel.error.observe(this) {
            ErrorObserver(this, 0).onChanged(it)
        }
    }


    /**
     * Greys out the register button and makes it ignore taps and focus. Used whenever registration
     * is closed, not yet open, or full.
     */
    private fun disableRegistration() {
        // The fill is the primary font color resolved with an extra argument of 30, and the
        // outline uses the secondary font color. The corner radius comes from the _500sdp
        // dimension.
        layoutBottomSheetBinding.txtRegister.background = RoundedDrawable.create(
            ThemeColors.resolveColorWithDefaults(
                requireContext(),
                getString(R.string.PRIMARY_FONT_COLOR), 30
            ),
            requireContext().resources.getDimension(R.dimen._500sdp),
            0,
            ThemeColors.resolveColorWithDefaults(
                requireContext(),
                getString(R.string.SECONDARY_FONT_COLOR)
            ),
            0
        )
        layoutBottomSheetBinding.txtRegister.isClickable = false
        layoutBottomSheetBinding.txtRegister.isEnabled = false
        layoutBottomSheetBinding.txtRegister.isFocusable = false
    }

    /**
     * Counterpart of disableRegistration: an accent fill with the same outline and radius, and the
     * button accepts taps again.
     */
    private fun enableRegistration() {
        layoutBottomSheetBinding.txtRegister.background = RoundedDrawable.create(
            ThemeColors.resolveColorWithDefaults(
                requireContext(),
                getString(R.string.ACCENT_COLOR)
            ),
            requireContext().resources.getDimension(R.dimen._500sdp),
            0,
            ThemeColors.resolveColorWithDefaults(
                requireContext(),
                getString(R.string.SECONDARY_FONT_COLOR)
            ),
            0
        )
        layoutBottomSheetBinding.txtRegister.isClickable = true
        layoutBottomSheetBinding.txtRegister.isEnabled = true
        layoutBottomSheetBinding.txtRegister.isFocusable = true
    }

    /**
     * While a session is happening, the add-to-calendar and add-to-schedule buttons are hidden;
     * otherwise both are shown.
     */
    fun setLayoutVisibility(isHappeningEnabled: Boolean) {
        if (isHappeningEnabled) {
            layoutBottomSheetBinding.frmCalendar.visibility = View.GONE
            layoutBottomSheetBinding.frmAdd.visibility = View.GONE
        } else {
            layoutBottomSheetBinding.frmCalendar.visibility = View.VISIBLE
            layoutBottomSheetBinding.frmAdd.visibility = View.VISIBLE
        }
    }

    /**
     * Sets the join button's text, style, visibility and tag from the session's timing and stream
     * settings. The tag is first reset to empty, then gets JOIN_SESSION in the upcoming and live
     * branches, or when an ended session has no recording. A null agenda leaves the tag empty and
     * changes nothing else. startTimeMilli must be a numeric string, and so must endTimeMilli once
     * the first test fails, or the !! and toLong calls throw.
     */
    fun updateJoinButton(agendaItem: AgendaInfo?, txtRegister: TextView?) {
        txtRegister?.tag = ""
        if (agendaItem == null) {
            return
        }
        // The session has not started yet: the button starts out disabled, and the stream settings
        // below decide its final text and state.
        if (agendaItem.startTimeMilli!!.toLong() > CommonUtils.getCurrentTimeMillis()) {
            txtRegister?.visibility = View.VISIBLE
            txtRegister?.tag = resources.getString(R.string.JOIN_SESSION)
            CommonUtils.setTextViewEnabledStyle(requireContext(), txtRegister, false)
            // Both bounds are read from the start time
            val startTime = (agendaItem.startTimeMilli ?: "0").toLong()
            val endTime = (agendaItem.startTimeMilli ?: "0").toLong()
            val currentTime = CommonUtils.getCurrentTimeMillis()
            // Example: with start 10_000 and now 4_000, isUpcoming is true while isLive and
            // isEnded are false, so the live stream link is used below rather than the recording.
            val isEnded = currentTime > endTime
            val isLive = startTime <= currentTime && currentTime < endTime
            val isUpcoming = currentTime < startTime
            // Ended sessions use the recording link and all others use the live link; a null link
            // becomes an empty string.
            val streamLink = if (isEnded) {
                agendaItem.streamRecordingLink ?: ""
            } else {
                agendaItem.streamLink ?: ""
            }
            val isStreamTypeSix = agendaItem.streamTypeId == 6
            // Only sessions whose isStream is "1" get a button in this branch; any other value
            // hides it.
            if ((agendaItem.isStream ?: "") == "1") {
                val playerTypeId = agendaItem.playerTypeId ?: ""
                val extension = if (streamLink.contains(".mp4")) {
                    streamLink.substring(streamLink.lastIndexOf(".")).lowercase(Locale.ROOT)
                } else {
                    ""
                }
                // A link counts as natively playable when it contains m3u8 or mux, or when the
                // extension test matches.
                val isNativeStream =
                    streamLink.contains("m3u8") || streamLink.contains("mux") || extension == "mp4"
                val selfHosted = agendaItem.isSelfHosted ?: ""
                val isSelfHostedPlayerThree = selfHosted == "2" && playerTypeId == "3"
                val isSelfHostedPlayerTwo = selfHosted == "2" && playerTypeId == "2"
                val videoId = CommonUtils.extractVideoId(streamLink)!!
                val hasVideoId = videoId.isNotEmpty()
                val isVimeo = streamLink.contains("vimeo")
                val buttonText: String
                val isButtonEnabled: Boolean
                // This first branch covers a self-host value other than "0" that matches none of
                // the special cases: stream type 6, self host "2" with player 2 or 3, a link from
                // which a video id was extracted, a vimeo link, or a native stream.
                if (selfHosted != "0" && !isStreamTypeSix && !isSelfHostedPlayerTwo && !hasVideoId && !isVimeo &&
                    !isSelfHostedPlayerThree && !isNativeStream
                ) {
                    buttonText = if (!isUpcoming && !isLive) {
                        resources.getString(R.string.WATCH_SESSION)
                    } else {
                        resources.getString(R.string.JOIN_SESSION)
                    }
                    // Here the button is enabled only while the session is live, or after it ends
                    // when a non-blank recording link exists.
                    isButtonEnabled = isLive || (isEnded && streamLink.trim().isNotEmpty())
                } else if (isStreamTypeSix) {
                    buttonText = if (isUpcoming) {
                        resources.getString(R.string.VIEW_DETAIL)
                    } else if (isLive) {
                        resources.getString(R.string.JOIN_SESSION)
                    } else {
                        resources.getString(R.string.WATCH_SESSION)
                    }
                    isButtonEnabled = true
                } else if (selfHosted == SessionEnum.SessionSelfHostType.ZOOM_WEBINAR.value) {
                    buttonText = if (isEnded && streamLink.isNotEmpty()) {
                        resources.getString(R.string.WATCH_SESSION)
                    } else {
                        resources.getString(R.string.JOIN_SESSION)
                    }
                    isButtonEnabled = isLive || isJoinOnly || (isEnded && streamLink.isNotEmpty())
                } else if (selfHosted == SessionEnum.SessionSelfHostType.YOUTUBE_VIMEO.value ||
                    selfHosted == SessionEnum.SessionSelfHostType.MUX.value
                ) {
                    // The YOUTUBE_VIMEO and MUX self-host values use the same labels as stream
                    // type 6, but the button is enabled only when the chosen link is not blank.
                    buttonText = if (isUpcoming) {
                        resources.getString(R.string.VIEW_DETAIL)
                    } else if (isLive) {
                        resources.getString(R.string.JOIN_SESSION)
                    } else {
                        resources.getString(R.string.WATCH_SESSION)
                    }
                    isButtonEnabled = streamLink.trim().isNotEmpty()
                } else {
                    // Any other combination leaves the button blank and disabled.
                    buttonText = ""
                    isButtonEnabled = false
                }
                CommonUtils.setTextViewEnabledStyle(requireContext(), txtRegister, isButtonEnabled)
                txtRegister?.text = buttonText
                // An ended session without a recording has nothing to watch, so the button is
                // hidden even though the branches above set its text.
                if (isEnded && streamLink.trim().isEmpty()) {
                    txtRegister?.visibility = View.GONE
                }
            } else {
                txtRegister?.visibility = View.GONE
            }
        } else if (agendaItem.startTimeMilli!!.toLong() <= CommonUtils.getCurrentTimeMillis() && CommonUtils.getCurrentTimeMillis() <= agendaItem.endTimeMilli!!.toLong()) {
            // Inside the live window, including both ends, the button has an accent style, is
            // always enabled, and is labelled and tagged as join.
            txtRegister?.background = CommonUtils.createRoundedBackground(
                ThemeColors.resolveColorWithDefaults(
                    requireContext(),
                    getString(R.string.ACCENT_COLOR)
                ),
                ThemeColors.resolveColorWithDefaults(
                    requireContext(),
                    getString(R.string.SECONDARY_FONT_COLOR)
                ),
                0,
                requireContext().resources.getDimension(R.dimen._500sdp),
                0
            )
            txtRegister?.visibility = View.VISIBLE
            txtRegister?.text = resources.getString(R.string.JOIN_SESSION)
            txtRegister?.tag = resources.getString(R.string.JOIN_SESSION)
            CommonUtils.setTextViewEnabledStyle(requireContext(), txtRegister, true)
        } else if (CommonUtils.getCurrentTimeMillis() > agendaItem.startTimeMilli!!.toLong() && CommonUtils.getCurrentTimeMillis() > agendaItem.endTimeMilli!!.toLong()) {
            // Both times have passed. The button shows a watch label only when a recording link
            // exists; otherwise it is hidden and retagged as join.
            txtRegister?.background = CommonUtils.createRoundedBackground(
                ThemeColors.resolveColorWithDefaults(
                    requireContext(),
                    getString(R.string.ACCENT_COLOR)
                ),
                ThemeColors.resolveColorWithDefaults(
                    requireContext(),
                    getString(R.string.ACCENT_COLOR)
                ),
                0,
                requireContext().resources.getDimension(R.dimen._500sdp),
                0
            )
            if (
                agendaItem.streamRecordingLink != null && agendaItem.streamRecordingLink!!.isNotEmpty()
            ) {
                txtRegister?.visibility = View.VISIBLE
                txtRegister?.text = resources.getString(R.string.WATCH_SESSION)
            } else {
                txtRegister?.visibility = View.GONE
                txtRegister?.text = resources.getString(R.string.JOIN_SESSION)
                txtRegister?.tag = resources.getString(R.string.JOIN_SESSION)
            }
        }
    }

    /**
     * When true, registration is skipped entirely. updateJoinVisibility goes straight to
     * updateJoinButton, updateRegistrationState hides the register button and timer, and a Zoom
     * webinar button is enabled before the session goes live.
     */
    @JvmField var isJoinOnly = false
    /**
     * Decides whether the join button may appear before updateJoinButton fills it in. The agenda
     * must be streamed. When attendee registration is required, this.agendaItem must be registered
     * with "YES", and its status must be neither PENDING nor REJECTED. The registration check
     * reads the field this.agendaItem, while the stream and registration flags come from the
     * parameter.
     */
    fun updateJoinVisibility(agendaItem: AgendaInfo?, txtRegister: TextView?) {
        if (!isJoinOnly) {
            if (agendaItem?.isStream != null && agendaItem.isStream == "1") {

                if (agendaItem.isAttendeeRegistration != null && agendaItem.isAttendeeRegistration == "1") {
                    if (this.agendaItem?.isRegistred != null && this.agendaItem?.isRegistred == "YES" && this.agendaItem?.registrationStatus != "PENDING" && this.agendaItem?.registrationStatus != "REJECTED") {
                        updateJoinButton(agendaItem, txtRegister)
                    } else {
                        txtRegister?.visibility = View.GONE

                    }
                } else {
                    updateJoinButton(agendaItem, txtRegister)
                }
            } else {
                txtRegister?.visibility = View.GONE
            }

        } else {
            updateJoinButton(agendaItem, txtRegister)
        }
    }

    /**
     * An empty id does nothing. isTorritra decides whether the id is sent as meeting_id or as
     * webinarId, and which interaction key is used.
     */
    fun joinZoomMeeting(meetingId: String, isTorritra: Boolean, isOnline: Boolean) {
        if (meetingId.isNotEmpty()) {
            val userInteractionRequest = UserInteractionRequest()
            val interactionKey: String
            if (isTorritra) {
                userInteractionRequest.meeting_id = meetingId
                interactionKey = "SESSION_ZOOM_TORRITRA_MEETING"
            } else {
                userInteractionRequest.webinarId = meetingId
                interactionKey = "SESSION_ZOOM_WEBINAR"
            }
            val payload = Payload(userInteractionRequest)
            val requestObject = Request(payload)
            userInteractionViewModel.sendInteraction(
                ViewFactory.isNetworkConnected(requireContext()),
                requestObject,
                interactionKey
            )
            // As in requestSessionAction, older response observers are removed, so only this
            // call's BrowserLaunchObserver, built with isTorritra and isOnline, handles the reply.
            userInteractionViewModel.interactionResponse.removeObservers(this)
            userInteractionViewModel.interactionResponse.observe(this) {
                BrowserLaunchObserver(isTorritra, isOnline, this).onChanged(it)
            }
            // Errors from the Zoom interaction go to the same ErrorObserver used by the other
            // requests.
            userInteractionViewModel.error.observe(this, ErrorObserver(this, 0))
        }
    }

    /**
     * Opens a URL with custom tab extras in Chrome, falling back to any browser. The intent is
     * built by hand: an EXTRA_SESSION entry with a null binder marks the plain ACTION_VIEW intent
     * as a custom tab request, and the toolbar color, instant apps and share state extras are
     * added. An empty string does nothing.
     */
    fun openInCustomTab(urlString: String) {
        if (urlString.isNotEmpty() && urlString.length > 0) {
            val urii = Uri.parse(urlString)
            val intent = Intent(Intent.ACTION_VIEW)
            // OR-ing with -0x1000000 sets the alpha byte to 0xFF, so the toolbar color is fully
            // opaque whatever alpha the resource has.
            val colorInt: Int =
                ContextCompat.getColor(requireContext(), R.color.purple_200) or -0x1000000
            val activity: Activity = requireActivity()
            if (!intent.hasExtra(CustomTabsIntent.EXTRA_SESSION)) {
                val sessionExtras = Bundle()
                sessionExtras.putBinder(CustomTabsIntent.EXTRA_SESSION, null)
                intent.putExtras(sessionExtras)
            }
            intent.putExtra(CustomTabsIntent.EXTRA_ENABLE_INSTANT_APPS, true)
            val extras = Bundle()
            extras.putInt(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, colorInt)
            intent.putExtras(extras)

            intent.putExtra(CustomTabsIntent.EXTRA_SHARE_STATE, 0)
            try {
                // Pinning the package makes startActivity throw when that browser cannot handle
                // the intent, which sends control to the fallback.
                intent.setPackage("com.android.chrome")
                intent.data = urii
                ContextCompat.startActivity(activity, intent, null)
            } catch (e: Exception) {
                // Fall back to any browser when Chrome cannot be launched
                val applicationContext = activity.applicationContext
                val uriString = urii.toString()
                if (uriString.isNotEmpty()) {
                    val browserUrl =
                        if (!uriString.startsWith("http://") && !uriString.startsWith("https://")) {
                            "http://$uriString"
                        } else {
                            uriString
                        }
                    try {
                        // The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is
                        // required to start an activity from it. A failure here is swallowed, and
                        // nothing opens.
                        applicationContext.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(browserUrl))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    } catch (e1: Exception) {
                    }
                }
            }

        }
    }


    /**
     * Sends SESSION_REGISTER or SESSION_UNREGISTER for the given id. After older response
     * observers are removed, the result goes to ApiResultObserver together with the type and the
     * view.
     */
    private fun registerSession(agendaId: Int, type: String, txtRegister: TextView?) {

        val userInteractionRequest = UserInteractionRequest()
        userInteractionRequest.agendaId = agendaId
        val payload = Payload(userInteractionRequest)
        val requestObject = Request(payload)
        userInteractionViewModel.sendInteraction(
            ViewFactory.isNetworkConnected(requireContext()),
            requestObject,
            type
        )
        userInteractionViewModel.interactionResponse.removeObservers(this)
        userInteractionViewModel.interactionResponse.observe(this, ApiResultResponse(this, type, txtRegister))
        userInteractionViewModel.error.observe(this) {
            ErrorObserver(this, 0).onChanged(it)
        }
    }

    /**
     * Draws the register button and the status line from the registration window and this user's
     * state. With isJoinOnly false, this.agendaItem must be non-null. Its isRegistred and
     * registrationStatus are turned into strings, so null values become "null" and match none of
     * the checks below. When either registration time is missing or empty, only the visibility
     * step runs. Otherwise a closed flag wins first; then the current time picks before, during or
     * after the window. Registered users in any of those go to updateRegistrationStatus.
     */
    fun updateRegistrationState(agendaItem: AgendaInfo?, txtRegister: TextView?) {
        if (!isJoinOnly) {
            val isRegisVal = this.agendaItem!!.isRegistred.toString()
            val regisStausVal = this.agendaItem!!.registrationStatus.toString()
            // Registration that is off (null, empty or "0") hides both the register button and the
            // timer; any other value shows the button.
            if (agendaItem?.isAttendeeRegistration == null || agendaItem.isAttendeeRegistration!!.isEmpty() || agendaItem.isAttendeeRegistration.toString() == "0") {
                layoutBottomSheetBinding.txtRegister.visibility = View.GONE
                layoutBottomSheetBinding.layoutTimer.visibility = View.GONE
            } else {
                layoutBottomSheetBinding.txtRegister.visibility = View.VISIBLE
            }
            val currentTime = CommonUtils.getCurrentTimeMillis()
            if (agendaItem?.registrationStartTimeMilli != null && agendaItem.registrationStartTimeMilli!!.isNotEmpty() &&
                agendaItem.registrationEndTimeMilli != null && agendaItem.registrationEndTimeMilli!!.isNotEmpty()
            ) {
                val registrationStart = agendaItem.registrationStartTimeMilli!!.toLong()
                val registrationEnd = agendaItem.registrationEndTimeMilli!!.toLong()
                // An isRegistrationStatusOpen value other than 1 shows the closed status to
                // everyone, registered users included, before the time window is checked.
                if (agendaItem.isRegistrationStatusOpen != 1) {
                    layoutBottomSheetBinding.txtRegister.text = resources.getString(R.string.REGISTER)
                    layoutBottomSheetBinding.txtStatus.visibility = View.VISIBLE
                    layoutBottomSheetBinding.txtStatus.text = resources.getString(R.string.REGISTRATION_CLOSED)
                    disableRegistration()
                } else if (currentTime < registrationStart) {
                    if (isRegisVal == "YES") {
                        if (regisStausVal.isNotEmpty()) {
                            updateRegistrationStatus(
                                regisStausVal,
                                txtRegister
                            )
                        }

                    } else {
                        layoutBottomSheetBinding.txtRegister.text = resources.getString(R.string.REGISTER)
                        layoutBottomSheetBinding.txtStatus.visibility = View.VISIBLE
                        layoutBottomSheetBinding.txtStatus.text = resources.getString(R.string.REGISTRATION_STARTING_SOON)
                        layoutBottomSheetBinding.imgSeats.visibility = View.VISIBLE
                        layoutBottomSheetBinding.txtRegister.tag = "REGISTER"
                        disableRegistration()
                    }
                } else if (registrationStart <= currentTime && currentTime < registrationEnd) {
                    if (isRegisVal == "YES") {
                        if (regisStausVal.isNotEmpty()) {
                            updateRegistrationStatus(regisStausVal, txtRegister)
                        }
                    } else {
                        if (agendaItem.isWaitlistRegistration != null && agendaItem.isWaitlistRegistration == "1") {
                            layoutBottomSheetBinding.txtRegister.visibility = View.VISIBLE
                            layoutBottomSheetBinding.txtRegister.text =
                                requireActivity().resources.getString(R.string.REGISTER)
                            layoutBottomSheetBinding.txtStatus.visibility = View.GONE
                            enableRegistration()
                            layoutBottomSheetBinding.txtRegister.tag = "REGISTER"
                            return
                        }
                        // Seat logic applies only when registrationLimit is a non-empty string,
                        // which must then parse as an Int or toInt throws.
                        if (this.agendaItem?.registrationLimit != null && this.agendaItem?.registrationLimit!!.isNotEmpty()) {
                            // A limit of 0 means full unless registration is unlimited ("true") or
                            // the waitlist after the limit is on ("1"). Both of those return early
                            // with an enabled button.
                            if (this.agendaItem?.registrationLimit!!.toInt() == 0) {
                                if (this.agendaItem?.isRegistrationUnlimited == "true") {
                                    layoutBottomSheetBinding.txtRegister.visibility = View.VISIBLE
                                    layoutBottomSheetBinding.txtRegister.text =
                                        requireActivity().resources.getString(R.string.REGISTER)
                                    layoutBottomSheetBinding.txtStatus.setTextColor(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.color_808080
                                        )
                                    )
                                    layoutBottomSheetBinding.txtStatus.background =
                                        CommonUtils.createRoundedBackground(
                                            ContextCompat.getColor(requireContext(), R.color.white),
                                            ContextCompat.getColor(requireContext(), R.color.white),
                                            1,
                                            requireActivity().resources.getDimension(R.dimen._12sdp),
                                            0
                                        )
                                    enableRegistration()
                                    layoutBottomSheetBinding.txtRegister.tag = "REGISTER"
                                    return
                                }
                                if (agendaItem.isWaitlistAfterLimit != null && agendaItem.isWaitlistAfterLimit == "1") {
                                    layoutBottomSheetBinding.txtRegister.visibility = View.VISIBLE
                                    layoutBottomSheetBinding.txtRegister.text =
                                        requireActivity().resources.getString(R.string.REGISTER)
                                    layoutBottomSheetBinding.txtStatus.setTextColor(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.color_808080
                                        )
                                    )
                                    layoutBottomSheetBinding.txtStatus.background =
                                        CommonUtils.createRoundedBackground(
                                            ContextCompat.getColor(requireContext(), R.color.white),
                                            ContextCompat.getColor(requireContext(), R.color.white),
                                            1,
                                            requireActivity().resources.getDimension(R.dimen._12sdp),
                                            0
                                        )
                                    enableRegistration()
                                    layoutBottomSheetBinding.txtRegister.tag = "REGISTER"
                                    return
                                }
                                // Full with no override: the seat icon is hidden, the status says
                                // no seats are left, and the button is disabled.
                                layoutBottomSheetBinding.imgSeats.visibility = View.GONE
                                layoutBottomSheetBinding.txtStatus.text =
                                    requireActivity().resources.getString(R.string.NO_SEAT_LEFT)
                                disableRegistration()
                                layoutBottomSheetBinding.txtStatus.visibility = View.VISIBLE
                            } else {
                                layoutBottomSheetBinding.txtRegister.text =
                                    requireActivity().resources.getString(R.string.REGISTER)
                                layoutBottomSheetBinding.txtStatus.setTextColor(
                                    ContextCompat.getColor(
                                        requireContext(),
                                        R.color.color_808080
                                    )
                                )
                                layoutBottomSheetBinding.txtStatus.background = CommonUtils.createRoundedBackground(
                                    ContextCompat.getColor(requireContext(), R.color.white),
                                    ContextCompat.getColor(requireContext(), R.color.white),
                                    1,
                                    requireActivity().resources.getDimension(R.dimen._12sdp),
                                    0
                                )
                                // Example: a limit of "25" is shown through formatIntNumber and
                                // COUNT_SEATS_LEFT with the button enabled. A formatted value of
                                // "0" is treated as full.
                                val req1Register: Int =
                                    this.agendaItem?.registrationLimit?.toIntOrNull() ?: 0
                                val participantCount =
                                    CommonUtils.formatIntNumber(req1Register)
                                if (participantCount == "0") {
                                    layoutBottomSheetBinding.imgSeats.visibility = View.GONE
                                    layoutBottomSheetBinding.txtStatus.text =
                                        requireActivity().resources.getString(R.string.NO_SEAT_LEFT)
                                    disableRegistration()
                                    layoutBottomSheetBinding.txtStatus.visibility = View.VISIBLE
                                } else {
                                    layoutBottomSheetBinding.txtStatus.visibility = View.VISIBLE
                                    layoutBottomSheetBinding.txtStatus.text = requireActivity().resources.getString(
                                        R.string.COUNT_SEATS_LEFT, participantCount
                                    )
                                    layoutBottomSheetBinding.imgSeats.visibility = View.VISIBLE
                                    enableRegistration()
                                }
                                // Both outcomes keep the button visible and tagged REGISTER, even
                                // when it is disabled as full.
                                layoutBottomSheetBinding.txtRegister.visibility = View.VISIBLE
                                layoutBottomSheetBinding.txtRegister.tag = "REGISTER"
                            }
                        } else {
                            // No limit is set, so registration is open and no seat count is shown.
                            layoutBottomSheetBinding.txtRegister.visibility = View.VISIBLE
                            layoutBottomSheetBinding.txtRegister.text = requireActivity().resources.getString(R.string.REGISTER)
                            layoutBottomSheetBinding.txtStatus.visibility = View.GONE
                            layoutBottomSheetBinding.txtStatus.text = ""
                            layoutBottomSheetBinding.txtStatus.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.color_808080
                                )
                            )
                            layoutBottomSheetBinding.txtStatus.background = CommonUtils.createRoundedBackground(
                                ContextCompat.getColor(requireContext(), R.color.white),
                                ContextCompat.getColor(requireContext(), R.color.white),
                                1,
                                requireActivity().resources.getDimension(R.dimen._12sdp),
                                0
                            )
                            enableRegistration()
                            layoutBottomSheetBinding.txtRegister.tag = "REGISTER"
                        }
                    }
                } else if (currentTime > registrationEnd) {
                    if (isRegisVal == "YES") {
                        if (regisStausVal.isNotEmpty()) {
                            updateRegistrationStatus(regisStausVal, txtRegister)
                        }
                    } else {
                        layoutBottomSheetBinding.txtRegister.text = resources.getString(R.string.REGISTER)
                        layoutBottomSheetBinding.txtStatus.visibility = View.VISIBLE
                        layoutBottomSheetBinding.txtStatus.text = resources.getString(R.string.REGISTRATION_CLOSED)
                        disableRegistration()
                    }
                }
            }
        } else {
            // Join-only sessions never offer registration.
            layoutBottomSheetBinding.txtRegister.visibility = View.GONE
            layoutBottomSheetBinding.layoutTimer.visibility = View.GONE
            disableRegistration()
        }
    }

    /**
     * Renders a registered user's status from the status string. ACCEPTED and PENDING show a
     * coloured badge and offer unregister only when agendaInfo.isLetUnregister is "1". They tag
     * the button REGISTER_PENDING, so a click sends SESSION_UNREGISTER. REJECTED hides the button
     * and shows a rejected badge. Any other value changes nothing.
     */
    fun updateRegistrationStatus(isRegisVal: String, txtRegister: TextView?) {
        when (isRegisVal) {
            "ACCEPTED" -> {
                layoutBottomSheetBinding.txtRegister.visibility = View.VISIBLE
                if (agendaInfo?.isLetUnregister != null && agendaInfo?.isLetUnregister == "1") {
                    layoutBottomSheetBinding.txtRegister.text = resources.getString(R.string.UN_REGISTER)
                    layoutBottomSheetBinding.txtRegister.visibility = View.VISIBLE
                } else {
                    layoutBottomSheetBinding.txtRegister.visibility = View.GONE
                }
                layoutBottomSheetBinding.txtStatus.visibility = View.VISIBLE
                layoutBottomSheetBinding.txtStatus.text = resources.getString(R.string.REGISTRATION_CONFIRMED)
                layoutBottomSheetBinding.txtStatus.setTextColor(Color.WHITE)
                layoutBottomSheetBinding.txtStatus.background = RoundedDrawable.create(
                    ContextCompat.getColor(requireContext(), R.color.color_6cb851),
                    requireActivity().resources.getDimension(R.dimen._12sdp),
                    1,
                    ContextCompat.getColor(requireContext(), R.color.color_6cb851),
                    0
                )
                // Restyles the button as enabled; its visibility stays as set above.
                enableRegistration()
                layoutBottomSheetBinding.txtRegister.tag = "REGISTER_PENDING"
                layoutBottomSheetBinding.imgSeats.visibility = View.GONE
                // The timer shows only until the session starts. agendaInfo and its startTimeMilli
                // must both be set, or this throws.
                if (Date().time >= agendaInfo?.startTimeMilli!!.toLong()) {
                    layoutBottomSheetBinding.layoutTimer.visibility = View.GONE
                } else {
                    layoutBottomSheetBinding.layoutTimer.visibility = View.VISIBLE
                }
                // Accepted users continue into the join checks, which use agendaInfo and the given
                // view.
                updateJoinVisibility(agendaInfo, txtRegister)
            }
            "PENDING" -> {
                if (agendaInfo?.isLetUnregister != null && agendaInfo?.isLetUnregister == "1") {
                    layoutBottomSheetBinding.txtRegister.text = resources.getString(R.string.UN_REGISTER)
                    layoutBottomSheetBinding.txtRegister.visibility = View.VISIBLE
                } else {
                    layoutBottomSheetBinding.txtRegister.visibility = View.GONE
                }
                layoutBottomSheetBinding.txtStatus.visibility = View.VISIBLE
                layoutBottomSheetBinding.txtStatus.text = resources.getString(R.string.REGISTRATION_PENDING)
                layoutBottomSheetBinding.txtStatus.visibility = View.VISIBLE
                layoutBottomSheetBinding.txtStatus.setTextColor(Color.WHITE)
                layoutBottomSheetBinding.txtStatus.background = RoundedDrawable.create(
                    ContextCompat.getColor(requireContext(), R.color.color_f4be32),
                    requireActivity().resources.getDimension(R.dimen._12sdp),
                    1,
                    ContextCompat.getColor(requireContext(), R.color.color_f4be32),
                    0
                )
                enableRegistration()
                layoutBottomSheetBinding.txtRegister.tag = "REGISTER_PENDING"
                layoutBottomSheetBinding.imgSeats.visibility = View.GONE
            }
            "REJECTED" -> {
                layoutBottomSheetBinding.txtRegister.visibility = View.GONE
                layoutBottomSheetBinding.imgSeats.visibility = View.GONE
                layoutBottomSheetBinding.layoutTimer.visibility = View.VISIBLE
                layoutBottomSheetBinding.txtStatus.visibility = View.VISIBLE
                layoutBottomSheetBinding.txtStatus.text = resources.getString(R.string.REGISTRATION_REJECTED)
                layoutBottomSheetBinding.txtStatus.visibility = View.VISIBLE
                layoutBottomSheetBinding.txtStatus.setTextColor(Color.WHITE)
                layoutBottomSheetBinding.imgSeats.visibility = View.GONE
                layoutBottomSheetBinding.txtStatus.background = RoundedDrawable.create(
                    ContextCompat.getColor(requireContext(), R.color.color_ef574c),
                    requireActivity().resources.getDimension(R.dimen._12sdp),
                    1,
                    ContextCompat.getColor(requireContext(), R.color.color_ef574c),
                    0
                )
            }
        }
    }

    /**
     * Dispatches every sheet click by view id.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.cancelBtn -> {
                // dismiss commits a fragment transaction, which throws once state has been saved,
                // so the sheet is dismissed only while the fragment is resumed.
                if (isResumed) {
                    dismiss()
                }
            }
            R.id.frmNote -> {
                trackSessionEvent("click take note")
                // Opens a note dialog for this agenda id with the type "AGENDA", shown as a child
                // fragment.
                val noteDialogFragment = NoteDialogFragment(agendaId.toString(), "AGENDA")
                noteDialogFragment.show(
                    childFragmentManager,
                    NoteDialogFragment.TAG
                )
            }
            R.id.frmCalendar -> {
                // The analytics event is skipped when there is no agenda item, but the calendar
                // intent is still attempted, with null values.
                if (agendaItem != null) {
                    trackSessionEvent("add session to calendar")
                }
                val session = agendaItem
                try {
                    // ACTION_EDIT with the event item MIME type asks a calendar app to create a
                    // new event, prefilled with the begin time, end time and title. A time that
                    // cannot be parsed becomes null.
                    val calIntent = Intent(Intent.ACTION_EDIT)
                    calIntent.type = "vnd.android.cursor.item/event"
                    calIntent.putExtra(
                        CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                        session?.agendaInfo?.startTimeMilli?.toLongOrNull()
                    )
                    calIntent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false)
                    calIntent.putExtra(
                        CalendarContract.EXTRA_EVENT_END_TIME,
                        session?.agendaInfo?.endTimeMilli?.toLongOrNull()
                    )
                    calIntent.putExtra(CalendarContract.Events.TITLE, session?.title)
                    startActivity(calIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Only a missing calendar app is reported to the user, and only when the
                    // message resource is non-empty; other failures are only printed.
                    if (e is ActivityNotFoundException) {
                        val noCalNotFound = getString(R.string.CALENDAR_APP_NOT_FOUND)
                        if (noCalNotFound.isNotEmpty()) {
                            Toast.makeText(
                                requireActivity(),
                                noCalNotFound,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
            R.id.frmAdd -> {
                // The button is disabled before the request is sent, so further taps are ignored;
                // nothing in this class turns it back on.
                layoutBottomSheetBinding.frmAdd.isEnabled = false
                layoutBottomSheetBinding.frmAdd.isFocusable = false
                layoutBottomSheetBinding.frmAdd.isClickable = false
                // agendaInfo.isInMySchedule sets the toggle direction: "true" removes the session,
                // and anything else adds it. Only the add path sends an analytics event. The icon
                // and background switch straight away, before the server replies.
                if (agendaInfo?.isInMySchedule == "true") {
                    requestSessionAction("SESSION_REMOVE_MY_SCHEDULE")
                    val noCalNotFound =
                        requireActivity().getString(R.string.AGENDA_REMOVED_FROM_CALENDAR)
                    if (noCalNotFound.isNotEmpty()) {
                        Toast.makeText(requireActivity(), noCalNotFound, Toast.LENGTH_SHORT).show()
                    }
                    layoutBottomSheetBinding.imgAdd.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                            R.drawable.ic_add_my_session))
                    layoutBottomSheetBinding.imgAdd.setColorFilter(
                        ThemeColors.getAccentColor(requireActivity())
                    )
                    layoutBottomSheetBinding.frmAdd.background =
                        RoundedDrawable.create(
                            ThemeColors.getPrimaryColorDefault(requireActivity()),
                            resources.getDimension(R.dimen._100sdp),
                            2,
                            ThemeColors.resolveColorWithDefaults(
                                requireActivity(),
                                requireActivity().getString(R.string.PRIMARY_FONT_COLOR), 60
                            ),
                            0
                        )
                } else {
                    trackSessionEvent("add session to schedule")
                    requestSessionAction("SESSION_ADD_MY_SCHEDULE")
                    val noCalNotFound =
                        requireActivity().getString(R.string.AGENDA_ADDED_TO_CALENDAR)
                    if (noCalNotFound.isNotEmpty()) {
                        Toast.makeText(requireActivity(), noCalNotFound, Toast.LENGTH_SHORT).show()
                    }
                    layoutBottomSheetBinding.imgAdd.setColorFilter(
                        ThemeColors.getMainBackgroundColor(requireActivity())
                    )
                    layoutBottomSheetBinding.frmAdd.background =
                        RoundedDrawable.create(
                            ThemeColors.getAccentColor(requireActivity()),
                            resources.getDimension(R.dimen._100sdp),
                            1,
                            ThemeColors.resolveColorWithDefaults(
                                requireActivity(),
                                requireActivity().getString(R.string.ACCENT_COLOR), 60
                            ),
                            0
                        )
                    layoutBottomSheetBinding.imgAdd.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                            R.drawable.ic_add_my_session_success))
                }
            }
            R.id.txtRegister -> {
                // The tag written by the registration methods decides the action: "REGISTER"
                // registers and "REGISTER_PENDING" unregisters. Any other tag, such as the initial
                // "register" or a join tag, does nothing here.
                if (layoutBottomSheetBinding.txtRegister.tag == "REGISTER") {
                    trackSessionEvent("register session")
                    registerSession(agendaId, "SESSION_REGISTER", registerView)
                } else if (layoutBottomSheetBinding.txtRegister.tag == "REGISTER_PENDING") {
                    layoutBottomSheetBinding.txtStatus.visibility = View.GONE
                    trackSessionEvent("unregister session")
                    registerSession(agendaId, "SESSION_UNREGISTER", registerView)
                }
            }
        }
    }

    /**
     * Builds the dialog and its content and sheet behaviour, then starts loading the session
     * detail. The binding is inflated with no parent and set as the content; after that, its
     * parent is the sheet container that BottomSheetBehavior.from needs. A show listener finishes
     * setup, and every clickable view routes to onClick.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheet =
            super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The window starts out dimmed; the state callback removes the dimming only while the
        // sheet is fully expanded.
        bottomSheet.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        layoutBottomSheetBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_session_list_detail_bottom_sheet, null, false
        )
        bottomSheet.setContentView(layoutBottomSheetBinding.root)
        val parent = layoutBottomSheetBinding.root.parent as View
        bottomSheetBehavior = BottomSheetBehavior.from(parent)
        // The notch starts at the _10dp height, and onSlide shrinks it toward zero as the sheet
        // expands.
        val maxHeight = resources.getDimension(R.dimen._10dp).toInt()
        val relNotch = layoutBottomSheetBinding.relNotch
        val notchParams = relNotch.layoutParams as ViewGroup.LayoutParams
        notchParams.height = maxHeight
        relNotch.layoutParams = notchParams

        val context = requireContext()
        // AppPrefs is created lazily on first use. It is backed by shared preferences whose name
        // joins a fixed prefix, the app name string and Store.register_action_code, opened in
        // private mode 0.
        if (AppPrefs.instance == null) {
            AppPrefs.instance = AppPrefs()
            val prefs = AppPrefs.instance
            if (prefs != null) {
                prefs.sharedPreferences = context.getSharedPreferences(
                    "TORRITRA_APP_" + context.getString(AgoraR.string.app_name) + "_" + Store.register_action_code,
                    0
                )
            }
        }
        val appPrefs = AppPrefs.instance!!
        appPrefs.getInt("HOST_ID", 0)

        if (this.agendaItem?.agendaInfo?.webinarHostId != null) {
            this.agendaItem?.agendaInfo?.webinarHostId!!.toInt()
        }
        // The peek height is two thirds of the screen height. For a 2_400 px display that is 2_400
        // - 800 = 1_600 px, which is also used as the content's minimum height.
        val peekHeight = Resources.getSystem().displayMetrics.heightPixels -
            (Resources.getSystem().displayMetrics.heightPixels / 3)

        bottomSheetBehavior.peekHeight = peekHeight
        layoutBottomSheetBinding.root.minimumHeight = peekHeight
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            // Offsets from 0 (collapsed) to 1 (expanded) fade the app bar in and shrink the notch;
            // negative offsets while hiding are ignored. Example: with a 30 px notch, an offset of
            // 0.5 gives a notch of 15 px.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (0.0 <= slideOffset && slideOffset <= 1.0) {
                    layoutBottomSheetBinding.appBar.alpha = slideOffset
                    val calculateHeight = ((1 - slideOffset) * maxHeight).toInt()
                    val slideNotch = layoutBottomSheetBinding.relNotch
                    val slideParams = slideNotch.layoutParams as ViewGroup.LayoutParams
                    slideParams.height = calculateHeight
                    slideNotch.layoutParams = slideParams
                }
            }

            override fun onStateChanged(bottomSheetDialogView: View, newState: Int) {
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    bottomSheet.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                } else {
                    bottomSheet.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                }
                // Dragging the sheet fully down dismisses the fragment, but only while it is
                // resumed.
                if (BottomSheetBehavior.STATE_HIDDEN == newState && isResumed) {
                    dismiss()
                }
            }
        })
        bottomSheet.setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(dialog: DialogInterface) {
                bottomSheet.window?.let {
                    // statusBarColor is only available from API 21, hence the LOLLIPOP check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        it.statusBarColor = Color.TRANSPARENT
                    }
                    // The fragment itself becomes the dismiss listener, set once the dialog is
                    // showing.
                    bottomSheet.setOnDismissListener(this@SessionBottomSheet)
                }
                // The sheet's details, its join bar and registration state are filled in once shown.
                BottomSheetShowListener(this@SessionBottomSheet).onShow(dialog)
            }
        })

        layoutBottomSheetBinding.txtSessionLive.background = RoundedDrawable.create(
            ContextCompat.getColor(requireActivity(), R.color.color_ff0002),
            requireActivity().resources.getDimension(R.dimen._3sdp),
            0,
            ContextCompat.getColor(requireActivity(), R.color.color_ff0002),
            0
        )

        // This lowercase tag matches neither tag that onClick acts on, so the register button does
        // nothing until the registration methods retag it.
        layoutBottomSheetBinding.txtRegister.tag = "register"

        layoutBottomSheetBinding.txtRegister.background = RoundedDrawable.create(
            ContextCompat.getColor(requireActivity(), R.color.appColor),
            requireActivity().resources.getDimension(R.dimen._500sdp),
            0,
            ContextCompat.getColor(requireActivity(), R.color.appColor),
            0
        )

        // The detail result is observed against the activity's lifecycle, while detail errors use
        // the fragment's.
        sessionDetailViewModel.sessionDetailResult.observe(requireActivity()) {
            SessionDetailObserver(this, 1).onChanged(it)
        }

        sessionDetailViewModel.sessionDetailError.observe(this) {
            ErrorObserver(this, 0).onChanged(it)
        }

        val sessionDetailRequest =
            SessionDetailRequest()

        if (agendaId.toString().isNotEmpty()) {
            sessionDetailRequest.agenda_id = agendaId
        }

        // The detail is always requested with is_stream set to true.
        sessionDetailRequest.is_stream = true

        val payload = Payload(sessionDetailRequest)
        val requestObject = Request(payload)
        sessionDetailViewModel.loadSessionDetail(
            ViewFactory.isNetworkConnected(requireActivity()),
            requestObject
        )

        layoutBottomSheetBinding.cancelBtn.setOnClickListener(this)
        layoutBottomSheetBinding.frmNote.setOnClickListener(this)
        layoutBottomSheetBinding.frmCalendar.setOnClickListener(this)
        layoutBottomSheetBinding.frmAdd.setOnClickListener(this)
        layoutBottomSheetBinding.txtRegister.setOnClickListener(this)

        return bottomSheet
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any countdown so its ticks do not run after the fragment is destroyed.
        countDownTimer?.cancel()
    }

    companion object {
        /**
         * Fragment manager tag for this sheet.
         */
        val TAG: String = SessionBottomSheet::class.java.simpleName

        /**
         * Creates the sheet and sets its inputs as plain fields rather than fragment arguments.
         * cameFrom should be one of the simple class names that trackSessionEvent recognises.
         */
        fun newInstance(
            agendaId: Int,
            agendaItem: AgendaItemItem?,
            cameFrom: String
        ): SessionBottomSheet {
            val fragment = SessionBottomSheet()
            fragment.agendaId = agendaId
            fragment.agendaItem = agendaItem
            fragment.cameFrom = cameFrom
            return fragment
        }
    }
}
