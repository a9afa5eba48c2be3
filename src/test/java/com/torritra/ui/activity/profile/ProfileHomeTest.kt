/*
 * Opens ProfileActivity the way the home screen does, by tapping the user row once MainActivity's
 * state call has answered, and then inspects ProfileHomeFragment. The first test reads the card's
 * name and checks that the QR badge is shown. The second opens the QR dialog and checks that it
 * survives a recreate of the activity. The fragment's views are polled through TestSession.find,
 * because the card fills only after its data loads.
 */
package com.torritra.ui.activity.profile

import testing.FreshAppRule
import app.profile.ProfileHomeFragment
import app.profile.FullScreenImageDialog
import org.junit.Assert.assertTrue

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.torritra.ui.activity.main.MainActivity
import com.torritra.exin2022.R
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandInBackendRule
import testing.TestSession

/** My profile's home shows the signed-in user's card. */
@RunWith(RobolectricTestRunner::class)
class ProfileHomeTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    @Test
    fun profileHomeShowsMyNameAndBadge() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        // from the home screen, whose navigate and state calls give my groups and the event's attendance
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The wait ensures the state call has answered before the profile is opened from home.
        TestSession.await("the home screen's state call") { main.stateCallResponse2 != null }
        // The click records a start of ProfileActivity, which is built next from that intent.
        main.binding.layoutUser.performClick()
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        var name: TextView? = null
        // name is assigned inside the lambda so that the last view found can be asserted after the
        // wait.
        TestSession.awaitLater("the profile card") {
            name = TestSession.find(activity, ProfileHomeFragment::class.java)?.view?.findViewById(R.id.txtUserName)
            name?.text?.isNotEmpty() == true
        }
        assertEquals("Mira Tallis", name!!.text.toString())
        // a hybrid event and a hybrid group that shows the QR code: the badge shows
        assertEquals(View.VISIBLE, TestSession.find(activity, ProfileHomeFragment::class.java)!!.requireView().findViewById<View>(R.id.imgQrCode).visibility)
    }

    @Test
    fun qrCodeDialogComesBackWhenTheProfileIsRecreated() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSession.await("the home screen's state call") { main.stateCallResponse2 != null }
        main.binding.layoutUser.performClick()
        // The controller is kept, not just the activity, so recreate can rebuild it later.
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        var code: View? = null
        TestSession.awaitLater("the QR code") {
            code = TestSession.find(profile.get(), ProfileHomeFragment::class.java)?.view?.findViewById(R.id.imgQrCode)
            code?.visibility == View.VISIBLE
        }
        // The visible badge opens the full-screen dialog when clicked; idling the looper lets its
        // commit run before the rebuild.
        code!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After recreate, the fragment manager must restore the dialog under its tag.
        assertTrue(TestSession.recreate(profile).supportFragmentManager.findFragmentByTag(FullScreenImageDialog.TAG) is FullScreenImageDialog)
    }
}
