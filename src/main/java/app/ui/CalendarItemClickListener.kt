/*
 * Handles a tap on a calendar grid cell by reading the cell's Date from the adapter, passing it to
 * the calendar's event handler, and marking that position as selected so the grid redraws its
 * highlight.
 */
package app.ui

import android.view.View
import android.widget.AdapterView
import com.torritra.utils.CalendarView
import java.util.Date

class CalendarItemClickListener(private val calendarView: CalendarView) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        calendarView.eventHandler?.let { eventHandler ->
            val date = parent.getItemAtPosition(position) as Date
            // When cameFrom is empty, only dates between startMill and endMill inclusive respond,
            // and taps outside that range are ignored. Otherwise any tapped date is accepted.
            if (calendarView.cameFrom.isEmpty()) {
                if (calendarView.startMill <= date.time && date.time <= calendarView.endMill) {
                    eventHandler.onDateClick(date)
                    calendarView.adapter!!.selectedPosition = position
                    calendarView.adapter!!.notifyDataSetChanged()
                }
            } else {
                eventHandler.onDateClick(date)
                calendarView.adapter!!.selectedPosition = position
                calendarView.adapter!!.notifyDataSetChanged()
            }
        }
    }
}
