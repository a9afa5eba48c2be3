/*
 * Wraps a DatePickerDialog that is built once in the constructor, themed by isExhibitorFilter and
 * opened on today's date. Each show call resets the displayed date and stores the listener that
 * the dialog's callback forwards to.
 */
package app.ui

import android.app.DatePickerDialog
import android.content.Context
import com.torritra.exin2022.R
import java.util.Calendar

class DatePickerHelper(context: Context, isExhibitorFilter:Boolean = false) {

    private lateinit var listener: DateSetListener
    private val datePickerDialog: DatePickerDialog

    init {
        // The callback reads the listener field when it fires, so show must have run first or the
        // lateinit access throws.
        val callback = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            listener.onDateSet(year, month, dayOfMonth)
        }
        val style =
            if (isExhibitorFilter) R.style.SpinnerDatePickerDialog else R.style.DatePickerDialogTheme
        val currentInstance = Calendar.getInstance()
        datePickerDialog = DatePickerDialog(
            context,
            style,
            callback,
            currentInstance[Calendar.YEAR],
            currentInstance[Calendar.MONTH],
            currentInstance[Calendar.DATE]
        )

    }

    interface DateSetListener {
        fun onDateSet(year: Int, month: Int, day: Int)
    }

    fun show(day: Int, month: Int, year: Int, listener: DateSetListener) {
        this.listener = listener
        // Month is zero-based, as in Calendar, and matches the month value that onDateSet later
        // receives.
        datePickerDialog.datePicker.init(year,month,day,null)
        datePickerDialog.show()
    }
}
