/*
 * Signs in, opens the new-chat screen and searches its contact list in two steps. A name with no
 * match must show the empty state and its title; a name with exactly one match must fill both the
 * users list and the RecyclerView. Tapping that contact replaces the search fragment in the same
 * container with a chat aimed at the contact.
 */
package app.bottomsheet2

import testing.FreshAppRule
import android.os.Looper
import com.torritra.exin2022.R
import com.torritra.ui.activity.chat.NewChatActivity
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
import java.time.Duration

/** The inbox's new-chat button opens the contact search; a found contact's chat opens. */
@RunWith(RobolectricTestRunner::class)
class NewChatTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    @Test
    fun startANewChatBySearchingAContact() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val activity = Robolectric.buildActivity(NewChatActivity::class.java).setup().get()
        val search = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NewChatFragment
        search.binding.searchLayout.edtTxtSearch.setText("Zebedee")
        // Lets any delayed work on the main looper run after the text change before the result is
        // polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        TestSession.await("no contact found") { search.binding.emptyContainer.isShown }
        TestSession.assertSeen(search.binding.emptyScreen.tvEmptyTitle, "No results found")
        search.binding.searchLayout.edtTxtSearch.setText("Priya")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        TestSession.await("the found contact") {
            // Both counts must agree, so the data has reached the screen and is not only held by
            // the fragment.
            search.users.size == 1 && search.binding.rvContacts.childCount == 1
        }
        TestSession.assertSeen(search.binding.tvResultCount, "the result count")
        TestSession.assertSeen(search.binding.rvContacts, "the contacts")
        TestSession.assertSeen(search.binding.frmCancel, "the back button")
        search.binding.rvContacts.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The same container now holds the conversation, which shows the chat opened inside this
        // activity.
        val chat = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as ChatConversationFragment
        assertEquals("u3", chat.targetId)
    }
}
