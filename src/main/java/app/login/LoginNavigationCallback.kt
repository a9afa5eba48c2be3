/*
 * Opens the set-password screen once the login-code response arrives, whatever that response
 * contains, and passes along where the user came from under the "camefrom" extra.
 */
package app.login

import android.content.Intent
import com.torritra.models.common.CommonResponse
import com.torritra.models.userinteraction.UserInteractionResponse
import com.torritra.ui.activity.login.LoginWithCodeActivity
import com.torritra.ui.activity.login.SetPasswordActivity
import callbacks.CommonResponseCallback as UserInteractionCallback

class LoginNavigationCallback(val activity: LoginWithCodeActivity) : UserInteractionCallback() {
    override fun onResponse(response: CommonResponse<UserInteractionResponse>?) {
        val intent = Intent(activity.applicationContext, SetPasswordActivity::class.java)
        intent.putExtra("camefrom", activity.cameFrom)
        // From ChangePasswordActivity the screen is started for a result with the activity's
        // request code and this activity stays open. Otherwise this activity finishes, so it is
        // removed from the back stack.
        if (activity.cameFrom == "ChangePasswordActivity") {
            activity.startActivityForResult(intent, activity.activityRequestCode)
        } else {
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
