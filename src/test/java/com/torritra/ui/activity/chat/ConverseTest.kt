package com.torritra.ui.activity.chat

import testing.FreshAppRule
import android.content.Intent
import app.bottomsheet2.ChatConversationFragment
import com.torritra.exin2022.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandInBackendRule
import testing.TestSession

/** J43: a conversation opened from the inbox shows its messages and sends a new one. */
@RunWith(RobolectricTestRunner::class)
class ConverseTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /** Opens chat1 with Jonah the way the inbox row does. */
    private fun openChat(): ChatConversationFragment {
        val intent = Intent(TestSession.context, NewChatActivity::class.java)
            .putExtra("IsFromChatMessages", true).putExtra("CHAT_ID", "chat1")
            .putExtra("TARGET_ID", "u2").putExtra("CHAT_NAME", "Jonah Brandt")
        val activity = Robolectric.buildActivity(NewChatActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as ChatConversationFragment
        TestSession.await("the messages") { fragment.conversation.isNotEmpty() }
        return fragment
    }

    @Test
    fun converseSendsAMessageTheBackendKeeps() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val chat = openChat()
        assertEquals(2, chat.conversation.size)
        chat.getFragmentBinding().edtMessage.setText("See you at the booth.")
        chat.getFragmentBinding().imgSend.performClick()
        TestSession.await("the sent message") { chat.conversation.size == 3 }
        val reopened = openChat()
        assertEquals("See you at the booth.", reopened.conversation[0].info)
    }
}
