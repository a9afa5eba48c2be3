/*
 * Routes the attachment source picked in a list (camera, gallery or document) to the chat
 * fragment. On Android M and later each path first goes through a permission step: the camera
 * permission is checked here, while storage permission is handed to the fragment. Below M the
 * fragment opens the camera or picker at once. Any other item, including null, matches no branch
 * and does nothing.
 */
package app.bottomsheet2

import android.content.pm.PackageManager
import android.os.Build
import listeners.AnalyticsTracker

class AttachmentSourceListener(private val chatFragment: ChatConversationFragment) : AnalyticsTracker {
    
    /**
     * Handles attachment source selection (Camera, Gallery, Document)
     */
    override fun onItemSelected(item: Any?) {
        when (item) {
            "Camera" -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    when {
                        // If CAMERA is denied, only the request is made, tagged with the
                        // fragment's cameraPermissionCode, and the camera is not opened on this
                        // call.
                        androidx.core.content.ContextCompat.checkSelfPermission(
                            chatFragment.requireContext(), 
                            android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED -> {
                            androidx.core.app.ActivityCompat.requestPermissions(
                                chatFragment.requireActivity(),
                                arrayOf(android.Manifest.permission.CAMERA),
                                chatFragment.cameraPermissionCode
                            )
                        }
                        else -> {
                            chatFragment.openCamera()
                        }
                    }
                } else {
                    chatFragment.openCamera()
                }
            }
            
            "Gallery" -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Gallery passes true and Document passes false, and this flag is the only
                    // difference between the two storage requests.
                    chatFragment.requestStoragePermission(true)
                } else {
                    chatFragment.openGalleryPicker()
                }
            }
            
            "Document" -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    chatFragment.requestStoragePermission(false)
                } else {
                    chatFragment.openDocumentPicker()
                }
            }
        }
    }
}
