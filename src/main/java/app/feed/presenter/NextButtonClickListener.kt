package app.feed.presenter

import android.view.View
import com.torritra.utils.CalendarView
import java.util.Calendar

/** The calendar's next button: steps the shown month forward by one. */
class NextButtonClickListener(private val calendarView: CalendarView) : View.OnClickListener {
    override fun onClick(v: View?) {
        calendarView.calendar.add(Calendar.MONTH, 1)
        calendarView.update()
    }
}
