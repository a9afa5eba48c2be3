/*
 * Shows a bottom-sheet dialog for picking a day on a calendar and a 12-hour time with AM/PM,
 * prefilled from the constructor's strings, and posts the choice as a ScheduleQuery on the default
 * EventBus. onCreateDialog builds everything: it inflates the binding, sizes and collapses the
 * sheet, parses or creates the starting date, and wires the calendar, the AM/PM group and the four
 * arrow frames. The arrow clicks go to onClick, which steps the hour and minute pickers within
 * fixed bounds. TimeSheetCallback ties the header alpha, the notch height and the window dim to
 * the drag position. layoutBottomSheetBinding and selectedDate are shared by all of these, and the
 * binding is assigned only in onCreateDialog, so onClick, the callback and applySelection all need
 * it to have run first.
 */
package app.bottomsheet

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.application.TorritraApplicationClass
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.utils.CalendarView
import androidx.core.content.ContextCompat
import config.EventIdProvider
import databinding.LayoutTimeSelectionBottomSheetBinding
import survey.DialogShowListener
import app.ui.DateHelper
import app.ui.PrefsStore
import app.events.ScheduleQuery
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The string parameters are presets, and an empty string means use the default: today, 12, 00 and
 * AM. selectedDatePassed is a yyyy-MM-dd day, and startMillis and endMillis bound the calendar.
 */
class TimeSelectionBottomSheet(notes: String?, val title: String?, val selectedDatePassed: String, val selectedHour: String, val selectedMinute: String, val selectedAmPm: String, val startMillis: Long, val endMillis: Long) : BottomSheetDialogFragment(), View.OnClickListener {

    lateinit var layoutBottomSheetBinding: LayoutTimeSelectionBottomSheetBinding
    /**
     * Starts null and is set in onCreateDialog to the parsed preset or to now. Calendar taps then
     * replace it and may set it to null, in which case applySelection falls back to the current
     * date.
     */
    var selectedDate: java.util.Date? = null
    /**
     * Bounds for the arrow steppers: hours run 1..12 and minutes 0..maxMinute. None of them wrap
     * around.
     */
    val minHour = 1
    val maxHour = 12
    val maxMinute = 59

    /**
     * The no-argument constructor lets the system recreate the fragment. It then has no title, no
     * preset and a 0..0 date range.
     */
    constructor() : this(null, null, "", "", "", "", 0, 0)

    fun setRadioButtonsColor(radioButton: RadioButton, context: Context) {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(-android.R.attr.state_pressed)
        )

        val colors = intArrayOf(
            ContextCompat.getColor(context, R.color.appColor),
            ContextCompat.getColor(context, R.color.color_808080),
            ContextCompat.getColor(context, R.color.color_808080)
        )

        radioButton.setTextColor(ColorStateList(states, colors))
    }

    /**
     * Assigned in onCreateDialog from the content view's parent, so it is unset until the dialog
     * is created.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    override fun onClick(v: View) {

        // frmNextMinu lowers the minute by one and pins at 0. At 0, a click sets 0 again and
        // passes false instead of true.
        if (v.id == R.id.frmNextMinu) {
            if (layoutBottomSheetBinding.minutePicker.value - 1 >= 0) {
                layoutBottomSheetBinding.minutePicker.setValue(layoutBottomSheetBinding.minutePicker.value - 1, true)
            } else {
                layoutBottomSheetBinding.minutePicker.setValue(0, false)
            }
        } else if (v.id == R.id.frmPrevMinu) {
            // frmPrevMinu raises the minute, and at 59 it stays at 59.
            if ((layoutBottomSheetBinding.minutePicker.value + 1 <= maxMinute) && (layoutBottomSheetBinding.minutePicker.value != maxMinute)) {
                layoutBottomSheetBinding.minutePicker.setValue(layoutBottomSheetBinding.minutePicker.value + 1, true)
            } else {
                layoutBottomSheetBinding.minutePicker.setValue(maxMinute, false)
            }
        } else if (v.id == R.id.frmPrevHour) {
            // frmPrevHour raises the hour up to 12. Going past 12 does not wrap to 1 or flip
            // AM/PM.
            if ((layoutBottomSheetBinding.hourPicker.value + 1 <= maxHour) && (layoutBottomSheetBinding.hourPicker.value != maxHour)) {
                layoutBottomSheetBinding.hourPicker.setValue(layoutBottomSheetBinding.hourPicker.value + 1, true)
            } else {
                layoutBottomSheetBinding.hourPicker.setValue(maxHour, false)
            }
        } else if (v.id == R.id.frmNextHour) {
            // frmNextHour lowers the hour and stops at 1.
            if (layoutBottomSheetBinding.hourPicker.value - 1 >= minHour) {
                layoutBottomSheetBinding.hourPicker.setValue(layoutBottomSheetBinding.hourPicker.value - 1, true)
            } else {
                layoutBottomSheetBinding.hourPicker.setValue(minHour, false)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog. The typed
        // dialog is passed to TimeSheetCallback so it can change the window flags.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Dimming starts on, and onStateChanged later clears it while the sheet is fully expanded.
        dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        layoutBottomSheetBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_time_selection_bottom_sheet,
            null, false
        )
        dialog.setContentView(layoutBottomSheetBinding.root)

        // After setContentView the root sits inside the dialog's bottom-sheet container, and
        // BottomSheetBehavior.from needs that container rather than the root itself.
        val parent = layoutBottomSheetBinding.root.parent as View
        bottomSheetBehavior = BottomSheetBehavior.from(parent)

        // The notch starts at the _10dp height. onSlide scales it from this value down to 0 as the
        // sheet opens.
        val defaultTopHolderHeight = resources.getDimension(R.dimen._10dp).toInt()
        val notchParams = layoutBottomSheetBinding.relNotch.layoutParams as ViewGroup.LayoutParams
        notchParams.height = defaultTopHolderHeight
        layoutBottomSheetBinding.relNotch.layoutParams = notchParams

        // Peek at two thirds of the screen height
        val statusBarHeight = Resources.getSystem().displayMetrics.heightPixels - Resources.getSystem().displayMetrics.heightPixels / 3
        bottomSheetBehavior.setPeekHeight(statusBarHeight)
        // 4 is BottomSheetBehavior.STATE_COLLAPSED, so the sheet opens at the peek height.
        bottomSheetBehavior.setState(4)
        if (selectedDatePassed.length > 0) {
            // The parse locale comes from the preference LOCALE_BY_EVENT_<eventId>, defaulting to
            // "EN". An unparseable preset makes parse throw ParseException.
            val eventId = EventIdProvider.instance.getEventId()
            val appContext = TorritraApplicationClass.getAppContext()
            // Open the shared preferences store on first use
            if (PrefsStore.instance == null) {
                PrefsStore.instance = PrefsStore()
                PrefsStore.instance?.preferences = appContext.getSharedPreferences(
                    "TORRITRA_APP_" + appContext.getString(R.string.TORRITRA_THEME) + '_' + Store.prefsSuffix, 0
                )
            }
            val prefsStore = PrefsStore.instance
            val localeCode = if (prefsStore == null) "EN" else prefsStore.getString("LOCALE_BY_EVENT_$eventId", "EN")
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", java.util.Locale(localeCode))
            dateFormat.timeZone = DateHelper.getLocalTimeZone2(requireContext())
            selectedDate = dateFormat.parse(selectedDatePassed)
        } else {
            selectedDate = java.util.Date()
        }
        layoutBottomSheetBinding.radioAM.setTag("AM")
        layoutBottomSheetBinding.radioPM.setTag("PM")
        // Only a case-insensitive "pm" checks PM. Anything else, empty included, checks AM.
        if ((selectedAmPm.length > 0) && (selectedAmPm.equals("pm", true))) {
            layoutBottomSheetBinding.radioPM.setChecked(true)
        } else {
            layoutBottomSheetBinding.radioAM.setChecked(true)
        }
        dialog.setOnShowListener(DialogShowListener(dialog, this))

        bottomSheetBehavior.addBottomSheetCallback(TimeSheetCallback(dialog, this, defaultTopHolderHeight))

        layoutBottomSheetBinding.imgPrevHour.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.appColor
            )
        )
        layoutBottomSheetBinding.imgNextHour.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.appColor
            )
        )
        layoutBottomSheetBinding.imgPrevMinu.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.appColor
            )
        )
        layoutBottomSheetBinding.imgNextMinu.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.appColor
            )
        )
        // Taps write straight into selectedDate, so applySelection posts whatever day was tapped
        // last. Long clicks are ignored.
        layoutBottomSheetBinding.calendarView.setEventHandler(object : CalendarView.DateSelectionListener {

            override fun onDateClick(date: java.util.Date?) {
                selectedDate = date
            }

            override fun onDateLongClick(date: java.util.Date?) {}
        }
        )
        // Both branches hand update a yyyy-MM-dd string, either the preset as given or today
        // formatted with the same locale and time zone used for parsing.
        layoutBottomSheetBinding.calendarView.setStartEndMilli(startMillis, endMillis)
        if (selectedDatePassed.length > 0) {
            layoutBottomSheetBinding.calendarView.update(startMillis, endMillis, selectedDatePassed)
        } else {
            val eventId = EventIdProvider.instance.getEventId()
            val appContext = TorritraApplicationClass.getAppContext()
            if (PrefsStore.instance == null) {
                PrefsStore.instance = PrefsStore()
                PrefsStore.instance?.preferences = appContext.getSharedPreferences(
                    "TORRITRA_APP_" + appContext.getString(R.string.TORRITRA_THEME) + '_' + Store.prefsSuffix, 0
                )
            }
            val prefsStore = PrefsStore.instance
            val localeCode = if (prefsStore != null) prefsStore.getString("LOCALE_BY_EVENT_$eventId", "EN") else "EN"
            val result = SimpleDateFormat("yyyy-MM-dd", java.util.Locale(localeCode)).apply {
                timeZone =
                    DateHelper.getLocalTimeZone2(requireContext())
            }.format(selectedDate!!)
            layoutBottomSheetBinding.calendarView.update(startMillis, endMillis, result)
        }

        // Each radio shows appColor when checked and 808080 otherwise.
        setRadioButtonsColor(layoutBottomSheetBinding.radioAM, requireContext())
        setRadioButtonsColor(layoutBottomSheetBinding.radioPM, requireContext())

        layoutBottomSheetBinding.radioGroup.setOnCheckedChangeListener(RadioCheckListener())
        // toInt throws NumberFormatException on a non-numeric preset. The hour preset is passed
        // through without being checked against 1..12.
        if (selectedHour.length > 0) {
            layoutBottomSheetBinding.hourPicker.setValue(selectedHour.toInt(), false)
        } else {
            layoutBottomSheetBinding.hourPicker.setValue(maxHour, false)
        }
        if (selectedMinute.length > 0) {
            layoutBottomSheetBinding.minutePicker.setValue(selectedMinute.toInt(), false)
        } else {
            layoutBottomSheetBinding.minutePicker.setValue(0, false)
        }
        // All four arrow frames share onClick, which tells them apart by view id.
        layoutBottomSheetBinding.frmNextHour.setOnClickListener(this)
        layoutBottomSheetBinding.frmPrevHour.setOnClickListener(this)
        layoutBottomSheetBinding.frmNextMinu.setOnClickListener(this)
        layoutBottomSheetBinding.frmPrevMinu.setOnClickListener(this)
        return dialog
    }

    // Fades the header in and shrinks the notch while the sheet is dragged open
    private inner class TimeSheetCallback(
        private val dialog: BottomSheetDialog,
        private val fragment: TimeSelectionBottomSheet,
        private val defaultTopHolderHeight: Int
    ) : BottomSheetBehavior.BottomSheetCallback() {

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Offsets below 0 occur between hidden and collapsed and are skipped, so the header
            // and notch keep their collapsed look while the sheet is dragged down.
            if (0.00 <= slideOffset && slideOffset <= 1.00) {
                fragment.layoutBottomSheetBinding.headerLayout.setAlpha(slideOffset)

                val y = 1 - slideOffset
                val peekHeight = defaultTopHolderHeight
                (fragment.layoutBottomSheetBinding.relNotch.layoutParams as ViewGroup.LayoutParams).let {
                    // The notch shrinks as the header fades in. With a 30 px default and an offset
                    // of 0.25, the height is (0.75 * 30).toInt() = 22 px and the alpha is 0.25.
                    it.height = (y * peekHeight).toInt()
                    fragment.layoutBottomSheetBinding.relNotch.setLayoutParams(it)
                }

            }
        }

        override fun onStateChanged(bottomSheetDialogView: View, newState: Int) {
            // No background dim while fully expanded
            if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                val window: Window? = dialog.getWindow()
                window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            } else {
                val window: Window? = dialog.getWindow()
                window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
            // A sheet swiped to hidden also dismisses the fragment, so it does not stay attached
            // after it leaves the screen.
            if(BottomSheetBehavior.STATE_HIDDEN == newState) {
                fragment.dismiss();
            }
        }
    }

    /**
     * Apply on the bottom bar: the chosen day, hour, minute and AM/PM go out as a ScheduleQuery for
     * the field named by title ("start date", "end date"), and the sheet closes.
     */
    fun applySelection() {
        // The output day is formatted with Locale.ENGLISH rather than the stored event locale,
        // while still using the same time zone as parsing.
        val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        dayFormat.timeZone = DateHelper.getLocalTimeZone2(requireContext())
        // AM is the fallback whenever PM is not checked.
        val amPm = if (layoutBottomSheetBinding.radioPM.isChecked) "PM" else "AM"
        // A null title is sent as "". Hour and minute are zero-padded to two digits, so hour 7 and
        // minute 5 become "07" and "05".
        EventBus.getDefault().post(ScheduleQuery(title ?: "", dayFormat.format(selectedDate ?: Date()),
            "%02d".format(layoutBottomSheetBinding.hourPicker.value), "%02d".format(layoutBottomSheetBinding.minutePicker.value), amPm))
        dismiss()
    }

    companion object {
        /**
         * The class's simple name, for use as a fragment tag.
         */
        val TAG = TimeSelectionBottomSheet::class.java.simpleName
    }
}
