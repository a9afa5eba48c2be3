/*
 * Passes a long-pressed calendar cell's Date to the event handler.
 */
package app.ui

import android.view.View
import android.widget.AdapterView
import com.torritra.utils.CalendarView
import java.util.Date

class CalendarItemLongClickListener(private val calendarView: CalendarView) : AdapterView.OnItemLongClickListener {
    override fun onItemLongClick(parent: AdapterView<*>, view: View?, position: Int, id: Long): Boolean {
        // Returns true, which consumes the press, only when a handler is set. With no handler it
        // returns false and the long press is not handled here.
        return calendarView.eventHandler?.let { eventHandler ->
            val date = parent.getItemAtPosition(position) as Date
            eventHandler.onDateLongClick(date)
            true
        } ?: false
    }
}
