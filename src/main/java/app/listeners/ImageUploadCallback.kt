package app.listeners

import app.ui.CommonUtils2
import callbacks.UploadCallback
import com.torritra.models.image.UrlListsItem
import com.torritra.ui.activity.onboarding.OnBoardingActivity

/** Takes the uploaded profile picture into the onboarding profile, on the UI thread. */
class ImageUploadCallback(val activity: OnBoardingActivity) : UploadCallback {
    override fun onSuccess(urlData: UrlListsItem) {
        activity.runOnUiThread(ProfilePictureUpdater(activity, urlData, 0))
    }

    override fun onError(message: String) {
        CommonUtils2.handleError(activity, null, message)
    }
}
