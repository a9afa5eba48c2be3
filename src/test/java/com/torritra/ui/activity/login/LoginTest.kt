/*
 * Exercises LoginActivity's two-step sign-in against the backend rule. A helper builds the screen,
 * types an email and taps Continue. What follows depends on the backend's answer for that address:
 * the password field appears, sign-up opens or the code screen opens. A malformed address instead
 * shows an inline error without leaving the screen. Outcomes are read from the activity that
 * Robolectric records as started next, and from the toast that CommonUtils2 keeps as current.
 */
package com.torritra.ui.activity.login

import testing.FreshAppRule
import android.view.View
import android.widget.TextView
import app.ui.CommonUtils2
import com.torritra.exin2022.R
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.signup.SignUpActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInBackendRule
import testing.TestSession

/** Log in with email and password on LoginActivity, as the splash opens it for a signed-out user. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /**
     * The screen is built without an intent. The same Continue button is tapped again later for
     * the password step.
     */
    private fun continueWithEmail(email: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.edtEmail.setText(email)
        login.binding.btnContinue.performClick()
        return login
    }

    /**
     * Waits with peek, which leaves the intent in place, then takes it. Returns the started class
     * name, or null when the intent has no component.
     */
    private fun nextScreen(login: LoginActivity): String? {
        TestSession.await("the next screen") { shadowOf(login).peekNextStartedActivity() != null }
        return shadowOf(login).nextStartedActivity.component?.className
    }

    /**
     * Reads the message TextView inside the custom toast layout. Null at any step means there is
     * no toast, or the toast lacks that view.
     */
    private fun toastText(): String? =
        CommonUtils2.instance.currentToast?.view?.findViewById<TextView>(R.id.txtMessage)?.text?.toString()

    @Test
    fun logInWithEmailAndPassword() {
        val login = continueWithEmail("mira.tallis@example.com")
        // The password row appears only after the backend answers for the email, so the test waits
        // instead of checking at once.
        TestSession.await("the password field") { login.binding.passwordLayout.visibility == View.VISIBLE }
        TestSession.assertSeen(login.binding.edtPassword, "the password field")
        TestSession.assertSeen(login.binding.layoutLanguage.layoutLanguage, "the language row")
        login.binding.edtPassword.setText("harbor123")
        login.binding.btnContinue.performClick()
        assertEquals(MainActivity::class.java.name, nextScreen(login))
    }

    @Test
    fun wrongPasswordShowsTheServersError() {
        val login = continueWithEmail("mira.tallis@example.com")
        TestSession.await("the password field") { login.binding.passwordLayout.visibility == View.VISIBLE }
        login.binding.edtPassword.setText("wrong-one")
        login.binding.btnContinue.performClick()
        // The text must equal the backend's message exactly, which shows that the screen passes
        // the server's error through.
        TestSession.await("the error toast") { toastText() == "Wrong email or password" }
        // Uses peek rather than next, so any recorded start fails the test instead of being
        // quietly consumed.
        assertEquals(null, shadowOf(login).peekNextStartedActivity())
    }

    @Test
    fun unknownEmailGoesToSignUp() {
        // An address the backend does not know goes to sign-up instead of asking for a password.
        val login = continueWithEmail("new.person@example.com")
        assertEquals(SignUpActivity::class.java.name, nextScreen(login))
    }

    @Test
    fun codeOnlyUserGoesToCodeLogin() {
        // This account signs in only by code, so Continue opens the code screen directly.
        val login = continueWithEmail("leo.marchetti@example.com")
        assertEquals(LoginWithCodeActivity::class.java.name, nextScreen(login))
    }

    @Test
    fun malformedEmailShowsTheFormatError() {
        val login = continueWithEmail("not-an-email")
        // There is no await, so the format check must happen on the click itself, before any
        // request is made.
        assertEquals(View.VISIBLE, login.binding.tvEmailError.visibility)
    }
}
