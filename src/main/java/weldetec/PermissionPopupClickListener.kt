/*
 * Handles a tap on one of two options in a popup shown by ExhibitorBannerImagesFragment: mode 0
 * leads to the camera and any other mode to the image picker. The popup is dismissed first. On API
 * 23 and above, the action starts here only when the permissions it needs are already held;
 * otherwise a permission request is made through the owner, using the owner's request code, and
 * nothing more happens in this click. Below API 23 the action starts at once.
 */
package weldetec

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.PopupWindow

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import java.util.ArrayList

class PermissionPopupClickListener(
    private val popupWindow: PopupWindow,
    private val owner: ExhibitorBannerImagesFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                popupWindow.dismiss()
                if (Build.VERSION.SDK_INT >= 23) {
                    val permissionsNeeded = owner.storagePermissions
                    val permissionsToRequest: MutableList<String> = ArrayList()
                    for (perm in permissionsNeeded) {
                        // Keeps only the permissions not yet granted (PERMISSION_GRANTED is 0), so
                        // the request asks just for what is missing; if every one is held, the
                        // list stays empty and the camera opens directly.
                        if (ContextCompat.checkSelfPermission(owner.requireContext(), perm) != 0) {
                            permissionsToRequest.add(perm)
                        }
                    }
                    if (!permissionsToRequest.isEmpty()) {
                        owner.requestPermissions(permissionsToRequest.toTypedArray(), owner.storagePermissionRequest)
                    } else {
                        owner.openCamera()
                    }
                } else {
                    owner.openCamera()
                }
            }
            else -> {
                popupWindow.dismiss()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(owner.requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                        // Requested through the activity, not the fragment, so the result goes to
                        // the activity's permission callback with pickLargeImageRequest as its
                        // code.
                        ActivityCompat.requestPermissions(owner.requireActivity(), arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), owner.pickLargeImageRequest)
                    } else {
                        owner.openImagePicker()
                    }
                } else {
                    owner.openImagePicker()
                }
            }
        }
    }
}
