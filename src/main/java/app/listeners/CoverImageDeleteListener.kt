package app.listeners

import android.view.View
import com.torritra.ui.activity.onboarding.OnBoardingActivity

/** A tap on the empty "custom" cover opens the gallery to upload the user's own cover. */
class CoverImageDeleteListener(val activity: OnBoardingActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.isCoverMode = false
        activity.checkStoragePermission(false)
    }
}
