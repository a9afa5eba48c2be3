/*
 * Answers the event-switch confirmation sheet. Confirming broadcasts a FINISH_PIP control on
 * Android O and later, then saves the logged-in user for the given id. Cancelling dismisses the
 * sheet and finishes the activity.
 */
package app.observers

import android.content.Intent
import android.os.Build
import app.bottomsheet.ConfirmBottomSheet
import com.torritra.models.user.LoggedInUserDetails
import com.torritra.ui.activity.ViewAllNavigationActivity

class SwitchDialogListener(
    val vnAct: ViewAllNavigationActivity,
    val userDetails: HashMap<Int, LoggedInUserDetails>?
) : ConfirmBottomSheet.ConfirmListener {

    override fun onPositiveClick(id: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent()
            intent.action = "pip_video_control"
            intent.putExtra("control_type", "FINISH_PIP")
            vnAct.sendBroadcast(intent)
        }
        // The save runs on every API level. Only the broadcast above depends on the SDK version.
        vnAct.saveLoggedInUser(id, userDetails, vnAct)
    }

    override fun onNegativeClick() {
        vnAct.confirmBottomSheet?.dismiss()
        vnAct.finish()
    }
}
