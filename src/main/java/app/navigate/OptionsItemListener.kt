/*
 * Answers the event-switch confirmation sheet. Cancel dismisses the sheet held on the activity,
 * and confirm passes the position and the user map to saveLoggedInUser.
 */
package app.navigate

import app.bottomsheet.ConfirmBottomSheet
import com.torritra.models.user.LoggedInUserDetails
import com.torritra.ui.activity.main.MainActivity
import java.util.HashMap

class OptionsItemListener(val activity: MainActivity,val userDetails: HashMap<Int?, LoggedInUserDetails?>) : ConfirmBottomSheet.ConfirmListener {

    override fun onNegativeClick() {
        activity.eventSettingsHolder?.dismiss()
    }

    override fun onPositiveClick(position: Int) {
        // Generics are erased, so this cast does not check the map for null keys or values.
        activity.saveLoggedInUser(position, userDetails as HashMap<Int, LoggedInUserDetails>, activity)
    }
}
