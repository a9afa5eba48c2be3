/*
 * Shows one exhibitor's booth in a bottom sheet: its name, its image, its bookmark state, and
 * buttons to bookmark it, view its profile or message its team. onCreateDialog inflates the
 * layout, starts a navigation call and a team-member load, and hands both results to observers
 * that receive this dialog. onClick flips the local bookmark flag and sends an add or remove
 * request, or dismisses this sheet and opens another one. BoothSheetCallback links the dim flag
 * and the notch height to the sheet's state and drag. The fragment's own Rx subscriptions are
 * cleared on pause, and the view models' subscriptions are cleared on cancel and dismiss.
 */
package app.dorterex

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torritra.analytics.AnalyticsEnum
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ExhibitorsItem
import com.torritra.models.dorteRex.MembersItem
import com.torritra.viewmodels.exhibitor.ExhibitorAddBookMarkViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorRemoveBookMarkViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorTeamMemberViewModel
import com.torritra.viewmodels.navigation.NavigationCallViewModel

import config.EventIdProvider
import consumers.BookmarkAddedConsumer
import databinding.FragmentVirtualBoothViewMoreBinding
import navigation.NavigateCallObserver
import app.blockedusers.ui.ResponseObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import analytics.AnalyticsHelper
import app.network.isNetworkConnected as getWorkspaceId

import org.json.JSONObject
import app.dorterex.HiltExhibitorBoothDialog as BaseBottomSheetDialogFragment
import app.dorterex.DorteRexViewProfileBottomSheetFragment as LeaderboardListFragment
import app.dorterex.ExhibitorMembersDialog as BoothMessagesDialog
import app.dorterex.ExhibitorResponseObserver as BoothResponseObserver
import app.dorterex.FragmentErrorConsumer as BoothResultConsumer

/**
 * boothId is used in two ways: as the numeric exhibitorId in the team-member request, and as the
 * moduleId string in both bookmark requests. bookmarked is the initial state, and each bookmark
 * tap flips it.
 */
class ExhibitorBoothDialog(
    private var exhibitor: ExhibitorsItem,
    private var boothId: Int,
    private var bookmarked: Boolean,
    private val listener: ResultListener,
) : BaseBottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateDialog. BoothSheetCallback reads ref.binding, so the binding must exist
     * before the sheet is dragged.
     */
    lateinit var binding: FragmentVirtualBoothViewMoreBinding

    // The names the booth's observers use for the binding and the listener.
    val fragmentDorteRexViewMoreBinding: FragmentVirtualBoothViewMoreBinding
        get() = binding
    val bookmarkListener: ResultListener
        get() = listener

    /**
     * Collects the buffer and bookmarkCache subscriptions. It is cleared in onPause, so
     * subscriptions made before a pause stop delivering.
     */
    private val disposables = CompositeDisposable()

    /**
     * This class only reads it. It is passed as it stands (possibly null) to BoothMessagesDialog
     * when llMessages is tapped.
     */
    var navigateResponse: NavigateCallResponse? = null

    companion object {
        /**
         * Also used as the screen name in the bookmark analytics event.
         */
        val TAG = ExhibitorBoothDialog::class.java.simpleName
    }

    lateinit var callback: ResultListener

    private val addBookmarkViewModel: ExhibitorAddBookMarkViewModel by viewModels()

    private val removeBookmarkViewModel: ExhibitorRemoveBookMarkViewModel by viewModels()

    private val teamMemberViewModel: ExhibitorTeamMemberViewModel by viewModels()

    /**
     * This class never adds to the list. The same list object is handed to BoothMessagesDialog on
     * the messages tap.
     */
    var members = arrayListOf<MembersItem>()

    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    /**
     * The team-member request asks only for page 0 with this size. No later page is requested
     * here.
     */
    private var pageLimit = 10

    private val navigationViewModel: NavigationCallViewModel by viewModels()

    /**
     * Runs after the primary constructor, so callback and listener always refer to the same
     * object, including the no-op one used when the system recreates the fragment.
     */
    init {
        this.callback = listener
    }

    /**
     * The no-argument constructor lets the system recreate the fragment. It then shows an empty,
     * unbookmarked booth 0, and the result listener is a no-op.
     */
    constructor() : this(ExhibitorsItem(), 0, false, object : ResultListener {
        override fun onResult(isBooked: Boolean) {}
    })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws ClassCastException if the base class ever returns another Dialog type.
        var d = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Dims the screen behind the sheet. BoothSheetCallback toggles the flag, and onCancel and
        // onDismiss clear it.
        d.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_virtual_booth_view_more,
            null,
            false
        )
        // This must come before BottomSheetBehavior.from below. That call reads
        // binding.root.parent, which exists only once the dialog has placed the root in its sheet
        // container.
        d.setContentView(binding.root)

        // Runs each time the dialog is created. The observer is tied to this fragment's lifecycle.
        navigationViewModel.callNavigation()
        navigationViewModel.navigateCallResponse.observe(this, NavigateCallObserver(this))

        /**
         * Method Responsible for setting up @{@link BottomSheetBehavior} callbacks.
         */
        bottomSheetBehavior = BottomSheetBehavior.from(binding.root.parent as View)
        // The starting height of the notch. It is also passed to BoothSheetCallback, which scales
        // it down as the sheet expands.
        val bottomSheetNotchHeight = resources.getDimension(R.dimen._10dp).toInt()
        val relNotch = binding.relNotch
        val notchLayoutParams = relNotch.layoutParams as ViewGroup.LayoutParams
        notchLayoutParams.height = bottomSheetNotchHeight
        relNotch.layoutParams = notchLayoutParams
        // Two thirds of the full display height, using integer division. For example, 2400 px
        // gives 2400 - 800 = 1600, and 2000 px gives 2000 - 666 = 1334.
        val notchHeight =
            Resources.getSystem().displayMetrics.heightPixels - (Resources.getSystem().displayMetrics.heightPixels / 3)

        // Peek height and minimum height match, so the collapsed sheet opens at that two-thirds
        // height.
        bottomSheetBehavior.peekHeight = notchHeight
        binding.root.minimumHeight = notchHeight
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehavior.addBottomSheetCallback(BoothSheetCallback(d, this, bottomSheetNotchHeight))

        // All three buttons are routed through onClick by view id.
        binding.llBookmark.setOnClickListener(this)
        binding.llViewProfile.setOnClickListener(this)
        binding.llMessages.setOnClickListener(this)

        binding.tvExhibitorName.text = exhibitor.name
        // A null or empty profileImg falls back to the default image.
        if (!exhibitor.profileImg.isNullOrEmpty()) {
            binding.ivExhibitor.visibility = View.VISIBLE
            binding.ivDefaultExhibitor.visibility = View.GONE
            // The URL is the image base, then "exhibitor/", the event id, "/300/" and profileImg,
            // joined with no extra separators.
            Glide.with(requireContext())
                .load(StringBuilder()
                        .append(Store.imageBaseUrl)
                        .append("exhibitor/").append(EventIdProvider.eventId).append("/300/")
                        .append(exhibitor.profileImg).toString()).into(binding.ivExhibitor)
        } else {
            binding.ivExhibitor.visibility = View.GONE
            binding.ivDefaultExhibitor.visibility = View.VISIBLE
            Glide.with(requireContext()).load(StringBuilder()
                    .append(Store.imageBaseUrl)
                    .append("comm_v2/images/profile/exhibitor_default.png").toString()
                )
                .into(binding.ivDefaultExhibitor)
        }

        // The icon reflects only the bookmarked value at creation. onClick changes the flag but
        // does not change this image.
        if (!bookmarked) binding.ivBookmark.setImageResource(R.drawable.ic_bookmark) else binding.ivBookmark.setImageResource(
            R.drawable.ic_bookmark_selected
        )

        // The block runs only while the fragment is attached to an activity. Inside apply, `this`
        // is the activity, which is why the dialog's calls are qualified with
        // this@ExhibitorBoothDialog.
        activity?.apply {
            if (isAdded) {
                val payload = Payload(
                    ExhibitorListRequest().apply {
                        exhibitorId = boothId
                        currentPage = 0
                        limit = pageLimit
                    }
                )

                teamMemberViewModel.loadTeamMembers(this@ExhibitorBoothDialog.requireContext().getWorkspaceId(), Request(payload))
                // The view model is scoped to this fragment and survives a re-created dialog.
                // Removing earlier observers keeps a second onCreateDialog from stacking handlers
                // on the same result.
                teamMemberViewModel.result.removeObservers(this@ExhibitorBoothDialog)
                // Bound to the dialog's lifecycle. The tag 0 marks the
                // team-member load, and 1 marks bookmark removal.
                teamMemberViewModel.result.observe(this@ExhibitorBoothDialog, BoothResponseObserver(this@ExhibitorBoothDialog, 0))
                    // Held in disposables, so onPause ends this subscription.
                    teamMemberViewModel.buffer.hide().subscribe(BoothResultConsumer(this@ExhibitorBoothDialog, 0)).addTo(disposables)
            }
        }

        return d
    }

    /**
     * Listener Method handling click actions for each view.
     * [llBookmark] performs the Bookmark action.
     * [llViewProfile] launches [LeaderboardListFragment].
     * [llMessages] launches [BoothMessagesDialog].
     */
    override fun onClick(v: View?) {
        // v!! throws on a null view. Ids other than the three listed are ignored.
        when (v!!.id) {
            R.id.llBookmark -> {
                var bundle = Bundle()
                val jsonObject = JSONObject()
                jsonObject.put("source", "booth")
                jsonObject.put("booth id", boothId)
                jsonObject.put("booth name", exhibitor.name)
                jsonObject.put("booth type", exhibitor.boothSize)
                // The same "bookmark booth" event is tracked whether the tap adds or removes the
                // bookmark. The Bundle stays empty, and the details travel in jsonObject.
                AnalyticsHelper(9).trackEvent(
                    requireActivity(),
                    AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                    "bookmark booth",
                    ExhibitorBoothDialog.TAG,
                    bundle,
                    jsonObject
                )

                // Disabled before the request is sent, so a quick second tap cannot send an
                // opposite request for the same booth.
                binding.llBookmark.isEnabled = false
                // The flag flips before any response arrives. false sends an add request, and true
                // sends a remove request.
                if (!bookmarked) {
                    bookmarked = true

                    var exhibitorsListRequest = ExhibitorListRequest()
                    // The id is sent as text; for example, booth 42 becomes "42". Both branches
                    // use the same module type from resources.
                    exhibitorsListRequest.moduleId = boothId.toString()
                    exhibitorsListRequest.moduleType = resources.getString(R.string.EXHIBITOR_CAPS)
                    val payload = Payload(exhibitorsListRequest)

                    addBookmarkViewModel.addBookmark(requireContext().getWorkspaceId(), Request(payload))
                    // The add result goes to ResponseObserver and BookmarkAddedConsumer. The
                    // removal branch instead reuses the booth observer and consumer used by the
                    // team load.
                    addBookmarkViewModel.response.observe(this, ResponseObserver(this))
                        addBookmarkViewModel.bookmarkCache.hide().subscribe(BookmarkAddedConsumer(this)).addTo(disposables)
                } else {
                    bookmarked = false

                    var exhibitorsListRequest = ExhibitorListRequest()
                    exhibitorsListRequest.moduleId = boothId.toString()
                    exhibitorsListRequest.moduleType = resources.getString(R.string.EXHIBITOR_CAPS)
                    val payload = Payload(exhibitorsListRequest)

                    removeBookmarkViewModel.removeBookmark(requireContext().getWorkspaceId(), Request(payload))
                    removeBookmarkViewModel.response.observe(this, BoothResponseObserver(this, 1))

                        removeBookmarkViewModel.bookmarkCache.hide().subscribe(BoothResultConsumer(this, 1)).addTo(disposables)
                }
            }
            R.id.llViewProfile -> {
                // This sheet is dismissed first. The profile sheet is shown on the activity's
                // fragment manager, so it does not depend on this dialog.
                dismiss()
                val boothMembers = LeaderboardListFragment.newInstance(boothId)
                boothMembers.show(requireActivity().supportFragmentManager, LeaderboardListFragment.TAG)
                binding.llViewProfile.isEnabled = false
                // Re-enable the button after a short delay
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.llViewProfile.isEnabled = true
                }, 50)

            }
            R.id.llMessages -> {
                dismiss()
                // Name and category fall back to "" when null. members and navigateResponse are
                // passed as they are at the moment of the tap.
                val emailTagList = BoothMessagesDialog(
                    members, navigateResponse, boothId,
                    exhibitor.name ?: "",
                    exhibitor.category ?: ""
                )

                emailTagList.show(requireActivity().supportFragmentManager, BoothMessagesDialog.TAG)
                binding.llMessages.isEnabled = false
                // Re-enable the button after a short delay
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.llMessages.isEnabled = true
                }, 200)
            }
        }
    }

    /**
     * Clears only the view models' disposables, not this fragment's own set. dialog!! and window!!
     * throw if the dialog or its window is already gone.
     */
    override fun onCancel(dialog: DialogInterface) {
        addBookmarkViewModel.disposables.clear()
        removeBookmarkViewModel.disposables.clear()
        teamMemberViewModel.disposables.clear()
        this.dialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        super.onCancel(dialog)
    }

    /**
     * The same steps as onCancel. Clearing an already empty CompositeDisposable does nothing, so
     * running both is harmless.
     */
    override fun onDismiss(dialog: DialogInterface) {
        addBookmarkViewModel.disposables.clear()
        removeBookmarkViewModel.disposables.clear()
        teamMemberViewModel.disposables.clear()
        this.dialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        super.onDismiss(dialog)
    }

    override fun onPause() {
        // clear() disposes the current subscriptions but keeps the container usable, so later taps
        // can add new ones.
        disposables.clear()
        super.onPause()
    }

    // Listener callback interface of this dialog.
    interface ResultListener {
        /**
         * Implementers need only onResult, because onBookmarkChanged forwards to it by default.
         */
        fun onResult(isBooked: Boolean)

        // The name the booth's response observers call it by.
        fun onBookmarkChanged(isBooked: Boolean) = onResult(isBooked)
    }

    // BottomSheetCallback handling [BottomSheetBehavior] slide/state changes.
    class BoothSheetCallback(
        private val dialog: BottomSheetDialog, private val ref: ExhibitorBoothDialog, private val notchHeight: Int
    ) : BottomSheetBehavior.BottomSheetCallback() {

        /**
         * The dim is removed only when the sheet is fully expanded and restored in every other
         * state. Reaching the hidden state dismisses the whole dialog.
         */
        override fun onStateChanged(bottomSheetDialogView: View, newState: Int) {
            if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            } else {
                dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
            if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                ref.dismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // The offset runs from 0 (collapsed) to 1 (expanded), and it goes negative while
            // sliding toward hidden, which this check skips. For example, a 30 px notch at offset
            // 0.5 becomes 15 px, and at full expansion it becomes 0 while the foreground is fully
            // opaque.
            if (slideOffset <= 1 && slideOffset >= 0) {
                ref.binding.viewForeGround.alpha = slideOffset
                val inverseSlideOffset = (1 - slideOffset)
                val relNotch = ref.binding.relNotch
                val layoutParams = relNotch.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = (inverseSlideOffset * notchHeight).toInt()
                relNotch.layoutParams = layoutParams
            }
        }
    }

}
