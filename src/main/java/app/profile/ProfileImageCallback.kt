/*
 * Handles upload results for the fragment: success stores a URL built from Store.fileBaseUrl,
 * "user_profile/", the event id and the uploaded file name into the selected profile field, if one
 * is set, then runs ViewActionRunnable on the UI thread; errors go to CommonUtils2.handleError.
 */
package app.profile

import app.bottomsheet.ViewActionRunnable
import app.ui.CommonUtils2
import com.torritra.di.Store
import com.torritra.models.image.UrlListsItem
import config.EventIdProvider
import callbacks.UploadCallback
import app.profile.PersonalInfoFragment as ProfileFragment

class ProfileImageCallback(private val fragment:ProfileFragment):UploadCallback {
    override fun onError(errorMessage: String) {
        fragment.activity?.let { CommonUtils2.handleError(it, null, errorMessage) }
    }

    override fun onSuccess(urlData: UrlListsItem) {
        fragment.selectedProfileField?.apply {
           fieldValue = Store.fileBaseUrl + "user_profile/" + EventIdProvider.eventId + "/" + urlData.fileName
        }

        val activityTemp = fragment.activity
        activityTemp?.runOnUiThread(ViewActionRunnable(fragment))
    }


}
