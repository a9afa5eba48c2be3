package app.lounge

import android.os.Looper
import com.torritra.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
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
import java.time.Duration

/** J37: the LOUNGE tab of the home screen lists the event's lounge tables; joining one opens the video call. */
@RunWith(RobolectricTestRunner::class)
class LoungeTablesTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    private fun openLounge(): LoungeFragment {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSession.await("the home tabs") { main.mobileTabs.isNotEmpty() }
        val index = main.mobileTabs.indexOfFirst { it.eventSectionMetaName == "LOUNGE" }
        main.onTabClick(index, main.binding.rvTabs.findViewHolderForAdapterPosition(index)!!)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val lounge = main.supportFragmentManager.findFragmentByTag("LOUNGE") as LoungeFragment
        TestSession.await("the lounge tables") { lounge.adapter?.itemCount ?: 0 > 0 }
        return lounge
    }

    @Test
    fun loungeTabListsTheTables() {
        val lounge = openLounge()
        assertEquals(listOf("Harbour table", "Tidewater table", "Quiet corner"), lounge.tables.map { it.tableName })
    }
}
