/*
 * Handles a tap on one row of the onboarding profile picture popup, chosen by the index the row
 * was built with. Any index other than 0 or 1 takes the removal branch.
 */
package app.listeners

import android.Manifest
import android.view.View
import android.widget.PopupWindow
import androidx.core.app.ActivityCompat
import com.torritra.ui.activity.onboarding.OnBoardingActivity

/**
 * The profile picture menu of onboarding: 0 takes a photo, 1 picks one from the gallery, 2 removes
 * the current one. The popup closes first.
 */
class MenuItemClickListener(val popupWindow: PopupWindow, val activity: OnBoardingActivity, val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The popup is dismissed before branching, so it is closed before a permission dialog or
        // picker opens.
        popupWindow.dismiss()
        when (index) {
            // The request code is activity.initialStep, which the activity's permission result
            // receives for this request.
            0 -> ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                activity.initialStep
            )
            1 -> activity.checkStoragePermission(false)
            else -> {
                // Every stored reference to the picture is cleared: the cropped path, the cover
                // URL and both profile picture names, as well as the image on screen.
                activity.croppedImagePath = ""
                activity.coverImageUrl = ""
                activity.profileSettingResponse?.profilePictures?.orignal = ""
                activity.profileSettingResponse?.profilePictures?.thumb = ""
                activity.binding.imgProfile.setImageDrawable(null)
            }
        }
    }
}
