/*
 * Exercises one conversation screen end to end. openChat builds NewChatActivity with the extras a
 * conversation needs, then waits until its ChatConversationFragment has loaded messages. The
 * single test, signed in as one user, reacts to the other member's message through the options
 * sheet, sends a text, picks and sends a GIF from a Giphy dialog fed by a static catalogue, and
 * checks that the attach sheet's Gallery row starts an image pick. It then signs in as the other
 * member and reopens the same chat to read those changes back, and last adds a chat whose only
 * message has a GIF and no text.
 */
package com.torritra.ui.activity.chat

import testing.FreshAppRule
import android.content.Intent
import android.os.Looper
import android.view.View
import app.bottomsheet.ChatOptionsSheet
import app.bottomsheet2.ChatConversationFragment
import app.bottomsheet2.FilePickerOptionsBottomSheet
import app.chat.ConversationAdapter
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.network.api.GPHApiClient
import com.giphy.sdk.ui.views.GiphyDialogFragment
import com.torritra.exin2022.R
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

/** A conversation opened from the inbox shows its messages; a text, a GIF and a reaction reach the other user; the attach sheet's Gallery opens the image picker. */
@RunWith(RobolectricTestRunner::class)
class ConverseTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /** Opens a chat (chat1 with Jonah) the way the inbox row does. */
    private fun openChat(chatId: String = "chat1", targetId: String = "u2", name: String = "Jonah Brandt"): ChatConversationFragment {
        // The defaults open chat1 with member u2; a caller passes another chat's id, its other
        // member and the title to show.
        val intent = Intent(TestSession.context, NewChatActivity::class.java)
            .putExtra("IsFromChatMessages", true).putExtra("CHAT_ID", chatId)
            .putExtra("TARGET_ID", targetId).putExtra("CHAT_NAME", name)
        val activity = Robolectric.buildActivity(NewChatActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as ChatConversationFragment
        // A non-empty list is the only readiness check, so a chat with no messages would never
        // satisfy this wait.
        TestSession.await("the messages") { fragment.conversation.isNotEmpty() }
        return fragment
    }

    @Test
    fun converseTextGifAndReactionReachTheOtherUser() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val chat = openChat()
        // The seeded chat holds two messages, so the sends below are expected to raise the count
        // to three and then four.
        assertEquals(2, chat.conversation.size)
        // Jonah's message is a text row; its picture opens the options, whose first emoji reacts.
        val row = chat.getFragmentBinding().rvChatConversation.findViewHolderForAdapterPosition(1) as ConversationAdapter.TextViewHolder
        TestSession.assertSeen(row.binding!!.w, "Jonah's picture")
        row.binding!!.w.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val options = chat.requireActivity().supportFragmentManager.findFragmentByTag(ChatOptionsSheet.TAG) as ChatOptionsSheet
        options.binding.emojiLayout.emojiContainer.getChildAt(0).findViewById<View>(R.id.tv_emoji).performClick()
        // singleOrNull gives null for zero or several reactions, so this passes only once message
        // 1 carries exactly one reaction whose count is 1.
        TestSession.await("the reaction") { chat.conversation[1].reactions?.singleOrNull()?.count == 1 }

        TestSession.assertSeen(chat.getFragmentBinding().edtMessage, "the message field")
        TestSession.assertSeen(chat.getFragmentBinding().imgSend, "Send")
        chat.getFragmentBinding().edtMessage.setText("See you at the booth.")
        chat.getFragmentBinding().imgSend.performClick()
        TestSession.await("the sent message") { chat.conversation.size == 3 }

        // catalogue is a static list the Giphy dialog reads; a single item lets the test find it
        // by its text. It is emptied after the send so the value does not carry into later tests.
        GPHApiClient.catalogue = listOf(Media("gif42", "wave"))
        chat.getFragmentBinding().imgGif.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog's views live in its own window, so the text is searched from that window's
        // decor view rather than the activity's.
        val giphy = chat.childFragmentManager.findFragmentByTag("giphy") as GiphyDialogFragment
        TestSession.findText(giphy.dialog!!.window!!.decorView, "wave")!!.performClick()
        // Picking fills gifView; the next Send posts the GIF as the fourth message.
        TestSession.assertSeen(chat.getFragmentBinding().gifView, "the picked GIF")
        chat.getFragmentBinding().imgSend.performClick()
        TestSession.await("the sent GIF") { chat.conversation.size == 4 }
        GPHApiClient.catalogue = emptyList()

        // The attach button opens the source sheet; its Gallery row opens the image picker.
        TestSession.touch(chat.getFragmentBinding().imgAttach)
        // The source sheet is shown through the fragment's child manager, so it is found there,
        // not in the activity's manager.
        val sources = chat.childFragmentManager.findFragmentByTag(FilePickerOptionsBottomSheet.TAG) as FilePickerOptionsBottomSheet
        TestSession.touch(sources.layoutBottomSheetBinding.linGallery)
        val picker = shadowOf(chat.requireActivity()).nextStartedActivity
        // Only the pick Intent is checked; no result is returned, so nothing is attached to the
        // chat.
        assertEquals(Intent.ACTION_PICK, picker?.action)
        assertEquals("image/*", picker.type)

        // Reading through a second sign-in shows what the backend stored, not just the first
        // screen's local list.
        TestSession.signIn("jonah.brandt@example.com", "speaker123")
        val theirs = openChat()
        // The indexes follow the list this user loads: the GIF first, the text second and the
        // reacted message fourth.
        assertEquals("gif42", theirs.conversation[0].mediaId)
        assertEquals("See you at the booth.", theirs.conversation[1].info)
        assertEquals(1, theirs.conversation[3].reactions?.single()?.reactionType)

        // A GIF sent with no words (no info on the wire) shows as its row.
        backend.add("chats", """{"_id": "chat9", "members": ["u2", "u3"], "messages": [{"_id": "dm9", "sender": "u3",
            "mediaId": "gif42", "mediaProvider": "giphy", "created": ${System.currentTimeMillis() - 300_000}}]}""")
        // The added message is dated 300,000 ms (five minutes) before now and has a mediaId but no
        // info, yet its row must still be a TextViewHolder with the view t shown.
        val gifOnly = openChat("chat9", "u3", "Priya Okonkwo")
        val gifRow = gifOnly.getFragmentBinding().rvChatConversation.findViewHolderForAdapterPosition(0) as ConversationAdapter.TextViewHolder
        TestSession.assertSeen(gifRow.binding!!.t, "Priya's GIF")
    }
}
