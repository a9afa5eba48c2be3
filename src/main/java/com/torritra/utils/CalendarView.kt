/*
 * A month calendar widget. init inflates control_calendar, reads a date format attribute that
 * defaults to "MMMM yyyy", and hands clicks on the header buttons and grid cells to listener
 * classes that receive this view. update() then fills a 42-cell grid of dates, starting on the
 * Monday on or before the first of the month held in calendar. It also formats the header title in
 * a locale looked up from preferences for the current event. DayAdapter draws each cell: dates
 * outside startMill..endMill are dimmed unless cameFrom is set, and at most one cell is
 * highlighted, chosen in the order tapped position, selectedDate, then today.
 */
package com.torritra.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.core.content.ContextCompat
import app.feed.presenter.NextButtonClickListener
import prefs.LocaleKeyResolver
import app.profile.ViewClickHandler
import app.ui.CalendarItemClickListener
import app.ui.CalendarItemLongClickListener
import app.ui.DateHelper
import app.ui.PrefsStore
import com.torritra.application.TorritraApplicationClass
import com.torritra.di.Store
import com.torritra.exin2022.R
import config.EventIdProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CalendarView : LinearLayout {

    /**
     * Pattern for the header title, taken from styleable index 0 in init.
     */
    private var dateFormat: String? = null
    private lateinit var header: LinearLayout
    private lateinit var prevButton: FrameLayout
    private lateinit var nextButton: FrameLayout
    private lateinit var dateDisplay: TextView
    private lateinit var grid: GridView
    /**
     * The month being shown. update() only reads it, so the displayed month changes only when this
     * Calendar is changed before update() runs.
     */
    @JvmField val calendar = Calendar.getInstance()
    /**
     * Replaced by a new DayAdapter on every update(), which resets selectedPosition to -1.
     */
    var adapter: DayAdapter? = null
    /**
     * The setter is renamed for Java because the setEventHandler method below has the same JVM
     * signature.
     */
    @set:JvmName("assignEventHandler") var eventHandler: DateSelectionListener? = null
    /**
     * Epoch-millisecond bounds, both inclusive, between which cells are drawn as active.
     */
    var startMill: Long = 1620130662153
    var endMill: Long = 1621449000000
    /**
     * When non-empty, every cell is drawn active whatever its date; update() only overwrites it
     * with a non-empty value, so update() cannot clear it.
     */
    var cameFrom = ""
    interface DateSelectionListener {
        fun onDateClick(date: Date?)
        fun onDateLongClick(date: Date?)
    }

    /**
     * A bound of 0 means "keep the current one", so update() can never set a bound to zero;
     * setStartEndMilli can.
     */
    fun update(startMillisecond: Long = 0, endMillisecond: Long = 0,selectedDate:String="",cameFrom:String="") {


        if (startMillisecond!=0L)
            startMill = startMillisecond

        if(endMillisecond!=0L)
            endMill = endMillisecond


        if (cameFrom.isNotEmpty()){
            this.cameFrom = cameFrom
        }

        // The grid is built on a copy so the displayed month stays unchanged
        val gridCalendar = calendar.clone() as Calendar
        gridCalendar[Calendar.DAY_OF_MONTH] = 1
        val days = ArrayList<Date?>()
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. The grid is stepped back so that
        // Monday fills the first column. For example, a month starting on Wednesday (4) gives (4 +
        // 5) % 7 = 2, so the grid begins two days earlier, on Monday.
        var dayInMonth = (gridCalendar[Calendar.DAY_OF_WEEK] + 5) % 7
        // Negated so the add below moves backwards. A month starting on Monday (2) gives 0 and
        // adds no leading days; one starting on Sunday (1) gives 6.
        dayInMonth = -dayInMonth

        gridCalendar.add(Calendar.DAY_OF_MONTH, dayInMonth)
        // Six weeks of seven days covers any month, since at most 6 leading days plus 31 days is
        // 37; the rest come from the next month.
        while (days.size < 42) {
            days.add(gridCalendar.time)
            gridCalendar.add(Calendar.DAY_OF_MONTH, 1)
        }

        // selectedDate only affects the first highlight, while the new adapter's selectedPosition
        // is still -1.
        adapter = DayAdapter(context, days,selectedDate)
        grid.adapter = adapter
        val eventId = EventIdProvider.getEventId()
        val appContext = TorritraApplicationClass.appContext
        // Creates the shared PrefsStore on first use, with a private preferences file named from
        // the theme string and Store.preferenceSuffix; appContext!! throws if the application
        // context is not set.
        if (PrefsStore.instance == null) {
            PrefsStore.instance = PrefsStore()
            PrefsStore.instance?.preferences = appContext!!.getSharedPreferences(
                "TORRITRA_APP_" + appContext.getString(R.string.TORRITRA_THEME) + '_' + Store.preferenceSuffix,
                0
            )
        }
        val prefsStore = PrefsStore.instance
        // Falls back to "EN" when there is no store; LocaleKeyResolver is given the "EN" default
        // as well.
        val localeCode = if (prefsStore != null) {
            LocaleKeyResolver.getLocale(eventId, "LOCALE_BY_EVENT_", prefsStore, "EN")
        } else {
            "EN"
        }
        val sdf = SimpleDateFormat(dateFormat, Locale(localeCode))
        // The title is formatted in the time zone from DateHelper, so near midnight its month can
        // differ from the device zone.
        sdf.timeZone = DateHelper.getLocalTimeZone2(context)
        dateDisplay.text = sdf.format(calendar.time)
        calendar[Calendar.MONTH]
        header.setBackgroundColor(resources.getColor(R.color.white))
    }

    /**
     * Order matters: the layout must be inflated before findViewById, and update() runs last
     * because it needs grid, header and dateDisplay.
     */
    private fun init(context: Context, set: AttributeSet?) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.control_calendar, this)
        val typedArray = getContext().obtainStyledAttributes(set, R.styleable.CalendarView)
        // The finally block recycles the TypedArray even if reading the attribute throws.
        try {
            dateFormat = typedArray.getString(0)
            if (dateFormat == null) dateFormat = "MMMM yyyy"
        } finally {
            typedArray.recycle()
        }
        header = findViewById<View>(R.id.calendar_header) as LinearLayout
        prevButton = findViewById<View>(R.id.calendar_prev_button) as FrameLayout
        nextButton = findViewById<View>(R.id.calendar_next_button) as FrameLayout
        dateDisplay = findViewById<View>(R.id.calendar_date_display) as TextView
        grid = findViewById<View>(R.id.calendar_grid) as GridView
        grid.scrollBarSize = 0
        val nextStroke = 2
        val nextColor = ContextCompat.getColor(getContext(), R.color.white)
        val nextBorder: Int = ContextCompat.getColor(getContext(), R.color.color_e0e0e0)
        // Both header buttons get the same white rounded background with a 2-wide stroke in
        // color_e0e0e0.
        nextButton.background = RoundedDrawable.create(
            nextColor,
            getContext().resources.getDimension(R.dimen._500sdp),
            nextStroke,
            nextBorder,
            1
        )
        val prevStroke = 2
        val prevColor = ContextCompat.getColor(getContext(), R.color.white)
        val prevBorder: Int = ContextCompat.getColor(getContext(), R.color.color_e0e0e0)
        prevButton.background = RoundedDrawable.create(
            prevColor,
            getContext().resources.getDimension(R.dimen._500sdp),
            prevStroke,
            prevBorder,
            1
        )
        nextButton.setOnClickListener(NextButtonClickListener(this))
        prevButton.setOnClickListener(ViewClickHandler(this))
        grid.onItemClickListener = CalendarItemClickListener(this)
        grid.onItemLongClickListener = CalendarItemLongClickListener(this)
        update()
    }

    fun setEventHandler(eventHandler: DateSelectionListener?) {
        this.eventHandler = eventHandler
    }

    /**
     * Unlike update(), this sets both bounds as given, zero included.
     */
    fun setStartEndMilli(startMillisecond: Long, endMillisecond: Long) {
        startMill = startMillisecond
        endMill = endMillisecond
    }

    constructor(context: Context?) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs)
    }

    /**
     * selectedDate is split on "-". Part [2] is read as the day and part [1] as a 1-based month,
     * which is why 1 is subtracted. Part [0] is never compared, so the same day and month match in
     * any year. A string with fewer than three parts, or with non-numeric parts, throws while a
     * cell is drawn.
     */
    inner class DayAdapter(context: Context?,model: ArrayList<Date?>?,val selectedDate:String) :
        ArrayAdapter<Date?>(
            context!!, R.layout.control_calendar_day, model
        ) {
        private val inflater: LayoutInflater
        /**
         * -1 means no cell has been tapped. Once it holds a cell index, only that cell is
         * highlighted, and the selectedDate and today checks are skipped.
         */
        var selectedPosition = -1
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val `object` = getItem(position)
            // Date's date, month (0-based) and year getters use the default time zone, and today
            // below is read the same way, so the comparisons line up.
            val day = `object`!!.date
            val month = `object`.month
            val year = `object`.year
            val today = Date()
            var view = convertView
            if (view == null) {
                view = inflater.inflate(R.layout.control_calendar_day, parent, false)
            }
            // Assumes control_calendar_day's root view is a TextView.
            view = view as TextView
            // The range test runs before any highlight, so a date outside the range is never
            // highlighted unless cameFrom is set.
            if ((`object`.time <= endMill && startMill <= `object`.time) || (cameFrom.isNotEmpty())) {
                if (selectedPosition != -1 && selectedPosition == position) {
                    view.setTextColor(ContextCompat.getColor(getContext(), R.color.white))
                    val selectDayColor = ContextCompat.getColor(getContext(), R.color.appColor)
                    val borderColor = ContextCompat.getColor(getContext(), R.color.appColor)
                    view.background = RoundedDrawable.create(
                        selectDayColor,
                        getContext().resources.getDimension(R.dimen._500sdp),
                        0,
                        borderColor,
                        1
                    )
                }else if (selectedPosition == -1 && selectedDate.isNotEmpty() && day == selectedDate.split("-").toTypedArray()[2].toInt() && month == selectedDate.split("-").toTypedArray()[1].toInt()-1){
                    view.setTextColor(ContextCompat.getColor(getContext(), R.color.white))
                    val selectDayColor = ContextCompat.getColor(getContext(), R.color.appColor)
                    val borderColor = ContextCompat.getColor(getContext(), R.color.appColor)
                    view.background = RoundedDrawable.create(
                        selectDayColor,
                        getContext().resources.getDimension(R.dimen._500sdp),
                        0,
                        borderColor,
                        1
                    )
                }else if (selectedPosition == -1 && selectedDate.isEmpty() && day == today.date && month == today.month && year ==
                    today.year
                ) {
                    view.setTextColor(ContextCompat.getColor(getContext(), R.color.white))
                    val selectDayColor = ContextCompat.getColor(getContext(), R.color.appColor)
                    val borderColor = ContextCompat.getColor(getContext(), R.color.appColor)
                    view.background = RoundedDrawable.create(
                        selectDayColor,
                        getContext().resources.getDimension(R.dimen._500sdp),
                        0,
                        borderColor,
                        1
                    )
                } else {
                    // Active cells that are not highlighted must clear colour and background,
                    // because recycled views may still carry an earlier highlight.
                    view.setTextColor(ContextCompat.getColor(getContext(), R.color.black))
                    view.background = null
                }
            } else {
                // Out-of-range cells also drop any background left on a recycled view.
                view.setTextColor(ContextCompat.getColor(getContext(), R.color.color_50_black))
                view.background = null
            }
            // Shows only the day of the month, so leading and trailing cells from neighbouring
            // months show their own day numbers.
            view.text = `object`.date.toString()
            return view
        }

        init {
            inflater = LayoutInflater.from(context)
        }
    }


    companion object {
        private const val DEFAULT_VALUE = 0

        /** Java callers write Kotlin's all-defaults call out in full: (view, 0, 0, null, null, 15). */
        @JvmStatic
        fun update(view: CalendarView, startMillisecond: Long, endMillisecond: Long, selectedDate: String?, cameFrom: String?, defaults: Int) =
            view.update(startMillisecond, endMillisecond, selectedDate ?: "", cameFrom ?: "")
    }
}
