/*
 * Checks LoginWithCodeActivity by opening it directly with the same extras the login flow sends.
 * Building the screen triggers a code request, and the helper waits for that request's
 * confirmation toast. Each test then enters a code and taps Verify. A code the backend accepts
 * leads on to SetPasswordActivity; a rejected code shows the server's message and starts nothing.
 */
package com.torritra.ui.activity.login

import testing.FreshAppRule
import android.content.Intent
import android.widget.TextView
import app.ui.CommonUtils2
import com.torritra.exin2022.R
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

/** Log in with a one-time code, as LoginActivity opens the code screen for a code-only user. */
@RunWith(RobolectricTestRunner::class)
class LoginWithCodeTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /** Opens the screen with the extras LoginResultObserver passes; onCreate asks for the code. */
    private fun codeScreen(email: String): LoginWithCodeActivity {
        // EmailData carries the address, and UserConsentData is an empty list of maps here.
        val intent = Intent(TestSession.context, LoginWithCodeActivity::class.java)
            .putExtra("EmailData", email)
            .putExtra("UserConsentData", ArrayList<HashMap<String, String>>())
        // Clears the last toast first, so the wait below passes only on a toast this screen shows
        // and not on one left over from earlier.
        CommonUtils2.instance.currentToast = null
        val screen = Robolectric.buildActivity(LoginWithCodeActivity::class.java, intent).setup().get()
        // Any toast text counts here; the wording of the code-sent notice is not checked.
        TestSession.await("the code sent notice") { toastText() != null }
        return screen
    }

    /**
     * Reads the message TextView inside the custom toast layout; null means no toast, or a toast
     * without that view.
     */
    private fun toastText(): String? =
        CommonUtils2.instance.currentToast?.view?.findViewById<TextView>(R.id.txtMessage)?.text?.toString()

    private fun verify(screen: LoginWithCodeActivity, code: String) {
        screen.binding.edtOtp.setText(code)
        screen.binding.txtVerify.performClick()
    }

    @Test
    fun logInWithCodeGoesOnToSetPassword() {
        val screen = codeScreen("leo.marchetti@example.com")
        // The !! fails the test when findText returns null, that is, when the Verify string is not
        // found under txtVerify.
        TestSession.assertSeen(TestSession.findText(screen.binding.txtVerify, screen.getString(R.string.login_code_verify))!!, "Verify")
        // This is the code the test expects the backend to accept for this address.
        verify(screen, "444444")
        TestSession.await("the next screen") { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(SetPasswordActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun wrongCodeShowsTheServersError() {
        val screen = codeScreen("leo.marchetti@example.com")
        // A code the backend rejects; the toast below must carry its exact message.
        verify(screen, "999999")
        TestSession.await("the error toast") { toastText() == "The code is not valid" }
        // Uses peek, so a recorded start would fail the test instead of being consumed.
        assertEquals(null, shadowOf(screen).peekNextStartedActivity())
    }
}
