/*
 * Covers password changes against the class-wide backend, each success path ending with a fresh
 * sign-in using the new password. changePassword signs a user in, fills the three fields of
 * ChangePasswordActivity and touches its button, returning the screen so a test can wait on
 * closing or on an error. toastText reads the message from the app's own toast in CommonUtils2,
 * which is separate from the platform toast that Robolectric's ShadowToast records. The flows are
 * setting a password after a code login, changing it with a right and a wrong current password,
 * forgot password through the code screen to the set-password screen, and leaving the reset screen
 * for login.
 */
package com.torritra.ui.activity.forgotpassword

import testing.FreshAppRule
import android.content.Intent
import android.widget.TextView
import app.ui.CommonUtils2
import com.torritra.exin2022.R
import com.torritra.ui.activity.login.LoginActivity
import com.torritra.ui.activity.login.LoginWithCodeActivity
import com.torritra.ui.activity.login.SetPasswordActivity
import com.torritra.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInBackendRule
import testing.TestSession

/** Set a password after a code login, change it from the settings, and leave the reset screen for login. */
@RunWith(RobolectricTestRunner::class)
class PasswordTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /**
     * Each step uses a safe call, so the result is null when no app toast is shown, it has no
     * view, or the view lacks txtMessage.
     */
    private fun toastText(): String? =
        CommonUtils2.instance.currentToast?.view?.findViewById<TextView>(R.id.txtMessage)?.text?.toString()

    private fun changePassword(email: String, password: String, current: String, new: String): ChangePasswordActivity {
        TestSession.signIn(email, password)
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        screen.activityBinding.etOldPassword.setText(current)
        screen.activityBinding.edtNewPassword.setText(new)
        screen.activityBinding.edtConfirmNewPassword.setText(new)
        // The new password is typed into both the new and the confirm fields, so only the current
        // password decides the outcome.
        TestSession.touch(screen.activityBinding.btnChangePassword)
        return screen
    }

    @Test
    fun setPasswordAfterCodeLoginOpensHome() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        // The camefrom extra marks the screen as reached from login, the path after which the test
        // expects MainActivity to start.
        val intent = Intent(TestSession.context, SetPasswordActivity::class.java).putExtra("camefrom", "LoginActivity")
        val screen = Robolectric.buildActivity(SetPasswordActivity::class.java, intent).setup().get()
        screen.binding.edtPassword.setText("tidepool7")
        screen.binding.etConfirmPassword.setText("tidepool7")
        TestSession.touch(screen.binding.btnSetPassword)
        TestSession.await("the home screen") { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        TestSession.signIn("mira.tallis@example.com", "tidepool7") // the backend kept the new password
    }

    @Test
    fun changePasswordClosesAndTheNewOneSignsIn() {
        // The current password matches the one used to sign in, so the change is accepted and the
        // screen closes.
        val screen = changePassword("ines.kowal@example.com", "harbor456", "harbor456", "quayside9")
        TestSession.await("the screen to close") { screen.isFinishing }
        TestSession.signIn("ines.kowal@example.com", "quayside9")
    }

    @Test
    fun wrongCurrentPasswordShowsTheServersError() {
        val screen = changePassword("arun.castell@example.com", "harbor789", "not-mine", "quayside8")
        // The expected text is the server's error shown in the app toast; the screen must stay
        // open afterwards.
        TestSession.await("the error") { toastText() == "The current password is wrong" }
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun forgotPasswordSendsACodeToTheSignedInUser() {
        TestSession.signIn("tomas.reyes@example.com", "speaker456")
        val screen = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        val fields = screen.activityBinding.run { listOf(etOldPassword, edtNewPassword, edtConfirmNewPassword) }
        // Hints are compared through getString, in the order current, new, confirm, so the check
        // follows the string resources.
        assertEquals(listOf(R.string.auth_hint_current_password, R.string.auth_hint_new_password, R.string.auth_hint_confirm_password).map { screen.getString(it) },
            fields.map { it.hint?.toString() })
        TestSession.assertSeen(screen.activityBinding.txtForgotPassword, "Forgot password")
        TestSession.touch(screen.activityBinding.txtForgotPassword)
        val code = Robolectric.buildActivity(LoginWithCodeActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        // The wait accepts either kind of toast, but the next assert requires the app toast to be
        // absent, so the notice must come as a platform toast.
        TestSession.await("the code sent notice") { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null || toastText() != null }
        assertEquals(null, toastText())
        // a wrong code shows its error, opens nothing and leaves Verify to tap again
        code.binding.edtOtp.setText("121212")
        TestSession.touch(code.binding.txtVerify)
        // Waiting on isClickable as well shows Verify can be tapped again after the failed check.
        TestSession.await("the wrong code's error") { toastText() == "The code is not valid" && code.binding.txtVerify.isClickable }
        // Peeking leaves the queue untouched; null shows the wrong code started nothing.
        assertEquals(null, shadowOf(code).peekNextStartedActivity())
        code.binding.edtOtp.setText("666666")
        TestSession.touch(code.binding.txtVerify)
        TestSession.await("the set-password screen") { shadowOf(code).peekNextStartedActivity() != null }
        // The set-password screen is started for a result, so its Intent is taken from the
        // for-result record and reused to build that screen with the same extras.
        val started = shadowOf(code).nextStartedActivityForResult.intent
        assertEquals(SetPasswordActivity::class.java.name, started.component?.className)
        val set = Robolectric.buildActivity(SetPasswordActivity::class.java, started).setup().get()
        set.binding.edtPassword.setText("lighthouse5")
        set.binding.etConfirmPassword.setText("lighthouse5")
        TestSession.touch(set.binding.btnSetPassword)
        // On this path success closes the screen instead of opening home.
        TestSession.await("the new password set") { set.isFinishing }
        TestSession.signIn("tomas.reyes@example.com", "lighthouse5")
    }

    @Test
    fun resetPasswordGoesBackToLogin() {
        val screen = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().get()
        TestSession.assertSeen(screen.binding.txtBackToLogin, "Back to login")
        TestSession.touch(screen.binding.txtBackToLogin)
        // No user is signed in here; Back to login must start LoginActivity directly.
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
