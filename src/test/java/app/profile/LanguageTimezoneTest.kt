package app.profile

import testing.FreshAppRule
import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import app.bottomsheet.TimeZoneBottomSheet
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

/** J07: the language and time zone section; a zone picked in the time zone sheet shows and is saved. */
@RunWith(RobolectricTestRunner::class)
class LanguageTimezoneTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    @Test
    fun pickATimeZone() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val intent = Intent(TestSession.context, ProfileSectionsActivity::class.java)
            .putExtra("PROFILE_SECTION_NAME", "LANGUAGE_AND_TIMEZONE")
        val activity = Robolectric.buildActivity(ProfileSectionsActivity::class.java, intent).setup().get()
        TestSession.await("the time zones") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); activity.timezones.isNotEmpty()
        }
        val section = activity.supportFragmentManager.fragments.filterIsInstance<LanguageTimezoneFragment>().first()
        section.binding.timezoneLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag(TimeZoneBottomSheet.TAG) as TimeZoneBottomSheet
        val list = sheet.binding.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        val picked = activity.timezones.indexOfFirst { it.name == "Asia/Tokyo" }
        list.getChildAt(picked).findViewById<android.view.View>(com.torritra.exin2022.R.id.layoutOption).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.timezones[picked].description, section.binding.timezoneText.text.toString())
        section.binding.saveButton.performClick()
        TestSession.await("the saved settings") { section.viewModel.webSettingsReset.value != null }
        assertEquals("Asia/Tokyo", section.viewModel.webSettingsReset.value!!.timeZone) // the backend's settings now
    }
}
