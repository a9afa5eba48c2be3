package app.bottomsheet

import android.content.Context
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.ui.DateHelper
import com.torritra.models.MeetingSlots
import java.util.Calendar

/**
 * The meeting request sheet's slots for one day: from dayStartMilli, every slotMinutes, up to the
 * end of that day or endTimeMilli, whichever comes first, skipping slots already begun. Each slot
 * becomes a radio button labelled "start - end" (the request sheet's slot listener splits it at
 * "-") and an entry of slots; noSlotsView shows
 * when the day has none. targetUserName is the person the meeting is asked of. The group's check goes with the old
 * day's buttons, so Send finds no removed one; checkedListener (the group's time listener) is off meanwhile, as a
 * cleared check names no time.
 */
fun DateHelper.getMeetingSlots(
    dayStartMilli: Long,
    endTimeMilli: Long,
    slotMinutes: Int,
    slots: MutableList<MeetingSlots>,
    radioGroup: RadioGroup,
    noSlotsView: TextView,
    context: Context,
    targetUserName: String,
    checkedListener: RadioGroup.OnCheckedChangeListener
) {
    slots.clear()
    radioGroup.setOnCheckedChangeListener(null)
    radioGroup.clearCheck()
    radioGroup.setOnCheckedChangeListener(checkedListener)
    radioGroup.removeAllViews()
    val dayEnd = Calendar.getInstance(getLocalTimeZone2(context)).apply {
        timeInMillis = dayStartMilli
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        add(Calendar.DAY_OF_MONTH, 1)
    }.timeInMillis
    val end = minOf(dayEnd, endTimeMilli)
    val step = slotMinutes * 60_000L
    val pattern = getTimePattern(context)
    var start = dayStartMilli
    while (start + step <= end) {
        if (start >= System.currentTimeMillis()) {
            val label = formatMillis(start, pattern, context) + " - " + formatMillis(start + step, pattern, context)
            slots.add(MeetingSlots(label, start))
            radioGroup.addView(RadioButton(context).apply {
                id = View.generateViewId()
                text = label
            })
        }
        start += step
    }
    noSlotsView.visibility = if (slots.isEmpty()) View.VISIBLE else View.GONE
}
