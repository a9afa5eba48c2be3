/*
 * Drives the booth manager's edit-profile page of the console against a backend rule held for the
 * whole class, and checks edits by reading them back. Each test signs in, waits until the main
 * screen's navigate call has stored the booth id in the app's preferences, stops that screen, and
 * only then builds the console on the page passed as an intent extra. Conditions are polled with
 * TestSession.await while settle advances the main looper past the tabs' delayed load. One test
 * passes an uploaded brochure over to a visitor's booth page, and another rebuilds the console to
 * check a sheet survives.
 */
package weldetec

import testing.FreshAppRule
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import app.bottomsheet.BoothPageActivity
import app.dorterex.DorteRexViewProfileBottomSheetFragment
import app.ui.AppPrefs
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.weldetec.WeldeTecActivity
import exhibitor.sheets.VideoSelectionSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL
import java.time.Duration
import server.StandInBackendRule
import testing.TestSession

/** The booth manager edits the booth information and brochures in Exhibitor Central and the backend keeps them. */
@RunWith(RobolectricTestRunner::class)
class EditBoothProfileTest {
    /**
     * Applied around each test, unlike the backend below, which is built once for the class.
     */
    @get:Rule val fresh = FreshAppRule()

    companion object {
        // JUnit needs a class rule as a public static field; @JvmField inside the companion gives
        // that, so one backend serves every test of the class.
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /** Signs in the booth manager, lets Main's navigate call store the booth, opens the console on [page]. */
    private fun openConsole(page: Int): WeldeTecActivity = consoleScreen(page).get()

    /**
     * Returns the controller rather than the activity so a test can later recreate the console.
     */
    private fun consoleScreen(page: Int): org.robolectric.android.controller.ActivityController<WeldeTecActivity> {
        TestSession.signIn("priya.okonkwo@example.com", "booth123")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // getInt falls back to 0, so the console is only built once the navigate call has stored a
        // positive booth id.
        TestSession.await("the booth from the navigate call") { AppPrefs.getInstance(TestSession.context)!!.getInt("PartnerId", 0) > 0 }
        main.pause().stop()
        val intent = Intent(TestSession.context, WeldeTecActivity::class.java).putExtra("EC_NAVIGATION_PAGE", page)
        return Robolectric.buildActivity(WeldeTecActivity::class.java, intent).setup()
    }

    /**
     * Looks in the first WeldeTecFragment's child fragments; first() throws if the pager has not
     * attached a page of type T.
     */
    private inline fun <reified T : Fragment> WeldeTecActivity.page(): T {
        val tabs = supportFragmentManager.fragments.filterIsInstance<WeldeTecFragment>().first()
        return tabs.childFragmentManager.fragments.filterIsInstance<T>().first()
    }

    /**
     * 250 ms on the looper's clock runs past the tabs' 200 ms delay; calling it inside each await
     * poll keeps time moving.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))

    /** The console's edit-profile page, once the booth's profile has loaded. */
    private fun openEditProfile(): Pair<WeldeTecActivity, WeldeTecEditProfileFragment> {
        val console = openConsole(1)
        val edit = console.page<WeldeTecEditProfileFragment>()
        // Fields are only touched once the page reports the booth's data loaded.
        TestSession.await("the booth's profile") { settle(); edit.isExhibitorDataReady }
        return console to edit
    }

    @Test
    fun changedLocationIsKeptByTheBackend() {
        val (console, edit) = openEditProfile()
        TestSession.assertSeen(edit.binding.rlExhibitorInformation, "the booth information row")
        edit.binding.rlExhibitorInformation.performClick()
        settle()
        // The information page is added to the activity's fragment manager, not the pager's child
        // manager.
        val info = console.supportFragmentManager.fragments.filterIsInstance<ExhibitorInfoFragment>().first()
        TestSession.assertSeen(info.binding.etLocation, "the location field")
        TestSession.assertSeen(info.binding.llSaveChangesBottomView, "the save button")
        info.binding.etLocation.setText("Hall 7, Stand B12")
        info.binding.llSaveChangesBottomView.performClick()
        // The information page leaving the activity is taken as the sign that the save finished.
        TestSession.await("back on the console") { settle(); console.supportFragmentManager.fragments.none { it is ExhibitorInfoFragment } }

        val reopened = console.page<WeldeTecEditProfileFragment>()
        TestSession.await("the profile read back") { settle(); reopened.isExhibitorDataReady }
        assertEquals("Hall 7, Stand B12", reopened.exhibitorResponse.location)
    }

    @Test
    fun closingTheEditPageEndsItsFetches() {
        val (_, edit) = openEditProfile()
        val model = edit.viewModel
        // Clearing the fragment's store clears its view models, after which the model's
        // disposables must hold no subscriptions.
        edit.viewModelStore.clear()
        assertEquals(0, model.disposables.size())
    }

    @Test
    fun blankNameIsNotSaved() {
        val (console, edit) = openEditProfile()
        edit.binding.rlExhibitorInformation.performClick()
        settle()
        val info = console.supportFragmentManager.fragments.filterIsInstance<ExhibitorInfoFragment>().first()
        // A name of only spaces must keep the information page open, and the name the backend
        // returns must match the one first loaded.
        info.binding.etExhibitorName.setText("  ")
        info.binding.llSaveChangesBottomView.performClick()
        settle()
        assertTrue(console.supportFragmentManager.fragments.any { it is ExhibitorInfoFragment })

        val reopened = openConsole(1).page<WeldeTecEditProfileFragment>()
        TestSession.await("the profile read back") { settle(); reopened.isExhibitorDataReady }
        assertEquals(edit.exhibitorResponse.name, reopened.exhibitorResponse.name)
    }

    @Test
    fun addedBrochureOpensForAVisitor() {
        val (console, edit) = openEditProfile()
        edit.binding.rlBrochure.performClick()
        settle()
        // Granted before the tap, so the upload button starts the file picker.
        shadowOf(console.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        console.supportFragmentManager.fragments.filterIsInstance<ExhibitorBrochureFragment>().first().binding.llUploadBroucherBottomView.performClick()
        val picked = File(console.filesDir, "Mooring-checklist.pdf").apply { writeText("%PDF-1.4 mooring checklist") }
        // Answers the picker's intent with RESULT_OK and a file Uri pointing at the file just
        // written.
        shadowOf(console).receiveResult(shadowOf(console).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        TestSession.await("the brochures saved") { settle(); console.supportFragmentManager.fragments.none { it is ExhibitorBrochureFragment } }

        // a visitor opens the new file (after the seed's) from the booth's sheet and gets the uploaded bytes
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val intent = Intent(TestSession.context, BoothPageActivity::class.java).putExtra("BOOTH_ID", "201")
        val page = Robolectric.buildActivity(BoothPageActivity::class.java, intent).setup().get()
        val booth = page.supportFragmentManager.fragments.filterIsInstance<DorteRexViewProfileBottomSheetFragment>().first()
        val files = booth.binding.rvFiles
        // The list is measured and laid out on each poll so childCount counts real rows; two means
        // the seed's file plus the new one at index 1.
        TestSession.await("the booth's files") { files.measure(0, 0); files.layout(0, 0, 1080, 2000); files.childCount == 2 }
        files.getChildAt(1).performClick()
        // The tap starts an activity carrying the file's address in its "URL" extra, and reading
        // that address must return the exact bytes written.
        assertEquals(picked.readText(), URL(shadowOf(page).nextStartedActivity.getStringExtra("URL")).readText())
    }

    @Test
    fun theVideoSheetComesBackWhenTheConsoleIsRecreated() {
        val screen = consoleScreen(1)
        val edit = screen.get().page<WeldeTecEditProfileFragment>()
        TestSession.await("the booth's profile") { settle(); edit.isExhibitorDataReady }
        edit.binding.rlExhibitorInformation.performClick()
        settle()
        screen.get().supportFragmentManager.fragments.filterIsInstance<ExhibitorInfoFragment>().first().binding.tvVideo.performClick()
        settle()
        // Recreating must restore the video sheet under its tag from the fragment manager's saved
        // state.
        assertTrue(TestSession.recreate(screen).supportFragmentManager.findFragmentByTag(VideoSelectionSheet.TAG) is VideoSelectionSheet)
    }
}
