package com.torritra.ui.activity.videocall

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import api.ApiService
import app.bottomsheet.RoomLeaveBottomSheet
import app.bottomsheet.RoomParticipantsBottomSheet
import app.lounge.GroupChatFragment
import app.lounge.ParticipantsFragment
import app.lounge.PollFragment
import app.lounge.QnaFragment
import app.lounge.RoomInfoFragment
import app.lounge.RoomParticipantFragment
import app.lounge2.PollListAdapter
import app.lounge2.QuestionsAdapter
import app.socket.SocketOptions
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.LiveChatRequest
import com.torritra.models.dorteRex.OptionsItem
import com.torritra.models.dorteRex.PollRequest
import com.torritra.models.dorteRex.QnARequest
import com.torritra.models.joinroom.JoinRoomRequest
import com.torritra.models.roomresponse.RoomRequest
import com.torritra.models.userinteraction.UserInteractionRequest
import com.torritra.ui.activity.chat.NewChatActivity
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import server.StandInBackendRule
import testing.FreshAppRule
import testing.TestSession

/** The call screen of a room, opened as the rooms' join sheet opens it; its side tabs show the room's people, a remote one listed on the Participants page and a watching one on the Spectators page; a participant raises and lowers her hand; the end button's sheet lets her leave and the moderator, having answered a raised hand, end the room; a participant asks on the Q&A tab and the moderator rejects the questions she touches, also once others arrive above them, makes a poll (her half-typed form kept as a vote on the room's live poll arrives) that a participant votes on, and a participant chats on the Live chat tab, is switched to Polls when a poll goes live, and sees the Live chat tab marked for a message that came meanwhile, and the Q&A tab, never opened, for a question. */
@RunWith(RobolectricTestRunner::class)
class VideoCallTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    @Test
    fun theModeratorRejectsAQuestion() {
        backend.reset() // the room is live again (another test ends it)
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        api().createQnAQuestion(Request(Payload(QnARequest(moduleType = "ROOM", moduleId = "r1", question = "Is there a soldering station?"))), 0).blockingGet()
        TestSession.signIn("sana.ferreira@example.com", "host123")
        val qna = touchTab(openCall("YES"), R.string.QNA) as QnaFragment
        val rv = qna.binding.questionList
        TestSession.awaitLater("the room's question on her list") { TestSession.findText(rv, "Is there a soldering station?") != null }
        val reject = (rv.findContainingViewHolder(TestSession.findText(rv, "Is there a soldering station?")!!) as QuestionsAdapter.QuestionViewHolder).binding!!.actionsRight
        TestSession.assertSeen(reject, "the question's Reject")
        // bringing Reject into view scrolled the list to its end, which asks for its next page (empty)
        TestSession.awaitLater("the next page") { qna.currentPage == 1 && !qna.isLoading }
        // three more questions arrive live, each above the rows before it
        val asked = listOf(Triple("ines.kowal@example.com", "harbor456", "Can we bring a guest?"), Triple("jonah.brandt@example.com", "speaker123", "Is the loom free on Friday?"),
            Triple("priya.okonkwo@example.com", "booth123", "Who runs the kiln?")).map { (email, password, question) ->
            val asker = TestSession.apiAs(email, password)
            val id = asker.createQnAQuestion(Request(Payload(QnARequest(moduleType = "ROOM", moduleId = "r1", question = question))), 0).blockingGet().success!!.data!!.qnAQuestionId
            TestSession.awaitLater("the question arrived") { TestSession.findText(rv, question) != null }
            asker to id
        }
        fun stored() = api().getQnAQuestions(Request(Payload(QnARequest(moduleType = "ROOM", moduleId = "r1")))).blockingGet().success!!.data!!.list!!.map { it?.comment }
        /** She touches Reject on [question]'s row: the backend takes it out and tells the room, whose list drops it; [left] stay. */
        fun reject(question: String, vararg left: String) {
            TestSession.touch((rv.findContainingViewHolder(TestSession.findText(rv, question)!!) as QuestionsAdapter.QuestionViewHolder).binding!!.actionsRight)
            TestSession.await("the question off her list") { qna.adapter!!.itemCount == left.size && TestSession.findText(rv, question)?.isShown != true }
            assertEquals(left.toList(), qna.questions.map { it.comment })
            assertEquals(left.toList(), stored())
        }
        // the oldest arrival, then Mira's below it
        reject("Can we bring a guest?", "Who runs the kiln?", "Is the loom free on Friday?", "Is there a soldering station?")
        reject("Is there a soldering station?", "Who runs the kiln?", "Is the loom free on Friday?")
        // Priya deletes hers on her phone; once the room's list drops it, Sana rejects the row that was below it
        asked[2].first.deleteQnAQuestion(Request(Payload(QnARequest(moduleType = "ROOM", moduleId = "r1", questionId = asked[2].second))), "COMMON").blockingGet()
        TestSession.await("Priya's question off her list") { qna.adapter!!.itemCount == 1 }
        reject("Is the loom free on Friday?")
    }

    @Test
    fun aParticipantAsksAQuestion() {
        backend.reset() // the room is live again (another test ends it)
        TestSession.signIn("ines.kowal@example.com", "harbor456")
        val qna = touchTab(openCall("NO"), R.string.QNA) as QnaFragment
        TestSession.touch(qna.binding.txtAskQuestion)
        qna.binding.edtAskQuestion.setText("Where are the spare bobbins?")
        TestSession.touch(qna.binding.imgSend)
        // the backend stores it and the room lists it; her field is emptied for the next one
        TestSession.awaitLater("her question listed") { TestSession.findText(qna.binding.questionList, "Where are the spare bobbins?") != null }
        assertEquals(listOf("Where are the spare bobbins?"), api().getQnAQuestions(Request(Payload(QnARequest(moduleType = "ROOM", moduleId = "r1")))).blockingGet().success!!.data!!.list!!.map { it?.comment })
        TestSession.awaitLater("the field emptied") { qna.binding.edtAskQuestion.text.isEmpty() }
    }

    @Test
    fun thePeopleTabShowsTheRoomsPeople() {
        // a remote user is in the room before Mira joins
        TestSession.signIn("jonah.brandt@example.com", "speaker123")
        (androidx.lifecycle.ApiServiceHolder(TestSession.context).i as ApiService).joinRoom(Request(Payload(JoinRoomRequest(roomId = "r1")))).blockingGet()
        api().postInteraction(Request(Payload(UserInteractionRequest(roomId = "r1", action = "REQUEST"))), "ROOM_SEND_RAISE_HAND_REQ").blockingGet()
        // and another joins, then switches to watching
        TestSession.signIn("priya.okonkwo@example.com", "booth123")
        (androidx.lifecycle.ApiServiceHolder(TestSession.context).i as ApiService).joinRoom(Request(Payload(JoinRoomRequest(roomId = "r1")))).blockingGet()
        (androidx.lifecycle.ApiServiceHolder(TestSession.context).i as ApiService).joinRoomSecondary(Request(Payload(JoinRoomRequest(roomId = "r1", spectator = "YES")))).blockingGet()
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        // Mira watches, so her call offers the raise-hand button
        api().joinRoom(Request(Payload(JoinRoomRequest(roomId = "r1")))).blockingGet()
        api().joinRoomSecondary(Request(Payload(JoinRoomRequest(roomId = "r1", spectator = "YES")))).blockingGet()
        val call = openCall("NO")
        TestSession.await("the room joined") { call.getBinding().tabLayout.tabCount > 0 && call.roomUserMap.isNotEmpty() }
        val panel = peoplePanel(call)
        assertTrue("the participant pages are on screen", panel.binding.moderateSpeakerLayout.isShown)
        val page = panel.pagerAdapter!!.fragments[0] as ParticipantsFragment
        TestSession.awaitLater("the remote participant's row") { TestSession.findText(page.binding.participantsRv, "Jonah Brandt") != null }
        TestSession.assertSeen(TestSession.findText(page.binding.participantsRv, "Jonah Brandt")!!, "Jonah's name on his row")
        // the Spectators tab lists the watching user
        panel.binding.moderateSpeakerTabLayout.getTabAt(1)!!.view.performClick()
        val spectators = panel.pagerAdapter!!.fragments[1] as ParticipantsFragment
        TestSession.awaitLater("the spectator's row") { TestSession.findText(spectators.binding.participantsRv, "Priya Okonkwo") != null }
        // back on the Participants tab, the list loads again over its bound adapter
        panel.binding.moderateSpeakerTabLayout.getTabAt(0)!!.view.performClick()
        TestSession.awaitLater("the participant's row again") { TestSession.findText(page.binding.participantsRv, "Jonah Brandt") != null }
        TestSession.assertSeen(TestSession.findText(page.binding.participantsRv, "Jonah Brandt")!!, "Jonah's name on his row again")
        // the Info tab shows the room's name, description and hosts
        call.selectTab(call.getString(R.string.INFO))
        shadowOf(Looper.getMainLooper()).idle()
        val info = (shownPanel(call) as RoomInfoFragment).binding
        listOf(info.tvRoomName, info.tvRoomDescription, info.rvModerators).forEach { TestSession.assertSeen(it, "the Info tab's ${it.resources.getResourceEntryName(it.id)}") }
        // Mira raises her hand, lowers it (the backend stores the withdrawal) and raises it again
        val hand = call.getBinding().controls.raiseHandLayout
        call.getBinding().run { listOf(controls.chatButton, controls.participantsButton, hand, bottomControls.endCallButton) }
            .forEach { TestSession.assertSeen(it, "the call's ${it.resources.getResourceEntryName(it.id)}") }
        hand.performClick()
        TestSession.await("the hand shown raised") { hand.tag == "REQUESTED" && call.raiseHandState == "OFF" }
        hand.performClick()
        TestSession.await("the hand shown lowered") { hand.tag == "NOT_REQUESTED" }
        assertEquals("NOT_REQUESTED", api().getRoomParticipants(Request(Payload(JoinRoomRequest(roomId = "r1")))).blockingGet().success!!.data!!.liveUserData!!.single { it.userId == "u1" }.raiseHandStatus)
        hand.performClick()
        TestSession.await("the hand raised again") { hand.tag == "REQUESTED" }
        // Mira leaves from the end button's sheet; the moderator answers Jonah's hand and ends the room from hers
        assertEquals("Turn off audio and video", leaveOption(call, "Leave room").findViewById<TextView>(R.id.tvLabel).text)
        TestSession.await("Mira out of the room") { call.isFinishing }
        assertFalse(api().getRoomParticipants(Request(Payload(JoinRoomRequest(roomId = "r1")))).blockingGet().success!!.data!!.liveUserData!!.any { it.userId == "u1" })
        TestSession.signIn("sana.ferreira@example.com", "host123")
        val host = openCall("YES")
        TestSession.await("the host in the room") { host.isModerator == "YES" }
        val hostPanel = peoplePanel(host)
        val hostPage = hostPanel.pagerAdapter!!.fragments[0] as ParticipantsFragment
        TestSession.awaitLater("Jonah's row") { TestSession.findText(hostPage.binding.participantsRv, "Jonah Brandt") != null }
        // the Raise Hands page lists Jonah's raised hand, not the watching Priya
        hostPanel.binding.moderateSpeakerTabLayout.getTabAt(2)!!.view.performClick()
        val hands = hostPanel.pagerAdapter!!.fragments[2] as ParticipantsFragment
        TestSession.awaitLater("the raised hands") { hands.participants.isNotEmpty() }
        assertEquals(listOf("u2"), hands.participants.map { it?.userId })
        hostPage.binding.participantsRv.layoutManager!!.findViewByPosition(hostPage.participants.indexOfFirst { it?.userId == "u2" })!!.findViewById<View>(R.id.approveButton).performClick()
        TestSession.await("the hand answered") { hostPage.participants.none { it?.userId == "u2" } }
        leaveOption(host, "End room")
        TestSession.await("the room ended") { host.isFinishing }
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        assertEquals("This room is not live now", api().validateRoomJoin(Request(Payload(JoinRoomRequest(roomId = "r1")))).blockingGet().error!!.message)
    }

    @Test
    fun theModeratorMakesAPollAndAParticipantVotes() {
        backend.reset() // the room is live again (the other test ends it)
        val rxErrors = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        RxJavaPlugins.setErrorHandler { rxErrors.add(it) }
        /** Signs in as a user does: the app's one socket outlives a test, and each user connects their own. */
        fun signIn(email: String, password: String) {
            SocketOptions.socket?.disconnect()
            SocketOptions.socket = null
            TestSession.signIn(email, password)
        }
        /** Touches the call's Polls tab; its panel is handed back once its list is drawn. */
        fun pollsTab(call: VideoCallActivity): PollFragment {
            val polls = touchTab(call, R.string.POLLS) as PollFragment
            TestSession.awaitLater("the room's polls") { polls.binding.allPollList.childCount > 0 }
            return polls
        }
        // Sana, the moderator, creates a poll: it shows in her list, and she publishes it
        signIn("sana.ferreira@example.com", "host123")
        val call = openCall("YES")
        val host = pollsTab(call)
        TestSession.touch(host.binding.txtCreate)
        /** She touches a field and types in it (the form's scroll to the caret settles as she types). */
        fun type(field: android.widget.EditText, text: String) {
            TestSession.touch(field)
            field.setText(text)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // the options first: Create with no question is refused; the question last, which reopens the form once it is
        // created (PollFragment.onFocusChange), and her list stays reachable below it
        type(host.binding.first, "Lathe")
        type(host.binding.second, "Loom")
        TestSession.touch(host.binding.txtCreatePoll)
        assertEquals(host.getString(R.string.QUESTION_CANT_BE_BLANK), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        type(host.binding.edtCreatePoll, "Which tool next month?")
        // before she creates it, Ines votes on the room's live poll on her phone: the vote reaches Sana's list, and her panel is
        // still the one she typed in
        TestSession.apiAs("ines.kowal@example.com", "harbor456").submitVote(Request(Payload(PollRequest(moduleType = "ROOM", moduleId = "r1",
            pollId = "p4", optionId = "p4a"))), "ROOMS").blockingGet()
        TestSession.await("the vote heard") { host.pollItems.single { it.pollId == "p4" }.totalHits == 1 }
        assertSame("her Polls panel", host, shownPanel(call))
        assertEquals("Which tool next month?", host.binding.edtCreatePoll.text.toString())
        TestSession.touch(host.binding.txtCreatePoll)
        TestSession.await("the new poll on her list") { TestSession.findText(host.binding.allPollList, "Which tool next month?") != null }
        val row = host.binding.allPollList.findContainingViewHolder(TestSession.findText(host.binding.allPollList, "Which tool next month?")!!) as PollListAdapter.PollViewHolder
        TestSession.assertSeen(row.binding!!.etPollQuestion, "the new poll's question")
        TestSession.touch(row.binding!!.tvPublishPoll)
        fun stored() = api().getPolls(Request(Payload(PollRequest(moduleType = "ROOM", moduleId = "r1", currentPage = 0, limit = 10))), "ROOMS")
            .blockingGet().success!!.data!!.pollList!!.single { it?.pollQuestion == "Which tool next month?" }!!
        TestSession.await("the poll live") { stored().pollStatus == "LIVE" }
        // Ines, a participant, votes Loom on it; the backend keeps her vote
        signIn("ines.kowal@example.com", "harbor456")
        api().joinRoom(Request(Payload(JoinRoomRequest(roomId = "r1")))).blockingGet()
        val polls = pollsTab(openCall("NO"))
        TestSession.await("the live poll on her list") { TestSession.findText(polls.binding.allPollList, "Loom") != null }
        TestSession.touch(TestSession.findText(polls.binding.allPollList, "Loom")!!)
        val loom = stored().option!!.single { it.title == "Loom" }.id
        TestSession.await("her vote stored") { stored().selectedOptions?.containsKey(loom) == true }
        assertEquals("errors thrown in the polls", emptyList<Throwable>(), rxErrors.toList())
        RxJavaPlugins.reset()
    }

    @Test
    fun theModeratorChatsWithAParticipant() {
        backend.reset() // the room is live again (the other test ends it)
        TestSession.signIn("jonah.brandt@example.com", "speaker123")
        api().joinRoom(Request(Payload(JoinRoomRequest(roomId = "r1")))).blockingGet()
        TestSession.signIn("sana.ferreira@example.com", "host123")
        val call = openCall("YES")
        TestSession.await("the room joined") { call.getBinding().tabLayout.tabCount > 0 && call.roomUserMap.isNotEmpty() }
        val rv = (peoplePanel(call).pagerAdapter!!.fragments[0] as ParticipantsFragment).binding.participantsRv
        TestSession.awaitLater("Jonah's row") { TestSession.findText(rv, "Jonah Brandt") != null }
        val chatButton = rv.findContainingItemView(TestSession.findText(rv, "Jonah Brandt")!!)!!.findViewById<View>(R.id.chatButton)
        assertTrue("the moderator's Chat button on Jonah's row", chatButton.isShown)
        // Jonah has not raised his hand, so his row offers no Approve
        assertFalse("Approve on Jonah's row", rv.findContainingItemView(TestSession.findText(rv, "Jonah Brandt")!!)!!.findViewById<View>(R.id.approveButton).isShown)
        chatButton.performClick()
        val chat = shadowOf(call).nextStartedActivity
        assertEquals(NewChatActivity::class.java.name, chat.component!!.className)
        assertEquals("u2", chat.getStringExtra("TARGET_ID"))
    }

    @Test
    fun aParticipantChatsInTheRoom() {
        backend.reset() // the room is live again (thePeopleTabShowsTheRoomsPeople ends it)
        TestSession.signIn("ines.kowal@example.com", "harbor456")
        val call = openCall("NO")
        val chat = touchTab(call, R.string.LIVE_CHAT) as GroupChatFragment
        TestSession.awaitLater("the room's stored message") { TestSession.findText(chat.binding.rvChat, "Welcome to the makers' circle.") != null }
        TestSession.assertSeen(TestSession.findText(chat.binding.rvChat, "Welcome to the makers' circle.")!!, "the room's stored message")
        // Ines sends a message: it is stored for the room, and her list shows it once the room's channel hears it
        chat.binding.edtSendMessage.setText("Hello from Ines")
        TestSession.touch(chat.binding.ivSend)
        fun roomChat() = api().getLiveChat(Request(Payload(LiveChatRequest(moduleId = "r1", type = "ROOM", currentPage = 0, limit = 20))), 2)
            .blockingGet().success!!.data!!.messages!!.map { it?.message }
        TestSession.await("her message stored") { roomChat().contains("Hello from Ines") }
        TestSession.awaitLater("her message shown") { TestSession.findText(chat.binding.rvChat, "Hello from Ines") != null }
        assertEquals("the field cleared", "", chat.binding.edtSendMessage.text.toString())
        // Sana publishes a poll from her phone: Ines, who never opened Polls, is switched to it, and it is listed once
        val sana = TestSession.apiAs("sana.ferreira@example.com", "host123")
        val poll = sana.actionPoll(Request(Payload(PollRequest(moduleType = "ROOM", moduleId = "r1", pollQuestion = "Tea or coffee?",
            options = listOf(OptionsItem(title = "Tea"), OptionsItem(title = "Coffee")), pollType = "RADIO"))), "ROOMS").blockingGet().success!!.data!!.pollId
        sana.actionPoll(Request(Payload(PollRequest(moduleType = "ROOM", moduleId = "r1", pollId = poll, action = "LIVE"))), "ROOMS").blockingGet()
        TestSession.await("her Polls panel shown") { shownPanel(call) is PollFragment }
        val polls = shownPanel(call) as PollFragment
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the tab asks for its list 500 ms after it shows
        TestSession.awaitLater("the poll on her list") { TestSession.findText(polls.binding.allPollList, "Tea or coffee?") != null }
        assertEquals(1, polls.pollItems.count { it.pollQuestion == "Tea or coffee?" })
        // Mira, signed in on her own phone, posts to the room: the Live chat tab is marked
        TestSession.apiAs("mira.tallis@example.com", "harbor123").postLiveChat(Request(Payload(LiveChatRequest(moduleId = "r1", type = "ROOM", message = "Hi from Mira"))), 2).blockingGet()
        val chatTab = tab(call, R.string.LIVE_CHAT)
        TestSession.await("the Live chat tab marked") { chatTab.badge != null }
        // she touches Live chat: her chat panel as she left it, with Mira's message, and the mark gone
        assertSame("her chat panel", chat, touchTab(call, R.string.LIVE_CHAT))
        TestSession.awaitLater("Mira's message arrived") { TestSession.findText(chat.binding.rvChat, "Hi from Mira") != null }
        assertEquals(null, chatTab.badge)
        // she goes to People; Jonah asks the room a question from his phone: the Q&A tab, never opened, is marked
        touchTab(call, R.string.PEOPLE)
        TestSession.apiAs("jonah.brandt@example.com", "speaker123").createQnAQuestion(Request(Payload(QnARequest(moduleType = "ROOM", moduleId = "r1",
            question = "Is the loom free on Friday?"))), 0).blockingGet()
        TestSession.await("the Q&A tab marked") { tab(call, R.string.QNA).badge != null }
        // she touches Q&A: his question is listed, and the mark gone
        val qna = touchTab(call, R.string.QNA) as QnaFragment
        TestSession.awaitLater("his question listed") { TestSession.findText(qna.binding.questionList, "Is the loom free on Friday?") != null }
        assertEquals(null, tab(call, R.string.QNA).badge)
    }

    @Test
    fun theLeaveSheetComesBackWhenTheCallIsRecreated() {
        backend.reset() // room r1 live again, whatever an earlier case ended
        try {
            TestSession.signIn("mira.tallis@example.com", "harbor123")
            val screen = callScreen("NO")
            screen.get().getBinding().bottomControls.endCallButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(restored(screen).supportFragmentManager.findFragmentByTag(RoomLeaveBottomSheet.TAG) is RoomLeaveBottomSheet)
        } finally {
            backend.reset()
        }
    }

    @Test
    fun theParticipantsSheetComesBackWhenTheCallIsRecreated() {
        backend.reset() // room r1 live again, whatever an earlier case ended
        try {
            // four others are in the room with video on, so Mira's grid has five tiles and the fourth opens everyone
            listOf("jonah.brandt@example.com" to "speaker123", "priya.okonkwo@example.com" to "booth123", "tomas.reyes@example.com" to "speaker456",
                "ines.kowal@example.com" to "harbor456").forEach { (email, password) ->
                TestSession.apiAs(email, password).joinRoom(Request(Payload(JoinRoomRequest(roomId = "r1")))).blockingGet() }
            TestSession.signIn("mira.tallis@example.com", "harbor123")
            val screen = callScreen("NO")
            val grid = screen.get().getBinding().videoGrid.recyclerView
            TestSession.await("the five tiles") { grid.adapter?.itemCount == 5 }
            grid.scrollToPosition(3) // she scrolls the grid to the fourth tile
            shadowOf(Looper.getMainLooper()).idle()
            TestSession.touch(grid.findViewHolderForAdapterPosition(3)!!.itemView)
            assertTrue(screen.get().supportFragmentManager.findFragmentByTag(RoomParticipantsBottomSheet.TAG) is RoomParticipantsBottomSheet)
            assertTrue(restored(screen).supportFragmentManager.findFragmentByTag(RoomParticipantsBottomSheet.TAG) is RoomParticipantsBottomSheet)
        } finally {
            backend.reset()
        }
    }

    @Test
    fun aScreenShareJoiningAOneToOneMeetingIsShown() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val call = Robolectric.buildActivity(VideoCallActivity::class.java, Intent(TestSession.context, VideoCallActivity::class.java)
            .putExtra("camefrom", "MEETING_1_1").putExtra("MEETING_ID", "m4").putExtra("MEETING_CHANNEL_USER_TOKEN", "rtc-m4")).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Arun's screen share, known to the call under its uid, joins while nothing is on the main view yet
        call.updateUserNameMap(7, "u8_share_screen", false)
        app.videocall.VideoUserEventTask(7, call).run()
        assertEquals("u8_share_screen", call.mainVideoLayout!!.tag)
    }

    private fun api() = androidx.lifecycle.ApiServiceHolder(TestSession.context).i as ApiService

    /** Opens room r1's call screen as the rooms' join sheet does, for a moderator or not ([isModerator] YES / NO). */
    private fun openCall(isModerator: String): VideoCallActivity = callScreen(isModerator).get()

    private fun callScreen(isModerator: String): org.robolectric.android.controller.ActivityController<VideoCallActivity> {
        val room = api().createRoom(Request(Payload(RoomRequest().apply { showLive = "YES"; page = 1; limit = 10 }))).blockingGet().success!!.data!!.rooms!!.first { it?.id == "r1" }!!
        return Robolectric.buildActivity(VideoCallActivity::class.java, Intent(TestSession.context, VideoCallActivity::class.java)
            .putExtra("camefrom", "ROOMS").putExtra("ROOM_ID", "r1").putExtra("ROOM_DATA", room.copy(isModerator = isModerator))).setup()
    }

    /**
     * A process restore of [screen]: the saved fragments come back in the new screen's onCreate (the window's own views are
     * left out, as its layout gives videoGrid to two views).
     */
    private fun restored(screen: org.robolectric.android.controller.ActivityController<VideoCallActivity>): VideoCallActivity {
        val saved = android.os.Bundle()
        screen.pause().stop().saveInstanceState(saved)
        val again = Robolectric.buildActivity(VideoCallActivity::class.java, screen.intent).create(saved).start().get()
        shadowOf(Looper.getMainLooper()).idle()
        return again
    }

    /** Touches the call's side tab named [title] once the room is joined; its panel is handed back. */
    private fun touchTab(call: VideoCallActivity, title: Int): androidx.fragment.app.Fragment {
        val tabs = call.getBinding().tabLayout
        TestSession.await("the room joined") { tabs.tabCount > 0 }
        TestSession.touch(tab(call, title).view)
        return shownPanel(call)
    }

    /** The call's side tab with [title]. */
    private fun tab(call: VideoCallActivity, title: Int) = call.getBinding().tabLayout.let { tabs -> (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == call.getString(title) } }

    /** Taps the call's People button; its panel is handed back. */
    private fun peoplePanel(call: VideoCallActivity): RoomParticipantFragment {
        call.getBinding().controls.participantsButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shownPanel(call) as RoomParticipantFragment
    }

    /** The call's panel on screen (the other tabs' panels are kept hidden). */
    private fun shownPanel(call: VideoCallActivity) = call.supportFragmentManager.fragments.single { it.id == R.id.panelContainer && it.isVisible }

    /** Taps the call's end button, then the leave sheet where it shows [words]; the sheet's view is handed back. */
    private fun leaveOption(call: VideoCallActivity, words: String): View {
        call.getBinding().bottomControls.endCallButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = (call.supportFragmentManager.findFragmentByTag(RoomLeaveBottomSheet.TAG) as RoomLeaveBottomSheet).dialog!!.findViewById<View>(R.id.tvLabel).rootView
        val label = TestSession.findText(sheet, words)!!
        assertTrue("'$words' on screen", label.isShown && label.height > 0)
        val at = IntArray(2).also { label.getLocationInWindow(it) }
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            sheet.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + label.width / 2f, at[1] + label.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }
}
