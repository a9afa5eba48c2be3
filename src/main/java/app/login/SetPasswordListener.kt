/*
 * On the dialog's positive click it shows progress, then submits an empty Request through the
 * activity's view model. The negative click does nothing.
 */
package app.login

import com.torritra.models.common.Request
import com.torritra.ui.activity.login.SetPasswordActivity
import callbacks.AlertDialogClickCallback

class SetPasswordListener(val activity: SetPasswordActivity) : AlertDialogClickCallback {
    override fun onPositiveClick() {
        activity.showProgress(activity)
        activity.getViewModel().submitSetting(Request())
    }

    override fun onNegativeClick() {}
}
