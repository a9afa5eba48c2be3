package app.profile

import android.content.Intent
import android.os.Build
import androidx.lifecycle.Observer
import app.observers.BaseActivity
import app.socket.SocketOptions
import app.ui.CommonUtils2
import com.torritra.models.error.Error
import com.torritra.ui.activity.login.LoginActivity

/**
 * The profile home's logout (kind 0: the settings submit's response, after which the session is
 * cleared, the socket closed, a picture-in-picture video closed and the login screen opened in a new
 * task) and its failures (kind 1: the error is shown).
 */
class ProfileHomeObserver(private val fragment: ProfileHomeFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val activity = fragment.activity ?: return
        (activity as? BaseActivity<*>)?.dismissProgress()
        if (kind == 0) {
            (activity as? BaseActivity<*>)?.let {
                it.clearSession()
                it.getSocketViewModel().socketManager.disconnect()
            }
            // As SetPasswordObserver signs out: a session video left in picture-in-picture closes (API 26 and above).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                activity.sendBroadcast(Intent("pip_video_control").putExtra("control_type", "FINISH_PIP"))
            }
            SocketOptions.socket = null
            activity.finishAffinity()
            val intent = Intent(activity, LoginActivity::class.java)
            intent.putExtra("IS_FROM_LOGOUT", true)
            activity.startActivity(intent)
        } else {
            val error = value as Error? ?: return
            CommonUtils2.handleError(activity, error, error.message ?: "")
        }
    }
}
