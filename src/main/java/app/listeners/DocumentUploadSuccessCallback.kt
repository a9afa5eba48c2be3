/*
 * Completes an onboarding file upload. It reads the selected field and views that
 * FileSourceClickListener stored on the activity before the picker opened.
 */
package app.listeners

import android.view.View
import app.ui.CommonUtils2
import callbacks.UploadCallback
import com.torritra.di.Store
import com.torritra.models.image.UrlListsItem
import com.torritra.ui.activity.onboarding.OnBoardingActivity
import config.EventIdProvider

/**
 * Stores the uploaded document's URL in the file field being filled and shows its link in place
 * of the upload area.
 */
class DocumentUploadSuccessCallback(val activity: OnBoardingActivity) : UploadCallback {
    override fun onSuccess(urlData: UrlListsItem) {
        // The stored value is a full URL: the file base, then the user_profile folder, the event
        // id and the file name.
        activity.selectedFileFieldItem?.fieldValue =
            Store.fileBaseUrl + "user_profile/" + EventIdProvider.eventId + "/" + urlData.fileName
        // View changes are posted to the UI thread; the field value above is set on whichever
        // thread called onSuccess.
        activity.runOnUiThread {
            activity.dismissProgress()
            activity.selectedFileNameView?.text = urlData.fileName
            activity.uploadLayoutView?.visibility = View.GONE
            activity.fileLinkLayoutView?.visibility = View.VISIBLE
            activity.selectedFileFieldItem?.errorView?.visibility = View.GONE
        }
    }

    override fun onError(message: String) {
        CommonUtils2.handleError(activity, null, message)
    }
}
