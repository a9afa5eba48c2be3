/*
 * Formats and parses dates and times for the current event, using a locale and a time zone read
 * from shared preferences keyed by the event id. Most methods first create the PrefsStore
 * singleton if it is missing, read "LOCALE_BY_EVENT_<eventId>" (default "EN"), and build a
 * SimpleDateFormat with that locale and the zone from getLocalTimeZone2. getLocalTimeZone2,
 * getTimePattern, getDateTimePattern and getTimeZoneShortName read AppPrefs instead, whose file
 * name is built from the app_name string rather than the theme string. Several methods call
 * Locale.setDefault, so the process-wide default locale changes as a side effect of formatting.
 * The relative-label methods build on formatMillis and formatDate, and getTimeZone and toTimeDate
 * just delegate.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import com.torritra.application.TorritraApplicationClass
import com.torritra.di.Store
import com.torritra.exin2022.R
import config.EventIdProvider
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

object DateHelper {

    /**
     * Compares today and the given epoch-millis string, both rendered as "dd MMMM yyyy" in the
     * event zone, so two instants on the same calendar day there are equal. A non-numeric string
     * makes toLong throw before formatMillis is reached, and if formatMillis fails for both
     * values, both sides are "" and the result is true.
     */
    fun isSameDayAsToday(dateMilli: String, context: Context) : Boolean{
        val resultNow = formatMillis(Calendar.getInstance().timeInMillis, "dd MMMM yyyy", context)
        val resultPassed = formatMillis(dateMilli.toLong(), "dd MMMM yyyy", context)
        val TAG = "Time Now => $resultNow Date Passed => $resultPassed"
        System.out.println(TAG)
      return if (resultNow == resultPassed){
           true
        }else{
            false
        }

    }
    /**
     * Parses a date string with the caller's pattern in the event locale and time zone and returns
     * epoch millis; an unparseable string makes parse throw ParseException. It also sets the
     * default locale to the event locale.
     */
    fun parseDateToMillis(date: String, pattern : String, context: Context) : Long {
        val eventId = EventIdProvider.eventId
        val appContext = TorritraApplicationClass.getAppContext()
        // Lazily create the themed preferences store holding the event locale
        if (PrefsStore.instance == null) {
            PrefsStore.instance = PrefsStore()
            val store = PrefsStore.instance
            if (store != null) {
                store.sharedPreferences = appContext.getSharedPreferences(
                    "TORRITRA_APP_" + appContext.getString(R.string.TORRITRA_THEME) + "_" + Store.preferenceFileSuffix, 0
                )
            }
        }
        val prefs = PrefsStore.instance
        // A missing key or a null store falls back to "EN", so Locale("en") is used.
        val lan = prefs?.getString("LOCALE_BY_EVENT_$eventId", "EN") ?: "EN"
        val locale = Locale(lan)
        // Changes the process-wide default, which affects any later formatter built without an
        // explicit locale.
        Locale.setDefault(locale)
        val df = SimpleDateFormat(pattern, locale)
        // Without this the formatter would use the device zone, and the same string would map to
        // different millis on devices in other zones.
        df.timeZone = getLocalTimeZone2(context)
        val jobDate = df.parse(date)
        return jobDate.time
    }

    /**
     * Does the same parsing as parseDateToMillis but leaves the default locale unchanged.
     */
    @SuppressLint("SimpleDateFormat")
    fun parseDateWithFormat(dateToConvert: String, format: String, context: Context): Long {
        val eventId = EventIdProvider.eventId
        val appContext = TorritraApplicationClass.getAppContext()
        if (PrefsStore.instance == null) {
            PrefsStore.instance = PrefsStore()
            val store = PrefsStore.instance
            if (store != null) {
                store.sharedPreferences = appContext.getSharedPreferences(
                    "TORRITRA_APP_" + appContext.getString(R.string.TORRITRA_THEME) + "_" + Store.preferenceFileSuffix, 0
                )
            }
        }
        val prefs = PrefsStore.instance
        val lan = prefs?.getString("LOCALE_BY_EVENT_$eventId", "EN") ?: "EN"
        val locale = Locale(lan)
        val simpleDateFormat = SimpleDateFormat(format, locale)
        simpleDateFormat.timeZone = getLocalTimeZone2(context)
        val date: Date = simpleDateFormat.parse(dateToConvert)
        return date.time
    }

    /**
     * Renders millis as "dd/MM/yyyy" in the event zone; getRelativeDayLabel compares these strings
     * to detect tomorrow.
     */
    fun formatDate(millis: Long, context: Context): String{
        val eventId = EventIdProvider.eventId
        val appContext = TorritraApplicationClass.getAppContext()
        if (PrefsStore.instance == null) {
            PrefsStore.instance = PrefsStore()
            val store = PrefsStore.instance
            if (store != null) {
                store.sharedPreferences = appContext.getSharedPreferences(
                    "TORRITRA_APP_" + appContext.getString(R.string.TORRITRA_THEME) + "_" + Store.preferenceFileSuffix, 0
                )
            }
        }
        val prefs = PrefsStore.instance
        val lan = prefs?.getString("LOCALE_BY_EVENT_$eventId", "EN") ?: "EN"
        val locale = Locale(lan)
        val dateFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy", locale)
        dateFormat.timeZone = getLocalTimeZone2(context)
        // The value is formatted twice, once for the log line and once for the return.
        val timings = "timings = ${dateFormat.format(millis)}"
        println(timings)
        return dateFormat.format(millis)
    }

    /**
     * Renders millis as a 24-hour "HH:mm" time in the event zone, regardless of the stored 24-hour
     * preference.
     */
    fun formatTime(millis: Long, context: Context): String{
        val eventId = EventIdProvider.eventId
        val appContext = TorritraApplicationClass.getAppContext()
        if (PrefsStore.instance == null) {
            PrefsStore.instance = PrefsStore()
            val store = PrefsStore.instance
            if (store != null) {
                store.sharedPreferences = appContext.getSharedPreferences(
                    "TORRITRA_APP_" + appContext.getString(R.string.TORRITRA_THEME) + "_" + Store.preferenceFileSuffix, 0
                )
            }
        }
        val prefs = PrefsStore.instance
        val lan = prefs?.getString("LOCALE_BY_EVENT_$eventId", "EN") ?: "EN"
        val locale = Locale(lan)
        val dateFormat: DateFormat = SimpleDateFormat("HH:mm", locale)
        dateFormat.timeZone = getLocalTimeZone2(context)
        val timings = "timings = ${dateFormat.format(millis)}"
        println(timings)
        return dateFormat.format(millis)
    }

    /**
     * Picks TODAY or YESTERDAY by comparing only the day-of-month fields of now and the session
     * date in the event zone, otherwise formats the date with the caller's pattern. For example,
     * day 10 now against day 9 gives a difference of 1, so the result is YESTERDAY; month and year
     * are not compared.
     */
    fun getRelativeDateLabel(context: Context, date: Date, dateFormat: String): String {
        val sessionDate = Calendar.getInstance()
        sessionDate.time = date
        // The zone is applied after setting the time, so the instant stays the same and only the
        // fields read by get change.
        sessionDate.timeZone = getLocalTimeZone2(context)
        val eventId = EventIdProvider.eventId
        val appContext = TorritraApplicationClass.getAppContext()
        if (PrefsStore.instance == null) {
            PrefsStore.instance = PrefsStore()
            val store = PrefsStore.instance
            if (store != null) {
                store.sharedPreferences = appContext.getSharedPreferences(
                    "TORRITRA_APP_" + appContext.getString(R.string.TORRITRA_THEME) + "_" + Store.preferenceFileSuffix, 0
                )
            }
        }
        val prefs = PrefsStore.instance
        val lan = prefs?.getString("LOCALE_BY_EVENT_$eventId", "EN") ?: "EN"
        val locale = Locale(lan)
        Locale.setDefault(locale)
        val nowDate = Calendar.getInstance()
        nowDate.timeZone = getLocalTimeZone2(context)
        val label =
            when {
                nowDate.get(Calendar.DATE) == sessionDate.get(Calendar.DATE) -> {
                    context.getString(R.string.TODAY)
                }

                nowDate.get(Calendar.DATE) - sessionDate.get(Calendar.DATE) == 1 -> {
                    context.getString(R.string.YESTERDAY)
                }

                else -> {
                    val sdf = SimpleDateFormat(dateFormat, locale)
                    sdf.timeZone = getLocalTimeZone2(context)
                    sdf.format(sessionDate.time)
                }
            }
        return label
    }

    /**
     * Builds an English ordinal day such as "21st" followed by the short month name, taking its
     * locale from CommonUtils2.getLocaleByEvent2 instead of the inline preference lookup.
     */
    fun formatDayWithOrdinal(
        millis: Long,
        context: Context,
        includeYear: Boolean = false
    ): String {
        val locale = CommonUtils2.getLocaleByEvent2()
        Locale.setDefault(locale)
        val date = Date(millis)
        val sdf = SimpleDateFormat("d", locale).apply {
            timeZone = getLocalTimeZone2(context)
        }
        val day = sdf.format(date)
        // The suffix is chosen from the unpadded "d" value, but the pattern prints "dd", so day 1
        // renders as "01st", day 12 as "12th" because of the 11 to 13 exclusions, and day 22 as
        // "22nd".
        val monthSuffix = when {
            day.endsWith("1") && !day.endsWith("11") -> java.text.SimpleDateFormat("dd'st' MMM", locale)
            day.endsWith("2") && !day.endsWith("12") -> java.text.SimpleDateFormat("dd'nd' MMM", locale)
            day.endsWith("3") && !day.endsWith("13") -> java.text.SimpleDateFormat("dd'rd' MMM", locale)
            else -> java.text.SimpleDateFormat("dd'th' MMM", locale)
        }
        var tempDate = monthSuffix.format(date)
        if (includeYear) {
            // With includeYear, ", yyyy" is appended, giving for example "03rd" plus the month,
            // then ", 2024".
            tempDate += ", "+java.text.SimpleDateFormat("yyyy", CommonUtils2.getLocaleByEvent2()).format(date)
        }
        return tempDate
    }

    /**
     * Formats millis with any pattern in the event locale and zone. Any exception, such as an
     * invalid pattern, is swallowed and the method returns "". isSameDayAsToday and
     * getRelativeDayLabel depend on it.
     */
    fun formatMillis(millis: Long, timeFormat :String, context: Context): String {
        try {
            val eventId = EventIdProvider.eventId
            val appContext = TorritraApplicationClass.getAppContext()
            if (PrefsStore.instance == null) {
                PrefsStore.instance = PrefsStore()
                val store = PrefsStore.instance
                if (store != null) {
                    store.sharedPreferences = appContext.getSharedPreferences(
                        "TORRITRA_APP_" + appContext.getString(R.string.TORRITRA_THEME) + "_" + Store.preferenceFileSuffix, 0
                    )
                }
            }
            val prefs = PrefsStore.instance
            val lan = prefs?.getString("LOCALE_BY_EVENT_$eventId", "EN") ?: "EN"
            val locale = Locale(lan)
            Locale.setDefault(locale)
            val sdf = SimpleDateFormat(timeFormat,locale)
            val dateString: String
            sdf.timeZone = getLocalTimeZone2(context)
            dateString = sdf.format(Date(millis))
            return dateString
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * Chooses a date-time pattern from the per-event "IS_24_HOUR_FORMAT_<eventId>" flag, which
     * defaults to false.
     */
    fun getDateTimePattern(context: Context): String {
        if (AppPrefs.instance == null) {
            AppPrefs.instance = AppPrefs()
            val appPrefs = AppPrefs.instance
            if (appPrefs != null) {
                appPrefs.sharedPreferences = context.getSharedPreferences(
                    "TORRITRA_APP_" + context.getString(io.agora.rtc.R.string.app_name) + "_" + Store.preferenceFileSuffix, 0
                )
            }
        }
        val is24Hours = AppPrefs.instance?.getBoolean(
            "IS_24_HOUR_FORMAT_" + EventIdProvider.eventId, false
        )
        // Both patterns use "hh", the 12-hour field; the true branch also adds the am/pm marker.
        return if (is24Hours!!) "yyyy-MM-dd hh:mm a" else "yyyy-MM-dd hh:mm"
    }

    /**
     * Returns TODAY when the date matches today as a "dd MMMM yyyy" string, TOMORROW when its
     * "dd/MM/yyyy" form equals that of now plus one day in the event zone, and otherwise "d MMM,
     * yyyy".
     */
    fun getRelativeDayLabel(context: Context,dateMilli: String): String {
        val resultNow = formatMillis(Calendar.getInstance().timeInMillis, "dd MMMM yyyy", context)
        val resultPassed = formatMillis(dateMilli.toLong(), "dd MMMM yyyy", context)
        val TAG = "Time Now => $resultNow Date Passed => $resultPassed"
        System.out.println(TAG)
        return if (resultNow == resultPassed){

            context.resources.getString(R.string.TODAY)
        }else{
            val tomorrow = Calendar.getInstance()
            tomorrow.timeZone = DateHelper.getLocalTimeZone2(context)
            // Adding one DATE in a calendar set to the event zone moves to the same wall-clock
            // time on the next day there, even across a daylight-saving change.
            tomorrow.add(Calendar.DATE, 1)
            val calendar = Calendar.getInstance()
            calendar.timeZone = DateHelper.getLocalTimeZone2(context)
            calendar.timeInMillis = dateMilli.toLong()
            if (DateHelper.formatDate(tomorrow.timeInMillis,context) == DateHelper.formatDate(calendar.timeInMillis,context)){
                 context.resources.getString(R.string.TOMORROW)
            }else{
                DateHelper.formatMillis(dateMilli.toLong(),"d MMM, yyyy", context)
            }
        }

    }

    /**
     * Works like formatDayWithOrdinal, but uses the inline preference locale and appends the time
     * in the pattern from getTimePattern. For example, 2 March at 14:05 with the 24-hour flag set
     * becomes "02nd" plus the month abbreviation and "14:05".
     */
    fun formatDateWithOrdinal(millis: Long, context: Context): String {
        val eventId = EventIdProvider.eventId
        val appContext = TorritraApplicationClass.getAppContext()
        if (PrefsStore.instance == null) {
            PrefsStore.instance = PrefsStore()
            val store = PrefsStore.instance
            if (store != null) {
                store.sharedPreferences = appContext.getSharedPreferences(
                    "TORRITRA_APP_" + appContext.getString(R.string.TORRITRA_THEME) + "_" + Store.preferenceFileSuffix, 0
                )
            }
        }
        val prefs = PrefsStore.instance
        val lan = prefs?.getString("LOCALE_BY_EVENT_$eventId", "EN") ?: "EN"
        val locale = Locale(lan)
        Locale.setDefault(locale)
        val date = Date(millis)
        val sdf = SimpleDateFormat("d", locale).apply {
            timeZone = getLocalTimeZone2(context)
        }
        val day = sdf.format(date)
        // The time pattern is put into every branch because each branch builds its own format
        // string.
        val timePattern = getTimePattern(context)
        val monthSuffix = when {
            day.endsWith("1") && !day.endsWith("11") -> java.text.SimpleDateFormat("dd'st' MMM $timePattern", locale)
            day.endsWith("2") && !day.endsWith("12") -> java.text.SimpleDateFormat("dd'nd' MMM $timePattern", locale)
            day.endsWith("3") && !day.endsWith("13") -> java.text.SimpleDateFormat("dd'rd' MMM $timePattern", locale)
            else -> java.text.SimpleDateFormat("dd'th' MMM $timePattern", locale)
        }
        return monthSuffix.format(date)
    }

    /**
     * Returns "HH:mm" when the per-event 24-hour flag is set and "hh:mm a" otherwise; the flag
     * defaults to false, so 12-hour is the default.
     */
    fun getTimePattern(context: Context): String {
        if (AppPrefs.instance == null) {
            AppPrefs.instance = AppPrefs()
            val appPrefs = AppPrefs.instance
            if (appPrefs != null) {
                appPrefs.sharedPreferences = context.getSharedPreferences(
                    "TORRITRA_APP_" + context.getString(io.agora.rtc.R.string.app_name) + "_" + Store.preferenceFileSuffix, 0
                )
            }
        }
        val is24Hours = AppPrefs.instance?.getBoolean(
            "IS_24_HOUR_FORMAT_" + EventIdProvider.eventId, false
        )
        return if (is24Hours!!) "HH:mm" else "hh:mm a"
    }

    /**
     * Returns the zone named by "TimeZoneName_<eventId>", or the device default when the value is
     * missing or empty. Almost every other method here calls it once or more per call.
     */
    fun getLocalTimeZone2(context: Context): TimeZone {
        if (AppPrefs.instance == null) {
            AppPrefs.instance = AppPrefs()
            val appPrefs = AppPrefs.instance
            if (appPrefs != null) {
                appPrefs.sharedPreferences = context.getSharedPreferences(
                    "TORRITRA_APP_" + context.getString(io.agora.rtc.R.string.app_name) + "_" + Store.preferenceFileSuffix, 0
                )
            }
        }
        val prefs = AppPrefs.instance
        val timeZone = prefs?.getString(
            "TimeZoneName_" + EventIdProvider.eventId, ""
        ) ?: ""
        return if (timeZone.isNotEmpty()) {
            // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so a stored
            // display-style name that is not a valid ID resolves to GMT and not to the device
            // zone.
            TimeZone.getTimeZone(timeZone)
        } else TimeZone.getDefault()

        }

    /**
     * Formats only the time of day, using getTimePattern, in the event locale and zone.
     */
    fun formatDateTime(millis: Long, context: Context): String{
        val pattern = getTimePattern(context)
        val eventId = EventIdProvider.eventId
        val appContext = TorritraApplicationClass.getAppContext()
        if (PrefsStore.instance == null) {
            PrefsStore.instance = PrefsStore()
            val store = PrefsStore.instance
            if (store != null) {
                store.sharedPreferences = appContext.getSharedPreferences(
                    "TORRITRA_APP_" + appContext.getString(R.string.TORRITRA_THEME) + "_" + Store.preferenceFileSuffix, 0
                )
            }
        }
        val prefs = PrefsStore.instance
        val lan = prefs?.getString("LOCALE_BY_EVENT_$eventId", "EN") ?: "EN"
        val locale = Locale(lan)
        Locale.setDefault(locale)
        val date = Date(millis)
        val sdf = java.text.SimpleDateFormat(pattern, locale)
        sdf.timeZone = getLocalTimeZone2(context)
        return sdf.format(date)
    }

    /**
     * Derives a short offset label from the stored zone name in three steps. First comes any
     * "+hh:mm" or "-hh:mm" in the text. Failing that, the second space-separated word is used.
     * Failing that, the zone's short display name is used with "GMT" removed, so "GMT+05:30" gives
     * "+05:30".
     */
    fun getTimeZoneShortName(context: Context): String {
        if (AppPrefs.instance == null) {
            AppPrefs.instance = AppPrefs()
            val appPrefs = AppPrefs.instance
            if (appPrefs != null) {
                appPrefs.sharedPreferences = context.getSharedPreferences(
                    "TORRITRA_APP_" + context.getString(io.agora.rtc.R.string.app_name) + "_" + Store.preferenceFileSuffix, 0
                )
            }
        }
        val prefs = AppPrefs.instance
        val timeZoneText = prefs?.getString("TimeZoneName_${EventIdProvider.eventId}", "") ?: ""
        val regex = "[+-][0-9]{2}:[0-9]{2}"
        val p = Pattern.compile(regex)
        val m = p.matcher(timeZoneText)
        var formattedTimeZone = ""
        // A failed find leaves the matcher at the end, and find(0) resets it and searches again
        // from the start of the text.
        if (m.find() || m.find(0)) {
            formattedTimeZone = m.group()
        }
        if (formattedTimeZone.isEmpty()) {
            if (timeZoneText.split(" ").size > 1) {
                formattedTimeZone = timeZoneText.split(" ").get(1).orEmpty()
            }
        }
        if (formattedTimeZone.isEmpty()) {
            formattedTimeZone =
                getLocalTimeZone2(context).getDisplayName(false, TimeZone.SHORT).replace("GMT", "")
        }
        return formattedTimeZone
    }

    /**
     * Formats the date as "d MMM" in the event zone and returns the text before the first space,
     * that is, the day number without padding, such as "7".
     */
    fun getDayAndMonth(date: Date, context: Context): String {
        val eventId = EventIdProvider.eventId
        val appContext = TorritraApplicationClass.getAppContext()
        if (PrefsStore.instance == null) {
            PrefsStore.instance = PrefsStore()
            val store = PrefsStore.instance
            if (store != null) {
                store.sharedPreferences = appContext.getSharedPreferences(
                    "TORRITRA_APP_" + appContext.getString(R.string.TORRITRA_THEME) + "_" + Store.preferenceFileSuffix, 0
                )
            }
        }
        val prefs = PrefsStore.instance
        val lan = prefs?.getString("LOCALE_BY_EVENT_$eventId", "EN") ?: "EN"
        val locale = Locale(lan)
        val dateFormat: DateFormat = SimpleDateFormat("d MMM", locale)
        dateFormat.timeZone = getLocalTimeZone2(context)
        val tmpDate:String = dateFormat.format(date)
        var date = tmpDate.split(" ")
        return if(date[0] != null) date.get(0) else ""
    }

    /**
     * Returns the full weekday name ("EEEE") in the event locale for the date as seen in the event
     * zone.
     */
    fun getDayOfWeekName(date: Date, context: Context): String {
        val eventId = EventIdProvider.eventId
        val appContext = TorritraApplicationClass.getAppContext()
        if (PrefsStore.instance == null) {
            PrefsStore.instance = PrefsStore()
            val store = PrefsStore.instance
            if (store != null) {
                store.sharedPreferences = appContext.getSharedPreferences(
                    "TORRITRA_APP_" + appContext.getString(R.string.TORRITRA_THEME) + "_" + Store.preferenceFileSuffix, 0
                )
            }
        }
        val prefs = PrefsStore.instance
        val lan = prefs?.getString("LOCALE_BY_EVENT_$eventId", "EN") ?: "EN"
        val locale = Locale(lan)
        val dateFormat: DateFormat = SimpleDateFormat("EEEE", locale)
        dateFormat.timeZone = getLocalTimeZone2(context)
        return dateFormat.format(date)
    }

    /**
     * Builds a "+hh:mm" or "-hh:mm" string from the zone's raw offset, which leaves daylight
     * saving out. For example, a raw offset of 19800000 ms gives 19800 s, 5 hours and 30 minutes,
     * so the result is "+05:30".
     */
    fun getUtcOffset(context: Context): String {
        val calendar = GregorianCalendar()
        calendar.timeZone = getLocalTimeZone2(context)
        val offsetInMills = calendar.timeZone.rawOffset
        val offsetInSeconds = TimeUnit.SECONDS.convert(offsetInMills.toLong(), TimeUnit.MILLISECONDS)
        val formattedOffset = if(offsetInSeconds < 0) "-" else "+"

        // Integer division truncates toward zero, so a negative offset such as -12600 s gives -3
        // hours and -30 minutes before abs.
        val offset2DigitHour = Math.abs(offsetInSeconds / 3600).toInt()
        val offset2DigitMinute = Math.abs(offsetInSeconds % 3600 / 60).toInt()
        var formattedOffset2Digit = formattedOffset

        // A zero hour part adds nothing, so a UTC zone yields "+:00", and an offset of -30 minutes
        // yields "-:30".
        formattedOffset2Digit  += if (offset2DigitHour > 0)
            if (offset2DigitHour > 9)
                "${offset2DigitHour}"
            else
                "0${offset2DigitHour}"
        else
            ""

        formattedOffset2Digit += if (offset2DigitMinute > 9)
            ":${offset2DigitMinute}"
        else
            ":0${offset2DigitMinute}"
        return formattedOffset2Digit
    }

    /**
     * Splits a duration in millis into whole days, hours left after the days, and minutes left
     * after the hours, then picks a localized "left" string.
     */
    fun getTimeLeft(context: Context, millis: Long): String{
        var days1: Int = 0
        var hours1: Int = 0
        var minutes1: Int = 0
        try {
            days1 = TimeUnit.MILLISECONDS.toDays(millis).toInt()
            hours1 = (TimeUnit.MILLISECONDS.toHours(millis) - TimeUnit.DAYS.toHours(days1.toLong())).toInt()
            // Whole hours are removed from the total minutes, so 2h30m, which is 9000000 ms, gives
            // 150 - 120 = 30 minutes.
            minutes1 = (TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis))).toInt()
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // The first branch that matches wins. For example, 2h30m uses HOUR_MIN_LEFT with "2" and
        // "30", 45 minutes uses MIN_LEFT, and exactly 3 hours uses HOUR_LEFT. A span of one day or
        // more with zero leftover hours, such as 1 day 0h 20m, goes to the MIN_LEFT branch, and
        // other spans of one day or more use DAYS_LEFT.
        val loginStatus: String = if ((days1 == 0) && (hours1 != 0) && (minutes1 != 0)) {
            context.getString(
                R.string.HOUR_MIN_LEFT,
                hours1.toString(),
                minutes1.toString()
            )
        } else if ((days1 == 0) && (hours1 == 0) && (minutes1 != 0)) {
            context.getString(R.string.MIN_LEFT, CommonUtils2.formatIntNumber(minutes1))
        } else if ((days1 == 0)) {
            context.getString(R.string.HOUR_LEFT, CommonUtils2.formatIntNumber(hours1))
        } else if (hours1 == 0) {
            context.getString(R.string.MIN_LEFT, CommonUtils2.formatIntNumber(minutes1))
        } else {
            context.getString(R.string.DAYS_LEFT, CommonUtils2.formatIntNumber(days1))
        }
        return loginStatus
    }

    // The group chat's names for the local time zone and for formatting a time
    fun getTimeZone(context: Context): TimeZone = getLocalTimeZone2(context)

    /**
     * Delegates to formatMillis, so an invalid pattern also returns "" here.
     */
    fun toTimeDate(millis: Long, timeFormat: String, context: Context): String = formatMillis(millis, timeFormat, context)
}
