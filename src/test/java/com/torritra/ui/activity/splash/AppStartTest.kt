/*
 * Checks where SplashScreenActivity sends the user. nextScreen builds the splash and waits for the
 * first activity it starts, returning that activity's class name, so each test only sets the
 * sign-in state first. Signed out leads to LoginActivity, and signed in leads to MainActivity. A
 * last test builds MainActivity directly for a signed-in user and waits for its tab list to fill.
 */
package com.torritra.ui.activity.splash

import com.torritra.ui.activity.login.LoginActivity
import com.torritra.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInBackendRule
import testing.FreshAppRule
import testing.TestSession

/** The program starts from its Application and launcher: the state call routes by the sign-in state. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    @get:Rule val fresh = FreshAppRule()

    private fun nextScreen(): String? {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        var next: android.content.Intent? = null
        // also copies the peeked intent into next, so the class name comes from the same intent
        // that ended the wait.
        TestSession.await("the splash's next screen") { shadowOf(splash).peekNextStartedActivity()?.also { next = it } != null }
        return next?.component?.className
    }

    @Test
    fun signedOutUserGoesToSignIn() {
        assertEquals(LoginActivity::class.java.name, nextScreen())
    }

    @Test
    fun signedInUserGoesHome() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        assertEquals(MainActivity::class.java.name, nextScreen())
    }

    @Test
    fun mainActivityStartsForASignedInUser() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSession.await("the home tabs") { main.binding.rvTabs.adapter?.itemCount ?: 0 > 0 }
    }
}
