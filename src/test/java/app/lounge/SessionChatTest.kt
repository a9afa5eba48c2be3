package app.lounge

import testing.FreshAppRule
import android.content.Intent
import api.ApiService
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.session.SessionRequest
import com.torritra.models.dorteRex.LiveChatRequest
import com.torritra.ui.activity.session.SessionDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import android.view.View
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.core.network.api.GPHApiClient
import com.giphy.sdk.ui.views.GiphyDialogFragment
import java.time.Duration
import server.StandInBackendRule
import testing.TestSession

/** The live session's chat tab shows the session's messages, sends one and lists it from the socket. */
@RunWith(RobolectricTestRunner::class)
class SessionChatTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /** Starts the keynote's screen with the extras the session card's join passes, then opens its chat tab. */
    private fun openChat(): GroupChatFragment {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val api = androidx.lifecycle.ApiServiceHolder(TestSession.context).i as ApiService
        val item = api.getSessions(Request(Payload(SessionRequest()))).blockingGet().success!!.data!!.agenda!!.first { it?.agendaId == 301 }!!
        val intent = Intent(TestSession.context, SessionDetailActivity::class.java).putExtra("IS_HOST", false)
            .putExtra("session_start_milli", item.agendaInfo!!.startTimeMilli).putExtra("session_end_milli", item.agendaInfo!!.endTimeMilli)
            .putExtra("AgendaId", "301").putExtra("AGENDA_ITEM_ITEM", item).putExtra("SESSION_TYPE", "JOIN")
            .putExtra("SESSION_VIDEO_TYPE", "YOUTUBE").putExtra("SESSION_VIDEO_ID", "1001")
        val session = Robolectric.buildActivity(SessionDetailActivity::class.java, intent).setup().get()
        var chat: GroupChatFragment? = null
        TestSession.await("the engagement tabs") { session.tabNames2.isNotEmpty() }
        // the chat tab loads half a second after it is shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        TestSession.await("the chat tab") {
            chat = session.supportFragmentManager.fragments.filterIsInstance<GroupChatFragment>().firstOrNull()
            chat?.messages?.isNotEmpty() == true
        }
        return chat!!
    }

    private fun sessionChat(): List<String?> {
        val api = androidx.lifecycle.ApiServiceHolder(TestSession.context).i as ApiService
        val request = LiveChatRequest().apply { moduleId = 301; type = "SESSION"; currentPage = 0; limit = 20 }
        return api.getLiveChat(Request(Payload(request)), 3).blockingGet().success!!.data!!.messages!!.map { it?.message }
    }

    @Test
    fun chatInASession() {
        // a user's touch puts the window in touch mode, where no row keeps focus (TestSession.touch skips that step)
        android.app.Instrumentation().setInTouchMode(true)
        val chat = openChat()
        assertEquals(listOf("Great start!"), chat.messages.map { it.message })
        chat.binding.etMessage.setText("Hello from the north quay")
        chat.binding.ivSend.performClick()
        TestSession.await("the message kept in the session's chat") { sessionChat().contains("Hello from the north quay") }
        // the list takes the new message from the socket's broadcast to the session's channel
        TestSession.await("the message listed from the socket") { chat.messages.any { it.message == "Hello from the north quay" } }

        // a GIF: once picked, the send icon shows without typed text; the live row carries the GIF and its sender
        GPHApiClient.catalogue = listOf(Media("gif42", "wave"))
        try {
            chat.binding.btnSend.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val giphy = chat.requireActivity().supportFragmentManager.findFragmentByTag("gifs_dialog") as GiphyDialogFragment
            TestSession.findText(giphy.dialog!!.window!!.decorView, "wave")!!.performClick()
            assertEquals(View.VISIBLE, chat.binding.ivSend.visibility)
            chat.binding.ivSend.performClick()
            TestSession.await("the GIF listed from the socket") { chat.messages.any { it.mediaId == "gif42" } }
            val gif = chat.messages.first { it.mediaId == "gif42" }
            assertEquals(listOf("giphy", "Mira", "Tallis"), listOf(gif.mediaProvider, gif.firstName, gif.lastName))
            // the tabs' sheet opened, as a tap on the Chat tab opens it
            (chat.requireActivity() as SessionDetailActivity).binding.tabContainer.tabLayout.getTabAt(0)!!.select()
            TestSession.assertSeen(chat.binding.etMessage, "the message field under three messages")
            chat.binding.etMessage.setText("See you at the quay")
            TestSession.assertSeen(chat.binding.ivSend, "the send button")
            val mine = chat.binding.rvChat.findViewHolderForAdapterPosition(chat.messages.indexOfFirst { it.message == "Hello from the north quay" })!!.itemView
            // her row shows when she sent it (today: the time)
            val sent = mine.findViewById<android.widget.TextView>(com.torritra.exin2022.R.id.dateText)
            TestSession.assertSeen(sent, "her message's time")
            assertEquals(true, sent.text.isNotBlank())
            // her message's options show one Delete, with its word, and it takes the message down
            TestSession.touch(mine.findViewById(com.torritra.exin2022.R.id.adminIcon))
            val options = shadowOf(TestSession.context as android.app.Application).latestPopupWindow.contentView
            fun shown(v: View): List<View> = if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { shown(v.getChildAt(it)) } else listOf(v)
            assertEquals(1, shown(options).count { it.isShown && (it as? android.widget.TextView)?.text.toString() == "Delete" })
            TestSession.touch(options.findViewById(com.torritra.exin2022.R.id.layoutDelete))
            TestSession.await("her message taken down") { chat.messages.none { it.message == "Hello from the north quay" } }
        } finally {
            GPHApiClient.catalogue = emptyList()
        }
    }
}
