/*
 * Shows another event participant's profile in a bottom sheet and runs the actions offered there:
 * bookmark, chat, notes, meeting scheduling, social links, report and block. onCreateDialog reads
 * the AttendeeId argument, inflates the layout, sizes the sheet and registers the block observers.
 * setupViews needs the binding and contextToPass that onCreateDialog sets, so it runs afterwards;
 * it wires the taps, reads the industry and interest labels from the host activity's feature list
 * and starts the navigation call. The navigation answer triggers getPeopleDetail, and the
 * speakerResponse answer feeds bindProfile, which fills every view and hides actions for the
 * viewer's own profile or for a user who opted out. Bookmark answers update the icon,
 * peopleDetailResponse and the listener, and boolean flags keep each set of LiveData observers
 * registered once per instance.
 */
package app.bottomsheet

import analytics.AnalyticsHelper
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.observers.BaseActivity
import databinding.AttachmentPopupBinding
import bindings.LayoutDelegateProfileBinding
import dorterex.DorteRexFragment as VirtualBoothFragment
import app.lounge.GroupChatFragment as ChatFragment
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.analytics.AnalyticsEnum
import com.torritra.di.Store
import com.torritra.enumeration.NoteType
import com.torritra.exin2022.R
import com.torritra.models.block.user.BlockedUsers
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.models.people.PeopleDetailResponse
import com.torritra.models.usermeeting.UserMeetingResponse
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.ui.activity.blocked.users.BlockedUsersActivity
import com.torritra.ui.activity.chat.NewChatActivity
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.search.SearchActivity
import com.torritra.viewmodels.exhibitor.ExhibitorAddBookMarkViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorRemoveBookMarkViewModel
import com.torritra.viewmodels.navigation.NavigationCallViewModel
import com.torritra.viewmodels.speaker.SpeakerViewModel
import com.torritra.viewmodels.user.BlockedUsersViewModel
import config.EventIdProvider as EventInfo
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Lambda
import app.events.MessageEvent
import listeners.AnalyticsTracker as ViewHelper
import app.lounge2.AttendeeAdapter as AttendeeListFragment
import app.feed.presenter.FeedsFragment as EventFeedFragment
import app.lounge.LoungeFragment
import app.lounge2.ParticipantsAdapter as ParticipantListAdapter
import app.lounge.PeopleFragment
import app.profile.ProfileHomeFragment as ProfileHostFragment
import app.lounge.RoomsFragment as RoomFragment
import home.TagAdapter
import app.notification.NotificationListBottomSheet as NotificationFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import app.clicks.PayloadFactory
import app.lounge.SessionFragment
import app.lounge.SpeakersFragment as SpeakerFragment
import app.theme.ThemeColors
import app.ui.AppPrefs
import app.ui.CommonUtils2 as UiUtils
import app.network.ViewFactory
import app.bottomsheet.AddNotesBottomSheetFragment as AddNoteSheet
import app.bottomsheet.ScheduleMeetingDialog as ScheduleMeetingSheet

/**
 * cameFrom is compared with the simple class names of calling screens. It decides which actions
 * bindProfile hides, how onCreateDialog sizes the sheet and which source the bookmark analytics
 * reports. listener receives bookmark changes.
 */
@AndroidEntryPoint
class PeopleProfileSheet(@JvmField val mode: Int, val cameFrom: String, var listener: ActionListener?) :
    BaseBottomSheetDialogFragment(), View.OnClickListener, ConfirmationBottomSheet.ConfirmationListener {
    /**
     * Both are set at the end of onCreateDialog from requireActivity() and requireContext().
     * setupViews, bindProfile, trackSocialClick and the social link taps read them, so none of
     * these may run before the dialog is created.
     */
    lateinit var activityToPass: Activity
    lateinit var contextToPass: Context
    /**
     * viewModels() with no owner argument scopes each of these view models to this fragment, so
     * their requests and LiveData belong to this sheet instance.
     */
    private val speakerViewModel: SpeakerViewModel by viewModels()
    private val blockedUsersViewModel: BlockedUsersViewModel by viewModels()
    private val addBookmarkViewModel: ExhibitorAddBookMarkViewModel by viewModels()
    private val removeBookmarkViewModel: ExhibitorRemoveBookMarkViewModel by viewModels()

    /**
     * The navigateListener answer of this view model is what starts the people detail request in
     * setupViews.
     */
    private val navigationViewModel: NavigationCallViewModel by viewModels()

    /**
     * Taken from the parent of the inflated root in onCreateDialog, and that parent exists only
     * after setContentView.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    @JvmField var adapter: app.lounge2.MembersAdapter? = null
    @JvmField var helper: ViewHelper? = null
    /**
     * Set from each profile answer and by SetupSheetResponseListener. While it is null, the
     * schedule button does nothing.
     */
    var meetingResponse: UserMeetingResponse? = null

    /**
     * Written by SetupSheetResponseListener. It becomes true once the quick slot list holds its
     * view-more item, which stops a second one being appended.
     */
    var isPending = false
    /**
     * The last navigation answer, stored before the people detail request it triggers.
     */
    var navigateResponse: NavigateCallResponse? = null
    /**
     * Not changed in this class. It is passed as it is to ScheduleMeetingSheet and, through
     * SetupSheetResponseListener, to MeetingSlotAdapter.
     */
    var isMeetingAllowed = false
    /**
     * A new sheet is built on each tap of the block item. onConfirmClick and onCancelClick dismiss
     * it.
     */
    @JvmField var blockDialog: ConfirmationBottomSheet? = null

    /**
     * Copies the constructor listener once, so reassigning listener later does not change this
     * field. The bookmark observers call listener, not this field.
     */
    var actionListener: ActionListener? = listener

    /**
     * The last profile answer. It is null until speakerResponse fires, and until then the bookmark
     * tap is ignored.
     */
    @JvmField var peopleDetailResponse: PeopleDetailResponse? = null

    lateinit var bottomSheet: BottomSheetDialog

    lateinit var layoutBottomSheetBinding: LayoutDelegateProfileBinding

    /**
     * Taken from the AttendeeId argument in onCreateDialog. It is the target of the profile,
     * block, bookmark, note and chat requests.
     */
    @JvmField var attendeeId = ""
    /**
     * bindProfile fills these with the first name only and the profile's user id. They go to the
     * schedule sheet, the slot adapter and the bookmark analytics.
     */
    var attendeeName: String? = ""
    var attendeeUserId: String? = ""

    /**
     * Reported as "people type" in the block and report analytics. Nothing in this class changes
     * it.
     */
    @JvmField var peopleType = "attendee"

    /**
     * industry and interest are feature labels that setupViews finds. While they are empty,
     * bindProfile hides the industry heading and the interest list.
     */
    var industry = ""
    var interest = ""
    /**
     * Set when the about field (defaultFieldId "6") is seen. It keeps its value across bindProfile
     * calls and stops later profile fields from hiding the about text.
     */
    var fieldName = ""

    /**
     * Guard flags: each observer set is registered only on the first run of its method, however
     * often the method is called.
     */
    var isSpeakerObserved = false
    var isProfileObserved = false
    var addBookmarkObserved = false
    var removeBookmarkObserved = false

    /**
     * Stores itemPosition under the itemPosition preference and sends the add request for
     * speakerUserId as an attendee bookmark. On the first call it registers the observer that
     * selects the icon, sets isBookmark on peopleDetailResponse and reports (itemPosition, true)
     * to listener.
     */
    fun addBookmark(speakerUserId: String, isFrom: Boolean, itemPosition: Int) {
        AppPrefs.getInstance(requireContext())?.putInt("itemPosition", itemPosition)
        val request = ExhibitorListRequest()
        request.moduleId = speakerUserId
        // The same ExhibitorListRequest, carrying only moduleId, is passed as both request
        // arguments of the participant payload.
        val payload = PayloadFactory.createPayloadForParticipants(
            NoteType.ATTENDEE,
            request, request
        )

        val requestObj = Request(payload)
        addBookmarkViewModel.callAddBookmarkApi(ViewFactory.getHeaders(requireContext()), requestObj)
        if (!addBookmarkObserved) {
            addBookmarkObserved = true
            // Observed with the activity as lifecycle owner, so this observer is tied to the
            // activity's lifecycle rather than to the sheet.
            addBookmarkViewModel.bookMarkResponse.observe(requireActivity()) {
                layoutBottomSheetBinding.imgBookmark.setImageResource(R.drawable.ic_bookmark_selected)
                peopleDetailResponse?.userInfo?.isBookmark = true
                listener?.onBookmarkChanged(itemPosition, true)
            }
        }
    }

    /**
     * Cancel callback of the block confirmation. It logs "cancel block user" with the people type
     * and closes the confirmation; nothing is blocked.
     */
    override fun onCancelClick() {
        val bundle = Bundle()
        val jsonObject = JSONObject()
        jsonObject.put("people type", peopleType)
        AnalyticsHelper(9).logEvent(
            requireActivity(), AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(), "cancel block user",
            PeopleProfileSheet::class.java.simpleName, bundle, jsonObject
        )
        blockDialog?.dismiss()
    }

    /**
     * Confirm callback. It logs the click and then blocks the user, but only when the profile
     * carries a user id; any missing thumbnail, name, designation or organisation is sent as empty
     * text. The confirmation closes in both cases, and the sheet itself closes when
     * blockUsersLiveData answers.
     */
    override fun onConfirmClick() {
        val bundle = Bundle()
        val jsonObject = JSONObject()
        jsonObject.put("people type", peopleType)
        AnalyticsHelper(9).logEvent(
            requireActivity(), AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(), "click block confirmation",
            PeopleProfileSheet::class.java.simpleName, bundle, jsonObject
        )
        val id = peopleDetailResponse?.userInfo?.id
        if (id != null) {
            blockedUsersViewModel.blockUsers(
                BlockedUsers(
                    id,
                    peopleDetailResponse?.userInfo?.profilePictures?.thumb ?: "",
                    peopleDetailResponse?.userInfo?.firstName ?: "",
                    peopleDetailResponse?.userInfo?.lastName ?: "",
                    peopleDetailResponse?.userInfo?.designation ?: "",
                    peopleDetailResponse?.userInfo?.organisationName ?: ""
                )
            )
        }
        blockDialog?.dismiss()
    }

    /**
     * Fills the sheet from one profile answer and decides which actions stay visible. A 0 in
     * isIsOptOutMeetingData hides the schedule button, and a 0 in isIsOptOutChatData hides the
     * chat button, whatever the profile says. The profile observer passes 1 for both. Action
     * buttons are only ever hidden here, so a later call does not bring back one that an earlier
     * call hid.
     */
    fun bindProfile(response: PeopleDetailResponse, isIsOptOutMeetingData: Int, isIsOptOutChatData: Int) {

        // For these callers the opt-out flags apply only when the profile has an id that is not
        // the viewer's. On the viewer's own profile, the action row and the meeting button are
        // hidden instead.
        if (cameFrom == PeopleFragment::class.java.simpleName ||
            cameFrom == ChatFragment::class.java.simpleName ||
            cameFrom == ParticipantListAdapter::class.java.simpleName ||
            cameFrom == SessionFragment::class.java.simpleName ||
            cameFrom == AttendeeListFragment::class.java.simpleName ||
            cameFrom == SpeakerFragment::class.java.simpleName ||
            cameFrom == EventFeedFragment::class.java.simpleName
        ) {

            // The viewer's id comes from the LoggedInUSerMongoId preference, with empty text when
            // it is missing.
            val loggedInUserId = AppPrefs.getInstance(requireContext())
                ?.getString("LoggedInUSerMongoId", "")
            if (response.userInfo?.id != null && response.userInfo.id.isNotEmpty()) {
                if (loggedInUserId == response.userInfo.id) {
                    layoutBottomSheetBinding.relActions.visibility = View.GONE
                    layoutBottomSheetBinding.linScheduleMeet.visibility = View.GONE
                } else {
                    // The opt-out value must equal "YES" exactly. "yes" or any other text leaves
                    // the button visible.
                    if (response.userInfo.isOptOutChat != null && response.userInfo.isOptOutChat.isNotEmpty() && response.userInfo.isOptOutChat == "YES") {
                        layoutBottomSheetBinding.linChat.visibility = View.GONE
                    }
                    if (response.userInfo.isOptOutMeeting != null && response.userInfo.isOptOutMeeting.isNotEmpty() && response.userInfo.isOptOutMeeting == "YES") {
                        layoutBottomSheetBinding.linScheduleMeet.visibility = View.GONE
                    }
                }
            }
        } else if (cameFrom == NotificationFragment::class.java.simpleName) {
            val loggedInUserId = AppPrefs.getInstance(requireContext())
                ?.getString("LoggedInUSerMongoId", "")
            if (response.userInfo?.id != null && response.userInfo.id.isNotEmpty()) {
                if (loggedInUserId == response.userInfo.id) {
                    layoutBottomSheetBinding.relActions.visibility = View.GONE
                    layoutBottomSheetBinding.linScheduleMeet.visibility = View.GONE
                }
            }
            if (response.userInfo?.isOptOutChat != null && response.userInfo.isOptOutChat.isNotEmpty()) {
                if (response.userInfo.isOptOutChat == "YES") {
                    layoutBottomSheetBinding.linChat.visibility = View.GONE
                }
            }
            if (response.userInfo?.isOptOutMeeting != null && response.userInfo.isOptOutMeeting.isNotEmpty() && response.userInfo.isOptOutMeeting == "YES") {
                layoutBottomSheetBinding.linScheduleMeet.visibility = View.GONE
            }
        }

        // This check runs for every caller, including callers that neither branch above matches,
        // so the viewer's own profile loses the action row and the meeting button here.
        val loggedInUserId = AppPrefs.getInstance(requireContext())
            ?.getString("LoggedInUSerMongoId", "")
        if (response.userInfo?.id != null && response.userInfo.id.isNotEmpty() && loggedInUserId == response.userInfo.id) {
            layoutBottomSheetBinding.relActions.visibility = View.GONE
            layoutBottomSheetBinding.linScheduleMeet.visibility = View.GONE
        }

        // The name is the first name, then a space and the last name when one exists. First "A"
        // and last "B" give "A B"; with no first name and last name "B" the result is " B", which
        // is not trimmed.
        val speakerName: String =
            if (response.userInfo?.firstName != null && response.userInfo.firstName.isNotEmpty()) {
                response.userInfo.firstName
            } else {
                ""
            }

        val stringBuilderSpeakerName = StringBuilder(speakerName)
        if (response.userInfo?.lastName != null && response.userInfo.lastName.isNotEmpty()) stringBuilderSpeakerName.append(
            " " + response.userInfo.lastName
        )
        // The same text goes to the header and to the toolbar title.
        layoutBottomSheetBinding.tvParticipantName.text = stringBuilderSpeakerName.toString()
        layoutBottomSheetBinding.tvToolbarParticipantName.text =
            stringBuilderSpeakerName.toString()

        //user designation
        val speakerDesignation =
            if (response.userInfo?.designation.isNullOrEmpty()) {
                ""
            } else {

                // toString runs only on a non-empty designation here, so the branch never produces
                // the text "null".
                response.userInfo?.designation.toString()
            }

        val speakerOrganization =
            if (response.userInfo?.organisationName.isNullOrEmpty()) {
                ""
            } else {

                response.userInfo?.organisationName.toString()
            }

        //setting up speakerDesignation  and speakerOrganisation
        if (speakerDesignation.isNotEmpty() && speakerOrganization.isNotEmpty()) {
            // With both values present, the designation, the R.string.AT text and the organisation
            // are joined by spaces: "Designer" and "Studio" give "Designer <AT> Studio". Otherwise
            // whichever value exists is shown, or empty text.
            layoutBottomSheetBinding.tvJobTitle.text = (speakerDesignation + " " +
                    context?.resources?.getString(R.string.AT) + " " + speakerOrganization).trim()
        } else if (speakerOrganization.isNotEmpty()) {
            layoutBottomSheetBinding.tvJobTitle.text = speakerOrganization.trim()
        } else if (speakerDesignation.isNotEmpty()) {
            layoutBottomSheetBinding.tvJobTitle.text = speakerDesignation.trim()
        } else layoutBottomSheetBinding.tvJobTitle.text = ""

        // The speakerResponse observer sets peopleDetailResponse before calling here, so
        // setAttendanceMode reads this answer's groups.
        setAttendanceMode()
        // Keeps only the first name. The schedule sheet, the slot title and the bookmark analytics
        // use it.
        attendeeName = response.userInfo?.firstName

        attendeeUserId = response.userInfo?.id

        // The profile photo is the base URL plus "profile/" and the thumbnail name. Initials built
        // from the first name are passed as the last argument.
        UiUtils.loadImg(
            requireContext(),
            layoutBottomSheetBinding.imgProfile,
            null,
            Store.getBaseUrl() + "profile/" + response.userInfo?.profilePictures?.thumb,
            UiUtils.getNameInitials(response.userInfo?.firstName.toString())
        )
        // The cover image is the base URL plus "cover_image/default/" and the profile's cover
        // name. The shared default cover URL b is passed as the last argument.
        val b = Store.getBaseUrl() + "comm_v2/images/cover/user_cover.png"
        UiUtils.loadImg(
            requireContext(),
            layoutBottomSheetBinding.imgProfileBg,
            null,
            Store.getBaseUrl() + "cover_image/default/" + response.userInfo?.coverImage,
            b
        )
        // The icon follows userInfo.isBookmark. The add and remove observers later switch the same
        // icon.
        if (response.userInfo?.isBookmark!!) {
            layoutBottomSheetBinding.imgBookmark.setImageResource(R.drawable.ic_bookmark_selected)
        } else {
            layoutBottomSheetBinding.imgBookmark.setImageResource(R.drawable.ic_bookmark)
        }
        // The about text is rendered as HTML. When it is empty the description is hidden, and the
        // profile field loop below may show it again or hide it.
        if (!response.userInfo.about.isNullOrEmpty()) {
            UiUtils.setHtmlData(
                requireContext(),
                response.userInfo?.about,
                layoutBottomSheetBinding.tvDescription
            )
        } else {
            layoutBottomSheetBinding.tvDescription.visibility = View.GONE
        }
        // With exhibitor details, the company row and its view-detail text show. The logo comes
        // from exhibitor/<eventId>/300/ plus profileImg, so profileImg "a.png" gives
        // <base>exhibitor/<eventId>/300/a.png. Without a profileImg, the default exhibitor image
        // is loaded.
        if (response.exhibitorDetails != null) {
            layoutBottomSheetBinding.relExhibitor.visibility = View.VISIBLE
            layoutBottomSheetBinding.tvViewDetailText.visibility = View.VISIBLE
            layoutBottomSheetBinding.tvCompanyName.text = response.exhibitorDetails.name
            if (!response.exhibitorDetails.profileImg.isNullOrEmpty()) {
                val url = (Store.getBaseUrl() + "exhibitor/" + EventInfo.getEventId() + "/300/"
                        + response.exhibitorDetails.profileImg)
                Glide.with(contextToPass).load(url).into(layoutBottomSheetBinding.imgExhibitor)
            } else {
                Glide.with(contextToPass).load(Store.getBaseUrl() + "comm_v2/images/profile/exhibitor_default.png")
                    .into(layoutBottomSheetBinding.imgExhibitor)
            }
        } else {
            Glide.with(contextToPass).load(Store.getBaseUrl() + "comm_v2/images/profile/exhibitor_default.png")
                .into(layoutBottomSheetBinding.imgExhibitor)
            layoutBottomSheetBinding.relExhibitor.visibility = View.GONE
            layoutBottomSheetBinding.tvViewDetailText.visibility = View.GONE
        }
        // Opens the booth page with the company name and booth id. The listener is set even
        // without exhibitor details, but the row is GONE then and gets no taps.
        layoutBottomSheetBinding.relExhibitor.setOnClickListener { v: View? ->
            val intent = Intent(requireContext(), BoothPageActivity::class.java)
            intent.putExtra("ROOMTITLE", getString(R.string.virtual_booth))
            intent.putExtra("BOOTH_COMPANY_NAME", response.exhibitorDetails?.name)
            intent.putExtra("BOOTH_ID", response.exhibitorDetails?.id)
            startActivity(intent)
        }
        val context = requireContext()
        // The looking-for and offering block shows unless the IS_SHOW_LOOKING_FOR preference is
        // false; a missing preference counts as true. Each empty entry hides only its own part.
        if (AppPrefs.getInstance(context)?.getBoolean("IS_SHOW_LOOKING_FOR", true) == true) {
            if (!response.userInfo.lookingfor.isNullOrEmpty()) {
                layoutBottomSheetBinding.tvListNotes.text = response.userInfo.lookingfor
            } else {
                layoutBottomSheetBinding.linearViewLookingFor.visibility = View.GONE
                layoutBottomSheetBinding.linLookingFor.visibility = View.GONE
            }
            if (!response.userInfo.offering.isNullOrEmpty()) {
                layoutBottomSheetBinding.tvListNotesShow.text = response.userInfo.offering
            } else {
                layoutBottomSheetBinding.linearViewOffer.visibility = View.GONE
            }
            layoutBottomSheetBinding.linearLookingNOffer.visibility = View.VISIBLE
        } else {
            layoutBottomSheetBinding.linearLookingNOffer.visibility = View.GONE
        }
        // Sends a second profile request through fetchProfile. The observers registered in
        // loadProfileDetails do nothing with the answer.
        loadProfileDetails()
        // Industry
        if (!response.userInfo.industry.isNullOrEmpty() && this.industry.isNotEmpty()) {
            // Industry shows only when the profile has a value and setupViews found an active
            // industry feature. That feature's name becomes the heading.
            layoutBottomSheetBinding.tvListHeading.visibility = View.VISIBLE
            layoutBottomSheetBinding.tvIndustry.visibility = View.VISIBLE
            layoutBottomSheetBinding.tvIndustry.text = response.userInfo.industry
            layoutBottomSheetBinding.tvListHeading.text = this.industry
        } else {
            layoutBottomSheetBinding.tvListHeading.visibility = View.GONE
            layoutBottomSheetBinding.tvIndustry.visibility = View.GONE
        }
        // The colour for labels and values is the grey color_e0e0e0, or the theme border colour
        // when the host is a BaseActivity with a custom theme.
        var tagColor = ContextCompat.getColor(requireContext(), R.color.color_e0e0e0)
        if (activity is BaseActivity<*> && isAdded) {
            if ((activity as BaseActivity<*>).isCustomTheme()) {
                tagColor = ThemeColors.getBorderColor(requireContext())
            }
        }

        // Builds the extra rows of llUserFields and the interest list. This method only adds views
        // to llUserFields; nothing here clears it.
        if (!response.userInfo.userProfileFields.isNullOrEmpty()) {
            for (i in 0 until response.userInfo.userProfileFields.size) {
                val userProfileFieldsItem = response.userInfo.userProfileFields[i]
                // defaultFieldId "6" drives the about section. With about text present, its
                // fieldName becomes the heading and the description shows; otherwise the heading
                // is hidden.
                if (userProfileFieldsItem?.defaultFieldId.equals("6")) {
                    if (!response.userInfo.about.isNullOrEmpty()) {
                        fieldName = userProfileFieldsItem?.fieldName.toString()
                        layoutBottomSheetBinding.tvAboutme.text = userProfileFieldsItem?.fieldName.toString()
                        layoutBottomSheetBinding.tvAboutme.visibility = View.VISIBLE
                        layoutBottomSheetBinding.tvDescription.visibility = View.VISIBLE

                    } else {
                        layoutBottomSheetBinding.tvAboutme.visibility = View.GONE
                    }
                } else {
                    // Any other item hides the about heading and text while no "6" item has been
                    // seen. Order matters: for items [3, 6] with about text, item 3 hides both and
                    // item 6 shows them again. With no item 6, the description stays hidden even
                    // when about has text.
                    if (fieldName.isEmpty()) {
                        layoutBottomSheetBinding.tvAboutme.visibility = View.GONE
                        layoutBottomSheetBinding.tvDescription.visibility = View.GONE
                    }
                }

                // Default fields are shown only when isShowToOthers equals the YES_CAPS string
                // exactly, case included.
                if (userProfileFieldsItem?.isShowToOthers.equals(getString(R.string.YES_CAPS))) {
                    // Ids 12 to 16 each make one link frame visible when the matching link is
                    // non-empty: 12 website, 13 Facebook, 14 LinkedIn, 15 Twitter and 16
                    // Instagram. These frames are made visible here and are never hidden in this
                    // method.
                    if (userProfileFieldsItem?.defaultFieldId.equals("12")) {
                        if (!response.userInfo.website.isNullOrEmpty()) {
                            layoutBottomSheetBinding.frmWebsite.visibility = View.VISIBLE
                        }
                    }
                    if (userProfileFieldsItem?.defaultFieldId.equals("13")) {
                        if (!response.userInfo.facebookLink.isNullOrEmpty()) {
                            layoutBottomSheetBinding.frmFacebook.visibility = View.VISIBLE
                        }
                    }
                    if (userProfileFieldsItem?.defaultFieldId.equals("16")) {
                        if (!response.userInfo.instagramLink.isNullOrEmpty()) {
                            layoutBottomSheetBinding.frmInstagram.visibility = View.VISIBLE
                        }
                    }
                    if (userProfileFieldsItem?.defaultFieldId.equals("15")) {
                        if (!response.userInfo.twitterLink.isNullOrEmpty()) {
                            layoutBottomSheetBinding.frmTwitter.visibility = View.VISIBLE
                        }
                    }
                    if (userProfileFieldsItem?.defaultFieldId.equals("14")) {
                        if (!response.userInfo.linkedinLink.isNullOrEmpty()) {
                            layoutBottomSheetBinding.frmLinkedin.visibility = View.VISIBLE
                        }
                    }

                    // Default fields 9, 10 and 11 that have a value add the field name as a bold
                    // 16f text and then the value as a 14f text.
                    if (userProfileFieldsItem?.defaultFieldId.equals("9") || userProfileFieldsItem?.defaultFieldId.equals("10") || userProfileFieldsItem?.defaultFieldId.equals("11")) {
                        if (!userProfileFieldsItem?.fieldValue.isNullOrEmpty()) {
                            layoutBottomSheetBinding.llUserFields.addView(
                                ViewFactory.createTextView(
                                    contextToPass,
                                    userProfileFieldsItem?.fieldName.toString(),
                                    tagColor,
                                    0f,
                                    0f,
                                    16f,
                                    true,
                                    "fonts/circular_std_bold.ttf"
                                )
                            )
                            layoutBottomSheetBinding.llUserFields.addView(
                                ViewFactory.createTextView(
                                    contextToPass,
                                    userProfileFieldsItem?.fieldValue.toString(),
                                    tagColor,
                                    0f,
                                    150f,
                                    14f,
                                    false,
                                    "fonts/circular_std_book.ttf"
                                )
                            )

                        }
                    }
                }

                // Custom fields show only when isShow and isShowToOthers are YES and isDefault is
                // NO. All three compare ignoring case.
                if (userProfileFieldsItem?.isShow.equals("YES", true) && userProfileFieldsItem?.isShowToOthers.equals(
                        "YES",
                        true
                    ) && userProfileFieldsItem?.isDefault.equals("NO", true)
                ) {

                    // Only membership in this list matters: firstOrNull returns the matching id or
                    // null, so the order has no effect. Type 5 is not listed and is handled below.
                    val types = listOf("1", "2", "10", "9", "3", "6", "4", "7", "11", "12", "13", "14", "15", "16")

                    val res = types.firstOrNull { userProfileFieldsItem?.fieldTypeId.equals(it) }

                    // A listed type with a value gets a label and value pair, and type 11 uses the
                    // UPLOADED_FILE text as its label instead of the field name. A listed type
                    // with an empty value matches neither branch and adds nothing.
                    if (res != null && userProfileFieldsItem?.fieldValue?.isNotEmpty()!!) {
                        if (userProfileFieldsItem.fieldTypeId.equals("11")) {
                            layoutBottomSheetBinding.llUserFields.addView(
                                ViewFactory.createTextView(
                                    contextToPass,
                                    resources.getString(R.string.UPLOADED_FILE),
                                    tagColor,
                                    0f,
                                    0f,
                                    16f,
                                    true,
                                    "fonts/circular_std_bold.ttf"
                                )
                            )
                            layoutBottomSheetBinding.llUserFields.addView(
                                ViewFactory.createTextView(
                                    contextToPass,
                                    userProfileFieldsItem.fieldValue.toString(),
                                    tagColor,
                                    0f,
                                    150f,
                                    14f,
                                    false,
                                    "fonts/circular_std_book.ttf"
                                )
                            )
                        } else {
                            layoutBottomSheetBinding.llUserFields.addView(
                                ViewFactory.createTextView(
                                    contextToPass,
                                    userProfileFieldsItem.fieldName.toString(),
                                    tagColor,
                                    0f,
                                    0f,
                                    16f,
                                    true,
                                    "fonts/circular_std_bold.ttf"
                                )
                            )
                            layoutBottomSheetBinding.llUserFields.addView(
                                ViewFactory.createTextView(
                                    contextToPass,
                                    userProfileFieldsItem.fieldValue.toString(),
                                    tagColor,
                                    0f,
                                    150f,
                                    14f,
                                    false,
                                    "fonts/circular_std_book.ttf"
                                )
                            )

                        }

                    } else if (userProfileFieldsItem?.fieldTypeId.equals("5")) {
                        // Type 5 holds a list of values. They are shown as tag chips in a new
                        // RecyclerView, which is added to llUserFields and laid out with Flexbox.
                        if (!userProfileFieldsItem?.fieldValueArray?.isEmpty()!!) {
                            if (!userProfileFieldsItem.fieldValueArray.isNullOrEmpty()) {
                                val rcvInterest = ViewFactory.createRecyclerView(
                                    contextToPass,
                                    0f,
                                    100f,
                                    0f,
                                    0f
                                )

                                layoutBottomSheetBinding.llUserFields.addView(rcvInterest)

                                val adapter = TagAdapter(
                                    activityToPass,
                                    userProfileFieldsItem.fieldValueArray as ArrayList<String>
                                )
                                // These are the same Flexbox settings used for the interest list
                                // below.
                                val flexboxLayoutManager = FlexboxLayoutManager(activity)
                                flexboxLayoutManager.setFlexDirection(0)
                                flexboxLayoutManager.setJustifyContent(0)
                                flexboxLayoutManager.setAlignItems(0)
                                rcvInterest.layoutManager = flexboxLayoutManager
                                rcvInterest.adapter = adapter
                            }
                        }
                    }
                }
            }

            // The interest block sits inside the profile fields check. It shows only when
            // userProfileFields is non-empty, the first interest is not empty and setupViews found
            // an interest label, which is added above the chips in rvInterest.
            if (!response.userInfo.intrests.isNullOrEmpty()) {
                if (response.userInfo.intrests[0].toString().isNotEmpty() && this.interest.isNotEmpty()) {

                    layoutBottomSheetBinding.llUserFields.addView(
                        ViewFactory.createTextView(
                            contextToPass,
                            interest,
                            tagColor,
                            0f,
                            0f,
                            14f,
                            false,
                            "fonts/circular_std_bold.ttf"
                        )
                    )

                    // The interests list is cast to ArrayList<String> for TagAdapter.
                    val adapter = TagAdapter(
                        activityToPass,
                        response.userInfo.intrests as ArrayList<String>
                    )
                    val flexboxLayoutManager = FlexboxLayoutManager(activity)
                    flexboxLayoutManager.setFlexDirection(0)
                    flexboxLayoutManager.setJustifyContent(0)
                    flexboxLayoutManager.setAlignItems(0)
                    layoutBottomSheetBinding.rvInterest.layoutManager = flexboxLayoutManager
                    layoutBottomSheetBinding.rvInterest.adapter = adapter

                    layoutBottomSheetBinding.rvInterest.adapter = adapter
                } else {
                    layoutBottomSheetBinding.rvInterest.visibility
                }
            }
        }
        // These run last, so a 0 hides the button even when the profile allows the action.
        if (isIsOptOutMeetingData == 0) {
            layoutBottomSheetBinding.linScheduleMeet.visibility = View.GONE
        }
        if (isIsOptOutChatData == 0) {
            layoutBottomSheetBinding.linChat.visibility = View.GONE
        }
    }

    /**
     * Requests the profile again with an empty PeopleDetailResponse payload. On the first call
     * while the fragment is added, it also registers observers on profileResponse and failure that
     * ignore their values; they use the activity as owner.
     */
    fun loadProfileDetails() {
        val payload = Payload(PeopleDetailResponse())
        speakerViewModel.fetchProfile(attendeeId, payload)

        if (isAdded && !isProfileObserved) {
            isProfileObserved = true

            speakerViewModel.profileResponse.observe(requireActivity()) {
            }

            speakerViewModel.failure.observe(requireActivity()) {
            }
        }
    }

    /**
     * Logs a social link tap in TORRITRA mode. The Bundle carries action SOCIAL_LINK, type
     * ATTENDEE, this attendeeId and the account name; the event name is empty and the JSON
     * metadata has no keys.
     */
    fun trackSocialClick(socialAccount: String) {
        val valuejson = Bundle()
        valuejson.putString(
            "ACTION",
            AnalyticsEnum.TorritraAnalyticsActionEnum.SOCIAL_LINK.toString()
        )
        valuejson.putString(
            "TYPE",
            AnalyticsEnum.TorritraAnalyticsTypeEnum.ATTENDEE.toString()
        )

        valuejson.putString("TYPE_ID", attendeeId)
        valuejson.putString("SOCIAL_ACCOUNT", socialAccount)

        val metajson = JSONObject()

        AnalyticsHelper(9).logEvent(
            activityToPass,
            AnalyticsEnum.AnalyticsModeEnum.TORRITRA.toString(), "",
            PeopleProfileSheet::class.java.simpleName, valuejson, metajson
        )
    }

    /**
     * Mirror of addBookmark: the same preference write and payload, but it calls the remove API.
     * Its observer, registered once, restores the plain icon, clears isBookmark and reports
     * (itemPosition, false) to listener.
     */
    fun removeBookmark(speakerUserId: String, isFrom: Boolean, itemPosition: Int) {
        AppPrefs.getInstance(requireContext())?.putInt("itemPosition", itemPosition)
        val request = ExhibitorListRequest()
        request.moduleId = speakerUserId
        val payload = PayloadFactory.createPayloadForParticipants(
            NoteType.ATTENDEE,
            request, request
        )

        val requestObj = Request(payload)

        removeBookmarkViewModel.callRemoveBookmarkApi(ViewFactory.getHeaders(requireContext()), requestObj)
        if (!removeBookmarkObserved) {
            removeBookmarkObserved = true
            removeBookmarkViewModel.bookMarkResponse.observe(requireActivity()) {
                layoutBottomSheetBinding.imgBookmark.setImageResource(R.drawable.ic_bookmark)
                peopleDetailResponse?.userInfo?.isBookmark = false
                listener?.onBookmarkChanged(itemPosition, false)
            }
        }
    }

    /**
     * Needs the binding and contextToPass from onCreateDialog. It registers its observers only
     * after industry and interest are read, so the bindProfile triggered by their answers sees
     * those labels.
     */
    fun setupViews() {
        // Starts the chain: navigation answer, then people detail request, then speakerResponse,
        // then bindProfile.
        navigationViewModel.callNavigation()

        var colorPrimaryBackground = ContextCompat.getColor(requireContext(), R.color.white)
        var tagColor = ContextCompat.getColor(requireContext(), R.color.color_e0e0e0)
        if (activity is BaseActivity<*> && isAdded) {
            if ((activity as BaseActivity<*>).isCustomTheme()) {
                colorPrimaryBackground = ThemeColors.getBackgroundColor(requireContext())
                tagColor = ThemeColors.getBorderColor(requireContext(), 0)
            }
        }
        // Rounded button background with a 2px border
        val background = GradientDrawable()
        background.shape = GradientDrawable.RECTANGLE
        // The corner radius comes from the _12sdp dimension. The fill is white or the theme
        // background, and the border is grey or the theme border colour.
        background.cornerRadius = contextToPass.resources.getDimension(R.dimen._12sdp)
        background.setStroke(2, tagColor)
        background.setColor(colorPrimaryBackground)
        layoutBottomSheetBinding.relTapToScheduleMeet.background = background
        // Every tap goes to onClick, which dispatches by view id.
        layoutBottomSheetBinding.linBookmark.setOnClickListener(this)
        layoutBottomSheetBinding.linChat.setOnClickListener(this)
        layoutBottomSheetBinding.llAddNote.setOnClickListener(this)
        layoutBottomSheetBinding.relTapToScheduleMeet.setOnClickListener(this)
        layoutBottomSheetBinding.ivReportOption.setOnClickListener(this)
        layoutBottomSheetBinding.frmFacebook.setOnClickListener(this)
        layoutBottomSheetBinding.frmInstagram.setOnClickListener(this)
        layoutBottomSheetBinding.frmLinkedin.setOnClickListener(this)
        layoutBottomSheetBinding.frmTwitter.setOnClickListener(this)
        layoutBottomSheetBinding.frmWebsite.setOnClickListener(this)

        // Feature labels are read only when the host is MainActivity or SearchActivity; on any
        // other host, industry and interest stay empty and bindProfile hides those parts. A later
        // active feature overwrites an earlier one, and a type that contains both words sets only
        // industry.
        if (requireActivity() is BaseActivity<*>) {
            val response = (requireActivity() as BaseActivity<*>).stateCallResponse
            if (response != null && requireActivity() is MainActivity) {

                val features = response.features
                if (features != null && features.isNotEmpty()) {
                    for (i in 0 until response.features.size) {
                        val featuresItem = response.features[i]
                        // Matching on the type ignores case and accepts any type that contains the
                        // word. isActive must be YES, ignoring case.
                        if (featuresItem?.type?.contains("industry", true) == true && featuresItem.isActive.equals("YES", ignoreCase = true)) {
                            industry = featuresItem.name.toString()
                        } else if (featuresItem?.type?.contains("interest", true) == true && featuresItem.isActive.equals("YES", ignoreCase = true)) {
                            interest = featuresItem.name.toString()
                        }
                    }
                }
            }

            // The same scan as the MainActivity branch, for the search screen.
            if (response != null && requireActivity() is SearchActivity) {
                val features = response.features
                if (features != null && features.isNotEmpty()) {
                    for (i in 0 until response.features.size) {
                        val featuresItem = response.features[i]
                        if (featuresItem?.type?.contains("industry", true) == true && featuresItem.isActive.equals("YES", ignoreCase = true)) {
                            industry = featuresItem.name.toString()
                        } else if (featuresItem?.type?.contains("interest", true) == true && featuresItem.isActive.equals("YES", ignoreCase = true)) {
                            interest = featuresItem.name.toString()
                        }
                    }
                }
            }
        }

        requireContext()
        // A white border of width 10 goes around the profile photo.
        layoutBottomSheetBinding.imgProfile.setBorderColor(Color.parseColor("#FFFFFF"));
        layoutBottomSheetBinding.imgProfile.borderWidth = 10;

        // The observers are registered once per instance, so setupViews can be called again without
        // duplicate binds. Their lifetime follows the sheet: an answer that lands once it is closed
        // reaches none of them.
        if (!isSpeakerObserved) {
            isSpeakerObserved = true

            // The profile's networking checks (ProfileObserver kind 1) read navigateResponse, so the
            // profile is asked for once the navigate answer has landed.
            navigationViewModel.navigateListener.observe(this) {
                // Each navigation answer, including a repeated one, sends another getPeopleDetail
                // request.
                navigateResponse = it as NavigateCallResponse?
                speakerViewModel.getPeopleDetail(attendeeId, Payload(PeopleDetailResponse()), true)
            }

            // Each profile answer replaces peopleDetailResponse and meetingResponse before
            // bindProfile runs, so setAttendanceMode and the bookmark tap see the new data.
            // Passing 1 and 1 leaves the opt-out decisions to the profile's own flags.
            speakerViewModel.speakerResponse.observe(this) {
                val response = it as PeopleDetailResponse
                peopleDetailResponse = response
                meetingResponse = response.userMeetings
                bindProfile(response, 1, 1)
            }
            // The same answer, whole: the networking checks, then the quick slots (loadMeeting).
            speakerViewModel.peopleDetailResult.observe(this, ProfileObserver(1, this))

            // Failures are observed but ignored; the sheet keeps what it already shows.
            speakerViewModel.failure.observe(this) {
            }
        }
    }

    /**
     * Runs only for hybrid events, where the IS_HYBRID preference is true (false when missing). It
     * shows the attendance row with the on-site icon and text when isOnsiteAttendee finds the
     * profile's groups on-site, and the virtual ones otherwise. A null peopleDetailResponse passes
     * null groups.
     */
    fun setAttendanceMode() {
        if (AppPrefs.getInstance(requireContext())?.getBoolean("IS_HYBRID", false) == true) {
            val isOnsite = UiUtils.isOnsiteAttendee(
                requireContext(),
                peopleDetailResponse?.userInfo?.groups
            )
            layoutBottomSheetBinding.hybridAttendeeParent.visibility = View.VISIBLE
            if (isOnsite) {
                layoutBottomSheetBinding.attendanceStatus.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_hybrid_on_site,
                    0,
                    0,
                    0
                );
                layoutBottomSheetBinding.attendanceStatus.text =
                    getString(R.string.ATTENDING_ONSITE);
            } else {
                layoutBottomSheetBinding.attendanceStatus.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_hybrid_virtual,
                    0,
                    0,
                    0
                );
                layoutBottomSheetBinding.attendanceStatus.text =
                    getString(R.string.ATTENDING_VIRTUALLY);
            }
        } else {
            layoutBottomSheetBinding.hybridAttendeeParent.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Builds the dialog, its sizing and the block observers. Every method that uses the binding or
     * the lateinit context fields depends on this running first.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        if (arguments != null) {
            // If arguments exist but hold no AttendeeId, toString turns the null into the text
            // "null".
            attendeeId = arguments?.getString("AttendeeId").toString()
        }
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet starts without dimming behind it. The profile-host branch or the state
        // callback adds dimming.
        bottomSheet.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // The layout is inflated with no parent and attached by setContentView below.
        layoutBottomSheetBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_delegate_profile,
            null,
            false
        )

        bottomSheet.setContentView(layoutBottomSheetBinding.root)

        // The behaviour belongs to the bottom sheet container that setContentView put the root
        // into, which is why the parent is used.
        bottomSheetBehavior = BottomSheetBehavior.from(layoutBottomSheetBinding.root.parent as View)

        // The notch strip starts at the _10dp height. onSlide shrinks it toward 0 as the sheet
        // expands, and for the profile host it is 0 from the start.
        val notchSize = resources.getDimension(R.dimen._10dp).toInt()
        val layootParams = layoutBottomSheetBinding.relNotch.layoutParams
        layootParams.height = notchSize
        layoutBottomSheetBinding.relNotch.layoutParams = layootParams
        // The peek height is two thirds of the screen: 2400 px gives 2400 - 2400 / 3 = 1600, and
        // with integer division 2340 gives 2340 - 780 = 1560.
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        val pageHeight = screenHeight - Resources.getSystem().displayMetrics.heightPixels / 3
        // Opened from the profile host, the sheet peeks at full screen height and starts expanded
        // and dimmed, with a back icon and no notch. It gets no state or slide callback.
        if (cameFrom == ProfileHostFragment::class.java.simpleName) {
            layoutBottomSheetBinding.ivClose.setImageResource(R.drawable.ic_back_toolbar)
            layoutBottomSheetBinding.relNotch.let { view ->
                view.layoutParams.apply { height = (notchSize * 0f).toInt() }
                    .also { view.layoutParams = it }
            }
            layoutBottomSheetBinding.relMainContent.alpha = 1f
            bottomSheetBehavior.peekHeight = screenHeight
            bottomSheet.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        } else {
            bottomSheetBehavior.peekHeight = pageHeight
        }
        // The content is never shorter than the peek height.
        layoutBottomSheetBinding.root.minimumHeight = bottomSheetBehavior.peekHeight
        if (cameFrom != ProfileHostFragment::class.java.simpleName) {
            bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheetDialogView: View, state: Int) {
                    // Dimming is on only while the sheet is fully expanded. Dragging the sheet to
                    // hidden dismisses it, but only while it is resumed.
                    if (BottomSheetBehavior.STATE_EXPANDED == state) {
                        bottomSheet.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    } else {
                        bottomSheet.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    }
                    if (BottomSheetBehavior.STATE_HIDDEN == state && isResumed) {
                        dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Offsets from collapsed (0) to expanded (1) fade the content in and shrink
                    // the notch: with notchSize 30 px at offset 0.5, alpha is 0.5 and the height
                    // is 15. Negative offsets, between hidden and collapsed, leave both unchanged.
                    if (0.0 <= slideOffset && slideOffset <= 1.0) {
                        layoutBottomSheetBinding.relMainContent.alpha = slideOffset
                        val modifiedSlideOffsest = 1 - slideOffset
                        layoutBottomSheetBinding.relNotch.let { view ->
                            view.layoutParams.apply {
                                height =
                                    (modifiedSlideOffsest * notchSize).toInt()
                            }
                                .also { view.layoutParams = it }
                        }
                    }
                }
            })
        }
        // The initial state matches the peek setup above: expanded for the profile host, collapsed
        // at two thirds of the screen otherwise.
        if (cameFrom == ProfileHostFragment::class.java.simpleName) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        // Set only here, after the views exist. bindProfile, setupViews and onClick read these
        // lateinit fields.
        activityToPass = requireActivity()
        contextToPass = requireContext()

        // Once the block request answers, the sheet closes if it is resumed.
        blockedUsersViewModel.blockUsersLiveData.observe(this) {
            if (isResumed) {
                dismiss()
            }
        }

        blockedUsersViewModel.successResponse.observe(this, ProfileObserver(0, this))

        // Block failures are ignored.
        blockedUsersViewModel.failure.observe(this) {

        }
        layoutBottomSheetBinding.frmCancel.setOnClickListener(this)
        // AnalyticsHelper is initialised with the activity and its application each time a dialog
        // is built.
        AnalyticsHelper(9).initialize(requireActivity(), requireActivity().application)
        return bottomSheet
    }

    /**
     * Before the view is destroyed, clears the disposables of the host BaseActivity's
     * userInteractionViewModel. Other hosts skip this step.
     */
    override fun onDestroyView() {
        if (activity is BaseActivity<*>) {
            (activity as BaseActivity<*>).userInteractionViewModel.disposables.clear()
        }
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onClick(view: View) {

        when (view.id) {
            // Each social frame logs the tap with its account name and then opens the stored link.
            // A missing link is passed as the text "null".
            R.id.frmFacebook -> {
                trackSocialClick(AnalyticsEnum.TorritraSocialAccountsEnum.FACEBOOK.toString())
                UiUtils.openUrl(
                    activityToPass,
                    peopleDetailResponse?.userInfo?.facebookLink.toString()
                )

            }
            R.id.frmTwitter -> {
                trackSocialClick(AnalyticsEnum.TorritraSocialAccountsEnum.TWITTER.toString())
                UiUtils.openUrl(activityToPass, peopleDetailResponse?.userInfo?.twitterLink.toString())

            }
            R.id.frmLinkedin -> {
                trackSocialClick(AnalyticsEnum.TorritraSocialAccountsEnum.LINKEDIN.toString())
                UiUtils.openUrl(
                    activityToPass,
                    peopleDetailResponse?.userInfo?.linkedinLink.toString()
                )

            }
            R.id.frmInstagram -> {
                trackSocialClick(AnalyticsEnum.TorritraSocialAccountsEnum.INSTAGRAM.toString())
                UiUtils.openUrl(
                    activityToPass,
                    peopleDetailResponse?.userInfo?.instagramLink.toString()
                )

            }
            R.id.frmWebsite -> {
                trackSocialClick(AnalyticsEnum.TorritraSocialAccountsEnum.WEBSITE.toString())
                UiUtils.openUrl(activityToPass, peopleDetailResponse?.userInfo?.website.toString())

            }
            // Close taps dismiss the sheet only while it is resumed.
            R.id.frmCancel, R.id.tvGoBack -> {
                if (isResumed) {
                    dismiss()
                }
            }
            // Opens the note sheet for this attendee as an ATTENDEE note, using the host
            // FragmentActivity's fragment manager.
            R.id.llAddNote -> {
                val d = AddNoteSheet(
                    attendeeId, NoteType.ATTENDEE.toString()
                )
                d.show((activity as FragmentActivity).supportFragmentManager, AddNoteSheet.TAG);
            }
            // Toggles the bookmark from the loaded profile's flag; before the profile arrives the
            // tap is ignored. Only adding is logged, with the source taken from cameFrom: room,
            // virtual booth, event feed, or people for any other caller. Position 0 is passed on
            // to the listener.
            R.id.linBookmark -> {
                if (peopleDetailResponse != null) {
                    if (peopleDetailResponse?.userInfo?.isBookmark!!) {
                        removeBookmark(attendeeId, false, 0);
                    } else {
                        val bundle = Bundle()
                        val sourcejson = JSONObject()
                        sourcejson.put("recipient attendee id", attendeeId)
                        sourcejson.put("recipient attendee name", attendeeName)
                        sourcejson.put("type", "attendee")
                        if (cameFrom == RoomFragment::class.java.simpleName) {
                            sourcejson.put("source", "room")
                        } else if (cameFrom == VirtualBoothFragment::class.java.simpleName) {
                            sourcejson.put("source", "virtual booth")
                        } else if (cameFrom == EventFeedFragment::class.java.simpleName) {
                            sourcejson.put("source", "event feed")
                        } else {
                            sourcejson.put("source", "people")
                        }
                        AnalyticsHelper(9).logEvent(
                            requireActivity(), AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                            "bookmark people", PeopleProfileSheet::class.java.simpleName, bundle, sourcejson
                        )
                        addBookmark(attendeeId, false, 0);
                    }
                }
            }
            // Starts a new chat with this attendee: empty CHAT_ID, the attendee id as TARGET_ID
            // and the trimmed first and last name as CHAT_NAME.
            R.id.linChat -> {
                val intent = Intent(context, NewChatActivity::class.java)
                intent.putExtra("IsFromChatMessages", true);
                intent.putExtra("CHAT_ID", "");
                intent.putExtra("TARGET_ID", attendeeId);
                intent.putExtra(
                    "CHAT_NAME",
                    (peopleDetailResponse?.userInfo?.firstName + " " + (peopleDetailResponse?.userInfo?.lastName ?: ""))
                        .trim()
                );
                context?.startActivity(intent)
            }
            // Needs meetingResponse. The button is disabled for 200 ms after the schedule sheet
            // opens, so a quick second tap cannot open another one.
            R.id.relTapToScheduleMeet -> {
                if (meetingResponse != null) {
                    val dialogFragment = ScheduleMeetingSheet(
                        meetingResponse!!, null, attendeeName ?: "", attendeeUserId ?: "", isMeetingAllowed, cameFrom
                    )
                    dialogFragment.show(
                        (activity as FragmentActivity).supportFragmentManager, ScheduleMeetingSheet.TAG
                    )
                    layoutBottomSheetBinding.relTapToScheduleMeet.isEnabled = false
                    Handler(Looper.getMainLooper()).postDelayed({
                        layoutBottomSheetBinding.relTapToScheduleMeet.isEnabled = true
                    }, 200L)
                }
            }
            // Logs the more-options tap and opens a popup under the icon with the report and block
            // rows.
            R.id.ivReportOption -> {
                val anchor = layoutBottomSheetBinding.ivReportOption
                val bundle = Bundle()
                val jsonObject = JSONObject()
                jsonObject.put("people type", peopleType)
                AnalyticsHelper(9).logEvent(
                    requireActivity(), AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                    "click more option on people profile", PeopleProfileSheet::class.java.simpleName, bundle, jsonObject
                )
                val binding = AttachmentPopupBinding.inflate(layoutInflater)
                // -2 for width and height is ViewGroup.LayoutParams.WRAP_CONTENT, and true makes
                // the popup focusable.
                val window = PopupWindow(
                    binding.root,
                    -2,
                    -2, true
                )
                window.showAsDropDown(anchor)

                binding.tvReport.text = getString(R.string.REPORT_USER);

                binding.ivReport.visibility = View.VISIBLE;
                binding.ivBlock.visibility = View.VISIBLE;
                binding.llBlock.visibility = View.VISIBLE;
                binding.ivReport.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.ic_user_report
                    )
                );
                binding.ivBlock.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        R.drawable.ic_block_user
                    )
                );

                // The report row is handed to PopupItemClickListener together with the popup
                // window, this sheet and 0.
                binding.llReport.setOnClickListener(PopupItemClickListener(window, this, 0));
                // Blocking asks for confirmation first. The ConfirmationBottomSheet calls
                // onConfirmClick or onCancelClick on this sheet, and the popup closes when the
                // confirmation opens.
                binding.llBlock.setOnClickListener {
                    blockDialog = ConfirmationBottomSheet(
                        this, getString(R.string.BLOCK_USER_TITLE),
                        getString(R.string.BLOCK_CONFIRMATION),
                        getString(R.string.CANCEL_CAPS),
                        getString(R.string.BLOCK_USER_CAPS)
                    )
                    blockDialog!!.show(
                        requireActivity().supportFragmentManager,
                        ConfirmationBottomSheet.TAG
                    )
                    window.dismiss()
                };
            }
            // Logs the redirect and opens the list of blocked users.
            R.id.tvViewBlockedUsers -> {
                val bundle = Bundle()
                val jsonObject = JSONObject()
                jsonObject.put("source", "block confirmation redirect")
                AnalyticsHelper(9).logEvent(
                    requireActivity(), AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                    "view blocked users", PeopleProfileSheet::class.java.simpleName, bundle, jsonObject
                )
                startActivity(
                    Intent(
                        requireActivity(),
                        BlockedUsersActivity::class.java
                    )
                )
            }
        }
    }

    /**
     * Each time the sheet starts, it asks whether this attendee is blocked and registers with
     * EventBus. The registration is paired with unregister in onStop.
     */
    override fun onStart() {
        super.onStart()
        blockedUsersViewModel.checkBlockedUser(attendeeId)
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {

    }

    /**
     * Receives the position given to addBookmark or removeBookmark and the new bookmark state.
     */
    interface ActionListener {
        fun onBookmarkChanged(position: Int, isBookmarked: Boolean)
    }

    /** The name some callers give ActionListener; their onActionSelected hears the bookmark changes. */
    interface ProfileActionListener : ActionListener {
        /**
         * The default onBookmarkChanged passes the position as action and the bookmark state as
         * isSelected, so implementers write only this method.
         */
        fun onActionSelected(action: Int, isSelected: Boolean)

        override fun onBookmarkChanged(position: Int, isBookmarked: Boolean) = onActionSelected(position, isBookmarked)
    }

    /**
     * TAG is the simple class name; getTag returns the same string.
     */
    companion object {
        @JvmField val TAG: String = PeopleProfileSheet::class.java.simpleName
        fun getTag(): String = TAG
    }

    /**
     * When invoked, each provider returns the viewModelStore of the owner its producer yields.
     * Extending Lambda with arity 0 makes it usable as a Kotlin function value.
     */
    class ViewModelStoreProviderFirst(private val ownerProducer: () -> ViewModelStoreOwner) : Lambda<ViewModelStore?>(0),
        Function0<ViewModelStore?> {
        override fun invoke(): ViewModelStore {
            return ownerProducer().viewModelStore
        }
    }

    /**
     * Same as ViewModelStoreProviderFirst.
     */
    class ViewModelStoreProviderSecond(private val ownerProducer: () -> ViewModelStoreOwner) : Lambda<ViewModelStore?>(0),
        Function0<ViewModelStore?> {
        override fun invoke(): ViewModelStore {
            return ownerProducer().viewModelStore
        }
    }

    /**
     * Same as ViewModelStoreProviderFirst.
     */
    class ViewModelStoreProviderThird(private val ownerProducer: () -> ViewModelStoreOwner) : Lambda<ViewModelStore?>(0),
        Function0<ViewModelStore?> {
        override fun invoke(): ViewModelStore {
            return ownerProducer().viewModelStore
        }
    }

    /**
     * Same as ViewModelStoreProviderFirst.
     */
    class ViewModelStoreProviderFourth(private val ownerProducer: () -> ViewModelStoreOwner) : Lambda<ViewModelStore?>(0),
        Function0<ViewModelStore?> {
        override fun invoke(): ViewModelStore {
            return ownerProducer().viewModelStore
        }
    }

    /**
     * Same as ViewModelStoreProviderFirst.
     */
    class ViewModelStoreProviderFifth(private val ownerProducer: () -> ViewModelStoreOwner) : Lambda<ViewModelStore?>(0),
        Function0<ViewModelStore?> {
        override fun invoke(): ViewModelStore {
            return ownerProducer().viewModelStore
        }
    }

    /** The screen told of bookmark changes made here ("BOOKMARK_ADDED" / "BOOKMARK_REMOVED"). */
    fun setOptionsItemClickListener(listener: ViewHelper?) {
        helper = listener
    }
}
