/*
 * Robolectric tests open the profile-sections screen on its EDIT_PROFILE section and work with the
 * PersonalInfoFragment it hosts, with a backend rule serving every test in the class. personalInfo
 * builds a new activity on each call and polls the main looper until the profile's fields have
 * their error views. field depends on those error views being in the layout, so a test always
 * calls personalInfo before reading or editing a field. Saved changes are checked by opening a
 * second screen and reading what it fetched, not by reading the fragment that made the edit.
 */
package app.profile

import testing.FreshAppRule
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.ui.CommonUtils2
import com.torritra.exin2022.R
import com.torritra.customview.CustomEditTextWithCounter
import com.torritra.models.onboarding.Length
import com.torritra.models.onboarding.Properties
import com.torritra.ui.activity.profile.ProfileSectionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.StandInBackendRule
import testing.TestSession
import java.time.Duration

/** Edit my profile, as the profile's EDIT_PROFILE section opens it; changes are saved and read back. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    /**
     * JUnit applies this rule around each test method, while the backend below is set up once for
     * the whole class.
     */
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /**
     * Each call builds a new ProfileSectionsActivity, so a second call after a save sees the data
     * fetched again from the backend rather than the edited views.
     */
    private fun personalInfo(): PersonalInfoFragment {
        val intent = Intent(TestSession.context, ProfileSectionsActivity::class.java).putExtra("PROFILE_SECTION_NAME", "EDIT_PROFILE")
        val activity = Robolectric.buildActivity(ProfileSectionsActivity::class.java, intent).setup().get()
        var info: PersonalInfoFragment? = null
        TestSession.await("the personal info") {
            // Robolectric keeps the main looper paused, so each poll advances it by 100 ms to let
            // posted and delayed work run; without this the profile load never finishes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The fragment may sit directly in the activity or one level down in a child fragment
            // manager such as the pager's, so both levels are searched; a fragment nested deeper
            // would not be found.
            info = activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .filterIsInstance<PersonalInfoFragment>().firstOrNull()
            // The loop waits for the first field's errorView, not just for the fragment, because
            // field() finds inputs through that view, which exists only after the fields are
            // drawn.
            info?.profileResponse?.userProfileFields?.firstOrNull()?.errorView != null
        }
        return info!!
    }

    /** The input built for a profile field: the view before its error label. */
    private fun field(info: PersonalInfoFragment, id: String): EditText {
        // first throws if no field has this id, and the !! fail if the profile or the field's
        // error view is not built yet.
        val error = info.profileResponse!!.userProfileFields!!.first { it?.id == id }!!.errorView!!
        val parent = error.parent as ViewGroup
        // This depends on layout order: the counter input sits directly before the error label in
        // the same parent. If the label were the first child, getChildAt(-1) would return null and
        // the cast would fail.
        return (parent.getChildAt(parent.indexOfChild(error) - 1) as CustomEditTextWithCounter).editTextView!!
    }

    @Test
    fun changedDesignationAndPhoneAreSaved() {
        // The session is set before the screen opens because the profile fetch runs as soon as the
        // fragment starts.
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val info = personalInfo()
        // These are the seeded values before any edit. The phone comes from a fixed binding view,
        // not from the fields built from the profile.
        assertEquals(listOf("Mira", "Product designer", "5550142"),
            listOf(field(info, "pf-first-name").text.toString(), field(info, "pf-designation").text.toString(), info.binding.edtPhone.text.toString()))
        // each tab, once shown, has its save button; the interests tab its choices
        val activity = info.requireActivity()
        val pager = TestSession.find(activity, EditProfileFragment::class.java)!!.binding.viewPager
        val interests = TestSession.find(activity, InterestsFragment::class.java)!!
        // The interests list fills asynchronously. Waiting for at least one item makes sure
        // getChildAt(0) below has a row.
        TestSession.await("the interests") { (interests.binding.rvInterests.adapter?.itemCount ?: 0) > 0 }
        for ((index, save) in listOf(0 to info.binding.btnSaveProfile, 1 to interests.binding.btnSaveProfile,
                2 to TestSession.find(activity, SocialLinksFragment::class.java)!!.binding.btnSaveProfile,
                3 to TestSession.find(activity, LookingForFragment::class.java)!!.binding.btnSaveProfile)) {
            // Passing false switches the page without animation, so the tab is current without
            // running animation frames.
            pager.setCurrentItem(index, false)
            // The elvis throws an error that names the tab index, so a missing label shows which
            // tab failed.
            TestSession.assertSeen(TestSession.findText(save, info.getString(R.string.SAVE_CHANGES)) ?: throw AssertionError("tab $index's save has no words"), "Save changes on tab $index")
            if (index == 1) TestSession.assertSeen(interests.binding.rvInterests.getChildAt(0).findViewById(R.id.container), "an interest")
        }
        // The first tab is made current again so the personal-info inputs are the page being
        // edited and saved.
        pager.setCurrentItem(0, false)
        field(info, "pf-designation").setText("Design lead")
        info.binding.edtPhone.setText("5550199")
        info.binding.btnSaveProfile.performClick()
        // The test only reopens after the update answer carries a success value; reopening earlier
        // could fetch the profile before the save.
        TestSession.await("the saved profile") { info.profileViewModel.updateResponse.value?.success != null }

        val again = personalInfo()
        // The country was not edited, so checking it shows the save kept the fields it did not
        // touch.
        assertEquals(listOf("Mira", "Design lead", "5550199", "Freeland"),
            listOf(field(again, "pf-first-name").text.toString(), field(again, "pf-designation").text.toString(),
                again.binding.edtPhone.text.toString(), again.profileResponse?.country))
    }

    @Test
    fun emptyFirstNameIsRefused() {
        TestSession.signIn("ines.kowal@example.com", "harbor456")
        val info = personalInfo()
        field(info, "pf-first-name").setText("")
        info.binding.btnSaveProfile.performClick()
        // The refused save marks the emptied field by showing its error label.
        assertEquals(View.VISIBLE, info.profileResponse!!.userProfileFields!!.first { it?.id == "pf-first-name" }!!.errorView!!.visibility)
        assertTrue(CommonUtils2.instance.currentToast != null)
        // A null updateResponse means no update answer arrived, so the refused profile never
        // reached the backend.
        assertEquals(null, info.profileViewModel.updateResponse.value)
    }

    @Test
    fun textInAFieldWithOnlyAMinLengthPassesOnFocusLoss() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val info = personalInfo()
        // the profile drawn again with Designation's length rule giving a min and no max
        val fields = info.profileData!!.userProfileFields!!.map { if (it.id == "pf-designation") it.copy(properties = Properties(length = Length(min = "2"))) else it }
        // profileData is replaced first, and the inputs are then built again, so the designation
        // input and its errorView belong to the copied fields list checked below.
        info.profileData = info.profileData!!.copy(userProfileFields = fields)
        info.setupInputFields()
        info.setUserProfileFields(fields)
        val designation = field(info, "pf-designation")
        designation.setText("Design lead")
        // Robolectric does not move focus by itself, so the focus-loss listener is called
        // directly. "Design lead" is 11 characters, at least the min of 2, and there is no max to
        // compare it with.
        designation.onFocusChangeListener.onFocusChange(designation, false)
        // A null error on the label means the focus-loss check passed.
        assertEquals(null, fields.first { it.id == "pf-designation" }.errorView!!.error)
    }

    @Test
    fun thePendingApprovalSheetComesBackWhenTheScreenIsRecreated() {
        TestSession.signIn("mira.tallis@example.com", "harbor123")
        val intent = Intent(TestSession.context, ProfileSectionsActivity::class.java).putExtra("PROFILE_SECTION_NAME", "EDIT_PROFILE")
        val screen = Robolectric.buildActivity(ProfileSectionsActivity::class.java, intent).setup()
        // The looper is advanced inside the wait so the pager can create its SocialLinksFragment
        // before the sheet is shown.
        TestSession.await("the social links") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); TestSession.find(screen.get(), SocialLinksFragment::class.java) != null }
        // no stand-in user has an approval pending, so the sheet is shown as SocialLinksFragment shows it then
        OtherUserInfoBottomSheet(screen.get().getString(R.string.PROFILE_APPROVAL_PENDING_INFO)).show(screen.get())
        // idle runs the show transaction, so the sheet is added to the fragment manager before the
        // state is saved.
        shadowOf(Looper.getMainLooper()).idle()
        // a process restore: the saved fragments come back in the new screen's onCreate
        val saved = android.os.Bundle()
        // The controller goes through pause and stop before saving state, in the same order a
        // device uses before a process restore.
        screen.pause().stop().saveInstanceState(saved)
        val again = Robolectric.buildActivity(ProfileSectionsActivity::class.java, intent).create(saved).start().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The lookup is by tag in the new activity, so the sheet found is one the fragment manager
        // rebuilt from the saved state, not a new show call.
        assertTrue(again.supportFragmentManager.findFragmentByTag(OtherUserInfoBottomSheet.TAG) is OtherUserInfoBottomSheet)
    }
}
