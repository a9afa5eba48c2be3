/*
 * Robolectric tests for the profile-sections screen opened on LANGUAGE_AND_TIMEZONE. openScreen
 * builds the activity and advances the main looper until the activity's timezones list is filled,
 * and section then finds the LanguageTimezoneFragment directly under the activity. One test picks
 * a zone and a language in their bottom sheets, saves them, and reopens the screen to see them
 * again. The other recreates the screen while the zone sheet is open and expects it to come back.
 * Each sheet is looked up by its TAG after the looper idles, because a sheet's show is committed
 * asynchronously.
 */
package app.profile

import testing.FreshAppRule
import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import app.bottomsheet.LanguageTimezoneSheet
import app.bottomsheet.TimeZoneBottomSheet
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

/** The language and time zone section; a zone and a language picked in their sheets show, are saved, and the app takes them. */
@RunWith(RobolectricTestRunner::class)
class LanguageTimezoneTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /**
     * open returns only the activity; a test that needs the lifecycle, such as recreation, uses
     * the controller from openScreen.
     */
    private fun open(): ProfileSectionsActivity = openScreen().get()

    private fun openScreen(): org.robolectric.android.controller.ActivityController<ProfileSectionsActivity> {
        val intent = Intent(TestSession.context, ProfileSectionsActivity::class.java)
            .putExtra("PROFILE_SECTION_NAME", "LANGUAGE_AND_TIMEZONE")
        val screen = Robolectric.buildActivity(ProfileSectionsActivity::class.java, intent).setup()
        // The timezones list is the data the picked index and the shown description below are read
        // from, so nothing can run before it is filled.
        TestSession.await("the time zones") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); screen.get().timezones.isNotEmpty()
        }
        return screen
    }

    /**
     * first throws if the fragment is not a direct child of the activity's fragment manager.
     */
    private fun section(activity: ProfileSectionsActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<LanguageTimezoneFragment>().first()

    @Test
    fun pickATimeZoneAndLanguage() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val activity = open()
        val section = section(activity)
        TestSession.assertSeen(section.binding.timezoneLayout, "the time zone row")
        section.binding.timezoneLayout.performClick()
        // idle runs the click's show transaction, so the sheet can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag(TimeZoneBottomSheet.TAG) as TimeZoneBottomSheet
        val list = sheet.binding.recyclerView
        TestSession.assertSeen(list, "the time zones")
        // The list is given a 4000 px tall frame so it binds enough rows. getChildAt matches an
        // adapter position only while the list starts at position 0 and the picked zone's row fits
        // in that frame.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        // indexOfFirst gives -1 when no zone has this name; getChildAt(-1) is null and the click
        // then fails.
        val picked = activity.timezones.indexOfFirst { it.name == "Asia/Tokyo" }
        list.getChildAt(picked).findViewById<android.view.View>(com.torritra.exin2022.R.id.layoutOption).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The row shows the zone's description, not its name.
        assertEquals(activity.timezones[picked].description, section.binding.timezoneText.text.toString())
        section.binding.languageLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val languages = (activity.supportFragmentManager.findFragmentByTag(LanguageTimezoneSheet.TAG) as LanguageTimezoneSheet).layoutBottomSheetBinding
        // Child 1 is the second language; the "Español" expected below relies on the backend's
        // language order.
        TestSession.assertSeen(languages.rvLanguages.getChildAt(1).findViewById(com.torritra.exin2022.R.id.languageLayout), "the second language")
        languages.rvLanguages.measure(0, 0); languages.rvLanguages.layout(0, 0, 1080, 4000)
        languages.rvLanguages.getChildAt(1).findViewById<android.view.View>(com.torritra.exin2022.R.id.languageLayout).performClick()
        // The row click is followed by the sheet's own save, and the section's text is checked
        // only after the looper idles.
        languages.btnSave.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Español", section.binding.languageText.text.toString())
        TestSession.assertSeen(TestSession.findText(section.binding.saveButton, section.getString(com.torritra.exin2022.R.string.SAVE_CHANGES))!!, "Save changes")
        section.binding.saveButton.performClick()
        // webSettingsReset is the LiveData that receives the save's answer, so a non-null value
        // means the backend replied.
        TestSession.await("the saved settings") { section.viewModel.webSettingsReset.value != null }
        assertEquals("Asia/Tokyo", section.viewModel.webSettingsReset.value!!.timeZone) // the backend's settings now
        // the app takes them: the tab opens again with the saved zone and language
        val again = section(open())
        // The zone text is set only after the new fetch answers, so the test waits for it instead
        // of reading it at once.
        TestSession.await("the saved zone") { again.binding.timezoneText.text.toString() == activity.timezones[picked].description }
        assertEquals("Español", again.binding.languageText.text.toString())
    }

    @Test
    fun theTimeZoneSheetComesBackWhenTheScreenIsRecreated() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val screen = openScreen()
        section(screen.get()).binding.timezoneLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The check runs on the activity that recreate returns and looks up the sheet by tag, so
        // it finds the rebuilt sheet.
        assertTrue(TestSession.recreate(screen).supportFragmentManager.findFragmentByTag(TimeZoneBottomSheet.TAG) is TimeZoneBottomSheet)
    }
}
