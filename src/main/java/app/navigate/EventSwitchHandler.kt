/*
 * Handles a tap on an event in the navigation drawer. The drawer always closes, and a confirmation
 * sheet for switching events opens only when the tapped event is not the current one. Because the
 * class is a Function1, an instance can be passed wherever an (EventListItem) -> Unit callback is
 * expected.
 */
package app.navigate

import androidx.core.view.GravityCompat
import androidx.fragment.app.FragmentActivity
import app.bottomsheet.ConfirmBottomSheet
import app.bottomsheet2.YesNoBottomSheet
import com.torritra.exin2022.R
import com.torritra.models.event_list.EventListItem
import com.torritra.models.user.LoggedInUserDetails
import com.torritra.ui.activity.main.MainActivity
import config.EventIdProvider
import java.util.HashMap

class EventSwitchHandler(val activity:MainActivity,val userDetails: HashMap<Int?, LoggedInUserDetails?>) : Function1<EventListItem, Unit> {
    override fun invoke(it: EventListItem) {
        activity.binding.drawerLayout.closeDrawer(
            GravityCompat.START,
            true
        )
        // A null id differs from any non-null current id, so it still opens the sheet, which then
        // gets 0 in place of the id.
        if (it.id != EventIdProvider.instance.getEventId() ) {
            activity.eventSettingsHolder = ConfirmBottomSheet(
                activity.resources.getString(R.string.ARE_YOU_SURE_WANT_EXIT_EVENT),
                activity.resources.getString(R.string.YOU_ARE_SWITCHING_TO),
                it.name ?: "",
                activity.resources.getString(R.string.SWITCH_),
                activity.resources.getString(R.string.CANCEL),
                it.id ?: 0
            )
            activity.eventSettingsHolder?.show(
                (activity.hostActivity as FragmentActivity).supportFragmentManager,
                YesNoBottomSheet.TAG
            )
            // The listener is set on the sheet stored on the activity, the same one
            // OptionsItemListener dismisses on cancel.
            activity.eventSettingsHolder?.listener =
                OptionsItemListener(activity,userDetails)
        }
    }
}
