/*
 * Opens the profile sections activity on its briefcase section and tests its files and notes tabs.
 * The saved file is listed and opens in the web view activity with a URL ending in its file name.
 * On the notes tab, the attendee choice shows the empty screen and the speaker choice shows a
 * note. A file's more icon deletes it through a popup and a yes/no confirmation sheet.
 * openBriefcase signs in first, and each test then polls for the fragment it needs, since
 * fragments attach after setup.
 */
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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandInBackendRule
import testing.TestSession

/** The profile's briefcase shows the user's files and notes; a file opens in a preview; its more icon deletes it. */
@RunWith(RobolectricTestRunner::class)
class BriefcaseTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    private fun openBriefcase(): ProfileSectionsActivity {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val intent = Intent(TestSession.context, ProfileSectionsActivity::class.java).putExtra("PROFILE_SECTION_NAME", "MY_BRIEFCASE")
        return Robolectric.buildActivity(ProfileSectionsActivity::class.java, intent).setup().get()
    }

    @Test
    fun briefcaseListsTheSavedFile() {
        val activity = openBriefcase()
        var files: FileAndDocumentsFragment? = null
        TestSession.awaitLater("the briefcase files") {
            files = TestSession.find(activity, FileAndDocumentsFragment::class.java)
            files?.files?.isNotEmpty() == true
        }
        assertEquals("Keynote slides.pdf", files!!.files[0].real_filename)
        // a tap on the file opens its preview
        val list = files!!.binding.rvFiles
        // Lays the list out so its first row exists as a child before it is clicked.
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        list.getChildAt(0).performClick()
        // The preview is a recorded intent, not a started screen. Its URL extra must end with a
        // slash and the file's stored filename, not its real_filename.
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(com.torritra.ui.activity.WebViewActivity::class.java.name, preview.component?.className)
        assertTrue(preview.getStringExtra("URL")!!.endsWith("/" + files!!.files[0].filename))
    }

    @Test
    fun briefcaseListsTheNoteAboutASpeaker() {
        val activity = openBriefcase()
        var notes: NotesFragment? = null
        TestSession.awaitLater("the notes tab") { TestSession.find(activity, NotesFragment::class.java).also { notes = it } != null }
        // on the Notes tab, the first choice (attendees) has no notes and says so
        (notes!!.requireView().parent as androidx.viewpager.widget.ViewPager).setCurrentItem(1, false)
        // The empty title gaining text marks that the attendee notes' answer has arrived, and
        // arrived empty.
        TestSession.awaitLater("the attendee notes' answer") { notes!!.binding.emptyScreen.emptyTitle.text.isNotEmpty() }
        TestSession.assertSeen(notes!!.binding.emptyScreen.emptyTitle, "No notes yet")
        // A tap: the button is pressed while its click checks it (the listener acts on pressed buttons only).
        val speakers = notes!!.binding.radioGrpSelection.getChildAt(1) as android.widget.RadioButton
        speakers.isPressed = true
        speakers.performClick()
        // The speaker choice triggers a fresh load; the wait ends once its notes are listed.
        TestSession.awaitLater("the speaker notes") { notes!!.notes.isNotEmpty() }
        assertEquals("Ask about the sensor kit price.", notes!!.notes[0].notes)
    }
    @Test
    fun aFilesMoreIconDeletesIt() {
        val activity = openBriefcase()
        var files: FileAndDocumentsFragment? = null
        TestSession.awaitLater("the briefcase files") {
            files = TestSession.find(activity, FileAndDocumentsFragment::class.java)
            files?.files?.isNotEmpty() == true
        }
        val list = files!!.binding.rvFiles
        TestSession.assertSeen(list, "the briefcase files")
        // Both the list and the first row's more icon must be visible before the icon is clicked.
        TestSession.assertSeen(list.getChildAt(0).findViewById(com.torritra.exin2022.R.id.imgMore), "the file's more icon")
        list.measure(0, 0); list.layout(0, 0, 1080, 2000)
        list.getChildAt(0).findViewById<android.view.View>(com.torritra.exin2022.R.id.imgMore).performClick()
        // The more icon opens a popup window, and the application's shadow hands back the latest
        // one, whose content holds Delete.
        val popup = shadowOf(TestSession.context as android.app.Application).latestPopupWindow!!
        popup.contentView.findViewById<android.view.View>(com.torritra.exin2022.R.id.tvDelete).performClick()
        // Idling lets the confirmation sheet be added before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = activity.supportFragmentManager.findFragmentByTag(app.bottomsheet2.YesNoBottomSheet.TAG) as androidx.fragment.app.DialogFragment
        // requireDialog throws if the sheet has no dialog, failing the test at this point instead
        // of later.
        confirm.requireDialog().findViewById<android.view.View>(com.torritra.exin2022.R.id.tvPositiveButton).performClick()
        // The answer reloads the list: the deleted file is gone.
        TestSession.awaitLater("the emptied briefcase") { files!!.files.isEmpty() }
        // Once no files are left, the empty screen must show its title.
        TestSession.assertSeen(files!!.binding.emptyScreen.tvEmptyTitle, "No files yet")
    }
}
