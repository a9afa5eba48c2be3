/*
 * Handles the camera and gallery choices for AddProductImageFragment in the same way as the other
 * listener: mode 0 opens the camera and any other mode opens the gallery. Each branch closes the
 * popup before checking permissions.
 */
package weldetec

import androidx.core.app.ActivityCompat
import android.os.Build
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.ContextCompat

class ExhibitorPermissionClickListener(
    val popupWindow: PopupWindow,
    val fragment: AddProductImageFragment,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                popupWindow.dismiss()
                // Before API 23 permissions are granted at install, so the camera opens with no
                // check.
                if (Build.VERSION.SDK_INT >= 23) {
                    // Ask only for the permissions that are not granted yet
                    val missingPermissions = ArrayList<String>()
                    for (permission in fragment.cameraPermissions) {
                        // Any result other than 0 (PERMISSION_GRANTED) adds the permission to the
                        // request list.
                        if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != 0) {
                            missingPermissions.add(permission)
                        }
                    }
                    if (missingPermissions.isNotEmpty()) {
                        // If all camera permissions are already granted, the list is empty and the
                        // camera opens at once. Otherwise the fragment receives the result under
                        // cameraRequestCode.
                        fragment.requestPermissions(
                            missingPermissions.toTypedArray(),
                            fragment.cameraRequestCode
                        )
                    } else {
                        fragment.openCamera()
                    }
                } else {
                    fragment.openCamera()
                }
            }
            else -> {
                popupWindow.dismiss()
                if (Build.VERSION.SDK_INT >= 23) {
                    // -1 is PERMISSION_DENIED, so read-storage access is requested only when it is
                    // denied.
                    if (ContextCompat.checkSelfPermission(
                            fragment.requireActivity(),
                            "android.permission.READ_EXTERNAL_STORAGE"
                        ) == -1
                    ) {
                        // The activity is the requester here, so its permission callback receives
                        // storageRequestCode.
                        ActivityCompat.requestPermissions(
                            fragment.requireActivity(),
                            arrayOf("android.permission.READ_EXTERNAL_STORAGE"),
                            fragment.storageRequestCode
                        )
                    } else {
                        fragment.openGallery()
                    }
                } else {
                    fragment.openGallery()
                }
            }
        }
    }
}
