/*
 * Robolectric tests for the profile-sections screen opened on SETTINGS, covering the general tab,
 * blocked users, the notifications tab, and the saved opt-out and legal links. openGeneral builds
 * a new activity each time and waits until the general tab's view model holds fetched settings, so
 * reopened screens show what the backend now stores. Several tests change settings by clicking a
 * switch or by calling updateGeneralSettings on the view model. They wait for webSettingsUpdate to
 * hold the answer, then open the screen again to read the settings back. Notification saves are
 * checked through the save button's enabled and loading state and through the toast that
 * CommonUtils2 records.
 */
package app.profile

import testing.FreshAppRule
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.ui.CommonUtils2
import com.torritra.exin2022.R
import com.torritra.ui.activity.blocked.users.BlockedUsersActivity
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.torritra.ui.activity.profile.ProfileSectionsActivity
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.WebSettings
import com.torritra.models.profile.Gdpr
import com.torritra.models.statecall.consentData
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.StandInBackendRule
import testing.TestSession

/** The settings section saves the e-mail digest preference with the backend and shows the saved settings again. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * This rule applies per test, while the backend is one instance for the class.
     */
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    @Test
    fun emailDigestSwitchIsSaved() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val intent = Intent(TestSession.context, ProfileSectionsActivity::class.java).putExtra("PROFILE_SECTION_NAME", "SETTINGS")
        val activity = Robolectric.buildActivity(ProfileSectionsActivity::class.java, intent).setup().get()
        var general: SettingsGeneralTabFragment? = null
        // The wait needs both the fragment and its fetched settings, because the switch is only
        // bound once the fetch answers.
        TestSession.awaitLater("the settings") {
            general = TestSession.find(activity, SettingsGeneralTabFragment::class.java)
            general?.getViewModel()?.webSettingsFetch?.value != null
        }
        TestSession.assertSeen(general!!.binding.digestSe, "the e-mail digest switch")
        TestSession.assertSeen(general!!.binding.viewBlcokedLl, "Blocked users")
        // One click is expected to produce emailDigest true, so the switch starts off for this
        // account.
        general!!.binding.digestSe.performClick()
        TestSession.awaitLater("the saved settings") { general!!.getViewModel().webSettingsUpdate.value != null }
        assertEquals(true, general!!.getViewModel().webSettingsUpdate.value!!.emailDigest)
        // openGeneral builds a new screen and fetches again, so the checked switch comes from the
        // backend, not from the clicked view.
        assertEquals(true, openGeneral().binding.digestSe.isChecked) // fetched again, the switch shows it
    }

    @Test
    fun blockedUsersOpensAndShowsTheEmptyView() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val intent = Intent(TestSession.context, ProfileSectionsActivity::class.java).putExtra("PROFILE_SECTION_NAME", "SETTINGS")
        val activity = Robolectric.buildActivity(ProfileSectionsActivity::class.java, intent).setup().get()
        var general: SettingsGeneralTabFragment? = null
        TestSession.awaitLater("the settings") {
            general = TestSession.find(activity, SettingsGeneralTabFragment::class.java)
            general?.view != null
        }
        general!!.binding.viewBlcokedLl.performClick()
        // nextStartedActivity removes the intent from the queue, and the blocked-users screen is
        // built from it so its extras carry over.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(BlockedUsersActivity::class.java.name, next.component?.className)
        val blocked = Robolectric.buildActivity(BlockedUsersActivity::class.java, next).setup().get()
        // The empty view is visible and the list is gone because this account has no blocked
        // users.
        TestSession.awaitLater("the empty view") { blocked.binding.tvNoBlockedUsers.visibility == View.VISIBLE }
        assertEquals(View.GONE, blocked.binding.rvBlockedUsers.visibility)
        TestSession.assertSeen(blocked.binding.imgBack, "the back button")
    }
    /**
     * Each call builds a new activity and returns the general tab once webSettingsFetch holds a
     * value, so any save made before the call shows in the views.
     */
    private fun openGeneral(): SettingsGeneralTabFragment {
        val intent = Intent(TestSession.context, ProfileSectionsActivity::class.java).putExtra("PROFILE_SECTION_NAME", "SETTINGS")
        val activity = Robolectric.buildActivity(ProfileSectionsActivity::class.java, intent).setup().get()
        var general: SettingsGeneralTabFragment? = null
        TestSession.awaitLater("the settings") {
            general = TestSession.find(activity, SettingsGeneralTabFragment::class.java)
            general?.getViewModel()?.webSettingsFetch?.value != null
        }
        return general!!
    }

    @Test
    fun notificationsTabSavesTwice() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val activity = openGeneral().requireActivity()
        var tab: NotificationsSettingsFragment? = null
        TestSession.awaitLater("the notification settings") {
            // The tab counts as ready only when its view exists and its binding holds the
            // settings, so switches and buttons reflect fetched data.
            tab = TestSession.find(activity, NotificationsSettingsFragment::class.java)?.takeIf { it.view != null && it.binding.settings != null }
            tab != null
        }
        // the Notifications tab, its two sections opened, shows each section's save button
        TestSession.find(activity, SettingsFragment::class.java)!!.binding.viewPager.setCurrentItem(1, false)
        tab!!.binding.toggleMobileSettingsTv.performClick()
        tab!!.binding.toggleMobileSettingsIcon.performClick()
        for (button in listOf(tab!!.binding.btnMobileNotificationSave, tab!!.binding.btnEmailNotificationSave))
            TestSession.assertSeen(TestSession.findText(button, activity.getString(R.string.SAVE_CHANGES)) ?: throw AssertionError("a save button has no words"), "Save changes")
        val save = tab!!.binding.btnMobileNotificationSave
        // Clearing the recorded toast means the message awaited below can only come from these
        // saves.
        CommonUtils2.currentToast = null
        // The save's answer (webSettingsData) makes the button usable again for the next change.
        for (switch in listOf(tab!!.binding.liveSessionSe, tab!!.binding.lmsSe)) {
            // Each loop pass waits until the previous save has answered. The two saves therefore
            // run one after the other, and the second is not clicked while the button is disabled
            // or loading.
            TestSession.await("the save button usable") { save.isEnabled && !save.isLoading }
            switch.performClick()
            save.performClick()
        }
        // After the loop, the test waits for the second save's answer before reading the toast or
        // reopening.
        TestSession.await("the second save's answer") { save.isEnabled && !save.isLoading }
        // The save's answer shows its message (ResponseObserver2 kind 16).
        TestSession.await("the save's message") { CommonUtils2.currentToast?.view?.findViewById<TextView>(R.id.txtMessage)?.text?.toString() == "OK" }
        val again = openGeneral().requireActivity()
        TestSession.await("the second save's switch, fetched again") {
            // lmsSe was the second switch clicked, so it shows the second save after a new fetch.
            TestSession.find(again, NotificationsSettingsFragment::class.java)?.takeIf { it.view != null }?.binding?.lmsSe?.isChecked == true
        }
    }

    /** Settings with a terms link and no privacy link keep the terms button and hide the privacy one. */
    @Test
    fun noPrivacyLinkHidesOnlyThePrivacyButton() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val first = openGeneral()
        // The privacy policy is given only a label and no link, and no terms data is sent.
        first.getViewModel().updateGeneralSettings(Request(Payload(WebSettings(gdpr = Gdpr(privacyPolicy = consentData(label = "Privacy"))))))
        // Reopening only after the update answer makes sure the next fetch sees the new gdpr data.
        TestSession.awaitLater("the saved settings") { first.getViewModel().webSettingsUpdate.value != null }
        val general = openGeneral()
        assertEquals(View.VISIBLE, general.binding.termsButton.visibility)
        assertEquals(View.GONE, general.binding.privacyPoliceyTxt.visibility)
    }

    @Test
    fun reloadShowsTheSavedOptOutAndTheHelpLink() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val first = openGeneral()
        // isOptOutChat "YES" should show as the chat switch checked, and broadcastSessionPush as
        // the live-session switch in the notifications tab.
        first.getViewModel().updateGeneralSettings(Request(Payload(WebSettings(isOptOutChat = "YES").apply { broadcastSessionPush = true })))
        TestSession.awaitLater("the saved opt-out") { first.getViewModel().webSettingsUpdate.value != null }
        val general = openGeneral()
        assertEquals(true, general.binding.chat.isChecked)
        assertEquals(false, general.binding.meeting.isChecked)
        assertEquals("https://harbor.example.org/privacy", general.helpUrl)
        // the privacy policy row opens the privacy link and the terms row the terms link
        general.binding.privacyPoliceyTxt.performClick()
        // nextStartedActivity removes each intent it returns, so each row's click is checked
        // against its own started activity.
        assertEquals("https://harbor.example.org/privacy", shadowOf(general.requireActivity()).nextStartedActivity?.dataString)
        general.binding.termsOfUseTxt.performClick()
        assertEquals("https://harbor.example.org/terms", shadowOf(general.requireActivity()).nextStartedActivity?.dataString)
        // the notifications tab's switches show the fetched settings
        TestSession.await("the fetched live-session switch") {
            TestSession.find(general.requireActivity(), NotificationsSettingsFragment::class.java)?.takeIf { it.view != null }?.binding?.liveSessionSe?.isChecked == true
        }
    }
}
