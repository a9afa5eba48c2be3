package com.torritra.ui.activity.signup

import testing.FreshAppRule
import android.content.Intent
import android.widget.TextView
import app.ui.CommonUtils2
import com.torritra.exin2022.R
import com.torritra.ui.activity.main.MainActivity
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

/** Sign up, as LoginActivity opens the form for an email the event does not know. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        // As a class rule, the backend is set up once for the whole class rather than once per
        // test.
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /**
     * The defaults make a complete, valid form, so each test overrides only the field it breaks,
     * for example confirm = "lantern43" for a mismatch. The form is returned right after the
     * click, so callers must wait for any later result themselves.
     */
    private fun signUp(password: String, confirm: String, firstName: String = "Nell", email: String = "nell.arden@example.com"): SignUpActivity {
        val intent = Intent(TestSession.context, SignUpActivity::class.java)
            .putExtra("EmailData", email)
            .putExtra("UserConsentData", arrayListOf(hashMapOf("userConsentSingleTypeId" to "2", "isSelected" to "true")))
        val form = Robolectric.buildActivity(SignUpActivity::class.java, intent).setup().get()
        form.binding.edtFirstName.setText(firstName)
        form.binding.edtLastName.setText("Arden")
        form.binding.edtPassword.setText(password)
        form.binding.edtConfirmPassword.setText(confirm)
        form.binding.btnSignUp.performClick()
        return form
    }

    @Test
    fun signUpOpensHomeAndTheAccountSignsIn() {
        val form = signUp("lantern42", "lantern42")
        // peek leaves the started intent queued; the next line takes it with nextStartedActivity.
        TestSession.await("the home screen") { shadowOf(form).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(form).nextStartedActivity.component?.className)
        TestSession.signIn("nell.arden@example.com", "lantern42") // the backend kept the account
    }

    @Test
    fun refusedSignUpLeavesTheFormUsable() {
        val form = signUp("lantern42", "lantern42", email = "mira.tallis@example.com") // already has an account
        // The button being enabled again is taken as the sign that the refusal came back, so the
        // toast is read only after that.
        TestSession.await("the refusal") { form.binding.btnSignUp.isEnabled }
        val toast = CommonUtils2.instance.currentToast!!.view.findViewById<TextView>(R.id.txtMessage).text.toString()
        assertEquals("This email already has an account", toast)
    }

    @Test
    fun incompleteFormsAreNotSent() {
        val unnamed = signUp("lantern42", "lantern42", firstName = "")
        TestSession.assertSeen(unnamed.binding.layoutLanguage.layoutLanguage, "the language row")
        TestSession.assertSeen(unnamed.binding.btnSignUp, "Sign up")
        assertEquals(unnamed.getString(R.string.SURVEY_FIELD_CAN_NOT_BLANK), unnamed.binding.edtFirstName.error?.toString())
        assertEquals(true, unnamed.binding.btnSignUp.isEnabled)
        val form = signUp("lantern42", "lantern43")
        val toast = CommonUtils2.instance.currentToast!!.view.findViewById<TextView>(R.id.txtMessage).text.toString()
        assertEquals(form.getString(R.string.PASSWORDS_DO_NOT_MATCH), toast)
        assertEquals(true, form.binding.btnSignUp.isEnabled)
    }
}
