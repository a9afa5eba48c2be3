package weldetec

import testing.FreshAppRule
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torritra.exin2022.R
import exhibitor.sheets.DeleteProductSheet
import androidx.fragment.app.Fragment
import app.ui.AppPrefs
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.weldetec.WeldeTecActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import server.StandInBackendRule
import app.bottomsheet.PeopleProfileSheet
import org.junit.Assert.assertNotNull
import testing.TestSession

/** The booth team tab lists the booth's members; a member opens their profile. */
@RunWith(RobolectricTestRunner::class)
class BoothTeamTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /** Signs in the booth manager, lets Main's navigate call store the booth, opens the console on [page]. */
    private fun openConsole(page: Int): WeldeTecActivity {
        ShadowLog.stream = System.out
        TestSession.signIn("priya.okonkwo@example.com", "booth123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        TestSession.await("the booth from the navigate call") { AppPrefs.getInstance(TestSession.context)!!.getInt("PartnerId", 0) > 0 }
        main.pause().stop()
        val intent = Intent(TestSession.context, WeldeTecActivity::class.java).putExtra("EC_NAVIGATION_PAGE", page)
        return Robolectric.buildActivity(WeldeTecActivity::class.java, intent).setup().get()
    }

    private inline fun <reified T : Fragment> WeldeTecActivity.page(): T {
        val tabs = supportFragmentManager.fragments.filterIsInstance<WeldeTecFragment>().first()
        return tabs.childFragmentManager.fragments.filterIsInstance<T>().first()
    }

    /** The tabs load after a short delay(200) on the main looper: let the looper's clock run past it. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))

    /** The row the list's adapter binds at [position] (the pager's page is not laid out here). */
    private fun row(list: RecyclerView, position: Int): View {
        val adapter = list.adapter!!
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    @Test
    fun teamTabListsTheBoothsMembers() {
        val team = openConsole(2).page<ExhibitorTeamMemberFragment>()
        TestSession.await("the team list") { settle(); team.binding.recyclerViewTeamMember.adapter?.itemCount == 2 }
        row(team.binding.recyclerViewTeamMember, 1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(team.requireActivity().supportFragmentManager.findFragmentByTag(PeopleProfileSheet.TAG))
    }
}
