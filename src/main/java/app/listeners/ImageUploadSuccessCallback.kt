package app.listeners

import app.ui.CommonUtils2
import callbacks.UploadCallback
import com.torritra.models.image.UrlListsItem
import com.torritra.ui.activity.onboarding.OnBoardingActivity

/** Takes an uploaded custom cover image into the onboarding profile, on the UI thread. */
class ImageUploadSuccessCallback(val activity: OnBoardingActivity) : UploadCallback {
    override fun onSuccess(urlData: UrlListsItem) {
        activity.runOnUiThread(ProfilePictureUpdater(activity, urlData, 1))
    }

    override fun onError(message: String) {
        CommonUtils2.handleError(activity, null, message)
    }
}
