/*
 * Checks that signing in and opening the home activity brings up the optional update sheet, and
 * that its update button starts a view intent for the store link the backend gives.
 */
package app.bottomsheet

import testing.FreshAppRule
import android.content.Intent
import android.view.View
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

/** The home shell offers the newer app version the backend names; "update" opens the store link. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        // Declared at class level, so one backend serves every test in the class.
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    @Test
    fun optionalUpdateOpensTheStoreLink() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var sheet: AppUpdateBottomSheet? = null
        // The sheet appears only after the update check has answered, so the test polls for it by
        // tag instead of looking once.
        TestSession.await("the update prompt") {
            sheet = main.supportFragmentManager.findFragmentByTag(AppUpdateBottomSheet.TAG) as AppUpdateBottomSheet?
            sheet != null
        }
        val binding = sheet!!.layoutBottomSheetBinding
        assertEquals(View.VISIBLE, binding.layoutUpdate.visibility)
        TestSession.assertSeen(binding.tvNoThanks, "No thanks")
        binding.tvUpdate.performClick()
        // Robolectric records the started intent instead of opening anything, so the test reads it
        // back.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals("https://store.example.net/apps/harbor-lights", next.dataString)
    }
}
