/*
 * Opens the profile sections activity on its bookmark section, then checks the three tab titles
 * and the booth, speaker and attendee bookmarks. A second test checks that the people tabs survive
 * the screen being recreated. Each test first starts the main activity and waits for its mobile
 * tabs, so home has loaded before the bookmark screen opens. One poll collects the booth tab
 * fragment and the people delegate fragments under the bookmarks fragment's child manager.
 */
package app.profile

import testing.FreshAppRule
import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.profile.ProfileSectionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandInBackendRule
import testing.TestSession

/** The profile's bookmarks section lists the user's bookmarked speakers, attendees and booths. */
@RunWith(RobolectricTestRunner::class)
class BookmarksTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    @Test
    fun bookmarksShowTheBookmarkedSpeakerAttendeeAndBooth() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        // The app starts at home, whose state call tells which PEOPLE subsections the event has.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSession.await("the home tabs") { main.mobileTabs.isNotEmpty() }
        val intent = Intent(TestSession.context, ProfileSectionsActivity::class.java).putExtra("PROFILE_SECTION_NAME", "BOOKMARK")
        val activity = Robolectric.buildActivity(ProfileSectionsActivity::class.java, intent).setup().get()
        var tab: BookMarksBoothTabFragment? = null
        var people: List<BookmarksDelegateFragment> = emptyList()
        TestSession.awaitLater("the bookmarks") {
            tab = TestSession.find(activity, BookMarksBoothTabFragment::class.java)
            people = TestSession.find(activity, BookmarksFragment::class.java)?.childFragmentManager?.fragments
                ?.filterIsInstance<BookmarksDelegateFragment>() ?: emptyList()
            // The wait ends only when the booth list has items, two people fragments exist, and
            // each of them holds speakers or attendees.
            tab?.bookmarkedItems?.isNotEmpty() == true && people.size == 2 &&
                people.all { it.speakerItems.isNotEmpty() || it.attendeeItems.isNotEmpty() }
        }
        val tabs = TestSession.find(activity, BookmarksFragment::class.java)!!.binding.tabLayout
        // Tab titles in order; Booth is index 2, the page the pager is moved to below.
        assertEquals(listOf("Speakers", "Delegates", "Booth"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals("Tidewater Instruments", tab!!.bookmarkedItems[0]?.name)
        // on the Booth tab, the booth's row shows its bookmark, which takes it off
        TestSession.find(activity, BookmarksFragment::class.java)!!.binding.viewPager.setCurrentItem(2, false)
        TestSession.assertSeen(tab!!.binding.rvAllBookMarks, "the bookmarked booths")
        // The first laid-out child of the booth list, whose bookmark control must be visible.
        val row = tab!!.binding.rvAllBookMarks.getChildAt(0)
        TestSession.assertSeen(row.findViewById(com.torritra.exin2022.R.id.container), "the booth's bookmark")
        // The two people fragments are told apart by moduleType, not by their order in the child
        // manager.
        assertEquals("Jonah Brandt", people.first { it.moduleType == "SPEAKER" }.speakerItems[0]?.name)
        assertEquals("Ines", people.first { it.moduleType == "ATTENDEE" }.attendeeItems[0]?.firstName)
    }

    @Test
    fun bookmarkTabsComeBackWhenTheScreenIsRecreated() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSession.await("the home tabs") { main.mobileTabs.isNotEmpty() }
        val intent = Intent(TestSession.context, ProfileSectionsActivity::class.java).putExtra("PROFILE_SECTION_NAME", "BOOKMARK")
        val screen = Robolectric.buildActivity(ProfileSectionsActivity::class.java, intent).setup()
        // Reads the delegate fragments from whichever activity it is given, so it also works on
        // the recreated one. It yields an empty list while the bookmarks fragment is absent.
        fun people(activity: FragmentActivity) = TestSession.find(activity, BookmarksFragment::class.java)?.childFragmentManager?.fragments
            ?.filterIsInstance<BookmarksDelegateFragment>() ?: emptyList()
        TestSession.awaitLater("the people tabs") { people(screen.get()).size == 2 }
        // The activity that recreate hands back must rebuild its people tabs under a new bookmarks
        // fragment.
        assertTrue(people(TestSession.recreate(screen)).isNotEmpty())
    }
}
