/*
 * Builds a bottom-sheet dialog for asking another user for a meeting. It lists every day between
 * the meeting window's start and end, loads the chosen day's time slots into a radio group, and
 * sends the chosen day, time zone, slot start and message through the view model. All setup
 * happens in onCreateDialog. The date adapter's loader fills meetingSlots and selectedDate, and
 * the submit handler later reads them back, matching the checked radio button's text against
 * meetingSlots to get the slot's start time. setRadioChecked and clearOtherRadioButtons keep a
 * tinted tick on the checked slot and clear it from the others. The dim flag added when the dialog
 * is built is cleared again on cancel and on dismiss.
 */
package app.bottomsheet

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torritra.application.TorritraApplicationClass
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.MeetingDates
import com.torritra.models.MeetingOpenSlotsDate
import com.torritra.models.MeetingSlots
import com.torritra.models.usermeeting.OpenSlotsItem
import com.torritra.models.usermeeting.QuickSlotsItem
import com.torritra.models.usermeeting.UserMeetingResponse
import com.torritra.viewmodels.meeting.MeetingInteractionViewModel
import app.listeners.OnDateSelectedListener as DateSlotsLoader
import app.lounge2.MeetingDatesAdapter
import app.observers.BaseActivity
import androidx.core.content.ContextCompat
import databinding.CommentSheetBinding
import app.events2.RadioCheckedListener
import androidx.core.graphics.BlendModeColorFilterCompat
import config.EventIdProvider
import app.theme.ThemeColors
import app.ui.CommonUtils2 as CommonUtils
import app.ui.DateHelper
import app.ui.PrefsStore
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import app.bottomsheet.BaseBottomSheetDialogFragment as LiveRoomFragment

class ScheduleMeetingDialog(
    private var userMeetingResponse: UserMeetingResponse,
    private val quickSlotsItem: QuickSlotsItem?, @JvmField val targetUserName: String,
    private val targetUserId: String, @JvmField val canSchedule: Boolean, private val cameFrom: String
) : LiveRoomFragment() {

    /**
     * Bound in onCreateDialog; any member that touches it, such as showLoading, must run only
     * after that.
     */
    lateinit var layoutBottomSheetBinding: CommentSheetBinding
    private lateinit var activityToPass: Activity
    lateinit var bottomSheet: BottomSheetDialog
    lateinit var contextToPass: Context
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    /**
     * Filled for the selected day by DateHelper.getMeetingSlots. The submit handler finds the
     * picked slot here by its label text, so the labels shown must match MeetingSlots.slot
     * exactly.
     */
    private var meetingSlots = mutableListOf<MeetingSlots>()
    val viewModel: MeetingInteractionViewModel by viewModels()
    /**
     * Length of each generated slot, passed to DateHelper.getMeetingSlots whenever a day's slots
     * are loaded.
     */
    private var slotDurationMinutes = 15
    /**
     * selectedDate is set in "yyyy-MM-dd" form by the date loader and by the posted first-date
     * pass. selectedTimeZone is set to the local zone id in that posted pass. All three fields are
     * sent unchanged with the submit request and start as empty strings.
     */
    @JvmField var selectedDate: String = ""
    @JvmField var selectedTimeZone: String = ""
    @JvmField var selectedLocation: String = ""


    companion object {
        val TAG: String? = ScheduleMeetingDialog::class.java.simpleName
    }

    /**
     * Hides the cancel label and message box and disables editing and submit while busy; false
     * restores them. The submit button is restyled to match through
     * CommonUtils.styleProgressButton.
     */
    fun showLoading(isShow: Boolean) {
        if (isShow) {
            layoutBottomSheetBinding.txtCancel.visibility = View.INVISIBLE
            layoutBottomSheetBinding.layoutMessage.visibility = View.INVISIBLE
            layoutBottomSheetBinding.edtDescription.setEnabled(false)
            layoutBottomSheetBinding.txtSubmit.setEnabled(false)
            CommonUtils.styleProgressButton(requireContext(), layoutBottomSheetBinding.txtSubmit, false)
        } else {
            layoutBottomSheetBinding.txtCancel.visibility = View.VISIBLE
            layoutBottomSheetBinding.layoutMessage.visibility = View.VISIBLE
            layoutBottomSheetBinding.edtDescription.setEnabled(true)
            layoutBottomSheetBinding.txtSubmit.setEnabled(true)
            CommonUtils.styleProgressButton(requireContext(), layoutBottomSheetBinding.txtSubmit, true)
        }
    }

    /**
     * A checked button gets a tick drawable on its right side, tinted with SRC_ATOP so the accent
     * colour replaces its own colours. Themed activities use the theme accent and others use the
     * fixed grey. Unchecking removes all compound drawables.
     */
    fun setRadioChecked(radioButton: RadioButton, checked: Boolean) {
        radioButton.isChecked = checked
        if (checked) {
            // Get appropriate color based on theme
            var accentColor = ContextCompat.getColor(requireContext(), R.color.color_e0e0e0)
            if ((requireActivity() as BaseActivity<*>).isMultiskinSupported()) {
                accentColor = ThemeColors.getAccentColor(requireContext())
            }

            // Apply fill color to the drawable
            radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_radio_tick, 0)
            // Only the right slot holds a drawable after the call above, but every slot is
            // null-checked so an empty one is skipped.
            val drawables = radioButton.compoundDrawables
            for (i in 0..drawables.size - 1) {
                if (drawables[i] != null) {
                    drawables[i]!!.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(accentColor, BlendModeCompat.SRC_ATOP)
                }
            }

        } else {
            // Reset drawable to an unchecked state
            radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    /**
     * Unchecks and untints every RadioButton child except the one with currentRadioId; children of
     * other view types are left alone.
     */
    fun clearOtherRadioButtons(radioGroup: RadioGroup, currentRadioId: Int) {
        for (i in 0..radioGroup.childCount - 1) {
            val child = radioGroup.getChildAt(i)
            if (child is RadioButton && child.id != currentRadioId) {
                setRadioChecked(child, false)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast needs the base fragment to create a BottomSheetDialog; setContentView must run
        // before BottomSheetBehavior.from, which reads the root's parent container.
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        bottomSheet.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        layoutBottomSheetBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_schedule_meeting, null, false)
        bottomSheet.setContentView(layoutBottomSheetBinding.root)
        activityToPass = requireActivity()
        contextToPass = requireContext()
        bottomSheetBehavior = BottomSheetBehavior.from((layoutBottomSheetBinding.root.parent) as View)

        //fixing collapse view of dialogView
        val peekHeight = resources.getDimension(R.dimen._10dp).toInt()
        val notchParams = layoutBottomSheetBinding.relNotch.layoutParams
        notchParams.height = peekHeight
        layoutBottomSheetBinding.relNotch.layoutParams = notchParams
        // -1 is BottomSheetBehavior.PEEK_HEIGHT_AUTO, so the library picks the collapsed height
        // itself.
        bottomSheetBehavior.peekHeight = -1
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Offsets below 0 belong to the hiding range and are ignored. For example, with a
                // 30px peekHeight an offset of 0.5 gives a 15px notch and 1.0 gives 0.
                if (0.0 <= slideOffset && slideOffset <= 1.0) {
                    val params = layoutBottomSheetBinding.relNotch.layoutParams
                    params.height = ((1 - slideOffset) * peekHeight).toInt()
                    layoutBottomSheetBinding.relNotch.layoutParams = params
                }
            }

            override fun onStateChanged(bottomSheetDialogView: View, newState: Int) {
                // close the dialog once the sheet is hidden
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    dismiss()
                }

            }
        })

        // Both colours default to the same grey; themed activities take the primary and
        // primary-font colours, used for the message box's fill and 1px border.
        var backgroundColor = ContextCompat.getColor(requireContext(), R.color.color_e0e0e0)
        var textColor = ContextCompat.getColor(requireContext(), R.color.color_e0e0e0)
        if ((requireActivity() as BaseActivity<*>).isMultiskinSupported()) {
            backgroundColor = ThemeColors.getPrimaryColor(requireContext())
            textColor = ThemeColors.getPrimaryFontColor(requireContext(), 0)
        }

        layoutBottomSheetBinding.btnBack.setOnClickListener { dismiss() }


        // A fixed app-colour pill for submit with no border, whatever the theme.
        layoutBottomSheetBinding.txtSubmit.background = RoundedDrawable.create(
            ContextCompat.getColor(contextToPass, R.color.appColor),
            contextToPass.resources.getDimension(R.dimen._500sdp),
            0,
            ContextCompat.getColor(contextToPass, R.color.appColor),
            0
        )
        layoutBottomSheetBinding.layoutMessage.background =
            RoundedDrawable.create(
                backgroundColor,
                contextToPass.resources.getDimension(R.dimen._10sdp),
                1,
                textColor,
                0
            )

        // The form starts in the busy state, with submit disabled and the message box hidden,
        // while the response observer below is registered.
        showLoading(true)

        layoutBottomSheetBinding.txtTimeZone.visibility = View.VISIBLE
        // The label reads the time-zone string followed by " GMT" and the offset text from
        // DateHelper.
        val utcOffset = DateHelper.getUtcOffset(requireContext())
        layoutBottomSheetBinding.txtTimeZoneLabel.text =
            resources.getString(R.string.TIMEZONE) + " GMT" + utcOffset
        layoutBottomSheetBinding.edtDescription.setText(
            resources.getString(R.string.I_WOULD_LIKE_TO_CONNECT_WITH_YOU, targetUserName)
        )
        // Tied to this fragment's lifecycle, so results arriving after it is destroyed are not
        // delivered.
        viewModel.setMeetingResponse.observe(this, app.observers.ResponseObserver3(this))
        layoutBottomSheetBinding.txtSubmit.setOnClickListener {
            //get selected slot timings
            var selectedSlotMilli = 0L
            // -1 means no slot is checked; selectedSlotMilli then stays 0, and it also stays 0
            // when the checked label has no match in meetingSlots.
            val checkedId = layoutBottomSheetBinding.radioGrpMeetingSlot.checkedRadioButtonId
            if (checkedId != -1) {
                val selectedSlot = layoutBottomSheetBinding.radioGrpMeetingSlot
                    .findViewById<RadioButton>(checkedId).text.toString()
                val foundSlot=meetingSlots.find { it.slot== selectedSlot }
                if(foundSlot!=null) {
                    selectedSlotMilli=foundSlot.startMilli
                }

            }
            viewModel.requestBuddyNSchedule(
                targetUserId,
                layoutBottomSheetBinding.edtDescription.text.toString(),
                selectedDate,
                selectedTimeZone,
                selectedLocation,
                selectedSlotMilli,
                System.currentTimeMillis()
            )
        }
        // Dates are listed only when both bounds are present; each is parsed with toLong, which
        // throws NumberFormatException on non-numeric text.
        if (!userMeetingResponse.startTimeMilli.isNullOrEmpty() && !userMeetingResponse.endTimeMilli.isNullOrEmpty()) {
            // Clamping to now keeps past days out of the list, so the first listed day is today
            // whenever the window has already begun.
            val starTimeMilli: Long = userMeetingResponse.startTimeMilli!!.toLong().let { originalStartTime ->
                // Ensure start time is not in the past
                if (originalStartTime < System.currentTimeMillis()) {
                    System.currentTimeMillis()
                } else {
                    originalStartTime
                }
            }
            val endTimeMilli: Long = userMeetingResponse.endTimeMilli!!.toLong()

            // A copy of the open slots, searched again for every listed day.
            val mutablelist = mutableListOf<OpenSlotsItem?>()
            if (userMeetingResponse.meetingSettings != null &&
                !userMeetingResponse.meetingSettings!!.openSlots.isNullOrEmpty()
            ) {
                userMeetingResponse.meetingSettings?.openSlots?.let { mutablelist.addAll(it) }
            }

            //listing the date sections.
            val startDate = Date(starTimeMilli)
            val endDate = Date(endTimeMilli)

            // Calculate the date range between start and end date
            val meetingDatesList= mutableListOf<MeetingDates>()
            val meetingSlotsDates = mutableListOf<MeetingOpenSlotsDate>()

            val calendar: Calendar = GregorianCalendar()
            calendar.time = startDate
            // The walk and every date string below use the same local zone, so a slot's date is
            // compared on the same calendar as the listed day.
            calendar.timeZone = DateHelper.getLocalTimeZone2(requireContext())

            // Walk day by day up to and including the end date
            while (calendar.time.before(endDate) ||
                DateHelper.formatDate(calendar.timeInMillis, requireContext()) ==
                DateHelper.formatDate(endDate.time, requireContext())
            ) {
                // Get the current date from the calendar
                val slot = calendar.time
                val eventId = EventIdProvider.getEventId()
                val appContext = TorritraApplicationClass.appContext
                // PrefsStore is created on first use with the app's themed preferences file. The
                // language code comes from a per-event key and defaults to "EN" when the store or
                // key is missing.
                if (PrefsStore.instance == null) {
                    PrefsStore.instance = PrefsStore()
                    PrefsStore.instance?.let {
                        it.preferences = appContext.getSharedPreferences(
                            "TORRITRA_APP_" + appContext.getString(R.string.TORRITRA_THEME) + '_' + Store.prefsSuffix,
                            0
                        )
                    }
                }
                val prefs = PrefsStore.instance
                var languageCode = "EN"
                if (prefs != null) {
                    languageCode = prefs.getString("LOCALE_BY_EVENT_$eventId", "EN") ?: "EN"
                }
                // The locale only affects how the pattern's text is rendered; the pattern gives
                // strings like "2024-05-09", used purely for matching dates.
                val slotDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale(languageCode))
                slotDateFormat.timeZone = DateHelper.getLocalTimeZone2(requireContext())
                val slotDate = slotDateFormat.format(slot)
                if (mutablelist.isNotEmpty()) {
                    // Only slots that both start and end on this day count. firstSlot and lastSlot
                    // are the first and last such slots in OpenSlotsComparator order, and the
                    // day's window runs from firstSlot's start to lastSlot's end. Slots with null
                    // or empty bounds are skipped.
                    val sortedList=mutablelist.sortedWith(OpenSlotsComparator())
                    val firstSlot = sortedList.find {
                        if (it == null || it.startMilli.isNullOrEmpty() || it.endMilli.isNullOrEmpty()) return@find false
                        val slotStart = it.startMilli!!.toLong()
                        slotDateFormat.format(Date(slotStart)) == slotDate &&
                                slotDateFormat.format(Date(it.endMilli!!.toLong())) == slotDate
                    }
                    val lastSlot = sortedList.findLast {
                        if (it == null || it.startMilli.isNullOrEmpty() || it.endMilli.isNullOrEmpty()) return@findLast false
                        val slotStart = it.startMilli!!.toLong()
                        slotDateFormat.format(Date(slotStart)) == slotDate &&
                                slotDateFormat.format(Date(it.endMilli!!.toLong())) == slotDate
                    }
                    if (firstSlot != null && lastSlot != null) {
                        val startOfDayMillis = firstSlot.startMilli?.toLong() ?: 0L
                        val endOfDayMillis = lastSlot.endMilli?.toLong() ?: 0L
                        val meetingOpenSlotsDate = MeetingOpenSlotsDate(startOfDayMillis, endOfDayMillis, slot)
                        meetingSlotsDates.add(meetingOpenSlotsDate)
                        meetingDatesList.add(MeetingDates(false, meetingOpenSlotsDate))
                    } else {
                        // Used when open slots exist but none lies on this day, which gives the
                        // same whole-day window as the no-slots branch below.
                        val startOfDay = Calendar.getInstance().apply {
                            timeInMillis = calendar.timeInMillis
                            timeZone = DateHelper.getLocalTimeZone2(requireContext())
                            set(Calendar.HOUR, 0)
                            set(Calendar.MINUTE, 0)
                            set(Calendar.SECOND, 0)
                            set(Calendar.MILLISECOND, 0)
                            set(Calendar.AM_PM, Calendar.AM)
                        }
                        val startOfDayMillis = startOfDay.timeInMillis
                        val endOfDay = Calendar.getInstance().apply {
                            timeInMillis = calendar.timeInMillis
                            timeZone = DateHelper.getLocalTimeZone2(requireContext())
                            set(Calendar.HOUR, 12)
                            set(Calendar.MINUTE, 0)
                            set(Calendar.SECOND, 0)
                            set(Calendar.MILLISECOND, 0)
                            set(Calendar.AM_PM, Calendar.PM)
                        }
                        val endOfDayMillis = endOfDay.timeInMillis
                        val meetingOpenSlotsDate = MeetingOpenSlotsDate(startOfDayMillis, endOfDayMillis, slot)
                        meetingSlotsDates.add(meetingOpenSlotsDate)
                        meetingDatesList.add(MeetingDates(false, meetingOpenSlotsDate))
                    }


                }else{
                    // Fallback to full day if no open slots
                    val startOfDay = Calendar.getInstance().apply {
                        timeInMillis = calendar.timeInMillis
                        timeZone = DateHelper.getLocalTimeZone2(requireContext())
                        set(Calendar.HOUR, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                        set(Calendar.AM_PM, Calendar.AM)
                    }
                    val startOfDayMillis = startOfDay.timeInMillis
                    val endOfDay = Calendar.getInstance().apply {
                        timeInMillis = calendar.timeInMillis
                        timeZone = DateHelper.getLocalTimeZone2(requireContext())
                        set(Calendar.HOUR, 12)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                        set(Calendar.AM_PM, Calendar.PM)
                    }
                    val endOfDayMillis = endOfDay.timeInMillis
                    val meetingOpenSlotsDate = MeetingOpenSlotsDate(startOfDayMillis, endOfDayMillis, slot)
                    meetingSlotsDates.add(meetingOpenSlotsDate)
                    meetingDatesList.add(MeetingDates(false, meetingOpenSlotsDate))
                }

                // Moving by DAY_OF_MONTH keeps the time of day, which is why the formatted-date
                // test above is needed to include the end day.
                calendar.add(Calendar.DAY_OF_MONTH, 1)

            }

            if (meetingDatesList.isNotEmpty()){
                // The first listed day starts selected, and the posted loader call below loads its
                // slots.
                meetingDatesList[0].isSelected = true
                layoutBottomSheetBinding.rvMeetingDates.adapter =
                    MeetingDatesAdapter(
                        meetingDatesList, ScheduleMeetingDialog::class.java.simpleName, activityToPass,
                        contextToPass,
                        object : DateSlotsLoader {
                            // Fills meetingSlots and selectedDate for the selected day (the first one once the sheet
                            // is built and its time listener set, then the tapped one); the submit handler matches its
                            // selection against that list, and a picked time is checked and sent on that date.
                            override fun onDateSlotsLoaded(date: Long) {
                                // Stores the tapped day as "yyyy-MM-dd" text for the submit
                                // request before its slots are rebuilt.
                                selectedDate = DateHelper.formatMillis(date, "yyyy-MM-dd", requireContext())
                                // Fills the shared meetingSlots list and the radio group for this
                                // day, with 15-minute slots and the window's end time.
                                // txtNoLocation is handed over for the case where no slot can be
                                // shown.
                                DateHelper.getMeetingSlots(
                                    date,
                                    endTimeMilli,
                                    slotDurationMinutes,
                                    meetingSlots,
                                    layoutBottomSheetBinding.radioGrpMeetingSlot,
                                    layoutBottomSheetBinding.txtNoLocation,
                                    requireContext(),
                                    targetUserName,
                                    RadioCheckedListener(this@ScheduleMeetingDialog)
                                )
                            }
                        }.also { loader -> layoutBottomSheetBinding.rvMeetingDates.post { loader.selectedDate(meetingDatesList[0].meetingOpenSlotsDate) } }
                    )
                // Posted so it runs after the list is laid out. The first date starts selected, so
                // selectedDate and selectedTimeZone are taken from it.
                layoutBottomSheetBinding.rvMeetingDates.post {
                    // Takes the first day marked selected. Only index 0 is marked here, so that
                    // day wins unless the adapter changes the flags before this runs.
                    if (meetingDatesList.size > 0) {
                        for (x in 0..meetingDatesList.size - 1){
                            if (meetingDatesList[x].isSelected == true){
                                selectedDate=DateHelper.formatMillis(meetingDatesList[x].meetingOpenSlotsDate.dateMilli, "yyyy-MM-dd", requireContext())

                                selectedTimeZone=DateHelper.getLocalTimeZone2(requireContext()).id
                                break
                            }
                        }

                    }

                }

            }
        }

        // Affects only buttons that already exist at this point; slots added later by the posted
        // loader are not checked here.
        if (layoutBottomSheetBinding.radioGrpMeetingSlot.childCount > 0) {
            val tempRadioBtn = layoutBottomSheetBinding.radioGrpMeetingSlot.getChildAt(0) as RadioButton
            tempRadioBtn.isChecked=true
            setRadioChecked(tempRadioBtn, true)
            clearOtherRadioButtons(layoutBottomSheetBinding.radioGrpMeetingSlot, tempRadioBtn.id)


        }
        // Every later slot choice goes through RadioCheckedListener with this dialog.
        layoutBottomSheetBinding.radioGrpMeetingSlot.setOnCheckedChangeListener(RadioCheckedListener(this))
        // The limit and the counter share the value 300. The counter shows the characters left
        // after the prefilled greeting, so a 40-character greeting shows 260; the first assignment
        // is replaced at once.
        layoutBottomSheetBinding.edtDescription.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(300))
        layoutBottomSheetBinding.txtCharCount.text = "300"
        layoutBottomSheetBinding.txtCharCount.text = (300 - layoutBottomSheetBinding.edtDescription.text.toString().length).toString()
        layoutBottomSheetBinding.edtDescription.addTextChangedListener(CommentTextWatcher(this))
        // The span covers index 0 only, so the icon takes the place of the first character of the
        // EXTRA_SPACE text, ahead of the no-locations message.
        val iconSpace = ImageSpan(requireContext(), R.drawable.ic_physical_meet_error, ImageSpan.ALIGN_CENTER)
        val space = "${getString(R.string.EXTRA_SPACE)} ${getString(R.string.NO_MEETING_LOCATIONS_AVAILABLE,targetUserName)}"
        layoutBottomSheetBinding.txtNoLocation.text =
            SpannableString(space).apply { setSpan(iconSpace, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        return bottomSheet
    }

    /**
     * Removes the dim flag added when the dialog was built; the same is done in onDismiss.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        bottomSheet.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        bottomSheet.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

    }
}
