package app.lounge

import testing.FreshAppRule
import android.content.Intent
import com.torritra.ui.activity.ViewAllNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.torritra.exin2022.R
import androidx.fragment.app.Fragment
import app.bottomsheet.FilterBottomSheetFragment
import com.torritra.models.feeds.Tags
import server.StandInBackendRule
import testing.TestSession
import android.os.Looper
import com.torritra.ui.activity.search.SearchActivity
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The agenda opened from the reception's "view all" shows the first day's sessions, a day strip and one tab per track; its filter sheet narrows them; its search finds a session on any day. */
@RunWith(RobolectricTestRunner::class)
class AgendaTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        // JUnit finds a class rule only as a public static field, which @JvmField on a companion
        // property provides.
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /**
     * Signs in before the host activity is built, so the host's first loads run as that user.
     */
    private fun openAgenda(): AgendaSessionFragment {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        // The LOAD_FRAGMENT extra of "AGENDA" goes with the tag "AGENDA" that the fragment is
        // looked up by below.
        val intent = Intent(TestSession.context, ViewAllNavigationActivity::class.java)
            .putExtra("camefrom", ReceptionFragment::class.java.simpleName)
            .putExtra("TITLE", "Agenda").putExtra("SHOW_LIVE", false).putExtra("LOAD_FRAGMENT", "AGENDA")
        val host = Robolectric.buildActivity(ViewAllNavigationActivity::class.java, intent).setup().get()
        var agenda: AgendaSessionFragment? = null
        // The lookup sits inside the wait because the fragment may not be added yet. Elvis binds
        // tighter than ">", so a missing fragment or adapter counts as 0 tabs, and the wait goes
        // on.
        TestSession.await("the agenda tabs") {
            agenda = host.supportFragmentManager.findFragmentByTag("AGENDA") as AgendaSessionFragment?
            agenda?.pagerAdapter?.count ?: 0 > 0
        }
        // Only returned with at least one pager page, so callers may index fragments[0] directly.
        return agenda!!
    }

    @Test
    fun browseTheAgenda() {
        val agenda = openAgenda()
        val tabs = agenda.fragmentLayoutBinding.tabLayout
        // Compared as sets, so tab order is not checked. The check covers "All" plus one tab per
        // track.
        assertEquals(setOf("All", "Main Stage", "Workshop Hall"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }.toSet())
        // Before any day is picked, "All" holds the first day's sessions, 301 and 302.
        assertEquals(setOf(301, 302), agenda.trackAndAgendaStack["All"]!!.map { it.agendaInfo!!.id }.toSet())
        // One radio button per seeded day; the last-day test relies on index 2 existing.
        assertEquals(3, agenda.fragmentLayoutBinding.dateButtonsLayout.childCount)
        TestSession.assertSeen(tabs, "the track tabs")
        val sessions = (agenda.pagerAdapter!!.fragments[0].fragment as SessionFragment).binding.recyclerView
        TestSession.assertSeen(sessions, "the sessions")
        // getChildAt(0) needs the first session row to be laid out already.
        TestSession.assertSeen(sessions.getChildAt(0).findViewById(R.id.rvSpeakers), "the first session's speakers")
        // The resource entry name puts the failing icon's id name into the message.
        listOf(agenda.fragmentLayoutBinding.imgSearch, agenda.fragmentLayoutBinding.imgFilter).forEach { TestSession.assertSeen(it, "the agenda's ${it.resources.getResourceEntryName(it.id)}") }
        // the filter drawer the code keeps hidden lies over no session
        assertFalse("the hidden drawer over the sessions", agenda.fragmentLayoutBinding.bottomSheetDrawer.getGlobalVisibleRect(android.graphics.Rect()))
    }

    @Test
    fun pickingADayLoadsThatDaysSessions() {
        val agenda = openAgenda()
        val lastDay = agenda.fragmentLayoutBinding.dateButtonsLayout.getChildAt(2) as RadioButton
        TestSession.touch(lastDay)
        // Passes only once "All" holds exactly the last day's single session, 305.
        TestSession.await("the last day's sessions") { agenda.trackAndAgendaStack["All"]!!.map { it.agendaInfo!!.id } == listOf(305) }
    }

    @Test
    fun showLiveKeepsOnlyTheLiveSessionUnderOneTab() {
        val agenda = openAgenda()
        agenda.fragmentLayoutBinding.switchLive.isChecked = true
        // The keynote (301) is always live; the seed's workshop (302) runs d0 14:00-15:30 UTC, and is live then too.
        val now = java.time.LocalTime.now(java.time.ZoneOffset.UTC)
        // && binds tighter than ||. At 14:45 UTC both sessions count, at 15:10 both do, and at
        // 15:40 only 301 does.
        val live = if (now.hour == 14 || now.hour == 15 && now.minute < 30) setOf(301, 302) else setOf(301)
        TestSession.await("the live agenda under one tab") {
            // Showing live sessions is expected to collapse the pager to one tab.
            agenda.pagerAdapter!!.count == 1 && agenda.trackAndAgendaStack["All"]!!.map { it.agendaInfo!!.id }.toSet() == live
        }
        TestSession.assertSeen((agenda.pagerAdapter!!.fragments[0].fragment as SessionFragment).binding.recyclerView, "the live sessions")
    }

    @Test
    fun filterOpensTheSheetWithTheTracks() {
        val agenda = openAgenda()
        TestSession.touch(agenda.fragmentLayoutBinding.imgFilter)
        var sheet: Fragment? = null
        TestSession.await("the filter sheet") {
            // The semicolon lets the lookup and the lambda's result, sheet != null, share one
            // line.
            sheet = agenda.childFragmentManager.findFragmentByTag(FilterBottomSheetFragment.TAG); sheet != null
        }
        // The tabs included "All", but the sheet's SESSION_TRACKS argument holds only the two real
        // tracks.
        assertEquals(listOf("Main Stage", "Workshop Hall"),
            (sheet!!.requireArguments().getSerializable("SESSION_TRACKS") as List<Tags>).map { it.title })
    }

    @Test
    fun filterBySpeakerKeepsThatSpeakersSessions() {
        val agenda = openAgenda()
        agenda.fragmentLayoutBinding.imgFilter.performClick()
        var sheet: FilterBottomSheetFragment? = null
        TestSession.await("the filter sheet") {
            // Waits for the sheet's second page to have a view, because its rows are read next.
            sheet = agenda.childFragmentManager.findFragmentByTag(FilterBottomSheetFragment.TAG) as FilterBottomSheetFragment?
            (sheet?.fragments?.getOrNull(1)?.fragment as PeopleFilterFragment?)?.view != null
        }
        val list = (sheet!!.fragments[1].fragment as PeopleFilterFragment).fragmentLayoutBinding.filterRecyclerView
        // measure(0, 0) passes unspecified specs. The 1080×2000 layout makes the rows exist as
        // children before they are searched.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.filterText).text == "Halima Stroud" }
            .findViewById<View>(R.id.linShaped).performClick()
        // Apply lives in the sheet's dialog, not in the fragment's own view.
        sheet!!.dialog!!.findViewById<View>(R.id.llApply).performClick()
        // The safe call keeps the wait polling if "All" is briefly missing, instead of throwing.
        TestSession.await("the speaker's sessions") { agenda.trackAndAgendaStack["All"]?.map { it.agendaInfo!!.id } == listOf(301) }
        // The picked speaker's id is s3, and the badge counts one selection.
        assertEquals(listOf("s3"), agenda.selectedSpeakerIds)
        assertEquals("1", agenda.fragmentLayoutBinding.selectedCountView.text.toString())
    }

    @Test
    fun searchFindsASessionOnALaterDay() {
        val agenda = openAgenda()
        TestSession.touch(agenda.fragmentLayoutBinding.imgSearch)
        // Reusing the started intent passes the fragment's extras to the SearchActivity built
        // next.
        val intent = shadowOf(agenda.requireActivity()).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, intent.component?.className)
        val search = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        search.binding.searchLayoutWithBack.edtTxtSearch.setText("robotics")
        TestSession.await("the second day's session") {
            // Each poll advances the main looper 150 ms so the delayed search can run. 304 is a
            // second-day session, showing that search is not limited to the shown day.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150)); search.agendaItems?.map { it.agendaInfo!!.id } == listOf(304)
        }
        TestSession.assertSeen(search.binding.searchLayoutWithBack.edtTxtSearch, "the search field")
        TestSession.assertSeen(search.binding.sessionResultText, "the result count")
        TestSession.assertSeen(search.binding.rvSessions, "the sessions found")
        // Replacing the words with a term no session matches should show the no-result layout.
        search.binding.searchLayoutWithBack.edtTxtSearch.setText("kayak")
        TestSession.await("no session found") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150)); search.binding.noResultLayout.visibility == View.VISIBLE
        }
        TestSession.assertSeen(search.binding.noResultLayout, "the words for no result")
    }
}
