/*
 * Confirming the dialog asks the settings fragment's view model to remove the active session with
 * an empty request; cancelling does nothing.
 */
package app.profile

import callbacks.AlertDialogClickCallback
import com.torritra.models.common.Request

class ProfileRefreshListener(private val fragment: SettingsGeneralTabFragment) :
    AlertDialogClickCallback {

    override fun onPositiveClick() {
        fragment.getViewModel().removeActiveSession(Request<Any>())
    }

    override fun onNegativeClick() {

    }

}
