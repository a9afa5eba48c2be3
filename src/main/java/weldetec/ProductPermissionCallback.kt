/*
 * Answers ExhibitorInfoFragment's permission alert. The positive button opens this app's details
 * page in system Settings through a package: Uri. The negative button leaves everything unchanged.
 */
package weldetec

import android.net.Uri
import android.provider.Settings
import app.blockedusers.ui.IntentFactory
import callbacks.AlertDialogClickCallback

class ProductPermissionCallback(private val fragment: ExhibitorInfoFragment) : AlertDialogClickCallback
{
    override fun onPositiveClick()
    {
        val intent = IntentFactory.createIntent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", fragment.requireActivity().packageName, null)
        fragment.startActivity(intent)
    }

    override fun onNegativeClick()
    {
    }
}
