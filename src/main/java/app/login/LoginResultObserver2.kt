/*
 * Receives a result string and, on "SUCCESS" only, hands the stored login response to the
 * activity's handleLoginResponse. "FAILED" and every other value do nothing.
 */
package app.login

import com.torritra.models.login.LoginResponse
import com.torritra.ui.activity.login.LoginWithCodeActivity
import listeners.AnalyticsTracker

class LoginResultObserver2(val activity: LoginWithCodeActivity, val response: LoginResponse) : AnalyticsTracker {
    override fun onResult(result: Any?) {
        when (result) {
            "SUCCESS" -> activity.handleLoginResponse(response)
            "FAILED" -> {
            }
        }
    }
}
