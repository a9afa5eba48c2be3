package app.listeners

import callbacks.AlertDialogClickCallback
import com.torritra.models.common.Request
import com.torritra.ui.activity.onboarding.OnBoardingActivity

/** Confirms leaving onboarding: the user is logged out (OnBoardingObserver2 kind 1 ends it). */
class LogoutConfirmationListener(val activity: OnBoardingActivity) : AlertDialogClickCallback {
    override fun onPositiveClick() {
        activity.showProgress(activity)
        activity.profileSectionsViewModel.value.submitSetting(Request())
    }

    override fun onNegativeClick() {}
}
