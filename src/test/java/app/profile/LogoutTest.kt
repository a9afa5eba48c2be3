/*
 * Robolectric tests for logging out from ProfileActivity's home, with a backend rule shared by the
 * class. The main test taps the logout row, waits for the YesNoBottomSheet's dialog, and confirms.
 * It then checks four results: the login activity is started with IS_FROM_LOGOUT, the stored
 * access token reads empty, and exactly one picture-in-picture finish broadcast is sent. The
 * second test recreates the activity while the confirmation sheet is open and expects the sheet
 * back.
 */
package app.profile

import testing.FreshAppRule
import app.bottomsheet2.YesNoBottomSheet
import app.ui.AppPrefs
import com.torritra.exin2022.R
import com.torritra.ui.activity.login.LoginActivity
import com.torritra.ui.activity.profile.ProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInBackendRule
import testing.TestSession

/** Log out from the profile home, as ProfileActivity shows it. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    @Test
    fun logoutClearsTheSessionAndOpensLogin() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        // layoutLogout is looked up from the activity, so the home fragment in frmProfileContainer
        // must have its view before the tap.
        TestSession.await("the profile home") { profile.supportFragmentManager.findFragmentById(R.id.frmProfileContainer)?.view != null }
        TestSession.touch(profile.findViewById<android.view.View>(R.id.layoutLogout))
        var sheet: YesNoBottomSheet? = null
        TestSession.await("the confirmation") {
            // The nullable cast turns a missing sheet into null instead of throwing, and a
            // non-null dialog means the sheet is showing.
            sheet = profile.supportFragmentManager.findFragmentByTag(YesNoBottomSheet.TAG) as YesNoBottomSheet?
            sheet?.dialog != null
        }
        TestSession.touch(sheet!!.layoutBottomSheetBinding.tvPositiveButton)
        // peek leaves the intent queued, so nextStartedActivity below can still take it.
        TestSession.await("the login screen") { shadowOf(profile).peekNextStartedActivity() != null }
        val next = shadowOf(profile).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        // The default is false, so the check fails if the extra is missing.
        assertEquals(true, next.getBooleanExtra("IS_FROM_LOGOUT", false))
        assertEquals("", AppPrefs.getInstance(profile)?.getString("AccessToken", ""))
        // List equality means exactly one pip_video_control broadcast, with control_type
        // FINISH_PIP, is accepted; a second one fails.
        assertEquals(listOf("FINISH_PIP"), shadowOf(profile.application).broadcastIntents
            .filter { it.action == "pip_video_control" }.map { it.getStringExtra("control_type") })
    }

    @Test
    fun theLogoutSheetComesBackWhenTheProfileIsRecreated() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val screen = Robolectric.buildActivity(ProfileActivity::class.java).setup()
        TestSession.await("the profile home") { screen.get().supportFragmentManager.findFragmentById(R.id.frmProfileContainer)?.view != null }
        TestSession.touch(screen.get().findViewById<android.view.View>(R.id.layoutLogout))
        // The sheet counts as shown only once its dialog exists, so the state is saved with the
        // sheet open.
        TestSession.await("the confirmation") { (screen.get().supportFragmentManager.findFragmentByTag(YesNoBottomSheet.TAG) as YesNoBottomSheet?)?.dialog != null }
        assertTrue(TestSession.recreate(screen).supportFragmentManager.findFragmentByTag(YesNoBottomSheet.TAG) is YesNoBottomSheet)
    }
}
