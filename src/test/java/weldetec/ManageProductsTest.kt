/*
 * Exercises the console's product tab, opened as page 3, and its product-video tab, page 4: their
 * lists, add forms, delete confirmation and adding a video. Each step opens a fresh console after
 * signing in and waiting for the navigate call to store the booth, so a change is checked by the
 * list count the backend returns to a newly loaded page. Rows are built by binding view holders
 * directly, because the pager's page is never laid out. Saves are awaited through updateResult on
 * the WeldeTecViewModel fetched for the fragment that saved.
 */
package weldetec

import testing.FreshAppRule
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torritra.exin2022.R
import exhibitor.sheets.DeleteProductSheet
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torritra.viewmodels.weldetec.WeldeTecViewModel
import app.ui.AppPrefs
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.weldetec.WeldeTecActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
import testing.TestSession

/** The booth manager's product and product-video tabs in Exhibitor Central. */
@RunWith(RobolectricTestRunner::class)
class ManageProductsTest {
    /**
     * Applied around each test, unlike the class-wide backend below.
     */
    @get:Rule val fresh = FreshAppRule()

    companion object {
        // Static through @JvmField, so one backend is held across every test of the class.
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /** Signs in the booth manager, lets Main's navigate call store the booth, opens the console on [page]. */
    private fun openConsole(page: Int): WeldeTecActivity {
        // Sends Log output to standard output while the test runs.
        ShadowLog.stream = System.out
        TestSession.signIn("priya.okonkwo@example.com", "booth123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // PartnerId reads 0 until the navigate call stores the booth, so waiting for a positive
        // value keeps the console from opening with no booth.
        TestSession.await("the booth from the navigate call") { AppPrefs.getInstance(TestSession.context)!!.getInt("PartnerId", 0) > 0 }
        // Main is paused and stopped before the console is built on top of it.
        main.pause().stop()
        val intent = Intent(TestSession.context, WeldeTecActivity::class.java).putExtra("EC_NAVIGATION_PAGE", page)
        return Robolectric.buildActivity(WeldeTecActivity::class.java, intent).setup().get()
    }

    private inline fun <reified T : Fragment> WeldeTecActivity.page(): T {
        val tabs = supportFragmentManager.fragments.filterIsInstance<WeldeTecFragment>().first()
        // first() throws if the requested page has not been attached by the pager.
        return tabs.childFragmentManager.fragments.filterIsInstance<T>().first()
    }

    /** The tabs load after a short delay(200) on the main looper: let the looper's clock run past it. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))

    /** The row the list's adapter binds at [position] (the pager's page is not laid out here). */
    private fun row(list: RecyclerView, position: Int): View {
        val adapter = list.adapter!!
        // Creates a holder for the position's view type and binds it, so the row exists and its
        // listeners are set without the list being laid out; the row is never attached to the
        // list.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    /** Taps the first row's [icon] and confirms the delete sheet it opens. */
    private fun confirmDelete(page: androidx.fragment.app.Fragment, list: RecyclerView, icon: Int) {
        // Only the first row is used, so callers delete whatever the list holds at position 0.
        row(list, 0).findViewById<View>(icon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails if the icon did not show the delete sheet under its tag.
        val sheet = page.requireActivity().supportFragmentManager.findFragmentByTag(DeleteProductSheet.TAG) as DeleteProductSheet
        sheet.dialog!!.findViewById<View>(R.id.llDelete).performClick()
    }

    @Test
    fun productTabListsTheBoothsProducts() {
        val console = openConsole(3)
        val products = console.page<WeldeTecProductFragment>()
        // Waits for exactly two products before checking the list is on screen.
        TestSession.await("the product list") { settle(); products.binding.productList.adapter?.itemCount == 2 }
        TestSession.assertSeen(products.binding.productList, "the booth's products")
        // the add form shows its title field, button label field and save button
        products.binding.addProductLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // find returns null if the add form was not opened; the !! turns that into a failure here.
        val add = TestSession.find(console, AddProductImageFragment::class.java)!!
        for ((view, what) in listOf(add.binding.etlTitle to "title field", add.binding.tvBtnTitle to "button label field", add.binding.llSaveChangesBottomView to "save button"))
            TestSession.assertSeen(view, "the add-product form's $what")
    }

    @Test
    fun deletingAProductKeepsTheRestAtTheBackend() {
        val products = openConsole(3).page<WeldeTecProductFragment>()
        TestSession.await("the product list") { settle(); products.binding.productList.adapter?.itemCount == 2 }
        // A product row's delete is reached through its detailsButton.
        confirmDelete(products, products.binding.productList, R.id.detailsButton)
        shadowOf(Looper.getMainLooper()).idle()

        val reopened = openConsole(3).page<WeldeTecProductFragment>()
        TestSession.await("the product list read back") { settle(); reopened.binding.productList.adapter?.itemCount == 1 }
        // Deleting a product must leave the booth's one video in place.
        val videos = openConsole(4).page<WeldeTecProductVideosFragment>()
        TestSession.await("the booth's video kept") { settle(); videos.binding.videoRecyclerView.adapter?.itemCount == 1 }
    }

    @Test
    fun videoDeleteIconAsksToConfirm() {
        val videos = openConsole(4).page<WeldeTecProductVideosFragment>()
        TestSession.await("the video list") { settle(); videos.binding.videoRecyclerView.adapter?.itemCount == 1 }
        TestSession.assertSeen(videos.binding.videoRecyclerView, "the booth's videos")
        TestSession.touch(videos.binding.videoRecyclerView.getChildAt(0).findViewById(R.id.videoDeleteIcon))
        val sheet = videos.requireActivity().supportFragmentManager.findFragmentByTag(DeleteProductSheet.TAG) as DeleteProductSheet
        TestSession.assertSeen(sheet.dialog!!.findViewById(R.id.llDelete), "the sheet's Delete")
        // The delete icon must show only the sheet and must not start playback.
        assertNull(shadowOf(videos.requireActivity()).nextStartedActivity)
    }

    @Test
    fun deletingAVideoKeepsTheRestPlayable() {
        // a second video is added through the add screen
        val console = openConsole(4)
        val videos = console.page<WeldeTecProductVideosFragment>()
        TestSession.await("the video list") { settle(); videos.binding.videoRecyclerView.adapter?.itemCount == 1 }
        videos.binding.llAddVideo.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val add = TestSession.find(console, WeldeTecAddVideoFragment::class.java)!!
        // Picks the spinner's second entry before the link is entered.
        add.binding.spinnerVideoType.setSelection(1)
        add.binding.etUrl.setText("https://vimeo.example.net/v/3009")
        add.binding.llSaveChangesBottomView.performClick()
        // ViewModelProvider on the same fragment returns the instance in its store, so this sees
        // the save's result.
        TestSession.await("the added video saved") { ViewModelProvider(add)[WeldeTecViewModel::class.java].updateResult.value != null }

        // the first is deleted; the one left still plays its link
        val list = openConsole(4).page<WeldeTecProductVideosFragment>()
        TestSession.await("the two videos") { settle(); list.binding.videoRecyclerView.adapter?.itemCount == 2 }
        // Removes the first of the two videos, leaving the one added above.
        confirmDelete(list, list.binding.videoRecyclerView, R.id.videoDeleteIcon)
        TestSession.await("the delete saved") { ViewModelProvider(list)[WeldeTecViewModel::class.java].updateResult.value != null }

        val left = openConsole(4)
        val reopened = left.page<WeldeTecProductVideosFragment>()
        TestSession.await("the video left") { settle(); reopened.binding.videoRecyclerView.adapter?.itemCount == 1 }
        row(reopened.binding.videoRecyclerView, 0).findViewById<View>(R.id.videoPlay).performClick()
        // Playing the row left must start an activity carrying the added link in its
        // "SESSION_VIDEO_ID" extra.
        assertEquals("https://vimeo.example.net/v/3009", shadowOf(left).nextStartedActivity.getStringExtra("SESSION_VIDEO_ID"))
    }
}
