/*
 * On a link click it asks the activity for a new code. The verificationCode argument is ignored.
 */
package app.login

import com.torritra.ui.activity.login.LoginWithCodeActivity
import listeners.LinkClickListener as AlertPositiveListener

class VerifyCodeCallback(val activity: LoginWithCodeActivity) : AlertPositiveListener {
    override fun onLinkClick(verificationCode: String?) {
        // ChangePasswordActivity callers resend the code, and all others request one.
        if (activity.cameFrom == "ChangePasswordActivity") {
            activity.resendLoginCode()
        } else {
            activity.requestLoginCode()
        }
    }
}
