package app.notification

import testing.FreshAppRule
import android.content.Intent
import android.os.Looper
import java.time.Duration
import com.torritra.ui.activity.ViewAllNavigationActivity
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

/** J55: the notification centre, opened from "view all" as the app does, lists the user's notifications. */
@RunWith(RobolectricTestRunner::class)
class NotificationCentreTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    private fun awaitLater(what: String, done: () -> Boolean) =
        TestSession.await(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    private fun open(): Pair<ViewAllNavigationActivity, NotificationListBottomSheet> {
        val intent = Intent(TestSession.context, ViewAllNavigationActivity::class.java)
            .putExtra("TITLE", "Notifications").putExtra("LOAD_FRAGMENT", "NOTIFICATIONS")
        val host = Robolectric.buildActivity(ViewAllNavigationActivity::class.java, intent).setup().get()
        var sheet: NotificationListBottomSheet? = null
        awaitLater("the notifications") {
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
    fun markAllAsReadClosesAndIsKept() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val (host, sheet) = open()
        sheet.binding.txtMarkAsRead.performClick()
        awaitLater("the sheet closing") { host.isFinishing }
        assertTrue(open().second.notifications.all { it.isRead == true })
    }
}
