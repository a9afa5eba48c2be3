/*
 * Routes LiveData emissions to the fragment that created the observer. Each secondary constructor
 * tags its fragment with a fixed integer kind, and onChanged switches on that kind, casts the
 * owner and the emission back to the expected types, and then updates that fragment's views,
 * lists, paging counters, shared CommonUtils fields or navigation. An emission is a CommonResponse
 * wrapper (error or success.data), a bare Error, or a specific response model, depending on the
 * branch. Several branches write fragment state, such as totalPages, hasMorePages, profileData and
 * adapter lists, that the fragment's own loading code then reads. The DorteRexFragment branch also
 * attaches a second observer to boothUpdateResponse.
 */
package app.tortetia

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.torritra.common.AppFragmentState
import com.torritra.exin2022.R
import com.torritra.models.common.CommonResponse
import com.torritra.models.contest.ContestListItem
import com.torritra.models.contest.ContestResponse
import com.torritra.models.contest.ResponseContestItem
import com.torritra.models.error.Error
import com.torritra.models.onboarding.CountryState
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.profile.BookmarkListResponse
import com.torritra.models.profile.BriefcaseNoteResponse
import com.torritra.models.profile.ExhibitorItem
import com.torritra.models.profile.WebSettings
import com.torritra.models.dorteRex.ExhibitorListResponse
import com.torritra.models.dorteRex.ExhibitorRemoveBookmarkResponse
import com.torritra.models.dorteRex.ExhibitorsItem
import com.torritra.ui.activity.ContestNavigationActivity
import com.torritra.ui.activity.weldetec.WeldeTecActivity
import java.io.Serializable
import app.observers.BaseActivity
import contest.ui.ContestJoinAdapter
import weldetec.AddProductImageFragment
import weldetec.ExhibitorBrochureFragment
import weldetec.WeldeTecAddVideoFragment
import weldetec.WeldeTecProductFragment
import weldetec.WeldeTecProductVideosFragment
import weldetec.ExhibitorInfoFragment
import weldetec.ExhibitorSocialLinksFragment
import app.profile.BookMarksBoothTabFragment as BookmarksBoothTabFragment
import app.profile.BookmarksDelegateFragment
import app.profile.FileAndDocumentsFragment
import app.profile.InterestsFragment
import app.profile.LookingForFragment
import app.profile.NotesFragment
import app.profile.NotificationsSettingsFragment
import app.profile.PersonalInfoFragment
import app.profile.SettingsGeneralTabFragment
import app.profile.SocialLinksFragment
import app.sponsor.MarginPageTransformer as ContestPageTransformer
import app.ui.AppPrefs
import app.ui.CommonUtils2 as CommonUtils
import dorterex.ExhibitorTeamMemberFragment
import dorterex.DorteRexFragment
import dorterex.ExhibitorItemObserver as DorteRexObserver

/**
 * kind selects the branch in onChanged, and owner is the fragment that branch casts back to. The
 * constructor is private, so both values can only come from the typed secondary constructors
 * below, and each kind therefore always arrives with the fragment type its branch expects.
 */
class ResponseObserver private constructor(val kind: Int, val owner: Any) : Observer<Any?> {
    /**
     * The 21 constructors use each kind from 0 to 20 exactly once, but they are not declared in
     * numeric order. A new fragment type needs an unused number here and a matching branch in
     * onChanged.
     */
    constructor(owner: ContestTabsFragment) : this(0, owner) {
    }

    constructor(owner: CreateContestFragment) : this(1, owner) {
    }

    constructor(owner: ExhibitorBrochureFragment) : this(4, owner) {
    }

    constructor(owner: AddProductImageFragment) : this(2, owner) {
    }

    constructor(owner: ExhibitorInfoFragment) : this(5, owner) {
    }

    constructor(owner: WeldeTecAddVideoFragment) : this(3, owner) {
    }

    constructor(owner: WeldeTecProductFragment) : this(6, owner) {
    }

    constructor(owner: WeldeTecProductVideosFragment) : this(7, owner) {
    }

    constructor(owner: ExhibitorSocialLinksFragment) : this(8, owner) {
    }

    constructor(owner: BookmarksBoothTabFragment) : this(9, owner) {
    }

    constructor(owner: BookmarksDelegateFragment) : this(10, owner) {
    }

    constructor(owner: SettingsGeneralTabFragment) : this(16, owner) {
    }

    constructor(owner: NotificationsSettingsFragment) : this(17, owner) {
    }

    constructor(owner: PersonalInfoFragment) : this(15, owner) {
    }

    constructor(owner: SocialLinksFragment) : this(18, owner) {
    }

    constructor(owner: InterestsFragment) : this(12, owner) {
    }

    constructor(owner: FileAndDocumentsFragment) : this(11, owner) {
    }

    constructor(owner: LookingForFragment) : this(13, owner) {
    }

    constructor(owner: NotesFragment) : this(14, owner) {
    }

    constructor(owner: DorteRexFragment) : this(19, owner) {
    }

    constructor(owner: ExhibitorTeamMemberFragment) : this(20, owner) {
    }


    /**
     * Runs once for each emission. Branches that cast with a non-nullable type, such as as
     * CommonResponse<*>, need a non-null emission of exactly that type, or the cast throws before
     * any view changes. The nullable casts (as Error?, as CommonResponse<*>?, as WebSettings?)
     * accept null.
     */
    override fun onChanged(response: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 builds the contest pager only when success.data is a ContestResponse with
                // a non-empty list. An error goes to showApiError, and a null ContestResponse
                // leaves the views unchanged.
                with(owner as ContestTabsFragment) {
                    response as CommonResponse<*>
                    if (response.error == null) {
                        val contestResponse = response.success?.data as ContestResponse?
                        if (contestResponse != null) {
                            val list = contestResponse.list
                            if (!list.isNullOrEmpty()) {
                                binding.contestLayout.visibility = View.VISIBLE
                                // The runtime list must be an ArrayList for this cast to succeed;
                                // any other List implementation throws here.
                                val itemDataList = list as ArrayList<ContestListItem>
                                // A new adapter is created and attached on every emission, so a
                                // repeated emission replaces the pager contents instead of
                                // appending to them.
                                val adapter = ContestJoinAdapter(
                                    requireActivity(),
                                    requireContext()
                                )
                                binding.contestViewPager.adapter = adapter
                                binding.contestViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                                // ViewPager2 keeps three pages created on each side of the current
                                // page.
                                binding.contestViewPager.offscreenPageLimit = 3
                                // Items are added after the adapter is attached, directly into the
                                // adapter's own list.
                                adapter.list.addAll(itemDataList)

                                // Both dimensions are read as whole pixels and converted to Float.
                                // They go to the transformer together with the fragment itself as
                                // its third argument.
                                val pageMargin = resources.getDimensionPixelOffset(R.dimen.pageMargin).toFloat()
                                val offset = resources.getDimensionPixelOffset(R.dimen.offset).toFloat()

                                binding.contestViewPager.setPageTransformer(
                                    ContestPageTransformer(
                                        offset,
                                        pageMargin,
                                        this
                                    )
                                )
                            } else {
                                // An empty or null list hides the whole contest area.
                                binding.contestLayout.visibility = View.GONE
                            }
                        }
                    } else {
                        CommonUtils.showApiError(
                            requireActivity(),
                            response.error,
                            response.error.message.toString()
                        )
                    }

                }
            }
            1 -> {
                // Kind 1 handles the result of creating a contest item. Nothing happens unless
                // success and its data are both present.
                with(owner as CreateContestFragment) {
                    response as CommonResponse<*>
                    if (response.error == null) {
                        if (response.success != null) {
                            val contestResponseItem = response.success?.data as ResponseContestItem?
                            if (contestResponseItem != null) {
                                // The String?.equals extension returns false for a null code, so a
                                // missing code takes the broadcast path. With this code, the input
                                // is cleared and the hosting activity finishes, with no broadcast
                                // and no back navigation.
                                if(response.success?.code.equals("WAIT_MODERATOR_APPROVE")){
                                    val message = response.success?.message.toString()
                                    if(message.isNotEmpty()) Toast.makeText(requireActivity(),message,Toast.LENGTH_SHORT).show()
                                    binding?.contestInput?.setText("")
                                    this.requireActivity().finish()
                                }else{
                                    // The created data is broadcast under the fixed action with
                                    // the extra key CreateFeedData, so the data object must be
                                    // Serializable. After that, the host is cast to
                                    // ContestNavigationActivity and navigates back with true.
                                    val intent = Intent()
                                    with(intent) {
                                        action = "com.example.ACTION_SOMETHING"
                                        putExtra("CreateFeedData", response.success!!.data as Serializable)
                                    }
                                    hostActivity?.sendBroadcast(intent)
                                    (hostActivity as ContestNavigationActivity).navigator?.navigateBack(true)
                                }
                            }
                        }
                    } else {
                        CommonUtils.showApiError(
                            requireActivity(),
                            response.error,
                            response.error.message.toString()
                        )
                    }

                }
            }
            2 -> {
                // Kind 2 runs after a product image request. On success it first resets the shared
                // pendingProductImage value, then reopens the exhibitor central screen with
                // EC_NAVIGATION_PAGE set to 3, using hostActivity as the WeldeTecActivity.
                with(owner as AddProductImageFragment) {
                    response as CommonResponse<*>
                    if (response.error == null) {
                        CommonUtils.pendingProductImage = ""
                        val bundle = Bundle()
                        bundle.putInt(
                            "EC_NAVIGATION_PAGE",
                            3
                        )
                        ((hostActivity as WeldeTecActivity).navigator)?.navigateTo(
                            AppFragmentState.EXHIBITOR_CENTRAL,
                            bundle,
                            isAdd = false
                        )
                    } else {
                        CommonUtils.showApiError(
                            requireActivity(),
                            response.error,
                            response.error.message.toString()
                        )
                    }

                }
            }
            3 -> {
                // Kind 3 follows the same success pattern as kind 2, but it uses page 4 and
                // reaches the navigator through activityToPass instead of hostActivity.
                with(owner as WeldeTecAddVideoFragment) {
                    response as CommonResponse<*>
                    if (response.error == null) {
                        val bundle = Bundle()
                        bundle.putInt(
                            "EC_NAVIGATION_PAGE",
                            4
                        )
                        ((activityToPass as WeldeTecActivity).navigator)?.navigateTo(
                            AppFragmentState.EXHIBITOR_CENTRAL,
                            bundle,
                            isAdd = false
                        )
                    } else {
                        CommonUtils.showApiError(
                            requireActivity(),
                            response.error,
                            response.error.message.toString()
                        )
                    }

                }
            }
            4 -> {
                // Kind 4 receives a bare Error, and a null emission means nothing to report. The
                // upload button is enabled again before the error is shown, and an empty string is
                // passed as the message text.
                with(owner as ExhibitorBrochureFragment) {
                    response as Error?
                    if (response != null) {
                        binding.uploadButton.isEnabled = true
                        CommonUtils.showApiError(
                            requireActivity(),
                            response,
                            ""
                        )
                    }
                }
            }
            5 -> {
                // Kind 5 clears both the pending exhibitor logo and the pending cover in
                // CommonUtils on success, then navigates to page 1 of the exhibitor central
                // screen.
                with(owner as ExhibitorInfoFragment) {
                    response as CommonResponse<*>
                    if (response.error == null) {
                        CommonUtils.pendingExhibitorLogo = ""
                        CommonUtils.pendingExhibitorCover = ""
                        val bundle = Bundle()
                        bundle.putInt(
                            "EC_NAVIGATION_PAGE",
                            1
                        )
                        ((activityToPass as WeldeTecActivity).navigator)?.navigateTo(
                            AppFragmentState.EXHIBITOR_CENTRAL,
                            bundle,
                            isAdd = false
                        )
                    } else {
                        CommonUtils.showApiError(
                            requireActivity(),
                            response.error,
                            response.error.message.toString()
                        )
                    }

                }
            }
            6 -> {
                // Kinds 6, 7 and 8 share one pattern: the emission is an Error, only a non-null
                // one is shown through showApiError, and the message text is empty.
                with(owner as WeldeTecProductFragment) {
                    response as Error?
                    if (response != null) {
                        CommonUtils.showApiError(
                            requireActivity(),
                            response,
                            ""
                        )
                    }
                }
            }
            7 -> {
                with(owner as WeldeTecProductVideosFragment) {
                    response as Error?
                    if (response != null) {
                        CommonUtils.showApiError(
                            requireActivity(),
                            response,
                            ""
                        )
                    }
                }
            }
            8 -> {
                with(owner as ExhibitorSocialLinksFragment) {
                    response as Error?
                    if (response != null) {
                        CommonUtils.showApiError(
                            requireActivity(),
                            response,
                            ""
                        )
                    }
                }
            }
            9 -> {
                // Kind 9 removes the bookmark whose id matches moduleId in the removal response.
                // It acts only when error is null and success is present, and a null emission
                // fails that check. Ids are compared as strings, so an id of 42 matches moduleId
                // "42".
                with(owner as BookmarksBoothTabFragment) {
                    response as CommonResponse<*>?
                    if (response?.error == null && response?.success != null) {
                        // stays at -1 when no item matches
                        var removeIndex = -1
                        // If no item's id matches moduleId, nothing is removed.
                        for ((index, item) in bookmarkList.withIndex()) {
                            //we need to remove the item
                            if ((item as ExhibitorItem?)?.id.toString() == (response.success?.data as ExhibitorRemoveBookmarkResponse?)?.moduleId) {
                                removeIndex = index
                                // Stops at the first match, so only one entry is removed even when
                                // several entries share the id.
                                break
                            }
                        }
                        if (removeIndex >= 0) {
                            // The list shrinks before notifyItemRemoved is called, so the adapter
                            // sees the new size with the row gone at removeIndex.
                            bookmarkList.removeAt(removeIndex)
                            binding.bookmarkRecyclerView?.adapter?.notifyItemRemoved(removeIndex)
                        }
                        // Runs even when no item was removed, so the empty state always follows
                        // the current list size.
                        updateEmptyView()
                    }

                }
            }
            10 -> {
                // Kind 10 receives one page of bookmarks. The refresh spinner stops on every
                // emission. Only page 1 sets totalPages (0 when the response is null) and hides
                // the shimmer, while later pages only append.
                with(owner as BookmarksDelegateFragment) {
                    response as BookmarkListResponse?
                    binding.swipeRefreshLayout.isRefreshing = false
                    if (currentPage == 1) {
                        totalPages = response?.totalPages ?: 0
                        binding.bookmarkRecyclerView.hideShimmerAdapter()
                    }
                    // Results are appended to the list matching bookmarkType. Any other type
                    // changes neither list, and a null response appends an empty list but still
                    // calls the adapter setter.
                    when (bookmarkType) {
                        "ATTENDEE" -> {
                            attendeeList.addAll(response?.attendee ?: listOf())
                            setAttendeeAdapter()
                        }
                        "SPEAKER" -> {
                            speakerList.addAll(response?.speaker ?: listOf())
                            setSpeakerAdapter()
                        }
                    }
                    // Runs after the setter, so whichever adapter is now attached redraws all of
                    // its rows.
                    binding.bookmarkRecyclerView?.adapter?.notifyDataSetChanged()
                }
            }
            11 -> {
                // Kind 11 shows a non-null Error with empty text. A null emission does nothing.
                with(owner as FileAndDocumentsFragment) {
                    response as Error?
                    if (response != null) {
                        CommonUtils.showApiError(
                            requireActivity(),
                            response,
                            ""
                        )
                    }
                }
            }
            12 -> {
                // Kind 12 handles the result of saving interests.
                with(owner as InterestsFragment) {
                    response as CommonResponse<*>?
                    setButtonEnabled(binding.saveButton, false)
                    if (response?.error != null) {
                        // An error takes priority. A null response shows nothing.
                        CommonUtils.showApiError(
                            requireActivity(),
                            response.error,
                            ""
                        )
                    } else if (response != null) {
                        // On success, shows the updated message for 3000 (the last argument),
                        // anchored to the activity's decor view.
                        CommonUtils.showSnackBar(
                            requireActivity(),
                            getString(R.string.UPDATED_SUCCESSFULY_MSG),
                            requireActivity().window.decorView as ViewGroup,
                            3000
                        )
                    }
                }
            }
            13 -> {
                // Kind 13 makes the save button visible before the error check, so the button
                // appears even when the request failed.
                with(owner as LookingForFragment) {
                    response as CommonResponse<*>
                    binding.saveButton.visibility = View.VISIBLE
                    if (response.error == null) {
                        // Replaces profileSettings on success. A null success or null data sets it
                        // to null and leaves both inputs untouched.
                        profileSettings = response.success?.data as ProfileSettingResponse?
                        profileSettings?.let {
                            val lookingForVal = it.lookingfor
                            val letsConnectOVal = profileSettings?.offering
                            binding.lookingForInput.setText(lookingForVal)
                            binding.offeringInput.setText(letsConnectOVal)
                        }
                    } else {
                        CommonUtils.showApiError(
                            requireActivity(),
                            response.error,
                            ""
                        )
                    }

                }
            }
            14 -> {
                // Kind 14 appends the notes from this response. A null response or an empty list
                // adds nothing, and the shimmer and spinner stop either way.
                with(owner as NotesFragment) {
                    response as BriefcaseNoteResponse?
                    binding.notesRecyclerView.hideShimmerAdapter()
                    binding.swipeRefreshLayout.isRefreshing = false
                    response?.list?.takeIf { it.isNotEmpty() }?.let {
                        noteList.addAll(it)
                    }
                    // The empty screen's image, title and blank subtitle are set on every
                    // emission, even when they stay hidden.
                    val emptyScreen = binding.emptyScreen
                    val emptyText = getString(R.string.EMPTY_NOTES_TEXT)
                    emptyScreen.emptyImage.setImageResource(R.drawable.ic_empty_note)
                    emptyScreen.emptyTitle.text = emptyText
                    emptyScreen.emptySubtitle.text = ""
                    // Visibility depends on the accumulated noteList, not on this response. Notes
                    // loaded earlier keep the list visible when a later response is empty.
                    if (noteList.isEmpty()) {
                        binding.emptyView.visibility = View.VISIBLE
                        binding.notesRecyclerView.visibility = View.GONE
                    } else {
                        binding.emptyView.visibility = View.GONE
                        binding.notesRecyclerView.visibility = View.VISIBLE
                    }
                    binding.notesRecyclerView.adapter?.notifyDataSetChanged()
                }
            }
            15 -> {
                // Kind 15 loads the personal profile. The loader is hidden first, whatever the
                // outcome, but only when the activity is a BaseActivity.
                with(owner as PersonalInfoFragment) {
                    response as CommonResponse<*>
                    (activity as? BaseActivity<*>)?.hideLoader()
                    if (response.error == null) {
                        binding.saveButton.visibility = View.VISIBLE
                        // The defaults are true for showing industries and "YES" for requiring
                        // them. If AppPrefs.getInstance returns null, isShowIndustries is null,
                        // the == true test fails, and the section is hidden.
                        val isShowIndustries =
                            AppPrefs.getInstance(requireContext())
                                ?.getBoolean("IS_SHOW_INDUSTRIES", true)
                        val indReqVal =
                            AppPrefs.getInstance(requireContext())
                                ?.getString("IS_INDUSTRIES_REQUIRED", "YES")
                        if (isShowIndustries == true) {
                            binding.industryLayout.visibility = View.VISIBLE
                            if (activity is BaseActivity<*>) {
                                val indLabel = AppPrefs.getInstance(activity as BaseActivity<*>)
                                    ?.getString(
                                        "INDUSTRY_LABEL",
                                        getString(R.string.INDUSTRY)
                                    )
                                // The comparison ignores case. For example, a label of "Industry"
                                // with a stored value of "yes" gives "Industry*". A null indReqVal
                                // gives no star.
                                if (indReqVal?.equals("YES", true) == true) {
                                    binding.industryLabel.text = indLabel + "*"
                                } else {
                                    binding.industryLabel.text = indLabel
                                }
                                //setting industry error string
                                binding.industryError.text =
                                    getString(R.string.EDIT_PROFILE_ERROR_PREFIX, indLabel)
                            }

                        } else {
                            binding.industryLayout.visibility = View.GONE
                        }
                        //getting the response in the profiledata for edittext
                        profileData = response.success?.data as ProfileSettingResponse?
                        profileData?.run {
                            //setting the data in my profile screen
                            setProfileData()
                            setupInputFields()
                            //getting and setting profile picture
                            val profilePicData = profileData?.profilePictures?.thumb
                            loadProfileImage(
                                binding.imgProfile, profilePicData,
                                profileData?.firstName ?: ""
                            )


                            //updating industry value
                            binding.industryInput.setText(
                                profileData?.industry ?: ""
                            )

                            //getting the country unit data and matching it with the API value
                            val countryJson = requireActivity().application.assets.open("country_state_name.json")
                                .bufferedReader().use {
                                    it.readText()
                                }
                            Gson().fromJson(
                                countryJson,
                                CountryState::class.java
                            )?.let { list ->
                                if (!list.countryState.isNullOrEmpty() && !profileData?.country.isNullOrEmpty()) {
                                    // singleOrNull returns null when no entry matches or when more
                                    // than one entry matches, and the name comparison ignores
                                    // case. When either the parsed list or the profile country is
                                    // empty, selectedCountry keeps its previous value.
                                    selectedCountry = list.countryState.singleOrNull { item ->
                                        !item.countryName.isNullOrEmpty() && item.countryName.equals(
                                            profileData?.country,
                                            true
                                        )
                                    }
                                }
                            }
                            //userprofileFields
                            setUserProfileFields(profileData?.userProfileFields)
                        }
                    } else {
                        CommonUtils.showApiError(
                            requireActivity(),
                            response.error,
                            ""
                        )
                    }

                }
            }
            16 -> {
                with(owner as SettingsGeneralTabFragment) {
                    response as Error?
                    if (response != null) {
                        CommonUtils.showApiError(
                            requireActivity(),
                            response,
                            ""
                        )
                    }
                }
            }
            17 -> {
                // Kind 17 applies notification settings. A null response or a missing DESKTOP or
                // EMAIL part leaves the checkboxes checked (default true) and the disable switches
                // off (default false).
                with(owner as NotificationsSettingsFragment) {
                    response as WebSettings?
                    binding.pushFromOrganiserCheckBox.isChecked = response?.DESKTOP?.pushFromOrganiser ?: true
                    binding.newPostActivityCheckBox.isChecked = response?.DESKTOP?.newPostActivity ?: true
                    binding.desktopDisableSwitch.isChecked =
                        response?.DESKTOP?.isDisabled ?: false
                    binding.emailDisableSwitch.isChecked = response?.EMAIL?.isDisabled ?: false

                    // Each organiser setting can reveal at most one desktop checkbox and one email
                    // checkbox, chosen by communityFunctionalityTypeId. Ids without a case reveal
                    // nothing, and this branch never hides a checkbox.
                    response?.organiserSetting?.run {
                        forEach {
                            //desktop checking
                            if (it?.isDesktop == 1) {
                                when (it.communityFunctionalityTypeId) {
                                    1 -> {
                                        binding.desktopProfileViewCheckBox.visibility = View.VISIBLE
                                        binding.desktopProfileViewCheckBox.isChecked = response?.DESKTOP?.newProfileView ?: true
                                    }
                                    2 -> {
                                        binding.desktopChatCheckBox.visibility = View.VISIBLE
                                        binding.desktopChatCheckBox.isChecked = response?.DESKTOP?.newChat ?: true
                                    }
                                    5 -> {
                                        binding.desktopPostCheckBox.visibility = View.VISIBLE
                                        binding.desktopPostCheckBox.isChecked = response?.DESKTOP?.newPost ?: true
                                    }
                                    6 -> {
                                        binding.desktopPollCheckBox.visibility = View.VISIBLE
                                        binding.desktopPollCheckBox.isChecked = response?.DESKTOP?.newPoll ?: true
                                    }

                                    40 -> {
                                        binding.desktopMeetingCheckBox.visibility = View.VISIBLE
                                        binding.desktopMeetingCheckBox.isChecked = response?.DESKTOP?.newMeeting ?: true
                                    }
                                    42 -> {
                                        binding.scheduleReminderCheckBox.visibility = View.VISIBLE
                                        binding.scheduleReminderCheckBox.isChecked = response?.DESKTOP?.scheduleReminder
                                            ?: true
                                    }
                                }
                            }

                            //email checking
                            if (it?.isEmail == 1) {
                                when (it.communityFunctionalityTypeId) {
                                    1 -> {
                                        binding.emailProfileViewCheckBox.visibility = View.VISIBLE
                                        binding.emailProfileViewCheckBox.isChecked =
                                            response?.EMAIL?.newProfileView ?: true
                                    }
                                    2 -> {
                                        binding.emailChatCheckBox.visibility = View.VISIBLE
                                        binding.emailChatCheckBox.isChecked =
                                            response?.EMAIL?.newChat ?: true
                                    }
                                    4 -> {
                                        binding.emailMeetingCheckBox.visibility = View.VISIBLE
                                        binding.emailMeetingCheckBox.isChecked =
                                            response?.EMAIL?.newMeeting ?: true
                                    }
                                }
                            }
                        }
                    }


                }
            }
            18 -> {
                // Kind 18 passes the emission to showApiError unchanged, with no null check before
                // the call.
                with(owner as SocialLinksFragment) {
                    response as Error?
                    CommonUtils.showApiError(
                        requireActivity(),
                        response,
                        ""
                    )
                }
            }
            19 -> {
                // Kind 19 receives one page of exhibitors. isLoading is cleared on every emission,
                // including error and null ones.
                with(owner as DorteRexFragment) {
                    response as CommonResponse<*>?
                    isLoading = false
                    if (response?.error == null) {
                        // The fragment's exhibitorList is emptied on every emission without an
                        // error, before the success data is even checked.
                        exhibitorList.clear()
                        if (response?.success != null) {
                            val dataResponse = response.success?.data as ExhibitorListResponse?
                            if (dataResponse != null) {
                                totalPages = dataResponse.totalPages ?: 0
                                // pageExhibitors is a fresh list on each emission and holds only
                                // this page's exhibitors. The casts below require exhibitors to be
                                // a non-null ArrayList.
                                pageExhibitors = ArrayList()
                                fragmentDorteRexBinding.emptyLayout.visibility = View.GONE
                                fragmentDorteRexBinding.boothRecyclerView.visibility = View.VISIBLE
                                // Page 0 replaces the adapter's items, and any later page appends
                                // to them.
                                if (currentPage == 0) {
                                    fragmentDorteRexBinding.boothRecyclerView.hideShimmerAdapter()
                                    pageExhibitors?.clear()
                                    pageExhibitors?.addAll(dataResponse.exhibitors as ArrayList<ExhibitorsItem>)
                                    when (pageExhibitors?.size) {
                                        // An empty first page shows the empty layout with its
                                        // image and hides the recycler.
                                        null, 0 -> {
                                            fragmentDorteRexBinding.emptyLayout.visibility = View.VISIBLE
                                            fragmentDorteRexBinding.boothRecyclerView.visibility = View.GONE
                                            fragmentDorteRexBinding.emptyImage.setImageDrawable(
                                                ResourcesCompat.getDrawable(
                                                    resources, R.drawable.ic_empty_vb,
                                                    activityToPass.theme
                                                )
                                            )
                                        }
                                        else -> {
                                            // Maps booth sizes to view types: "LARGE" becomes 1,
                                            // "MEDIUM" becomes 2, and anything else, including
                                            // null, becomes 3.
                                            for (i in pageExhibitors!!.indices) {
                                                when (pageExhibitors?.get(i)?.boothSize) {
                                                    "LARGE" -> pageExhibitors?.get(i)?.viewType = 1
                                                    "MEDIUM" -> pageExhibitors?.get(i)?.viewType = 2
                                                    else -> pageExhibitors?.get(i)?.viewType = 3
                                                }
                                            }
                                            dorteRexAdapter?.apply {
                                                val boothList = pageExhibitors ?: ArrayList()
                                                items.clear()
                                                items.addAll(boothList)
                                                notifyDataSetChanged()
                                            }
                                        }
                                    }
                                } else {
                                    pageExhibitors?.clear()
                                    pageExhibitors?.addAll(dataResponse.exhibitors as ArrayList<ExhibitorsItem>)
                                    for (i in pageExhibitors?.indices ?: listOf()) {
                                        when (pageExhibitors?.get(i)?.boothSize) {
                                            "LARGE" -> pageExhibitors?.get(i)?.viewType = 1
                                            "MEDIUM" -> pageExhibitors?.get(i)?.viewType = 2
                                            else -> pageExhibitors?.get(i)?.viewType = 3
                                        }
                                    }
                                    dorteRexAdapter?.apply {
                                        val boothList = pageExhibitors ?: ArrayList()
                                        items.addAll(boothList)
                                        // The two arguments cover the appended range. For example,
                                        // with 10 items before and 5 new ones, items.size is 15
                                        // after addAll, so this passes 10 and 5.
                                        notifyItemRangeInserted(items.size - boothList.size, boothList.size)
                                    }
                                }

                                // For example, with totalPages 3, currentPage 3 sets hasMorePages
                                // to false, while currentPage 2 leaves it unchanged. This branch
                                // never sets it back to true.
                                if (currentPage >= totalPages) {
                                    hasMorePages = false
                                }

                            }else{
                                CommonUtils.showApiError(
                                    requireActivity(),
                                    response?.error,
                                    (response?.error as Error?)?.message.toString()
                                )
                            }
                        }else{
                            CommonUtils.showApiError(
                                requireActivity(),
                                response?.error,
                                (response?.error as Error?)?.message.toString()
                            )
                        }
                    }
                    // This runs on every emission, error paths included, and attaches a
                    // DorteRexObserver to boothUpdateResponse for the view lifecycle when it
                    // has no observer yet.
                    if (!viewModel.boothUpdateResponse.hasObservers()) {
                        // The observer is bound to viewLifecycleOwner, so LiveData removes it when
                        // the view is destroyed. hasObservers is then false again, and the next
                        // emission attaches a new one.
                        viewModel.boothUpdateResponse.observe(viewLifecycleOwner, DorteRexObserver(this, 2))
                    }
                }
            }
            else -> {
                // Only the ExhibitorTeamMemberFragment constructor produces kind 20, so this
                // branch serves that fragment. It produces output only on an error: a snackbar of
                // 3000 that needs a non-null message because of the !! operator.
                with(owner as ExhibitorTeamMemberFragment) {
                    response as CommonResponse<*>
                    response.error?.let { error ->
                        CommonUtils.showSnackBar(
                            requireActivity(), error
                                .message!!, requireActivity().window.decorView as ViewGroup, 3000
                        )
                    }

                }
            }
        }
    }
}
