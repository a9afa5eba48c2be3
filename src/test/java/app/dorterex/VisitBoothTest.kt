package app.dorterex

import testing.FreshAppRule
import android.os.Looper
import dorterex.DorteRexFragment
import com.torritra.ui.activity.main.MainActivity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.torritra.viewmodels.exhibitor.ExhibitorRatingViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorAddBookMarkViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorRemoveBookMarkViewModel
import com.torritra.viewmodels.profile.FilesActionViewModel
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.BriefcaseFileRequest
import com.torritra.ui.activity.WebViewActivity
import api.ApiService
import android.app.Application
import android.widget.TextView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertTrue
import app.bottomsheet.PeopleProfileSheet
import app.bottomsheet.ScheduleMeetingDialog
import com.torritra.exin2022.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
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

/** A booth tile in the expo hall opens the booth's profile sheet with its details; its call to action, WhatsApp, rating stars, bookmark and briefcase work (read back on reopening); a team member's profile, chat and meeting open; its live chat lists a message from the socket; its Q&A shows a question's voters. */
@RunWith(RobolectricTestRunner::class)
class VisitBoothTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /** Opens the expo hall from the home screen's EXPO tab and touches the first booth tile; returns its profile sheet. */
    private lateinit var home: org.robolectric.android.controller.ActivityController<MainActivity>

    private fun openBooth(): Pair<MainActivity, DorteRexViewProfileBottomSheetFragment> {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        home = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = home.get()
        return main to tapBooth(main)
    }

    /** Touches the menu, the EXPO tab and the first booth tile in [main]'s expo hall; returns the booth's profile sheet once its details are in. */
    private fun tapBooth(main: MainActivity): DorteRexViewProfileBottomSheetFragment {
        TestSession.await("the home tabs") { main.mobileTabs.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val index = main.mobileTabs.indexOfFirst { it.eventSectionMetaName == "VIRTUAL_BOOTH" }
        TestSession.chooseTab(main, index)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val tabs = main.supportFragmentManager.findFragmentByTag("VIRTUAL_BOOTH")!!
        TestSession.await("the hall") { tabs.childFragmentManager.fragments.any { it is DorteRexFragment } }
        val hall = tabs.childFragmentManager.fragments.filterIsInstance<DorteRexFragment>().first()
        TestSession.await("the booths") { (hall.exhibitorAdapter?.itemCount ?: 0) > 0 }
        val list = hall.fragmentDorteRexBinding.dorteRexRecyclerView
        TestSession.await("the first tile") { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.boothCard) != null }
        TestSession.touch(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.boothCard))

        val booth = main.supportFragmentManager.fragments.filterIsInstance<DorteRexViewProfileBottomSheetFragment>().last()
        TestSession.await("the booth's profile") { booth.exhibitorDetail != null }
        return booth
    }

    @Test
    fun visitBooth() {
        val (main, booth) = openBooth()
        assertEquals("Tidewater Instruments", booth.binding.tvExhibitorName.text.toString())
        // the sheet dragged open shows the booth's details, call to action, rating, tags, files and team, and the tab titles
        booth.viewProfileBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        TestSession.await("the booth's team") { booth.members.isNotEmpty() }
        val b = booth.binding
        for ((view, what) in listOf(b.tvExhibitorName to "name", b.tvLocation to "location", b.tvCategory to "category", b.tvDescription to "description",
                b.tvEmail to "email", b.tvCtaButton to "call to action", b.tvRatedUs to "Rate us", b.llTags to "tags", b.rvFiles to "files",
                b.teamMembersRecyclerView to "team", b.bottomSheet.tabLayout to "tab titles"))
            TestSession.assertSeen(view, "the booth's $what")
        // a product opens its detail with its title and description
        b.rvImages.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val product = main.supportFragmentManager.findFragmentByTag(ProductDetailBottomSheetFragment.TAG) as ProductDetailBottomSheetFragment
        TestSession.assertSeen(product.binding.tvTitle, "the product's title")
        TestSession.assertSeen(product.binding.tvDescription, "the product's description")
        product.dismiss()

        booth.binding.tvCtaButton.performClick()
        assertEquals("https://tidewater.example.com/demo", shadowOf(main).nextStartedActivity.dataString)
        // the tap is tracked and the analytics answer reaches its observer
        TestSession.await("the tracked tap's answer") { main.analyticsViewModel.analyticsResponse.value != null }

        booth.binding.llWhatsApp.performClick()
        assertEquals("https://api.whatsapp.com/send?phone=5550101", shadowOf(main).nextStartedActivity.dataString)

        // a tap on the expanded sheet's tabs area collapses it
        booth.getBottomSheetBehavior().state = BottomSheetBehavior.STATE_EXPANDED
        TestSession.await("the sheet expanded") { booth.getBottomSheetBehavior().state == BottomSheetBehavior.STATE_EXPANDED }
        booth.binding.profileLayout.bottomSheet.performClick()
        TestSession.await("the sheet collapsed") { booth.getBottomSheetBehavior().state == BottomSheetBehavior.STATE_COLLAPSED }

        // three stars are sent; the booth opened again shows them as the visitor's rating
        booth.binding.ivRatingThree.performClick()
        val ratings = ViewModelProvider(booth)[ExhibitorRatingViewModel::class.java]
        TestSession.await("the rating's answer") { ratings.response.value?.success?.data?.rating == 3 }
        assertEquals("You rated us", booth.binding.ratingTitle.text.toString())

        // the booth's bookmark (seeded) is taken off and put back in the same sheet
        booth.binding.llBookMark.performClick()
        TestSession.await("the bookmark removed") { booth.binding.llBookMark.isEnabled && shadowOf(booth.binding.ivBookmark.drawable).createdFromResId == R.drawable.ic_bookmark }
        booth.binding.llBookMark.performClick()
        TestSession.await("the bookmark added") { booth.binding.llBookMark.isEnabled && shadowOf(booth.binding.ivBookmark.drawable).createdFromResId == R.drawable.ic_bookmark_selected }
        // a second removal waits for its own answer, not the first one's
        booth.binding.llBookMark.performClick()
        assertFalse(booth.binding.llBookMark.isEnabled)
        TestSession.await("the bookmark removed again") { booth.binding.llBookMark.isEnabled && shadowOf(booth.binding.ivBookmark.drawable).createdFromResId == R.drawable.ic_bookmark }

        // the booth's file: a tap previews it; its more icon's menu puts it in the briefcase (the booth opened again takes it out)
        val files = booth.binding.rvFiles
        files.measure(0, 0); files.layout(0, 0, 1080, 2000)
        files.getChildAt(0).performClick()
        val preview = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, preview.component?.className)
        assertTrue(preview.getStringExtra("URL")!!.endsWith("/files/tidewater-specs.pdf"))
        val api = androidx.lifecycle.ApiServiceHolder(TestSession.context).i as ApiService
        fun briefcaseChoice(sheet: DorteRexViewProfileBottomSheetFragment, choice: Int, answer: String) {
            val list = sheet.binding.rvFiles
            list.measure(0, 0); list.layout(0, 0, 1080, 2000)
            list.getChildAt(0).findViewById<View>(R.id.imgMore).performClick()
            val menu = shadowOf(TestSession.context as Application).latestPopupWindow.contentView
            assertEquals(main.getString(choice), menu.findViewById<TextView>(R.id.txtBriefcase).text.toString())
            menu.findViewById<View>(R.id.layoutBriefcase).performClick()
            val answers = ViewModelProvider(sheet)[FilesActionViewModel::class.java].briefcaseActionResponse
            TestSession.await("the briefcase's answer") { answers.value?.message == answer }
            val briefcase = api.getBriefcaseFiles(Request(Payload(BriefcaseFileRequest(50, 1)))).blockingGet().success!!.data!!.list!!
            assertEquals(choice == R.string.ADD_TO_BRIEFCASE, briefcase.any { it?.filename == "files/tidewater-specs.pdf" })
        }
        briefcaseChoice(booth, R.string.ADD_TO_BRIEFCASE, "Saved to your briefcase")

        // the sheet's answer observers are the sheet's own: none outlives it
        val bookmarkAnswers = listOf(ViewModelProvider(booth)[ExhibitorAddBookMarkViewModel::class.java].response,
            ViewModelProvider(booth)[ExhibitorRemoveBookMarkViewModel::class.java].response, ratings.response)
        booth.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(bookmarkAnswers.none { it.hasObservers() })
        val again = tapBooth(main)
        TestSession.await("the booth's rating read back") { again.exhibitorDetail?.rating == "3" }
        // the file put in the briefcase is offered to take out
        briefcaseChoice(again, R.string.REMOVE_FROM_BRIEFCASE, "Removed from your briefcase")
    }

    /** A booth whose spotlight banner is a Youku video plays it in the sheet's player. */
    @Test
    fun boothSpotlightYoukuVideoLoads() {
        // the test's own booth, first in the hall, its banner a Youku link (the rule's reset below drops it)
        backend.add("exhibitors", """{"id": 2201, "name": "Driftline Optics", "category": "Hardware", "tags": [], "exhibitorCode": "DRIFT",
            "shortDesc": "Lenses.", "description": "Lenses for harbour cameras.", "profileImg": "", "listBannerImage": "", "smallBannerImage": "",
            "spotlightBannerType": "VIDEO", "spotlightBanner": "[{\"type\": \"Youku\", \"link\": \"https://v.video.example.com/v_show/id_XNDk2NzA1MTA0OA==.html\"}]",
            "email": "desk@driftline.example.com", "phone": "5550404", "phoneCode": "+99", "boothSize": "LARGE", "isFeatured": true, "isLive": true,
            "position": 0, "team": [], "products": [], "videos": [], "files": []}""")
        try {
            val (_, booth) = openBooth()
            assertEquals("Driftline Optics", booth.binding.tvExhibitorName.text.toString())
            val page = shadowOf(booth.binding.wvVideoVimeo).lastLoadDataWithBaseURL
            assertTrue("the Youku player's page", page?.data?.contains("https://player.youku.com/embed/XNDk2NzA1MTA0OA==") == true)
        } finally {
            backend.reset()
        }
    }

    @Test
    fun teamMemberOpensProfileChatAndMeeting() {
        val (main, booth) = openBooth()
        TestSession.await("the booth's team") { booth.members.isNotEmpty() && booth.navigateResponse != null }
        booth.binding.llChat.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val team = main.supportFragmentManager.findFragmentByTag(ExhibitorMembersDialog.TAG) as ExhibitorMembersDialog
        val list = team.fragmentDorteRexUserMeetBinding.rvMembers
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        val row = list.getChildAt(0)

        row.findViewById<View>(R.id.imgProfile).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val profile = main.supportFragmentManager.findFragmentByTag(PeopleProfileSheet.TAG) as PeopleProfileSheet
        assertEquals("u3", profile.attendeeId)
        TestSession.await("u3's profile") { profile.peopleDetailResponse != null } // its own meeting load has started

        row.findViewById<View>(R.id.btnChat).performClick()
        val chat = shadowOf(main).nextStartedActivity
        assertEquals(NewChatActivity::class.java.name, chat.component!!.className)
        assertEquals("u3", chat.getStringExtra("TARGET_ID"))

        row.findViewById<View>(R.id.btnMeet).performClick()
        TestSession.await("the meeting request sheet") { main.supportFragmentManager.findFragmentByTag(ScheduleMeetingDialog.TAG) != null }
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
        // with the sheet and its tabs opened, the chat's messages are on screen
        booth.viewProfileBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        booth.getBottomSheetBehavior().state = BottomSheetBehavior.STATE_EXPANDED
        TestSession.await("the tabs opened") { booth.getBottomSheetBehavior().state == BottomSheetBehavior.STATE_EXPANDED }
        TestSession.assertSeen(chat!!.binding.rvChat, "the booth chat's messages")
        chat!!.binding.etMessage.setText("Do you rent sensors?")
        chat!!.binding.ivSend.performClick()
        // the list takes the new message from the socket's broadcast to the booth's channel
        TestSession.await("the message listed from the socket") { chat!!.messages.any { it.message == "Do you rent sensors?" } }
    }

    @Test
    fun boothQuestionShowsItsVoters() {
        val rxErrors = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        RxJavaPlugins.setErrorHandler { rxErrors.add(it) }
        try {
            val (main, booth) = openBooth()
            booth.viewProfileBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            booth.getBottomSheetBehavior().state = BottomSheetBehavior.STATE_EXPANDED
            // the Q&A tab, chosen as TestSession.openEngagementTab chooses a session's: a pager's smooth scroll runs on draws, which Robolectric makes none of
            val tabs = booth.binding.bottomSheet.tabLoungeRoom
            booth.binding.bottomSheet.viewPager.setCurrentItem((0 until tabs.tabCount).first {
                tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tvTabTitle).text == main.getString(R.string.QNA) }, false)
            // the Q&A loads half a second after it is shown
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            var qna: app.lounge.QnaFragment? = null
            TestSession.await("the booth's questions") {
                qna = booth.childFragmentManager.fragments.filterIsInstance<app.lounge.QnaFragment>().firstOrNull()
                qna?.questions?.isNotEmpty() == true
            }
            shadowOf(Looper.getMainLooper()).idle()
            val row = qna!!.binding.questionList.findViewHolderForAdapterPosition(0) as app.lounge2.QuestionsAdapter.QuestionViewHolder
            assertNull("a delete icon on an attendee's row", row.binding!!.deleteIcon.drawable)
            // Leo's question, upvoted by Ines: its count opens the voters
            TestSession.touch(row.binding!!.upvoteCount)
            var voters: UpVoteDialog? = null
            TestSession.await("the question's voters") {
                voters = main.supportFragmentManager.findFragmentByTag(UpVoteDialog.TAG) as UpVoteDialog?
                voters?.upVoteList?.isNotEmpty() == true
            }
            shadowOf(Looper.getMainLooper()).idle()
            val voter = voters!!.fragmentDorteRexUserUpVoteBinding.rvUpVotes.findViewHolderForAdapterPosition(0) as app.dorterex.adapter.QnaVoteListAdapter.QnaVoteViewHolder
            assertEquals("Ines Kowal", voter.binding!!.txtName.text.toString())
            TestSession.assertSeen(voter.binding!!.txtName, "the voter's name")
            assertEquals("errors thrown", emptyList<Throwable>(), rxErrors.toList())
        } finally {
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun productAndTeamSheetsComeBackWhenTheHomeIsRecreated() {
        val (_, booth) = openBooth()
        booth.viewProfileBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        TestSession.await("the booth's team") { booth.members.isNotEmpty() && booth.navigateResponse != null }
        booth.binding.rvImages.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        booth.binding.llChat.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val again = TestSession.recreate(home).supportFragmentManager
        assertTrue(again.findFragmentByTag(ProductDetailBottomSheetFragment.TAG) is ProductDetailBottomSheetFragment)
        assertTrue(again.findFragmentByTag(ExhibitorMembersDialog.TAG) is ExhibitorMembersDialog)
        // the re-created booth sheet gets its details again and styles its new tabs
        val sheet = TestSession.find(home.get(), DorteRexViewProfileBottomSheetFragment::class.java)!!
        TestSession.await("the booth's tabs") { sheet.binding.bottomSheet.tabLoungeRoom.getTabAt(0)?.customView != null }
    }
}
