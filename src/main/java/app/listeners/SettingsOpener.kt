package app.listeners

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import callbacks.AlertDialogClickCallback
import com.torritra.ui.activity.onboarding.OnBoardingActivity

/** Opens the system page where the app is given access to all files. */
class SettingsOpener(val activity: OnBoardingActivity) : AlertDialogClickCallback {
    override fun onPositiveClick() {
        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
        intent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(intent)
    }

    override fun onNegativeClick() {}
}
