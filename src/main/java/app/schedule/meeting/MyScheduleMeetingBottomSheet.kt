/*
 * Shows a bottom sheet with the details of one scheduled meeting: the other participant's name,
 * role and photo, the meeting time and date, a status badge and a live countdown to the start. All
 * view setup happens in onCreateDialog. It inflates the data-binding layout, sizes the sheet,
 * reads the logged-in user id from AppPrefs, then fills the views from the schedule given to the
 * constructor. Whether the logged-in user is the schedule's target or its requester decides whose
 * profile is shown and whether the status gets a "sent" prefix. onDismiss cancels the countdown
 * timer that onCreateDialog starts.
 */
package app.schedule.meeting

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.meeting.ListSchedule
import com.torritra.viewmodels.meeting.MeetingJoinViewModel

import app.observers.BaseActivity as BaseBindingActivity
import app.observers.setTrimmedText
import app.theme.ThemeColors

import databinding.FragmentMyScheduleMeetingBottmSheetBinding

import app.ui.AppPrefs
import app.ui.CommonUtils2
import app.ui.DateHelper

import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern
import app.bottomsheet.BaseBottomSheetDialogFragment as BaseBottomSheetFragment

/**
 * The schedule may be null, so each read of it below goes through a safe call or follows a check
 * that proves it non-null.
 */
class MyScheduleMeetingBottomSheet(
    private val schedule: ListSchedule?,
    private val contentSwitcher: LifecycleOwner
) : BaseBottomSheetFragment() {

    companion object {
        val TAG = MyScheduleMeetingBottomSheet::class.java.simpleName
    }

    /**
     * The no-argument constructor lets the system recreate the fragment. The schedule is then
     * null, and the lifecycle owner is the process's.
     */
    constructor() : this(null, ProcessLifecycleOwner.get())

    /**
     * Display fields are filled by onCreateDialog from whichever user the schedule names; each
     * starts empty, and the two image URLs change only when the schedule supplies a non-empty
     * value.
     */
    private var profileImageUrl = ""
    private var fullName = ""
    private var firstName = ""
    private var lastName = ""
    private var thumbUrl = ""
    private var originalUrl = ""
    private var designation = ""
    private var organisationName = ""
    private var timeZone = ""
    var notes = ""
    private var isFlagged = false

    var displayName = ""

    /**
     * Both are assigned at the start of the view setup in onCreateDialog, before the
     * meeting-action click listener can run and dereference activity.
     */
    private lateinit var contextToPass: Context
    private var activity: Activity? = null
    var selectedSchedule: ListSchedule? = null
    private val viewModel: MeetingJoinViewModel by viewModels()
    /**
     * Holds the countdown started in onCreateDialog when a start time exists, so onDismiss can
     * cancel it; it stays null when the schedule has no start time.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Assigned in onCreateDialog; reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private lateinit var fragmentMyScheduleMeetingBottomSheetBinding: FragmentMyScheduleMeetingBottmSheetBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast requires the base class to create a material BottomSheetDialog; any other
        // dialog type throws ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as com.google.android.material.bottomsheet.BottomSheetDialog
        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Inflated with no parent and without attaching, because setContentView below gives the
        // view its parent.
        fragmentMyScheduleMeetingBottomSheetBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_my_schedule_meeting_bottm_sheet,
            null,
            false
        )
        dialog.setContentView(fragmentMyScheduleMeetingBottomSheetBinding.root)
        // Must follow setContentView: only then is the root's parent the sheet container that
        // carries the BottomSheetBehavior, and from() throws if no such behavior is found.
        bottomSheetBehavior = BottomSheetBehavior.from(fragmentMyScheduleMeetingBottomSheetBinding.root.parent as View)
        var paramNotch: ViewGroup.LayoutParams = fragmentMyScheduleMeetingBottomSheetBinding.relNotch.layoutParams
        // Forces the notch strip to the _10dp dimension, truncated to whole pixels.
        var pixels = resources.getDimension(R.dimen._10dp).toInt()
        paramNotch.height = pixels
        fragmentMyScheduleMeetingBottomSheetBinding.relNotch.layoutParams = paramNotch
        activity = requireActivity()
        contextToPass = requireContext()
        timeZone = DateHelper.getTimePattern(contextToPass)
        // AppPrefs is created on first use and bound to private SharedPreferences named from the
        // app name and Store.b; this must happen before the user id is read below.
        if (AppPrefs.instance == null) {
            AppPrefs.instance = AppPrefs()
            val prefsInstance = AppPrefs.instance
            if (prefsInstance != null) {
                val pref = "TORRITRA_APP_" + contextToPass.getString(R.string.app_name) + "_" + Store.b
                prefsInstance.prefs = contextToPass.getSharedPreferences(pref, Context.MODE_PRIVATE)
            }
        }
        // This id is compared, ignoring case, with the schedule's target to pick whose profile to
        // show and with requestedBy to pick the status wording.
        val loggedInUserId = AppPrefs.instance?.getString("LoggedInUSerMongoId", "")

        // Two thirds of the system display height, using integer division: a 2400 px screen gives
        // 2400 - 800 = 1600, and 2000 px gives 2000 - 666 = 1334.
        val peekHeight = (Resources.getSystem().displayMetrics.heightPixels - (Resources.getSystem().displayMetrics.heightPixels / 3))
        bottomSheetBehavior.setPeekHeight(peekHeight)
        // Matching the minimum height to the peek height keeps the collapsed sheet from shrinking
        // below it when the content is short.
        fragmentMyScheduleMeetingBottomSheetBinding.root.minimumHeight = peekHeight
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        fragmentMyScheduleMeetingBottomSheetBinding.txtMessage.text = schedule?.message
        // Opens MeetingShowNoteActivity with the schedule serialized to JSON and the drop_schedule
        // flag, plays a slide transition, then dismisses without requiring saved state.
        fragmentMyScheduleMeetingBottomSheetBinding.llMeetingAction.setOnClickListener {
            var intent = Intent(contextToPass, MeetingShowNoteActivity::class.java)
            intent.putExtra("ScheduleData", Gson().toJson(schedule))
            intent.putExtra("drop_schedule", true)
            startActivity(intent)
            activity!!.overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.slide_out_left
            )
            dismissAllowingStateLoss()
        }

        // Both start and end times must be present; the joined time range and the date are
        // lowercased, so month abbreviations and any AM/PM marker appear in lower case.
        if (schedule?.meetingStartTimeMilli != null && schedule.meetingEndTimeMilli != null) {
            fragmentMyScheduleMeetingBottomSheetBinding.txtMeetingTime.text = (DateHelper.formatMillis(
                schedule.meetingStartTimeMilli!!,
                timeZone,
                requireContext()
            ) + " - " + DateHelper.formatMillis(
                schedule.meetingEndTimeMilli!!,
                timeZone,
                requireContext()
            )).lowercase(Locale.ROOT)
            fragmentMyScheduleMeetingBottomSheetBinding.txtMeetingDate.text = DateHelper.formatMillis(
                schedule.meetingStartTimeMilli!!,
                "d MMM, yyyy",
                requireContext()
            ).lowercase(Locale.ROOT)
        }
        // When the logged-in user is not the target, the target is the other party and is shown;
        // otherwise the requester is shown.
        if (!schedule?.target.equals(loggedInUserId, true)) {
            firstName = schedule?.targetUser?.firstName ?: ""
            lastName = schedule?.targetUser?.lastName ?: ""
            // Only non-empty picture URLs overwrite the fields, so a missing or blank thumb leaves
            // thumbUrl empty for the check below.
            schedule?.targetUser?.profilePictures?.let { picture ->
                picture.thumb?.let { if (it.isNotEmpty()) thumbUrl = it }
                picture.orignal?.let { if (it.isNotEmpty()) originalUrl = it }
            }

            designation = schedule?.targetUser?.designation ?: ""
            organisationName = schedule?.targetUser?.organisationName ?: ""
        } else {
            firstName = schedule?.requestedUser?.firstName ?: ""
            lastName = schedule?.requestedUser?.lastName ?: ""
            schedule?.requestedUser?.profilePictures?.let { picture ->
                picture.thumb?.let { if (it.isNotEmpty()) thumbUrl = it }
                picture.orignal?.let { if (it.isNotEmpty()) originalUrl = it }
            }
            designation = schedule?.requestedUser?.designation ?: ""
            organisationName = schedule?.requestedUser?.organisationName ?: ""
        }

        // Trimming drops the stray space when either name part is empty, and an all-empty name
        // becomes "".
        fullName = "$firstName $lastName".trim()

        // The thumbnail wins over the original; with neither, profileImageUrl stays empty and the
        // placeholder built below is loaded instead.
        when {
            thumbUrl.isNotEmpty() -> {
                profileImageUrl = thumbUrl
            }
            originalUrl.isNotEmpty() -> {
                profileImageUrl = originalUrl
            }
        }
        fragmentMyScheduleMeetingBottomSheetBinding.txtUserName.text = fullName
        when {
            // With designation "Manager" and organisation "Org", the text is "Manager", the AT
            // string, then "Org"; with only one of them, that one alone is set through
            // setTrimmedText.
            designation.isNotEmpty() && organisationName.isNotEmpty() -> fragmentMyScheduleMeetingBottomSheetBinding.txtDesignation.text =
                "$designation ${contextToPass.resources.getString(R.string.AT)} $organisationName"
            organisationName.isNotEmpty() -> setTrimmedText(organisationName, fragmentMyScheduleMeetingBottomSheetBinding.txtDesignation)
            designation.isNotEmpty() -> setTrimmedText(designation, fragmentMyScheduleMeetingBottomSheetBinding.txtDesignation)
            else -> fragmentMyScheduleMeetingBottomSheetBinding.txtDesignation.text = ""
        }

        // Fallback image: an initial-letter image when possible, otherwise the default placeholder
        var fl: String
        // An empty user name always gets the placeholder without a letter; otherwise the
        // uppercased first letter of the shown name is used when the character tested here is an
        // ASCII letter.
        if (fragmentMyScheduleMeetingBottomSheetBinding.txtUserName.text.trim() != "") {
            fl = "${Store.f.trim()[0]}"
            if (fl.isNotEmpty() && Pattern.matches("[A-Za-z]", if (fl.length > 1) "${fl[0]}" else fl)) {
                fl = CommonUtils2.getPlaceholderImageUrl(
                    Store.f,
                    "${fragmentMyScheduleMeetingBottomSheetBinding.txtUserName.text.trim()[0]}".uppercase(Locale.ROOT),
                    true
                )
            } else {
                fl = CommonUtils2.getPlaceholderImageUrl(Store.f, "", false)
            }
        } else {
            fl = CommonUtils2.getPlaceholderImageUrl(Store.f, "", false)
        }
        // The prefix is added only to a non-empty URL; the placeholder is loaded when no URL
        // exists and is also the error image if the load fails.
        if (profileImageUrl != "") profileImageUrl = Store.f + "profile/" + profileImageUrl
        com.bumptech.glide.Glide.with(contextToPass).load(if (profileImageUrl != "") profileImageUrl else fl)
            .error(fl)
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
            .into(fragmentMyScheduleMeetingBottomSheetBinding.imgUserProfile)


        // A pending request hides all three action containers, and the badge uses the amber colour
        // pair.
        if (schedule?.meetingStatus == "PENDING") {
            fragmentMyScheduleMeetingBottomSheetBinding.linRequestActions.visibility = View.GONE
            fragmentMyScheduleMeetingBottomSheetBinding.llSecondaryAction.visibility = View.GONE
            fragmentMyScheduleMeetingBottomSheetBinding.llMeetingAction.visibility = View.GONE
            // The "sent" prefix marks a request the logged-in user made.
            if (!schedule.requestedBy.equals(loggedInUserId, true))
                fragmentMyScheduleMeetingBottomSheetBinding.txtMeetingStatus.text = contextToPass.getString(R.string.PENDING)
            else {
                fragmentMyScheduleMeetingBottomSheetBinding.txtMeetingStatus.text =
                    "${contextToPass.resources.getString(R.string.SENT_)} - ${contextToPass.resources.getString(
                        R.string.PENDING
                    )}"
            }

            var drawable = RoundedDrawable.create(
                ContextCompat.getColor(contextToPass, R.color.color_20_f4be32),
                contextToPass.resources.getDimension(R.dimen._3sdp), 0,
                ContextCompat.getColor(contextToPass, R.color.color_20_f4be32),
                0
            )
            fragmentMyScheduleMeetingBottomSheetBinding.txtMeetingStatus.background = drawable

            fragmentMyScheduleMeetingBottomSheetBinding.txtMeetingStatus.setTextColor(ContextCompat.getColor(contextToPass, R.color.color_f4be32));

            // The secondary action gets an outlined, transparent background of 1sdp stroke even
            // though it was hidden above.
            drawable = RoundedDrawable.create(
                ContextCompat.getColor(contextToPass, R.color.color_transparent),
                contextToPass.resources.getDimension(R.dimen._10sdp),
                contextToPass.resources.getDimension(R.dimen._1sdp).toInt(),
                ContextCompat.getColor(contextToPass, R.color.color_e0e0e0),
                0
            )
            fragmentMyScheduleMeetingBottomSheetBinding.llSecondaryAction.background = drawable;
        } else {
            System.currentTimeMillis()
            // Only APPROVED shows the meeting action; any other non-pending status, or a null
            // schedule, keeps the layout's visibility but still gets the ACCEPTED text and green
            // badge below.
            if (schedule?.meetingStatus == "APPROVED") {
                fragmentMyScheduleMeetingBottomSheetBinding.linRequestActions.visibility = View.GONE
                fragmentMyScheduleMeetingBottomSheetBinding.llSecondaryAction.visibility = View.GONE
                fragmentMyScheduleMeetingBottomSheetBinding.llMeetingAction.visibility = View.VISIBLE
            }
            if (!schedule?.requestedBy.equals(loggedInUserId, true))
                fragmentMyScheduleMeetingBottomSheetBinding.txtMeetingStatus.text = contextToPass.resources.getString(R.string.ACCEPTED)
            else {
                fragmentMyScheduleMeetingBottomSheetBinding.txtMeetingStatus.text =
                    "${contextToPass.resources.getString(R.string.SENT_)} - ${contextToPass.resources.getString(
                        R.string.ACCEPTED
                    )}"
            }
            fragmentMyScheduleMeetingBottomSheetBinding.txtMeetingStatus.setTextColor(ContextCompat.getColor(contextToPass, R.color.color_6cb851));

            var drawable = RoundedDrawable.create(
                ContextCompat.getColor(contextToPass, R.color.color_20_6cb851),
                contextToPass.resources.getDimension(R.dimen._3sdp), 0,
                ContextCompat.getColor(contextToPass, R.color.color_20_6cb851),
                0
            )
            fragmentMyScheduleMeetingBottomSheetBinding.txtMeetingStatus.background = drawable
            // The meeting action is light grey by default and takes the theme accent colour when
            // the host activity supports multiple skins; the cast requires the host to be a
            // BaseBindingActivity.
            var grad = ContextCompat.getColor(requireContext(), R.color.color_e0e0e0)
            if ((requireActivity() as BaseBindingActivity<*>).isMultiskinSupported())
                grad = ThemeColors.getAccentColor(requireContext())
            drawable = RoundedDrawable.create(
                grad,
                contextToPass.resources.getDimension(R.dimen._100sdp), 0,
                grad,
                0
            )
            fragmentMyScheduleMeetingBottomSheetBinding.llMeetingAction.background = drawable
        }

        // The timer gets the milliseconds left until the start: a start 90,000 ms from now passes
        // 90000, and a start already past passes a negative value.
        if (schedule?.meetingStartTimeMilli != null) {
            val eventStartTime = schedule.meetingStartTimeMilli as Long
            countDownTimer = EventCountdownTimer(
                fragmentMyScheduleMeetingBottomSheetBinding.tvHour,
                this,
                fragmentMyScheduleMeetingBottomSheetBinding.tvMin,
                fragmentMyScheduleMeetingBottomSheetBinding.tvSecond,
                eventStartTime - Calendar.getInstance().time.time
            ).start()
        }
        return dialog
    }

    /**
     * Removes the dim flag set in onCreateDialog before the sheet closes on cancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.getDialog()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        super.onCancel(dialog)
    }

    /**
     * Cancelling the timer here stops it from updating the countdown views after the sheet is
     * gone; with no timer started, the safe call does nothing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.getDialog()?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        countDownTimer?.cancel()
        super.onDismiss(dialog)
    }
}
