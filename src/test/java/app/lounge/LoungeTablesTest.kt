package app.lounge

import android.os.Looper
import app.bottomsheet.LoungeJoinSheet
import app.ui.AppPrefs
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.videocall.VideoCallActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import server.StandInBackendRule
import testing.FreshAppRule
import testing.TestSession
import java.time.Duration

/** The LOUNGE tab of the home screen lists the event's lounge tables, all of them even after Happening now's live-only lounge; joining one opens the video call; leaving, from the sheet or the call, frees the seat. */
@RunWith(RobolectricTestRunner::class)
class LoungeTablesTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    private lateinit var main: MainActivity

    /** Touches the bottom bar, which opens the menu, and then the [section] tab's row; its screen opens. */
    private fun openTab(section: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val index = main.mobileTabs.indexOfFirst { it.eventSectionMetaName == section }
        TestSession.chooseTab(main, index)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(section, main.supportFragmentManager.findFragmentById(com.torritra.exin2022.R.id.frmMainContainer)!!.tag)
    }

    private fun openLounge(email: String = "mira.tallis@example.com", password: String = "harbor123", afterHappeningNow: Boolean = false, moreTables: Int = 0): LoungeFragment {
        backend.reset()
        // the test's own tables, after the seed's three (the next reset drops them)
        if (moreTables > 0) backend.add("loungeTables", (1..moreTables).joinToString(",", "[", "]") { i ->
            """{"Id": "ltm$i", "tableName": "Morning table $i", "topic": "Coffee", "description": "Talk over coffee.", "capacity": "4", "tableType": "PUBLIC",
                "loungeImage": "lounge/harbour.png", "isActive": "YES", "status": "ACTIVE", "priority": ${10 + i}, "sourceId": 0, "meetingLimit": 30,
                "isAudioAllowed": true, "isVideoAllowed": true, "isScreenAllowed": false, "seats": []}"""
        })
        TestSession.signIn(email, password)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSession.await("the home tabs") { main.mobileTabs.isNotEmpty() }
        if (afterHappeningNow) {
            openTab("HAPPENING_NOW")
            TestSession.await("happening now's lounge") { TestSession.find(main, LoungeFragment::class.java) != null }
        }
        openTab("LOUNGE")
        val lounge = main.supportFragmentManager.findFragmentByTag("LOUNGE") as LoungeFragment
        TestSession.await("the lounge tables") { lounge.adapter?.itemCount ?: 0 > 0 }
        TestSession.await("the lounge page's socket channel") {
            ShadowLog.getLogsForTag("Socket").any { it.msg.startsWith("Socket Join Ack loungepage") }
        }
        return lounge
    }

    /** Touches the table's row, which opens the join sheet, and then the sheet's button (grab a seat, or leave). */
    private fun tapSeatButton(lounge: LoungeFragment, row: Int) {
        TestSession.touch(lounge.binding.recyclerView.findViewHolderForAdapterPosition(row)!!.itemView)
        val sheet = main.supportFragmentManager.findFragmentByTag(LoungeJoinSheet.TAG) as LoungeJoinSheet
        assertEquals(lounge.tables[row].tableName, sheet.loungeTable?.tableName)
        sheet.layoutBottomSheetBinding.run { listOf(closeButton, txtSubmit) }.forEach { TestSession.assertSeen(it, "the sheet's ${it.resources.getResourceEntryName(it.id)}") }
        TestSession.touch(sheet.layoutBottomSheetBinding.txtSubmit)
    }

    @Test
    fun loungeTabListsTheTables() {
        // Happening now's lounge lists live tables only; the home screen's own tab lists them all.
        val lounge = openLounge(afterHappeningNow = true)
        assertEquals(listOf("Harbour table", "Tidewater table", "Quiet corner"), lounge.tables.map { it.tableName })
        assertFalse("the empty state beside the tables", lounge.binding.emptyState.root.isShown)
        // The tables sit inside the container that is hidden when there are none.
        assertTrue("the tables beside their container", generateSequence(lounge.binding.recyclerView.parent) { it.parent }.contains(lounge.binding.contentLayout))
        TestSession.assertSeen(lounge.binding.recyclerView, "the tables")
        listOf(lounge.binding.imgSearch, lounge.binding.imgFilter).forEach { TestSession.assertSeen(it, "the lounge's ${it.resources.getResourceEntryName(it.id)}") }
        val harbour = lounge.binding.recyclerView.findViewHolderForAdapterPosition(0) as app.lounge2.LoungeTablesAdapter.LoungeViewHolder
        TestSession.assertSeen(harbour.binding!!.rvChannelUsers, "the Harbour table's seated people")
        lounge.binding.activeSwitch.isChecked = true
        TestSession.await("the active tables only") { lounge.tables.map { it.tableName } == listOf("Harbour table", "Tidewater table") }
    }

    @Test
    fun leavingTheLoungeBeforeItsNextPageIsDue() {
        // Ten tables, one full page: scrolled to its end, the lounge asks for more two seconds later; the user leaves the lounge before then.
        val lounge = openLounge(moreTables = 7)
        assertEquals(10, lounge.tables.size)
        TestSession.scrollToEnd(lounge.binding.nestedScrollView)
        assertTrue("the next page due", lounge.isLoading)
        openTab("HAPPENING_NOW")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun grabbingASeatOpensTheCallAndEndingItLeavesTheTable() {
        val lounge = openLounge()
        tapSeatButton(lounge, 0)
        TestSession.await("the call screen") { shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(VideoCallActivity::class.java.name, intent.component?.className)
        val call = Robolectric.buildActivity(VideoCallActivity::class.java, intent).setup().get()
        TestSession.await("the RTC channel joined") { call.roomUserMap.isNotEmpty() }
        assertEquals("lounge-lt1", call.channelId)
        assertTrue("the join answer's token", call.token.startsWith("rtc-"))
        // the call's People panel lists who sits at the table
        call.getBinding().controls.participantsButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val people = (call.supportFragmentManager.fragments.single { it.id == com.torritra.exin2022.R.id.panelContainer && it.isVisible } as LoungeParticipateFragment).binding.rvParticipants
        TestSession.assertSeen(people, "the table's people")
        TestSession.assertSeen(people.getChildAt(0).findViewById(com.torritra.exin2022.R.id.delegateName), "a seated person's name")
        // touching a seated person's picture opens their profile
        TestSession.touch(people.getChildAt(0).findViewById(com.torritra.exin2022.R.id.imgProfile))
        TestSession.await("the seated person's profile") { call.supportFragmentManager.findFragmentByTag(app.bottomsheet.SpeakerProfileSheet.TAG) is app.bottomsheet.PeopleProfileSheet }
        (call.supportFragmentManager.findFragmentByTag(app.bottomsheet.SpeakerProfileSheet.TAG) as app.bottomsheet.PeopleProfileSheet).dismiss()
        // the Info tab shows the table's name and topic
        call.selectTab(call.getString(com.torritra.exin2022.R.string.INFO))
        shadowOf(Looper.getMainLooper()).idle()
        val info = (call.supportFragmentManager.fragments.single { it.id == com.torritra.exin2022.R.id.panelContainer && it.isVisible } as LoungeTableInfoFragment).binding
        listOf(info.nameLabel, info.topicView).forEach { TestSession.assertSeen(it, "the Info tab's ${it.resources.getResourceEntryName(it.id)}") }
        call.getBinding().bottomControls.endCallButton.performClick()
        TestSession.await("the call closed") { call.isFinishing }
        TestSession.await("the seat freed") { lounge.tables[0].channelUsers!!.none { it?.userId == "u1" } }
        assertEquals("", AppPrefs.getInstance(main)!!.getString("loungeChannelUserId", "x"))
        assertFalse(AppPrefs.getInstance(main)!!.getBoolean("isUserJoinedInLounge", true))
    }

    @Test
    fun leavingFromTheJoinSheetFreesTheSeat() {
        val lounge = openLounge("ines.kowal@example.com", "harbor456")
        tapSeatButton(lounge, 0)
        TestSession.await("the seat freed") { lounge.tables[0].channelUsers!!.isEmpty() }
        TestSession.await("the lounge left") { AppPrefs.getInstance(main)!!.getString("loungeChannelUserId", "") == "" }
        assertFalse(AppPrefs.getInstance(main)!!.getBoolean("isUserJoinedInLounge", true))
    }
}
