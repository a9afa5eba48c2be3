package signup

import android.content.Intent
import callbacks.ResponseCallback
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.signup.SignUpActivity

/** Once sign-up has logged the new user in, the app opens on MainActivity. */
class SignUpProfileCallback(private val activity: SignUpActivity) : ResponseCallback {
    override fun onResponse(response: Any?) {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
