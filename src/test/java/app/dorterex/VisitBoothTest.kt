package app.dorterex

import testing.FreshAppRule
import android.os.Looper
import dorterex.DorteRexFragment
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
import java.time.Duration

/** J29: a booth tile in the expo hall opens the booth's profile sheet with its details; its call to action opens the booth's link; its live chat lists a message from the socket. */
@RunWith(RobolectricTestRunner::class)
class VisitBoothTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /** Opens the expo hall from the home screen's EXPO tab and taps the first booth tile; returns its profile sheet. */
    private fun openBooth(): Pair<MainActivity, DorteRexViewProfileBottomSheetFragment> {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSession.await("the home tabs") { main.mobileTabs.isNotEmpty() }
        val index = main.mobileTabs.indexOfFirst { it.eventSectionMetaName == "VIRTUAL_BOOTH" }
        main.onTabClick(index, main.binding.rvTabs.findViewHolderForAdapterPosition(index)!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val tabs = main.supportFragmentManager.findFragmentByTag("VIRTUAL_BOOTH")!!
        TestSession.await("the hall") { tabs.childFragmentManager.fragments.any { it is DorteRexFragment } }
        val hall = tabs.childFragmentManager.fragments.filterIsInstance<DorteRexFragment>().first()
        TestSession.await("the booths") { (hall.exhibitorAdapter?.itemCount ?: 0) > 0 }
        val list = hall.fragmentDorteRexBinding.dorteRexRecyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 6000)

        list.getChildAt(0).findViewById<android.view.View>(com.torritra.exin2022.R.id.boothCard).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val booth = main.supportFragmentManager.fragments.filterIsInstance<DorteRexViewProfileBottomSheetFragment>().first()
        TestSession.await("the booth's profile") { booth.exhibitorDetail != null }
        return main to booth
    }

    @Test
    fun visitBooth() {
        val (main, booth) = openBooth()
        assertEquals("Tidewater Instruments", booth.binding.tvExhibitorName.text.toString())

        booth.binding.tvCtaButton.performClick()
        assertEquals("https://tidewater.example.com/demo", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun boothChatListsTheSocketsMessage() {
        val (_, booth) = openBooth()
        // the chat tab loads and joins the booth's channel half a second after it is shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        var chat: app.lounge.GroupChatFragment? = null
        TestSession.await("the booth's chat") {
            chat = booth.childFragmentManager.fragments.filterIsInstance<app.lounge.GroupChatFragment>().firstOrNull()
            chat?.messages?.isNotEmpty() == true
        }
        chat!!.binding.etMessage.setText("Do you rent sensors?")
        chat!!.binding.ivSend.performClick()
        // the list takes the new message from the socket's broadcast to the booth's channel
        TestSession.await("the message listed from the socket") { chat!!.messages.any { it.message == "Do you rent sensors?" } }
    }
}
