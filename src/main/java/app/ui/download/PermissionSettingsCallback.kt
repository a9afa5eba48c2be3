/*
 * Dialog callback whose positive button opens the system app-details settings screen for the
 * hosting activity's package, addressed by a package: URI; the negative button does nothing.
 */
package app.ui.download

import android.net.Uri
import android.provider.Settings
import app.blockedusers.ui.IntentFactory
import callbacks.AlertDialogClickCallback

class PermissionSettingsCallback(private val fragment: WebViewFragment) : AlertDialogClickCallback {
    override fun onPositiveClick() {
        val intent = IntentFactory.createIntent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val activity = fragment.activity!!
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        fragment.startActivity(intent)
    }

    override fun onNegativeClick() {
        // Do nothing
    }
}
