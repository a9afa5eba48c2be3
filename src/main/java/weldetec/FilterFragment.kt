package weldetec

import android.net.Uri
import android.provider.Settings
import app.blockedusers.ui.IntentFactory
import callbacks.AlertDialogClickCallback

/**
 * Opens this app's system details screen so the storage permission the product image picker needs
 * can be granted there. Dismissing the dialog does nothing.
 */
class FilterFragment(private val fragment: AddProductImageFragment) : AlertDialogClickCallback {
    override fun onPositiveClick() {
        val intent = IntentFactory.createIntent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", fragment.requireActivity().packageName, null)
        fragment.startActivity(intent)
    }
}
