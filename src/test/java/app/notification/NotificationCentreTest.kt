/*
 * Opens the notifications sheet in one of two ways: through the view-all activity, with extras
 * naming the notifications fragment, or through the home bell. It checks the row count, accepting
 * a meeting request from its row, and marking all as read. open() polls the host's fragment
 * manager for the sheet's tag until its list has items, and each test signs in before calling it.
 * The acceptance is checked both in the item and in the meetings the API returns. Mark-all-read is
 * checked by reopening and finding every item read.
 */
package app.notification

import testing.FreshAppRule
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import api.ApiService
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.meeting.MeetingRequest
import java.time.Duration
import com.torritra.ui.activity.ViewAllNavigationActivity
import com.torritra.ui.activity.main.MainActivity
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

/** The notification centre, opened from "view all" as the app does, lists the user's notifications; a meeting request is accepted from its row. */
@RunWith(RobolectricTestRunner::class)
class NotificationCentreTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /**
     * Returns the host activity as well as the sheet, because the mark-as-read test watches the
     * host finish.
     */
    private fun open(): Pair<ViewAllNavigationActivity, NotificationListBottomSheet> {
        val intent = Intent(TestSession.context, ViewAllNavigationActivity::class.java)
            .putExtra("TITLE", "Notifications").putExtra("LOAD_FRAGMENT", "NOTIFICATIONS")
        val host = Robolectric.buildActivity(ViewAllNavigationActivity::class.java, intent).setup().get()
        var sheet: NotificationListBottomSheet? = null
        // The sheet is looked up again on each poll, because it may not be attached yet right
        // after setup.
        TestSession.awaitLater("the notifications") {
            sheet = host.supportFragmentManager.findFragmentByTag(NotificationListBottomSheet.TAG) as NotificationListBottomSheet?
            sheet?.notifications?.isNotEmpty() == true
        }
        return host to sheet!!
    }

    @Test
    fun notificationCentreListsTheNotifications() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val sheet = open().second
        assertEquals(4, sheet.binding.notificationList.adapter?.itemCount)
        assertTrue(sheet.notifications.any { it.text == "Ines Kowal asked you for a meeting." })
    }

    @Test
    fun aMeetingRequestIsAcceptedFromTheList() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val sheet = open().second
        val list = sheet.binding.notificationList
        // The request shows its words and both answers; the list is seen (its scroll to the end asks for more).
        var seen: View? = null
        // The row is looked up by context id on each poll. Before the item is listed, indexOfFirst
        // gives -1, the holder is null, and the wait goes on.
        TestSession.await("Ines's request") { seen = list.findViewHolderForAdapterPosition(sheet.notifications.indexOfFirst { it.contextId == "m1" })?.itemView; seen != null }
        TestSession.assertSeen(seen!!.findViewById(R.id.notificationText), "Ines's request")
        TestSession.assertSeen(seen!!.findViewById(R.id.secondCtaLabel), "Decline")
        TestSession.assertSeen(list, "the notifications")
        // Laying the list out at 1080 by 4000 binds the row before its views are read directly.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val row = list.findViewHolderForAdapterPosition(sheet.notifications.indexOfFirst { it.contextId == "m1" })!!.itemView
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.ctaLayout).visibility)
        assertEquals("Accept", row.findViewById<TextView>(R.id.firstCtaLabel).text.toString())
        row.findViewById<View>(R.id.firstCtaButton).performClick()
        // Acceptance is detected as the item's showCta becoming false.
        TestSession.await("the request's answer") { sheet.notifications.first { it.contextId == "m1" }.showCta == false }
        val api = androidx.lifecycle.ApiServiceHolder(TestSession.context).i as ApiService
        // Fetches up to 20 meetings through the API, to check that the approval was stored and not
        // only shown.
        val stored = api.fetchMeetings(Request(Payload(MeetingRequest(limit = 20)))).blockingGet().success!!.data!!.meetings!!.listitem!!
        assertEquals("APPROVED", stored.first { it.id == "m1" }.meetingStatus)
    }

    @Test
    fun markAllAsReadClosesAndIsKept() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val (host, sheet) = open()
        sheet.binding.txtMarkAsRead.performClick()
        // In the view-all host, marking all as read ends with the activity finishing.
        TestSession.awaitLater("the sheet closing") { host.isFinishing }
        // This second open() builds a new host, so the read state has to come from the backend,
        // not from the closed sheet.
        assertTrue(open().second.notifications.all { it.isRead == true })
    }

    @Test
    fun markAllAsReadFromTheBellIsShownOnReopening() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSession.await("the home tabs") { main.tabs.isNotEmpty() }
        // Touches the bell and waits for a sheet with items. The same helper serves for the first
        // sheet and the reopened one.
        fun bell(): NotificationListBottomSheet {
            TestSession.touch(main.binding.frmNotification)
            var sheet: NotificationListBottomSheet? = null
            TestSession.awaitLater("the notifications") {
                sheet = main.supportFragmentManager.findFragmentByTag(NotificationListBottomSheet.TAG) as NotificationListBottomSheet?
                sheet?.notifications?.isNotEmpty() == true
            }
            return sheet!!
        }
        val first = bell()
        first.binding.txtMarkAsRead.performClick()
        // The first sheet must be gone before reopening, or the lookup by tag could return it
        // again.
        TestSession.awaitLater("the sheet closing") { main.supportFragmentManager.findFragmentByTag(NotificationListBottomSheet.TAG) == null }
        val again = bell()
        // Waits for every item to read as read, not just for items to appear, then checks that the
        // count is still four.
        TestSession.awaitLater("the fresh list") { again.notifications.all { it.isRead == true } }
        assertEquals(4, again.binding.notificationList.adapter?.itemCount)
    }
}
