/*
 * Alert-dialog callback that, on the positive button, opens the system app-details settings screen
 * for this app's package through the given fragment; the negative button does nothing.
 */
package weldetec

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import callbacks.AlertDialogClickCallback

class SettingsNavigator(val fragment: ExhibitorBannerImagesFragment) :
    AlertDialogClickCallback {
    override fun onNegativeClick() {

    }

    override fun onPositiveClick() {
        //go to app settings
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.setData(
                Uri.fromParts(
                        "package",
                        fragment.requireActivity().packageName,
                        null
                )
        )
        fragment.startActivity(intent)
    }
}
