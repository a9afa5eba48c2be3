/*
 * Drives the chat inbox screen, MessageListActivity, against a backend started once for the whole
 * class while a per-test rule resets the app. Each test signs a user in, builds the screen, waits
 * for its list to fill or its loading to end, and then checks what is shown and what a touch
 * starts. A row touch starts NewChatActivity with the chat id, while the more button starts no
 * activity and instead shows an options sheet, whose View profile item opens a profile sheet for
 * the other member.
 */
package com.torritra.ui.activity.chat

import testing.FreshAppRule
import android.os.Looper
import android.view.View
import app.bottomsheet.PeopleProfileSheet
import app.bottomsheet2.MessageOptionsBottomSheet
import android.widget.TextView
import com.torritra.exin2022.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInBackendRule
import testing.TestSession

/** The chat inbox lists the user's conversations; a row opens the conversation, its more button the options. */
@RunWith(RobolectricTestRunner::class)
class ChatInboxTest {
    /**
     * Applied around each test, so every test begins from its own app state while sharing the
     * class-level backend.
     */
    @get:Rule val fresh = FreshAppRule()

    companion object {
        // As a JUnit ClassRule on a static field, it starts once before the first test of the
        // class and ends after the last one.
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /**
     * The user is signed in before the screen is built, so the screen loads that user's
     * conversations; the two users in this class lead to a full list and an empty one.
     */
    private fun inbox(email: String, password: String): MessageListActivity {
        TestSession.signIn(email, password)
        return Robolectric.buildActivity(MessageListActivity::class.java).setup().get()
    }

    @Test
    fun chatInboxListsConversationsAndOpensOne() {
        val inbox = inbox("mira.tallis@example.com", "harbor123")
        val list = inbox.getBinding().rvUserChats
        // Rows exist only after the asynchronous load and a layout pass, so the test polls instead
        // of reading childCount at once.
        TestSession.await("the conversations") { list.childCount > 0 }
        TestSession.assertSeen(list, "the conversations")
        TestSession.assertSeen(inbox.getBinding().imgNewChat, "the new-chat button")
        val row = list.getChildAt(0)
        assertEquals("Jonah Brandt", row.findViewById<TextView>(R.id.userName).text.toString())
        row.performClick()
        // nextStartedActivity removes the recorded Intent as it returns it, so a second read would
        // give the next one or null.
        val next = shadowOf(inbox).nextStartedActivity
        assertEquals(NewChatActivity::class.java.name, next.component?.className)
        assertEquals("chat1", next.getStringExtra("CHAT_ID"))
    }

    @Test
    fun emptyInboxShowsTheEmptyView() {
        val inbox = inbox("priya.okonkwo@example.com", "booth123")
        // This user has no conversations, so no row ever appears; the end of loading is the only
        // signal the screen has settled.
        TestSession.await("the empty inbox") { !inbox.isLoading }
        TestSession.assertSeen(inbox.getBinding().emptyLayout, "the empty inbox's words")
    }

    @Test
    fun moreButtonOpensTheRowOptions() {
        val inbox = inbox("mira.tallis@example.com", "harbor123")
        val list = inbox.getBinding().rvUserChats
        TestSession.await("the conversations") { list.childCount > 0 }
        TestSession.assertSeen(list.getChildAt(0).findViewById(R.id.moreButton), "the row's more button")
        list.getChildAt(0).findViewById<View>(R.id.moreButton).performClick()
        // Runs the posted fragment transaction so the sheet can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        // A null here shows the more button started no activity, unlike a touch on the row itself.
        assertNull(shadowOf(inbox).nextStartedActivity)
        val options = inbox.supportFragmentManager.findFragmentByTag(MessageOptionsBottomSheet.TAG) as MessageOptionsBottomSheet
        TestSession.assertSeen(options.layoutBottomSheetBinding.linDelete, "Delete")
        TestSession.assertSeen(options.layoutBottomSheetBinding.linViewProfile, "View profile")
        options.layoutBottomSheetBinding.linViewProfile.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val profile = inbox.supportFragmentManager.findFragmentByTag(PeopleProfileSheet::class.java.simpleName) as PeopleProfileSheet
        assertEquals("u2", profile.arguments?.getString("AttendeeId"))
    }
}
