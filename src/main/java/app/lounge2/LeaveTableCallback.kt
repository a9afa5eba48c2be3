/*
 * Closes the current lounge when the seat picked in the join sheet is the leave-table entry, by
 * calling leaveLounge(false) on the adapter's activity.
 */
package app.lounge2

import app.bottomsheet.LoungeJoinSheet
import app.observers.BaseActivity
import com.torritra.exin2022.R
import com.torritra.models.lounge.ChannelUsersItem

class LeaveTableCallback(adapter: LoungeTablesAdapter) :
    LoungeJoinSheet.OnSeatSelectedListener {
    val adapter: LoungeTablesAdapter

    init {
        this.adapter = adapter
    }

    override fun onSeatSelected(seatId: String, item: ChannelUsersItem?) {
        // Matches against the localized LEAVE_TABLE text, so any other seat id does nothing.
        if (seatId == adapter.activity.resources.getString(R.string.LEAVE_TABLE)) {
            (adapter.activity as BaseActivity<*>).leaveLounge(false)
        }
    }
}
