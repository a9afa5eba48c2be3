/*
 * Shows a speaker's profile in a bottom sheet that peeks at two thirds of the display, with a
 * loading view showing first. Loading is chained: the navigation call runs first, and its answer
 * both goes to NavigateBookmarkObserver and starts the speaker-detail request, whose result
 * PeopleProfileObserver handles. The bookmark icon sends an add or a remove request, chosen by the
 * loaded detail's isBookmark. The add and remove answers return through their own observers, which
 * read the sheet through its public fields and the alias getters.
 */
package app.bottomsheet

import android.app.Activity
import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.observers.ResponseObserver3
import app.ui.CommonUtils2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.models.people.PeopleDetailResponse
import com.torritra.viewmodels.exhibitor.ExhibitorAddBookMarkViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorRemoveBookMarkViewModel
import com.torritra.viewmodels.navigation.NavigationCallViewModel
import com.torritra.viewmodels.speaker.SpeakerViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.PeopleDetailSheetBinding
import listeners.AnalyticsTracker

/**
 * A speaker's profile sheet: photo, name, designation, about text, a bookmark toggle and, when the
 * speaker has a booth, a link to it. The profile is shown only when the networking settings allow
 * viewing it (PeopleProfileObserver). Bookmark changes are reported to callback with index.
 */
@AndroidEntryPoint
class SpeakerProfileSheet(
    val speakerId: String,
    val cameFrom: String = "",
    @JvmField val index: Int = 0,
    callback: SpeakerCallback
) : BaseBottomSheetDialogFragment() {

    /**
     * Set in onCreateDialog. The observers and bindSpeaker must not run before that.
     */
    lateinit var binding: PeopleDetailSheetBinding
    lateinit var activityToPass: Activity

    /**
     * Starts as the constructor's callback. The remove-bookmark observer reaches it through
     * bookmarkListener.
     */
    @JvmField var pendingCallback: SpeakerCallback = callback
    @JvmField var meetingRequestState: AnalyticsTracker? = null
    /**
     * Until this is set, toggleBookmark returns without sending anything. Its isBookmark value
     * decides between add and remove.
     */
    @JvmField var peopleDetail: PeopleDetailResponse? = null
    @JvmField var navigateResponse: NavigateCallResponse? = null
    /** Told "BOOKMARK_REMOVED" when the bookmark is taken off. */
    var callback: LanguageTimezoneSheet.SheetActionListener? = null

    /** The attachment whose briefcase action is pending, -1 for none. */
    @JvmField var selectedIndex = -1
    @JvmField var attachmentAdapter: RecyclerView.Adapter<*>? = null

    /**
     * Each view model is scoped to this sheet, so its answers are delivered only while the sheet's
     * lifecycle is active.
     */
    private val speakerViewModel: SpeakerViewModel by viewModels()
    private val navigationViewModel: NavigationCallViewModel by viewModels()
    private val addBookmarkViewModel: ExhibitorAddBookMarkViewModel by viewModels()
    private val removeBookmarkViewModel: ExhibitorRemoveBookMarkViewModel by viewModels()

    // The names the remove-bookmark observer reads these by
    val layoutBottomSheetBinding: PeopleDetailSheetBinding
        get() = binding
    /**
     * Aliases: bookmarkListener returns pendingCallback and personId returns index.
     */
    val bookmarkListener: SpeakerCallback
        get() = pendingCallback
    val personId: Int
        get() = index

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        activityToPass = requireActivity()
        bottomSheet.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.people_detail_sheet, null, false)
        bottomSheet.setContentView(binding.root)

        // One dimension drives both the notch's height and NotchSheetCallback, which is handed the
        // same value.
        val notchHeight = resources.getDimension(R.dimen._10dp).toInt()
        binding.relNotch.layoutParams = binding.relNotch.layoutParams.apply { height = notchHeight }
        val behavior = BottomSheetBehavior.from(binding.root.parent as View)
        // Uses the whole display's height, not the window's. For example, a 2400 px tall display
        // gives a 1600 px peek.
        behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels * 2 / 3
        // Opens at the peek height rather than fully expanded.
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        behavior.addBottomSheetCallback(NotchSheetCallback(bottomSheet, this, notchHeight))

        // The loading view stays up and the content hidden until an observer swaps them.
        binding.loadingView.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.GONE
        binding.bookmarkImage.setOnClickListener { toggleBookmark() }

        navigationViewModel.navigateCallResponse.observe(this, NavigateBookmarkObserver(this, 0))
        // PeopleProfileObserver checks the profile against navigateResponse, so the profile is
        // asked for once the navigate answer has landed (observers run in the order added).
        navigationViewModel.navigateCallResponse.observe(this) {
            // Each navigate answer, including one that is delivered again, starts a fresh detail
            // load. The profile check therefore always sees the latest navigate answer.
            speakerViewModel.loadSpeakerDetail(speakerId, Payload(PeopleDetailResponse()), true)
        }
        speakerViewModel.peopleDetailResult.observe(this, PeopleProfileObserver(this, 0))
        addBookmarkViewModel.response.observe(this, NavigateBookmarkObserver(this, 1))
        removeBookmarkViewModel.response.observe(this, ResponseObserver3(this))

        // Started last, after every observer is attached, so no answer arrives unobserved.
        navigationViewModel.callNavigation()
        return bottomSheet
    }

    /** Fills the sheet from the loaded profile; the networking checks have already passed. */
    fun bindSpeaker(response: PeopleDetailResponse, meetingAllowed: Int, chatAllowed: Int) {
        val user = response.userInfo
        // First name comes from userInfo or falls back to response.name, then the last name is
        // added. trim drops the stray space when a part is missing, so "Ana" + " " + "" becomes
        // "Ana".
        binding.tvName.text = ((user?.firstName ?: response.name ?: "") + " " + (user?.lastName ?: "")).trim()
        // Null or empty parts are dropped, so there is no stray comma. A null designation with
        // organisation "X" gives just "X".
        binding.tvDesignation.text = listOf(user?.designation, user?.organisationName)
            .filter { !it.isNullOrEmpty() }.joinToString(", ")
        // The image path is the base URL plus "profile/" plus the thumb or profileImg. The
        // initials of the shown name are passed for when there is no picture.
        CommonUtils2.loadImage(
            requireContext(), binding.imgProfile, null,
            Store.imageBaseUrl + "profile/" + (user?.profilePictures?.thumb ?: response.profileImg ?: ""),
            CommonUtils2.getInitialsFromName(binding.tvName.text.toString())
        )
        CommonUtils2.setTruncatedHtml(requireContext(), user?.about ?: response.shortDescription, binding.tvDescription)
        binding.bookmarkImage.setImageResource(
            if (response.isBookmark == true) R.drawable.ic_bookmark_selected else R.drawable.ic_bookmark
        )
        // The booth link appears only when exhibitorDetails is present. Otherwise it is hidden, so
        // no stale listener stays reachable.
        if (response.exhibitorDetails != null) {
            binding.tvViewBooth.visibility = View.VISIBLE
            binding.tvViewBooth.setOnClickListener(SwitchingClickListener(response, this))
        } else {
            binding.tvViewBooth.visibility = View.GONE
        }
    }

    private fun toggleBookmark() {
        val detail = peopleDetail ?: return
        val request = ExhibitorListRequest()
        request.moduleId = speakerId
        request.moduleType = getString(R.string.SPEAKER_CAPS)
        // A null isBookmark counts as not bookmarked, so the tap adds the bookmark.
        if (detail.isBookmark == true) {
            removeBookmarkViewModel.removeBookmark(false, Request(Payload(request)))
        } else {
            addBookmarkViewModel.addBookmark(false, Request(Payload(request)))
        }
    }

    /** Told when the speaker is bookmarked or unbookmarked from the sheet. */
    interface SpeakerCallback {
        fun onResult(sharedOption: Int, isLiked: Boolean)

        /**
         * The default forwards to onResult, with position going into sharedOption, so implementers
         * need only write onResult.
         */
        fun onBookmarkChanged(position: Int, isBookmarked: Boolean) = onResult(position, isBookmarked)
    }

    companion object {
        val TAG: String = SpeakerProfileSheet::class.java.simpleName
    }

    /** The screen told of bookmark changes made here ("BOOKMARK_ADDED" / "BOOKMARK_REMOVED"). */
    fun setOptionsItemClickListener(listener: AnalyticsTracker?) {
        // Stored in meetingRequestState, the field the observers read.
        meetingRequestState = listener
    }
}
