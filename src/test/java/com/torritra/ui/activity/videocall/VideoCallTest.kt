package com.torritra.ui.activity.videocall

import android.content.Intent
import android.os.Looper
import api.ApiService
import app.lounge.ParticipantsFragment
import app.lounge.RoomParticipantFragment
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.joinroom.JoinRoomRequest
import com.torritra.models.roomresponse.RoomsItem
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInBackendRule
import testing.FreshAppRule
import testing.TestSession

/** J39: the call screen of a room, opened as the rooms' join sheet opens it; its side tabs show the room's people, a remote one listed on the Participants page and a watching one on the Spectators page. */
@RunWith(RobolectricTestRunner::class)
class VideoCallTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    @Test
    fun thePeopleTabShowsTheRoomsPeople() {
        // a remote user is in the room before Mira joins
        TestSession.signIn("jonah.brandt@example.com", "speaker123")
        (androidx.lifecycle.r_2(TestSession.context).i as ApiService).joinRoom(Request(Payload(JoinRoomRequest(roomId = "r1")))).blockingGet()
        // and another joins, then switches to watching
        TestSession.signIn("priya.okonkwo@example.com", "booth123")
        (androidx.lifecycle.r_2(TestSession.context).i as ApiService).joinRoom(Request(Payload(JoinRoomRequest(roomId = "r1")))).blockingGet()
        (androidx.lifecycle.r_2(TestSession.context).i as ApiService).joinRoomSecondary(Request(Payload(JoinRoomRequest(roomId = "r1", spectator = "YES")))).blockingGet()
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val intent = Intent(TestSession.context, VideoCallActivity::class.java)
            .putExtra("camefrom", "ROOMS").putExtra("ROOM_ID", "r1")
            .putExtra("ROOM_DATA", RoomsItem(id = "r1", name = "Makers corner", isModerator = "NO"))
        val call = Robolectric.buildActivity(VideoCallActivity::class.java, intent).setup().get()
        TestSession.await("the room joined") { call.getBinding().tabLayout.tabCount > 0 && call.roomUserMap.isNotEmpty() }
        call.getBinding().controls.participantsButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val panel = call.supportFragmentManager.findFragmentById(R.id.panelContainer) as RoomParticipantFragment
        assertTrue("the participant pages are on screen", panel.binding.moderateSpeakerLayout.isShown)
        val page = panel.pagerAdapter!!.fragments[0] as ParticipantsFragment
        TestSession.awaitLater("the remote participant's row") { TestSession.findText(page.binding.participantsRv, "Jonah Brandt") != null }
        // the Spectators tab lists the watching user
        panel.binding.moderateSpeakerTabLayout.getTabAt(1)!!.view.performClick()
        val spectators = panel.pagerAdapter!!.fragments[1] as ParticipantsFragment
        TestSession.awaitLater("the spectator's row") { TestSession.findText(spectators.binding.participantsRv, "Priya Okonkwo") != null }
    }
}
