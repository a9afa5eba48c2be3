package app.profile

import testing.FreshAppRule
import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.torritra.ui.activity.profile.ProfileSectionsActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandInBackendRule
import testing.TestSession

/** J58: the profile's bookmarks section lists the user's bookmarked booths. */
@RunWith(RobolectricTestRunner::class)
class BookmarksTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    private fun <T : Fragment> find(activity: FragmentActivity, type: Class<T>): T? {
        fun walk(fm: androidx.fragment.app.FragmentManager): T? {
            for (f in fm.fragments) {
                if (type.isInstance(f)) return type.cast(f)
                walk(f.childFragmentManager)?.let { return it }
            }
            return null
        }
        return walk(activity.supportFragmentManager)
    }

    /** Waits for [done] while the main clock moves on (the tab asks for its page 500 ms after it shows). */
    private fun awaitLater(what: String, done: () -> Boolean) =
        TestSession.await(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    @Test
    fun bookmarksShowTheBookmarkedBooth() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val intent = Intent(TestSession.context, ProfileSectionsActivity::class.java).putExtra("PROFILE_SECTION_NAME", "BOOKMARK")
        val activity = Robolectric.buildActivity(ProfileSectionsActivity::class.java, intent).setup().get()
        var tab: BookMarksBoothTabFragment? = null
        awaitLater("the booth bookmarks") {
            tab = find(activity, BookMarksBoothTabFragment::class.java)
            tab?.bookmarkedItems?.isNotEmpty() == true
        }
        assertEquals("Tidewater Instruments", tab!!.bookmarkedItems[0]?.name)
    }
}
