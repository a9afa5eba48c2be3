/*
 * Drives OnBoardingActivity the way a new user reaches it. An account is created through
 * ApiService and saved as the logged-in user, then MainActivity is built so that it starts
 * onboarding for a result. Helpers find the views generated for each profile field by their
 * position relative to that field's error view, open picker sheets and tap rows in them. The long
 * test fills the basic page, uploads a cropped photo, pages through to interests and finishes. It
 * then feeds the result back to the home screen and checks the saved profile. State lives in three
 * lateinit fields that onboardingFromHome sets, so each test calls it first.
 */
package com.torritra.ui.activity.onboarding

import testing.FreshAppRule
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import api.ApiService
import app.bottomsheet.CountryCodeBottomSheet
import app.bottomsheet.LocationPickerSheet
import app.bottomsheet.PhoneCodeBottomSheet
import app.ui.AppPrefs
import app.ui.CommonUtils2
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.torritra.customview.CustomEditTextWithCounter
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.login.UserRequest
import com.torritra.ui.activity.main.MainActivity
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.StandInBackendRule
import testing.TestSession
import java.io.File

/** A new user's onboarding, as the home screen opens it after sign-up; its last page marks onboarding done. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @get:Rule val fresh = FreshAppRule()

    companion object {
        @ClassRule @JvmField val backend = StandInBackendRule()
    }

    /**
     * Set only by onboardingFromHome; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity
    private lateinit var page: OnBoardingActivity
    /**
     * The controller is kept so that recreate can rebuild this same activity.
     */
    private lateinit var pageController: org.robolectric.android.controller.ActivityController<OnBoardingActivity>

    /** Signs up as SignUpActivity does and opens the home screen, which starts onboarding for the result. */
    private fun onboardingFromHome(email: String) {
        // A separate Retrofit client on Store.baseUrl, with Gson and RxJava2 adapters, so sign-up
        // can run synchronously through blockingGet outside any screen.
        val api = Retrofit.Builder().baseUrl(Store.baseUrl).addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(ApiService::class.java)
        val request = UserRequest(email = email, password = "lantern42", confirmPassword = "lantern42",
            firstName = "Nell", lastName = "Arden")
        // The signed-up user is saved as the app's own session; the !! operators fail the test if
        // the backend answers without data.
        CommonUtils2.saveLoggedInUser(TestSession.context, api.signUp(Request(Payload(request))).blockingGet().success!!.data!!, null)
        // The IsLoggedIn flag makes MainActivity treat the session as signed in.
        AppPrefs.getInstance(TestSession.context)?.putBoolean("IsLoggedIn", true)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Home starts onboarding only after its own loading, hence the wait. Peek leaves the
        // recorded start for the next line to take.
        TestSession.await("onboarding") { shadowOf(main).peekNextStartedActivityForResult() != null }
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(OnBoardingActivity::class.java.name, started.intent.component?.className)
        // Built from the exact intent home started, so the extras and the request for a result
        // match what the app would use.
        pageController = Robolectric.buildActivity(OnBoardingActivity::class.java, started.intent).setup()
        page = pageController.get()
        // The completion text and the industry list come from separate loads, and the page is used
        // only once both have arrived.
        TestSession.await("the first page") { page.binding.profileCompleteText.text.isNotEmpty() && page.filteredIndustries.isNotEmpty() }
    }

    /** The view built for a profile field, [back] places before its error label. */
    private fun field(id: String, back: Int): View {
        // first throws NoSuchElementException if no field has this id, and the !! fail if the
        // screen attached no error view.
        val error = page.profileSettingResponse!!.userProfileFields!!.first { it?.id == id }!!.errorView!!
        val parent = error.parent as ViewGroup
        // With back = 1 this gives the view just before the error label, and with back = 2 the one
        // before that. It relies on the order in which the screen adds a field's children.
        return parent.getChildAt(parent.indexOfChild(error) - back)
    }

    /**
     * Text fields sit one place before their error label and are wrapped in the counter view.
     */
    private fun text(id: String): EditText = (field(id, 1) as CustomEditTextWithCounter).editTextView!!

    private fun tapRow(list: RecyclerView, index: Int, rowId: Int) {
        // getChildAt counts laid-out children, so index is a position among the rows on screen,
        // not an adapter position.
        TestSession.touch(list.getChildAt(index).findViewById(rowId))
    }

    /** Opens a picker sheet with [opener], taps its row [index] and its done button, if any. */
    private fun pick(opener: View, tag: String, listId: Int, index: Int, rowId: Int, doneId: Int?) {
        TestSession.touch(opener)
        // The sheet's views live in its dialog's window, not in the activity's hierarchy, so
        // lookups go through the decorView.
        val sheet = (page.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView
        TestSession.assertSeen(sheet.findViewById(listId), "the list of $tag")
        TestSession.assertSeen(sheet.findViewById<RecyclerView>(listId).getChildAt(index).findViewById(rowId), "row $index of $tag")
        tapRow(sheet.findViewById(listId), index, rowId)
        // Sheets without a done button (doneId null) close on the row tap alone.
        doneId?.let { TestSession.assertSeen(sheet.findViewById(it), "the done button of $tag"); TestSession.touch(sheet.findViewById(it)) }
    }

    private fun continueTo(index: Int, title: String) {
        TestSession.touch(page.binding.txtContinue)
        // Both the index and the title are checked, so the wait ends only when the new page is
        // actually shown.
        TestSession.await("page $index") { page.currentPageIndex == index && page.binding.titleText.text.toString() == title }
    }

    @Test
    fun newUserGoesThroughEveryPageToHome() {
        onboardingFromHome("nell.arden@example.com")
        // Keys are screen identifiers and values are the page titles the screen was set up with.
        assertEquals(mapOf("Screen1" to "Basic Profile", "Screen2" to "Add Cover Image", "Screen3" to "Looking for/Offering",
            "Screen4" to "Interest"), page.fieldValueMap)
        // A fresh account starts at 0% complete.
        assertEquals("0% " + page.getString(R.string.PROFILE_COMPLETE), page.binding.profileCompleteText.text.toString())
        // The first name given at sign-up comes prefilled.
        assertEquals("Nell", text("pf-first-name").text.toString())
        TestSession.assertSeen(field("pf-city", 1), "the city field")
        TestSession.assertSeen(page.binding.txtContinue, "Continue")

        TestSession.assertSeen((field("pf-gender", 2) as RecyclerView).getChildAt(0).findViewById(R.id.layoutGender), "a gender choice")
        // Takes the first gender option; the final check expects Female.
        tapRow(field("pf-gender", 2) as RecyclerView, 0, R.id.layoutGender)
        // Country row 0 and, below, state row 1 end up as Australia and Victoria in the final
        // assertions.
        pick(field("pf-country", 2), LocationPickerSheet.TAG, R.id.recyclerView, 0, R.id.layoutItem, R.id.doneButton)
        pick(field("pf-state", 2), LocationPickerSheet.TAG, R.id.recyclerView, 1, R.id.layoutItem, R.id.doneButton)
        text("pf-city").setText("Sydney")
        // The industry picker is a PhoneCodeBottomSheet with no done button, so doneId is null.
        pick(page.binding.edtIndustry, PhoneCodeBottomSheet.TAG, R.id.rvOptions, 0, R.id.layoutOption, null)
        // The first country-code row gives the dial code checked next.
        pick(page.binding.txtPhoneCode, CountryCodeBottomSheet.TAG, R.id.rvCountries, 0, R.id.layoutItem, R.id.btnDone)
        assertEquals("+61", page.binding.dialCodeText.text.toString())

        // a photo from the gallery, through the crop
        shadowOf(page.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The edit icon opens a popup, and its profile-picture item starts the gallery pick for a
        // result.
        TestSession.touch(page.binding.imgEdit)
        TestSession.touch(shadowOf(page.application).latestPopupWindow.contentView.findViewById(R.id.menuSelectProfilePic))
        val gallery = shadowOf(page).nextStartedActivityForResult
        // A 64-byte file with bytes 0 to 63 is written as the picked image; only its stream is
        // read.
        val photo = File(page.cacheDir, "portrait.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val cropFile = File(page.cacheDir, page.cropImageFileName)
        // The content resolver is set to serve the photo and to write the crop into the file the
        // page names, so the crop can run without real storage.
        shadowOf(page.contentResolver).registerInputStreamSupplier(Uri.fromFile(photo)) { photo.inputStream() }
        shadowOf(page.contentResolver).registerOutputStreamSupplier(Uri.fromFile(cropFile)) { cropFile.outputStream() }
        // Answering the gallery request makes the page start UCrop for its own result.
        shadowOf(page).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val crop = shadowOf(page).nextStartedActivityForResult
        // UCropActivity is actually built and run, and its recorded result is handed back as the
        // crop's answer.
        val cropped = shadowOf(Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get())
        shadowOf(page).receiveResult(crop.intent, cropped.resultCode, cropped.resultIntent)
        // the photo's save answers before Continue: any save answer shows the next page, so a late one puts each page
        // ahead of its own save, and one landing on the Interest page reloads the list, dropping the picked interest
        TestSession.await("the uploaded photo saved") {
            // An empty or missing thumbnail keeps the wait going.
            page.getProfileViewModel().updateResponse.value?.success?.data?.profilePictures?.thumb?.isNotEmpty() == true }

        // Continue saves the basic page and moves on to page 2.
        continueTo(2, page.getString(R.string.ADD_COVER_IMAGE))
        TestSession.assertSeen(page.binding.coverSection.uploadButton, "the cover's upload button")
        TestSession.assertSeen(page.binding.txtPrevious, "Previous")
        assertEquals("+61", page.getProfileViewModel().updateResponse.value?.success?.data?.phoneCode) // the basic save's answer
        continueTo(3, page.getString(R.string.LOOKING_FOR_AND_OFFERING))
        TestSession.assertSeen(page.binding.rvLookingFor, "the looking-for options")
        continueTo(4, "Interests")
        // Three pages of four are done, so 75%.
        assertEquals("75% " + page.getString(R.string.PROFILE_COMPLETE), page.binding.profileCompleteText.text.toString())
        // Interests load on their own after the page opens.
        TestSession.await("the interests") { page.industries.isNotEmpty() }
        TestSession.assertSeen(page.binding.rvIndustry, "the interests")
        TestSession.assertSeen(page.binding.rvIndustry.getChildAt(0).findViewById(R.id.container), "an interest")
        // The row is found by name, so list order does not matter; tapRow then treats that index
        // as a position among the visible rows.
        tapRow(page.binding.rvIndustry, page.industries.indexOfFirst { it.name == "Robotics" }, R.id.container)
        TestSession.touch(page.binding.txtContinue)
        // The activity finishing shows that the last save answered and a result was set.
        TestSession.await("onboarding to finish") { page.isFinishing }

        // back on the home screen, which loads the profile again
        shadowOf(main).receiveResult(Intent(main, OnBoardingActivity::class.java), shadowOf(page).resultCode, shadowOf(page).resultIntent)
        TestSession.await("the home screen's profile") { main.navigateResponse?.profile?.onboardingDone == "YES" }
        val user = main.navigateResponse!!.userData!!
        // The thumbnail comes from the page's own profile answer, so home must carry the same
        // uploaded picture.
        assertEquals(listOf("Nell", "Female", "Australia", "Victoria", "Sydney", page.profileSettingResponse?.profilePictures?.thumb),
            listOf(user.firstName, user.gender, user.country, user.state, user.city, user.profilePictures?.thumb))
        assertEquals(listOf("Robotics"), main.navigateResponse!!.profile!!.intrests)
        // The text the industry picker filled in must be what the profile stored.
        assertEquals(page.binding.edtIndustry.text.toString(), main.navigateResponse!!.profile!!.industry)
    }

    @Test
    fun emptyFirstNameIsRefused() {
        onboardingFromHome("otto.brenn@example.com")
        text("pf-first-name").setText("")
        // There is no await, because the blank-name check happens on the click; the page stays at
        // index 1 with the field's error shown and a toast.
        TestSession.touch(page.binding.txtContinue)
        assertEquals(1, page.currentPageIndex)
        assertEquals(View.VISIBLE, page.profileSettingResponse!!.userProfileFields!!.first { it?.id == "pf-first-name" }!!.errorView!!.visibility)
        assertTrue(CommonUtils2.instance.currentToast != null)
    }

    @Test
    fun theIndustryPickerComesBackWhenThePageIsRecreated() {
        onboardingFromHome("ada.quill@example.com")
        TestSession.touch(page.binding.edtIndustry)
        // recreate rebuilds the activity through the kept controller, and the fragment manager
        // must restore the picker under the same tag.
        assertTrue(TestSession.recreate(pageController).supportFragmentManager.findFragmentByTag(PhoneCodeBottomSheet.TAG) is PhoneCodeBottomSheet)
    }
}
