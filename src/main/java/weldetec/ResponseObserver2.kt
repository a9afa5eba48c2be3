/*
 * Routes LiveData values to one of twenty-one screens through a single Observer class. Each
 * constructor records the screen as target and stores a matching integer in type. onChanged
 * switches on that integer, casts target back to the screen's class, and casts the value to the
 * type that screen expects: an Error, a CommonResponse wrapper, or a settings or file model. These
 * casts are unchecked, so a screen must only observe streams whose values fit its branch, or a
 * ClassCastException is thrown. Branches write straight into the target's fields, lists, adapters
 * and view binding, and most call requireActivity(), so they expect the screen to still be
 * attached when a value arrives.
 */
package weldetec

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import app.listeners.ProfileFieldFocusListener
import app.network.ViewFactory
import app.observers.ErrorMessageTextKt.getErrorMessageText as getErrorMessage
import app.profile.BookMarksBoothTabFragment as BookmarksBoothTabFragment
import app.profile.BookmarksDelegateFragment
import app.profile.InterestsFragment
import app.profile.LanguageTimezoneFragment
import app.profile.NotesFragment
import app.profile.NotificationsSettingsFragment
import app.profile.PersonalInfoFragment
import app.profile.ProfileFieldWatcher
import app.profile.ProfileHomeFragment
import app.profile.SettingsGeneralTabFragment
import app.profile.SocialLinksFragment
import app.profile.FileAndDocumentsFragment
import app.profile.TicketInvoicesFragment
import app.schedule.MyScheduleMeetingsFragment
import app.schedule.MyScheduleSessionFragment
import app.ui.CommonUtils2
import com.torritra.common.AppFragmentState
import com.torritra.exin2022.R
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.weldetec.ExhibitorResponse
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.profile.BriefcaseFileDownloadResponse
import com.torritra.models.profile.BriefcaseFileResponse
import com.torritra.models.profile.WebSettings
import com.torritra.models.dorteRex.ExhibitorRemoveBookmarkResponse
import com.torritra.models.dorteRex.ProductFilesModel
import com.torritra.models.dorteRex.ProductImagesModel
import com.torritra.models.dorteRex.ProductVideoModel
import app.observers.BaseActivity
import com.torritra.ui.activity.weldetec.WeldeTecActivity
import com.torritra.ui.activity.onboarding.OnBoardingActivity
import org.json.JSONArray
import org.json.JSONException
import java.util.Locale
import dorterex.ExhibitorTeamMemberFragment
import dorterex.DorteRexFragment

class ResponseObserver2 : Observer<Any?> {

    // Identifies which screen registered this observer; selects the branch in onChanged.
    @JvmField
    val type: Int

    /**
     * The screen passed to the constructor, typed as Any so one field serves every branch;
     * onChanged casts it back according to type, and because both fields are val they stay paired
     * for the observer's lifetime.
     */
    @JvmField
    val target: Any

    /**
     * Each constructor pairs one screen class with a fixed type code; Kotlin picks the overload
     * from the argument's static type at compile time, so no run-time type check decides the code.
     */
    constructor(weldeTecEditProfileFragment: WeldeTecEditProfileFragment) {
        type = 0
        target = weldeTecEditProfileFragment
    }

    constructor(weldeTecEngagementFragment: WeldeTecEngagementFragment) {
        type = 1
        target = weldeTecEngagementFragment
    }

    constructor(weldeTecProductFragment: WeldeTecProductFragment) {
        type = 2
        target = weldeTecProductFragment
    }

    constructor(weldeTecProductVideosFragment: WeldeTecProductVideosFragment) {
        type = 3
        target = weldeTecProductVideosFragment
    }

    constructor(exhibitorSocialLinksFragment: ExhibitorSocialLinksFragment) {
        type = 4
        target = exhibitorSocialLinksFragment
    }

    constructor(myScheduleMeetingsFragment: MyScheduleMeetingsFragment) {
        type = 5
        target = myScheduleMeetingsFragment
    }

    constructor(myScheduleSessionFragment: MyScheduleSessionFragment) {
        type = 6
        target = myScheduleSessionFragment
    }

    constructor(bookmarksBoothTabFragment: BookmarksBoothTabFragment) {
        type = 7
        target = bookmarksBoothTabFragment
    }

    constructor(bookmarksDelegateFragment: BookmarksDelegateFragment) {
        type = 8
        target = bookmarksDelegateFragment
    }

    constructor(fileAndDocumentsFragment: FileAndDocumentsFragment) {
        type = 9
        target = fileAndDocumentsFragment
    }

    constructor(interestsFragment: InterestsFragment) {
        type = 10
        target = interestsFragment
    }

    constructor(languageTimezoneFragment: LanguageTimezoneFragment) {
        type = 11
        target = languageTimezoneFragment
    }

    constructor(notesFragment: NotesFragment) {
        type = 12
        target = notesFragment
    }

    constructor(personalInfoFragment: PersonalInfoFragment) {
        type = 13
        target = personalInfoFragment
    }

    constructor(profileHomeFragment: ProfileHomeFragment) {
        type = 14
        target = profileHomeFragment
    }

    constructor(settingsGeneralTabFragment: SettingsGeneralTabFragment) {
        type = 15
        target = settingsGeneralTabFragment
    }

    constructor(notificationsSettingsFragment: NotificationsSettingsFragment) {
        type = 16
        target = notificationsSettingsFragment
    }

    constructor(socialLinksFragment: SocialLinksFragment) {
        type = 17
        target = socialLinksFragment
    }

    constructor(ticketInvoicesFragment: TicketInvoicesFragment) {
        type = 18
        target = ticketInvoicesFragment
    }

    constructor(dorteRexFragment: DorteRexFragment) {
        type = 19
        target = dorteRexFragment
    }

    constructor(inviteTeamMemberFragment: ExhibitorTeamMemberFragment) {
        type = 20
        target = inviteTeamMemberFragment
    }

    /**
     * Called with each new value of the observed stream. Branches that cast with a nullable type
     * (as X?) let a null value through, while those casting to a non-null type (branches 2, 3, 4,
     * 10, 12, 17 and the else branch) fail with an exception on a null value before touching any
     * view.
     */
    override fun onChanged(t: Any?) {

        // Branches are listed by screen rather than in numeric order; the else branch serves code
        // 20, the only code the constructors produce that is not listed.
        when (type) {
            // A null value does nothing; only a non-null Error is shown, and unlike branch 6 this
            // branch reaches the activity through the fragment's activityToPass instead of
            // requireActivity().
            5 -> {
                val context = target as MyScheduleMeetingsFragment
                val error = t as Error?

                if (error != null) {
                    CommonUtils2.showErrorMessage(context.activityToPass, error, "", false)
                }
            }

            // Same handling as branch 5, except that the activity comes from requireActivity(),
            // which throws IllegalStateException if the fragment is no longer attached when the
            // value arrives.
            6 -> {
                val context = target as MyScheduleSessionFragment
                val error = t as Error?

                if (error != null) {
                    CommonUtils2.showErrorMessage(
                        context.requireActivity(),
                        error,
                        "",
                        false
                    )
                }
            }


            // Stops the booth list's loading indicator and the pull-to-refresh spinner before the
            // error is checked, so the loading UI is cleared on success and failure alike.
            7 -> {
                val context = target as BookmarksBoothTabFragment
                val error = t as Error?

                context.binding.booth.onFinishedLoadingData()
                context.binding.swipeRefreshLayout.isRefreshing = false

                if (error != null) {
                    CommonUtils2.handleError(context.requireActivity(), error, "")
                }
            }

            // Removes an un-bookmarked entry from the list that moduleType selects, matching each
            // item's id against the moduleId of the data read as ExhibitorRemoveBookmarkResponse.
            // A null response, a response with an error, or one with no success part changes
            // nothing.
            8 -> {
                val context = target as BookmarksDelegateFragment
                val response = t as CommonResponse<*>?

                if (response?.error == null) {
                    val m = context.moduleType
                    if (response?.success != null) {
                        // Any moduleType other than ATTENDEE or SPEAKER leaves both lists
                        // untouched.
                        if (m == "ATTENDEE") {
                            // Only the first match is removed, and break ends the loop right after
                            // removeAt, so the list is never iterated again once it has changed.
                            // Example: ids a, b, c with moduleId b removes index 1 and notifies
                            // position 1.
                            for ((i, b) in context.attendeeItems.withIndex()) {
                                val id = b?.id
                                if (id == (response.success?.data as ExhibitorRemoveBookmarkResponse?)?.moduleId) {
                                    context.attendeeItems.removeAt(i)
                                    context.binding.attendee.adapter?.notifyItemRemoved(i)
                                    break
                                }
                            }
                            // Runs after the loop whether or not a match was found, so the empty
                            // state is rechecked on every successful response.
                            context.showAttendeesEmptyState()
                        } else if (m == "SPEAKER") {
                            for ((i, b) in context.speakerItems.withIndex()) {
                                // Speaker ids are turned into strings before comparing, so a null
                                // speakerId becomes the text null and matches only a moduleId with
                                // that exact text.
                                val id = b?.speakerId.toString()
                                if (id == (response.success?.data as ExhibitorRemoveBookmarkResponse?)?.moduleId) {
                                    context.speakerItems.removeAt(i)
                                    context.binding.attendee.adapter?.notifyItemRemoved(i)
                                    break
                                }
                            }
                            context.showSpeakersEmptyState()
                        }
                    }
                }
            }


            // Error-only branch: a null value is ignored, and a non-null Error goes to handleError
            // with an empty extra message.
            0 -> {
                val context = target as WeldeTecEditProfileFragment
                val error = t as Error?
                if (error != null) {
                    CommonUtils2.handleError(context.requireActivity(), error, "")
                }
            }


            // Handles errors the same way as branch 0.
            1 -> {
                val context = target as WeldeTecEngagementFragment
                val error = t as Error?
                if (error != null) {
                    CommonUtils2.handleError(context.requireActivity(), error, "")
                }
            }

            // Product images: on success it stores the ExhibitorResponse on the fragment, then
            // rebuilds productImages from the productImages JSON text. This happens only when that
            // text is non-empty and differs from mContestResponseJsonString; otherwise the current
            // list and views stay as they are.
            2 -> {
                val context = target as WeldeTecProductFragment
                // Non-null cast: a null value throws here, before the fragment is changed.
                val response = t as CommonResponse<*>
                if (response.error == null) {
                    // When data is null, an empty ExhibitorResponse is stored instead of null.
                    context.exhibitorResponse = response.success?.data as ExhibitorResponse? ?: ExhibitorResponse()
                    if (context.exhibitorResponse == null) {
                        context.exhibitorResponse = ExhibitorResponse()
                    }
                    context.exhibitorResponse?.let { res ->

                        if (res.productImages?.isNotEmpty() == true && res.productImages != context.mContestResponseJsonString) {
                            context.productImages.clear()
                            // The list was cleared just before this. If parsing throws partway
                            // through, the entries added so far remain, and neither
                            // setupProductList nor the empty state runs.
                            try {
                                // JSONArray's constructor throws JSONException on text that is not
                                // an array, and getJSONObject throws when an element is not an
                                // object; both land in the catch below.
                                val jArr = JSONArray(res.productImages)
                                if (jArr.length() > 0) {
                                    (0 until jArr.length()).forEach { i ->
                                        val productImagesModel = ProductImagesModel()
                                        val jsonObject = jArr.getJSONObject(i)
                                        // Each key is copied only when present, so missing keys
                                        // keep the model's defaults.
                                        if (jsonObject.has("img_file_name"))
                                            productImagesModel.img_file_name =
                                                jsonObject.getString("img_file_name")
                                        if (jsonObject.has("title"))
                                            productImagesModel.title = jsonObject.getString("title")
                                        if (jsonObject.has("id"))
                                            // getInt throws JSONException when id cannot be read
                                            // as a number, which abandons the rest of the array.
                                            productImagesModel.id = jsonObject.getInt("id")
                                        if (jsonObject.has("link"))
                                            productImagesModel.link = jsonObject.getString("link")
                                        if (jsonObject.has("button_label"))
                                            productImagesModel.button_label =
                                                jsonObject.getString("button_label")
                                        if (jsonObject.has("description"))
                                            productImagesModel.description =
                                                jsonObject.getString("description")
                                        context.productImages.add(productImagesModel)
                                    }
                                }
                                // Text that parses to no objects reaches the empty state. Example:
                                // "[]" is non-empty as a string, so it passes the check above,
                                // parses to zero elements, and shows the product empty image.
                                if (context.productImages.isNotEmpty()) {
                                    context.setupProductList(context.requireActivity())
                                } else {
                                    context.binding.emptyProduct.visibility = View.VISIBLE
                                    context.binding.recyclerView.visibility = View.GONE
                                    // Resources.getDrawable with a Theme argument needs API 21;
                                    // the empty image is styled with activityToPass's theme.
                                    context.binding.ivEmptyProduct.setImageDrawable(
                                        context.resources.getDrawable(
                                            R.drawable.ic_empty_ec_product,
                                            context.activityToPass.theme
                                        )
                                    )
                                }
                            } catch (e: JSONException) {
                                // Parse failures are only printed to the log; the user sees no
                                // message.
                                e.printStackTrace()
                            }
                        }
                    }
                } else {
                    // A failed response goes to handleError with the error's message as extra
                    // text; toString() turns a null message into the text null.
                    CommonUtils2.handleError(
                        context.requireActivity(),
                        response.error,
                        response.error?.message.toString()
                    )
                }
            }

            // Product videos: follows branch 2, but reads productVideos, skips parsing when it
            // equals emptyVideoArray, fills videoList and calls showVideoList on success.
            3 -> {
                val context = target as WeldeTecProductVideosFragment
                val response = t as CommonResponse<*>
                if (response.error == null) {
                    context.exhibitorResponse = response.success?.data as ExhibitorResponse? ?: ExhibitorResponse()
                    if (context.exhibitorResponse == null) {
                        context.exhibitorResponse = ExhibitorResponse()
                    }
                    context.exhibitorResponse?.let { res ->

                        if (res.productVideos?.isNotEmpty() == true && res.productVideos != context.emptyVideoArray) {
                            context.videoList.clear()
                            try {
                                val jArr = JSONArray(res.productVideos)
                                if (jArr.length() > 0) {
                                    (0 until jArr.length()).forEach { i ->
                                        val productImagesModel = ProductVideoModel()
                                        // Each element becomes a ProductVideoModel; caption, link,
                                        // youtube_link, type and thumb are copied only when
                                        // present.
                                        val jsonObject = jArr.getJSONObject(i)
                                        if (jsonObject.has("caption"))
                                            productImagesModel.caption =
                                                jsonObject.getString("caption")
                                        if (jsonObject.has("link"))
                                            productImagesModel.link = jsonObject.getString("link")
                                        if (jsonObject.has("youtube_link"))
                                            productImagesModel.youtube_link =
                                                jsonObject.getString("youtube_link")
                                        if (jsonObject.has("type"))
                                            productImagesModel.type = jsonObject.getString("type")
                                        if (jsonObject.has("thumb"))
                                            productImagesModel.thumb = jsonObject.getString("thumb")
                                        context.videoList.add(productImagesModel)
                                    }
                                }
                                // An array with no objects shows the video empty-state image and
                                // hides the list.
                                if (context.videoList.isNotEmpty()) {
                                    context.showVideoList(context.requireActivity())
                                } else {
                                    context.binding.emptyProduct.visibility = View.VISIBLE
                                    context.binding.recyclerView.visibility = View.GONE
                                    context.binding.ivEmptyProduct.setImageDrawable(
                                        context.resources.getDrawable(
                                            R.drawable.ic_empty_ec_video,
                                            context.activityToPass.theme
                                        )
                                    )
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    }
                } else {
                    CommonUtils2.handleError(
                        context.requireActivity(),
                        response.error,
                        response.error?.message.toString()
                    )
                }
            }

            // On success it navigates to the EXHIBITOR_CENTRAL state with EC_NAVIGATION_PAGE set
            // to 1 in the bundle. The cast to WeldeTecActivity throws if activityToPass is another
            // activity, and a null navigator skips the call.
            4 -> {
                val context = target as ExhibitorSocialLinksFragment
                val response = t as CommonResponse<*>

                if (response.error == null) {
                    val bundle = Bundle()
                    bundle.putInt("EC_NAVIGATION_PAGE", 1)
                    (context.activityToPass as WeldeTecActivity).navigator?.navigateTo(
                        AppFragmentState.EXHIBITOR_CENTRAL,
                        bundle, false
                    )
                } else {
                    CommonUtils2.handleError(
                        context.requireActivity(),
                        response.error,
                        response.error?.message.toString()
                    )
                }
            }

            // Briefcase file paging, one emission per page. It clears the loading UI and
            // isLoading, stops further loads once page reaches totalPages, replaces the list on
            // page 0 and appends otherwise, then refreshes the adapter and the empty state.
            9 -> {
                val context = target as FileAndDocumentsFragment
                val response = t as BriefcaseFileResponse?
                context.binding.booth.onFinishedLoadingData()
                context.binding.swipeRefreshLayout.isRefreshing = false
                context.isLoading = false
                // A null response counts as zero pages, so canLoadMore is cleared for any
                // non-negative page. Example: with totalPages 3, page 2 keeps canLoadMore and page
                // 3 clears it.
                val totalPages = response?.totalPages ?: 0
                if (context.page >= totalPages) {
                    context.canLoadMore = false
                }
                // Page 0 starts a fresh list; any other page appends to the files already held.
                if (context.page == 0)
                    context.files.clear()
                // Each item maps to a ProductFilesModel with an empty second argument; a null item
                // still adds a model whose fields are all null.
                response?.list?.forEach { item ->
                    context.files.add(
                        ProductFilesModel(
                            item?.filename, "", item?.realFilename,
                            item?.typeId,
                            item?.briefcaseType,
                            item?.isHidden,
                            item?.isActive,
                            item?.type,
                            typeName = item?.typeName
                        )
                    )
                }
                // Redraws the whole list, because this emission may have both cleared and appended
                // items.
                context.binding.booth.adapter?.notifyDataSetChanged()
                // The empty-screen image and texts are set on every emission, even when files
                // exist, so the empty view is already filled when it is shown.
                val emptyScreen = context.binding.emptyScreen
                val emptyFilesText = context.getString(R.string.EMPTY_FILES_TEXT)
                emptyScreen.ivEmpty.setImageResource(R.drawable.ic_no_files)
                emptyScreen.tvEmptyTitle.text = emptyFilesText
                emptyScreen.tvEmptyMessage.text = ""
                // Visibility follows the whole accumulated list, not this page, so an empty later
                // page keeps earlier files on screen.
                if (context.files.isEmpty()) {
                    context.binding.emptyFiles.visibility = View.VISIBLE
                    context.binding.booth.visibility = View.GONE
                } else {
                    context.binding.emptyFiles.visibility = View.GONE
                    context.binding.booth.visibility = View.VISIBLE
                }
            }

            // Shows mandatoryFields before the result is checked, so it becomes visible on failure
            // as well.
            10 -> {
                val context = target as InterestsFragment
                val response = t as CommonResponse<*>
                context.binding.mandatoryFields.visibility = View.VISIBLE
                if (response.error == null) {
                    // A null data leaves profileResponse null and skips the selection update
                    // below.
                    context.profileResponse =
                        response.success?.data as ProfileSettingResponse?
                    context.profileResponse?.let { res ->
                        context.industries.forEach { item ->
                            if (item != null) {
                                // isSelected follows whether the profile's intrests contains the
                                // item's name; a null intrests sets it to null. Example: intrests
                                // holding only X selects X and clears every other industry.
                                item.isSelected = res.intrests?.contains(item.name)
                            }
                        }
                        context.binding.industryRcv.adapter?.notifyDataSetChanged()
                    }
                } else {
                    CommonUtils2.handleError(context.requireActivity(), response.error, "")
                }
            }

            // Same error-only handling as branch 0.
            11 -> {
                val context = target as LanguageTimezoneFragment
                val error = t as Error?
                if (error != null) {
                    CommonUtils2.handleError(context.requireActivity(), error, "")
                }
            }

            // Notes: on success, an optional toast shows the server message, then the checked
            // radio button's text is passed to selectTab with true. A response with an error
            // produces no action in this branch.
            12 -> {
                val context = target as NotesFragment
                val response = t as CommonResponse<*>

                if (response.error == null) {
                    val checkedButton: Int =
                        context.binding.radioGrpSelection.checkedRadioButtonId
                    val radiobutton: RadioButton =
                        context.binding.radioGrpSelection.findViewById(checkedButton)
                    // The toast is skipped when success or its message is null; selectTab below
                    // runs either way.
                    response.success?.message?.let {
                        CommonUtils2.showToastDefault(
                            context.requireActivity(),
                            it,
                            context.requireActivity().window.decorView as ViewGroup,
                            3000
                        )
                    }
                    context.selectTab(radiobutton.text.toString(), true)
                }
            }

            // Personal info: the progress dialog is dismissed only when the host is a
            // BaseActivity.
            13 -> {
                val context = target as PersonalInfoFragment
                val error = t as Error?

                if (context.activity is BaseActivity<*>) {
                    val baseActivity = context.activity as BaseActivity<*>
                    baseActivity.dismissProgress()
                }
                // The value is passed to handleError without a null check, so how a null Error is
                // handled is left to handleError.
                CommonUtils2.handleError(context.requireActivity(), error, "")
            }

            // Shows the UPDATED_SUCCESSFULY_MSG toast for every emission, null included; the text
            // does not depend on the response.
            14 -> {
                val context = target as ProfileHomeFragment
                val response = t as WebSettings?
                val updatedSuccessfullyMsg = context.getString(R.string.UPDATED_SUCCESSFULY_MSG)
                CommonUtils2.showToastDefault(
                    context.requireActivity(),
                    updatedSuccessfullyMsg,
                    context.requireActivity().window.decorView as ViewGroup,
                    3000
                )
            }

            // General settings: sections are shown or hidden from the response's gdpr part, then
            // the link URLs are derived, then the switches and binding are set. A null response or
            // null gdpr hides all five views listed next before the link checks run.
            15 -> {
                val context = target as SettingsGeneralTabFragment
                val response = t as WebSettings?

                if (response?.gdpr == null) {
                    context.binding.tvPrivacytAndOther.visibility = View.GONE
                    context.binding.notification.visibility = View.GONE
                    context.binding.tvLegalAndSupport.visibility = View.GONE
                    context.binding.policiesLayout.visibility = View.GONE
                    context.binding.tvDataManagement.visibility = View.GONE
                } else {
                    // The legal section shows only when isShowLegal equals the fragment's
                    // initialValue; a null flag hides it.
                    if (response.gdpr?.isShowLegal == null || response.gdpr?.isShowLegal != context.initialValue) {
                        context.binding.tvLegalAndSupport.visibility = View.GONE
                        context.binding.policiesLayout.visibility = View.GONE
                    } else {
                        context.binding.tvLegalAndSupport.visibility = View.VISIBLE
                        context.binding.policiesLayout.visibility = View.VISIBLE
                    }
                    // Each gdpr flag shows its control only when it equals 1; null or any other
                    // number hides it. The meeting and attendee flags each control both the switch
                    // and its label.
                    if (response.gdpr?.isAttendeeCanRequestDeleteData != null && response.gdpr?.isAttendeeCanRequestDeleteData == 1)
                        context.binding.tvDataManagement.visibility = View.VISIBLE else
                        context.binding.tvDataManagement.visibility = View.GONE
                    if (response.gdpr?.isOptOutChat != null && response.gdpr?.isOptOutChat == 1)
                        context.binding.chat.visibility = View.VISIBLE else
                        context.binding.chat.visibility = View.GONE
                    if (response.gdpr?.isOptOutMeeting != null && response.gdpr?.isOptOutMeeting == 1)
                        context.binding.meeting.visibility = View.VISIBLE else
                        context.binding.meeting.visibility = View.GONE
                    if (response.gdpr?.isOptOutMeeting != null && response.gdpr?.isOptOutMeeting == 1)
                        context.binding.tvMeeting.visibility = View.VISIBLE else
                        context.binding.tvMeeting.visibility = View.GONE
                    if (response.gdpr?.isOptOutAttendee != null && response.gdpr?.isOptOutAttendee == 1)
                        context.binding.attendee.visibility = View.VISIBLE else
                        context.binding.attendee.visibility = View.GONE
                    if (response.gdpr?.isOptOutAttendee != null && response.gdpr?.isOptOutAttendee == 1)
                        context.binding.tvAttendee.visibility = View.VISIBLE else
                        context.binding.tvAttendee.visibility = View.GONE
                    // The privacy heading and notification row follow the three switches just set:
                    // all three hidden hides them, and any one visible shows them. Example:
                    // isOptOutChat 1 with the other two flags 0 keeps the heading visible.
                    if (context.binding.chat.visibility == View.GONE && context.binding.meeting.visibility == View.GONE && context.binding.attendee.visibility == View.GONE) {
                        context.binding.tvPrivacytAndOther.visibility = View.GONE
                        context.binding.notification.visibility = View.GONE
                    } else {
                        context.binding.tvPrivacytAndOther.visibility = View.VISIBLE
                        context.binding.notification.visibility = View.VISIBLE
                    }
                }

                // helpUrl takes the privacy policy link and privacyUrl takes the terms link; a
                // missing link becomes an empty string, which the checks below use to hide rows.
                context.helpUrl = response?.gdpr?.privacyPolicy?.link.orEmpty()
                context.privacyUrl = response?.gdpr?.termsAndConditions?.link.orEmpty()

                // These checks only hide rows; they never show again a row that the gdpr step
                // above hid.
                if (context.privacyUrl.isEmpty()) {
                    context.binding.termsButton.visibility = View.GONE
                    context.binding.tvTermsAndCondition.visibility = View.GONE
                }

                if (context.helpUrl.isEmpty()) {
                    context.binding.privacyPoliceyTxt.visibility = View.GONE
                    context.binding.tvPrivacyPolicy.visibility = View.GONE
                }

                // With neither link present, the legal heading and policies layout are hidden even
                // if isShowLegal matched initialValue.
                if (context.privacyUrl.isEmpty() && context.helpUrl.isEmpty()) {
                    context.binding.policiesLayout.visibility = View.GONE
                    context.binding.tvLegalAndSupport.visibility = View.GONE
                }


                // The switch states come from the response's top-level string fields, not from
                // gdpr; only the exact text YES checks a switch, so yes in lower case or null
                // leaves it unchecked.
                context.binding.attendee.isChecked = response?.isOptOutAttendee == "YES"
                context.binding.chat.isChecked = response?.isOptOutChat == "YES"
                context.binding.meeting.isChecked = response?.isOptOutMeeting == "YES"
                // The e-mail switches follow the fetched settings, as they follow the saved ones.
                context.binding.settings = response
            }

            // Notification settings: first stops the loading state of the progressButton carried
            // back in the response data, passing false.
            16 -> {
                val context = target as NotificationsSettingsFragment
                val response = t as CommonResponse<*>?

                context.setButtonLoading(
                    (response?.success?.data as WebSettings?)?.progressButton,
                    false
                )

                // A null response or message gives an empty toast text; the toast is still shown.
                val updatedSuccessfullyMsg = response?.success?.message.orEmpty()
                CommonUtils2.showToastDefault(
                    context.requireActivity(),
                    updatedSuccessfullyMsg,
                    context.requireActivity().window.decorView as ViewGroup,
                    3000
                )
            }


            // Social links form: on success, each shown profile field whose fieldTypeId contains 7
            // gets an icon edit text and a hidden error label in fieldsLayout, in list order. A
            // field counts as shown when isShow equals YES ignoring case. Views are appended, not
            // replaced, so each success emission adds another set.
            17 -> {
                val context = target as SocialLinksFragment
                val response = t as CommonResponse<*>
                // Made visible before the result is checked, so failures show it too.
                context.binding.mandatoryFields.visibility = View.VISIBLE
                if (response.error == null) {
                    context.profileSettings = response.success?.data as ProfileSettingResponse?
                    context.profileSettings?.let { profileSettings ->

                        profileSettings.userProfileFields?.let { list ->
                            if (!list.isNullOrEmpty()) {
                                for (i in 0 until list.size) {
                                    if (list[i]?.isShow.equals(
                                            OnBoardingActivity.valueMatch.YES.toString(), true
                                        )
                                    ) {
                                        val field = list[i]
                                        if (field?.isShow.equals(
                                                OnBoardingActivity.valueMatch.YES.toString(), true
                                            )
                                        ) {
                                            if (field != null) {
                                                // contains tests for a substring, so a fieldTypeId
                                                // such as 17 also passes this check.
                                                if (field.fieldTypeId?.contains("7") == true) {
                                                    // The icon is picked by defaultFieldId, compared as
                                                    // text ignoring case; ids other than the five listed
                                                    // get ic_web_social.
                                                    val resId = when {
                                                        field.defaultFieldId.equals(
                                                            "13",
                                                            true
                                                        ) -> R.drawable.ic_vb_facebook

                                                        field.defaultFieldId.equals(
                                                            "14",
                                                            true
                                                        ) -> R.drawable.ic_vb_linkdin

                                                        field.defaultFieldId.equals(
                                                            "15",
                                                            true
                                                        ) -> R.drawable.ic_vb_twitter

                                                        field.defaultFieldId.equals(
                                                            "16",
                                                            true
                                                        ) -> R.drawable.ic_vb_instagram

                                                        field.defaultFieldId.equals(
                                                            "17",
                                                            true
                                                        ) -> R.drawable.ic_social_youtube

                                                        else -> R.drawable.ic_web_social
                                                    }

                                                    // The title uses fieldNameLang for the id from
                                                    // getLanguageIdDefault when that id is non-empty and
                                                    // a translation exists. Otherwise it uses fieldName,
                                                    // or an empty string when that is also null.
                                                    val langId =
                                                        CommonUtils2.getLanguageIdDefault(context.requireContext())
                                                    val lang = if (langId.isNotEmpty()) {
                                                        field.fieldNameLang?.get(langId)
                                                            ?: field.fieldName.orEmpty()
                                                    } else {
                                                        field.fieldName.orEmpty()
                                                    }


                                                    // The !! throws NullPointerException if
                                                    // createEditTextWithIcons returns null, before
                                                    // anything is added to the layout.
                                                    val editText =
                                                        ViewFactory.createEditTextWithIcons(
                                                            context = context.requireContext(),
                                                            leftIcon = resId,
                                                            rightIcon = 0,
                                                            backgroundStyle = 0,
                                                            hint = field.fieldValue.toString(),
                                                            title = lang,
                                                            inputType = 1,
                                                            singleLine = true,
                                                            focusable = true,
                                                            bottomMargin = 10f,
                                                            topMargin = 100f,
                                                        )!!


                                                    // The error text is built from fieldName, not from
                                                    // the localized title above.
                                                    val errorStr = context.getString(
                                                        R.string.EDIT_PROFILE_ERROR_PREFIX,
                                                        field.fieldName
                                                    )
                                                    val errorView = ViewFactory.createLabelTextView(
                                                        context.requireContext(),
                                                        errorStr,
                                                        R.color.color_ef574c,
                                                        0f
                                                    )

                                                    // For default fields, the text is the
                                                    // profileSettings URL matching the first of
                                                    // facebook, linkedin, twitter, instagram or website
                                                    // found in the lower-cased fieldName, and that URL
                                                    // is also written back to fieldValue. Other fields
                                                    // show their own fieldValue. Example: a default
                                                    // field named My Twitter gets twitterUrl, or empty
                                                    // text if it is null.
                                                    editText.setText(
                                                        if (field.isDefault == "YES") {
                                                            when {
                                                                field.fieldName?.lowercase(
                                                                    Locale.ROOT
                                                                )
                                                                    ?.contains("facebook") == true -> {
                                                                    field.fieldValue =
                                                                        profileSettings.facebookUrl
                                                                    profileSettings.facebookUrl
                                                                        ?: ""
                                                                }

                                                                field.fieldName?.lowercase(
                                                                    Locale.ROOT
                                                                )
                                                                    ?.contains("linkedin") == true -> {
                                                                    field.fieldValue =
                                                                        profileSettings.linkdinUrl
                                                                    profileSettings.linkdinUrl
                                                                        ?: ""
                                                                }

                                                                field.fieldName?.lowercase(
                                                                    Locale.ROOT
                                                                )
                                                                    ?.contains("twitter") == true -> {
                                                                    field.fieldValue =
                                                                        profileSettings.twitterUrl
                                                                    profileSettings.twitterUrl
                                                                        ?: ""
                                                                }

                                                                field.fieldName?.lowercase(
                                                                    Locale.ROOT
                                                                )
                                                                    ?.contains("instagram") == true -> {
                                                                    field.fieldValue =
                                                                        profileSettings.instagramLink
                                                                    profileSettings.instagramLink
                                                                        ?: ""
                                                                }

                                                                field.fieldName?.lowercase(
                                                                    Locale.ROOT
                                                                )
                                                                    ?.contains("website") == true -> {
                                                                    field.fieldValue =
                                                                        profileSettings.website
                                                                    profileSettings.website ?: ""
                                                                }

                                                                else -> {
                                                                    field.fieldValue ?: ""
                                                                }
                                                            }
                                                        } else {
                                                            field.fieldValue ?: ""
                                                        }
                                                    )


                                                    // The edit text and its label are added as a pair,
                                                    // so each label sits directly under its field. The
                                                    // label starts hidden and is stored on the field as
                                                    // errorView.
                                                    context.binding.fieldsLayout.addView(editText)
                                                    context.binding.fieldsLayout.addView(errorView)
                                                    errorView.visibility = View.GONE
                                                    field.errorView = errorView


                                                    // The watcher is attached after setText, so filling
                                                    // in the initial text does not trigger it.
                                                    editText.addTextChangedListener(
                                                        ProfileFieldWatcher(
                                                            field,
                                                            context,
                                                            errorView
                                                        )
                                                    )

                                                    // A focus listener is attached only when properties
                                                    // has a non-null length; other fields get no
                                                    // focus-change handling.
                                                    if (field.properties?.length != null) {
                                                        editText.onFocusChangeListener =
                                                            ProfileFieldFocusListener(
                                                                field,
                                                                editText,
                                                                context,
                                                                errorView
                                                            )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // On failure no fields are built; only mandatoryFields was changed.
                    CommonUtils2.handleError(context.requireActivity(), response.error, "")
                }
            }


            // Invoice download: opens the returned file link in a custom tab; a null response or
            // null file does nothing.
            18 -> {
                val context = target as TicketInvoicesFragment
                val response = t as BriefcaseFileDownloadResponse?
                response?.file?.let {
                    CommonUtils2.openCustomTab(
                        context.requireActivity(), it
                    )
                }

            }


            // Errors are handled only while the view lifecycle is RESUMED; values arriving in any
            // other state are dropped, and a null value still reaches handleError when resumed.
            // viewLifecycleOwner throws IllegalStateException if the fragment has no view.
            19 -> {
                val context = target as DorteRexFragment
                val error = t as Error?
                if (context.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    CommonUtils2.handleError(context.requireActivity(), error, "")
                }
            }


            else -> {
                // Team member screen (code 20): only failures are reported, as a toast with the
                // text from getErrorMessage; successful responses do nothing here.
                val context = target as ExhibitorTeamMemberFragment
                val response = t as CommonResponse<*>
                if (response.error != null) {
                    CommonUtils2.showToastDefault(
                        context.requireActivity(),
                        getErrorMessage(response),
                        context.requireActivity().window.decorView as ViewGroup,
                        3000
                    )
                }
            }
        }
    }

}
