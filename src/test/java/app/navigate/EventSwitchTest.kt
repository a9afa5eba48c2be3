/*
 * Signs the same user in to two events through the event list and login screens, then switches
 * back to the first event from the home drawer. It checks the active event id and the stored
 * access token. A system property set before the class's tests and cleared after them picks the
 * multi-event mode, with the di package instrumented for this class. signInTo runs once per event,
 * in order, before the main activity is built, since the drawer waits for two signed-in events.
 */
package app.navigate

import testing.FreshAppRule
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet2.YesNoBottomSheet
import app.ui.AppPrefs
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.ui.activity.event_list.EventListActivity
import com.torritra.ui.activity.login.LoginActivity
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.adapters.event_list.AllEventsAdapter
import config.EventIdProvider
import org.junit.AfterClass
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StandInBackendRule
import testing.TestSession
import ui.events.LoggedInEventAdapter

/**
 * Switch event from the home drawer of a multi-event build, after signing in to two events
 * through the event list and login screens. Like EventListTest, a sandbox of its own where Store loads MULTI.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.torritra.di"])
class EventSwitchTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()

        // Cleared again after all of this class's tests, so later classes in the same JVM see no
        // event type property.
        @BeforeClass @JvmStatic fun multiEvent() { System.setProperty("store.eventType", Store.EventType.MULTI.name) }

        @AfterClass @JvmStatic fun singleEventAgain() { System.clearProperty("store.eventType") }
    }

    /**
     * Measures with unspecified specs (0) and lays the list out at 1080 by 4000 pixels so its rows
     * are bound. findViewHolderForAdapterPosition returns null for an unbound row, and the !! then
     * fails the test.
     */
    private fun holderAt(recycler: RecyclerView, position: Int): RecyclerView.ViewHolder {
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1080, 4000)
        return recycler.findViewHolderForAdapterPosition(position)!!
    }

    /** Picks the event in the list, then signs in on the login screen it opens. */
    private fun signInTo(eventName: String, email: String, password: String) {
        val list = Robolectric.buildActivity(EventListActivity::class.java).setup().get()
        TestSession.await("the event list") { list.allEventsAdapter?.events?.isNotEmpty() == true }
        // indexOfFirst gives -1 for a name that is not listed, and holderAt then fails on the null
        // holder.
        val position = list.allEventsAdapter!!.events!!.indexOfFirst { it.name == eventName }
        (holderAt(list.binding.recyclerAllEvents, position) as AllEventsAdapter.AllEventViewHolder).binding.layoutEvent.performClick()
        var next: Intent? = null
        // The click only records the login intent, so the test captures it and builds the login
        // activity from it by hand.
        TestSession.await("the login screen") { shadowOf(list).nextStartedActivity?.also { next = it } != null }
        assertEquals(LoginActivity::class.java.name, next!!.component?.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        login.binding.edtEmail.setText(email)
        // Login takes two continues: the first, with only the email, must reveal the password
        // layout; the second signs in.
        login.binding.btnContinue.performClick()
        TestSession.await("the password field") { login.binding.passwordLayout.visibility == View.VISIBLE }
        login.binding.edtPassword.setText(password)
        login.binding.btnContinue.performClick()
        // Sign-in counts as finished once the login screen tries to start another activity.
        TestSession.await("home") { shadowOf(login).nextStartedActivity != null }
    }

    @Test
    fun switchingToAnotherSignedInEventSwapsItsToken() {
        signInTo("Harbor Lights Summit", "mira.tallis@example.com", "harbor123")
        // The first event's token is saved before the second sign-in replaces it, so it can be
        // compared after switching back.
        val harborToken = AppPrefs.getInstance(TestSession.context)?.getString("AccessToken", "")
        signInTo("Riverside Design Days", "mira.tallis@example.com", "harbor123")
        // The most recent sign-in decides the active event id.
        assertEquals(102, EventIdProvider.getEventId())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSession.await("the drawer's events") { main.loggedInUsersAdapter?.items?.size == 2 }
        // The first event's row in the drawer is found by its id, not by an assumed position.
        val harbor = main.loggedInUsersAdapter!!.items.indexOfFirst { it.id == 26490 }
        TestSession.await("the event's logo") { main.binding.layoutMain.layoutHeader.headerLogo.isShown }
        TestSession.assertSeen(main.findViewById(R.id.frmMainContainer), "the home screen's content beside the logo")
        TestSession.touch(main.binding.ivDrawer)
        // Robolectric draws no frames: the drawer's slide moves on when a frame's draw calls computeScroll.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
        repeat(2) { main.binding.drawerLayout.computeScroll(); shadowOf(android.os.Looper.getMainLooper()).idle() }
        assertTrue("the drawer of events is open", main.binding.drawerLayout.isDrawerOpen(androidx.core.view.GravityCompat.START))
        TestSession.assertSeen(main.binding.rvLoggedInEvents, "the drawer's events")
        TestSession.touch((main.binding.rvLoggedInEvents.findViewHolderForAdapterPosition(harbor) as LoggedInEventAdapter.LoggedInEventViewHolder).binding.layoutEvent)
        TestSession.await("the switch confirmation") { main.eventSettingsHolder?.dialog != null }
        // The assertions below follow the positive click with no wait, so the switch of event id
        // and token must happen within the click.
        main.eventSettingsHolder!!.dialog!!.findViewById<View>(R.id.tvPositiveButton).performClick()
        assertEquals(26490, EventIdProvider.getEventId())
        assertEquals(harborToken, AppPrefs.getInstance(main)?.getString("AccessToken", ""))
        // Rules out both tokens being empty, which would make the equality above hold trivially.
        assertNotEquals("", harborToken)
    }
}
