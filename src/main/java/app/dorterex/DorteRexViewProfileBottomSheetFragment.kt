/*
 * Shows one exhibitor's booth profile in an expandable bottom sheet dialog and carries out the
 * actions offered on it. onCreate reads the exhibitor id. onCreateDialog builds the dialog, its
 * peek height and its slide behaviour. onCreateView inflates the binding the sheet finally shows
 * and wires the clicks, the seek bar and the inner tab sheet. onViewCreated then starts the
 * profile and team member requests, online or from the local database, and hands the results to
 * observer and consumer classes built with this sheet. applyExhibitorDetails turns a successful
 * profile into the header, contact, call-to-action, tag, social, banner or video, media and room
 * sections, and setupViewPager builds one to four tabs from the live chat, Q&A and poll flags.
 * Socket events arrive through EventBus and put a dot on the matching tab, while taps send
 * bookmark, rating, file and share requests through fragment-scoped view models whose
 * subscriptions are cleared on cancel and dismiss.
 */
package app.dorterex

import web.FullscreenChromeClient
import android.graphics.PorterDuff
import analytics.AppPrefixHelper
import analytics.AnalyticsHelper
import analytics.StringBuilderHelper
import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.Animation
import android.webkit.WebSettings
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.motion.widget.RoundedDrawable
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import api.response.mapper.ExhibitorProfileRepository
import app.dispatch2.OfflineResponseMapper as ExhibitorResponseMapper
import app.bottomsheet.addWindowFlags
import app.bottomsheet.clearWindowFlags
import app.bottomsheet2.YesNoBottomSheet
import app.dispatch2.OfflineErrorMapper
import app.dispatch2.OnlineErrorMapper
import app.dispatch2.OnlineResponseMapper
import app.dorterex.HiltDorteRexViewProfileBottomSheetFragment as BaseBottomSheetFragment
import app.dorterex.adapter.ProductImageAdapter
import app.dorterex.adapter.VideoAdapter
import app.dorterex.YoutubePlayerLoader as FileSelectionCallback
import app.lounge.GroupChatFragment
import app.lounge.PollFragment
import app.lounge.QnaFragment
import app.lounge2.ProductFilesAdapter
import app.lounge2.RoomListAdapter
import app.network.ViewFactory
import app.network.isNetworkConnected
import app.observers.BaseActivity as BaseBindingActivity
import app.socket.SocketEvent
import app.socket.SocketResponse
import app.theme.ThemeColors
import app.ui.AppPrefs
import app.ui.CommonUtils2
import app.ui.ViewModelResultConsumer
import callbacks.AlertDialogClickCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torritra.analytics.AnalyticsEnum
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorDetailResponse
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.MembersItem
import com.torritra.models.dorteRex.ProductFilesModel
import com.torritra.models.dorteRex.ProductImagesModel
import com.torritra.models.dorteRex.ProductVideoModel
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.models.profile.BriefcaseActionRequest
import com.torritra.models.roomresponse.RoomsItem
import com.torritra.ui.activity.WelcomeVideoActivity
import com.torritra.viewmodels.exhibitor.ExhibitorAddBookMarkViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorProfileViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorRatingViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorRemoveBookMarkViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorTeamMemberViewModel
import com.torritra.viewmodels.navigation.NavigationCallViewModel
import com.torritra.viewmodels.profile.FilesActionViewModel
import com.torritra.viewmodels.weldetec.WeldeTecViewModel
import config.EventIdProvider
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentVirtualBoothViewProfileBinding
import dorterex.ExhibitorTeamMemberFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import java.util.regex.Pattern
import listeners.ClickHandler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import utils.RequestHelper
import web.FullscreenChromeClient as ActivityWebChromeClient
import web.ProgressWebViewClient

/**
 * Hilt-injected dialog fragment, meant to be created through newInstance with an exhibitor id.
 * Every primary constructor parameter has a default, so Kotlin also emits a no-argument
 * constructor, which the framework uses when it recreates the fragment. boothId is not written to
 * the arguments, so after such a recreation it is back to the empty string.
 */
@AndroidEntryPoint
class DorteRexViewProfileBottomSheetFragment(var boothId: String = "")
    : BaseBottomSheetFragment(), View.OnClickListener, ClickHandler {

    companion object {
        /**
         * Simple class name of this sheet, exposed to Java as a static field.
         */
        @JvmField
        val TAG = DorteRexViewProfileBottomSheetFragment::class.java.simpleName

        /**
         * Create a new instance with the exhibitor ID.
         */
        @JvmStatic
        fun newInstance(exhibitorId: Int): DorteRexViewProfileBottomSheetFragment {
            // exhibitorId is set on the field directly and also kept in the arguments Bundle.
            val fragment = DorteRexViewProfileBottomSheetFragment()
            fragment.exhibitorId = exhibitorId
            val args = Bundle()
            // The arguments Bundle is kept when the framework recreates the fragment, and the
            // field set above is not; onCreate reads this key back, so exhibitorId survives
            // recreation.
            args.putInt("EXHIBITOR_ID", exhibitorId)
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * These four flags start at -1, so no tab layout branch in applyExhibitorDetails or
     * setupViewPager matches until applyExhibitorDetails copies the profile into them. boothType
     * takes liveChat, colorText takes qna, qnaMode takes qnaModeration and currentTab takes
     * livePolls.
     */
    var boothType = -1
    var colorText = -1
    var qnaMode = -1
    var currentTab = -1

    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Set in onCreateView. Click handling, the tab sheet, the video player views and
     * updateTabNotifier all go through it, so none of them may run before onCreateView.
     */
    lateinit var binding: FragmentVirtualBoothViewProfileBinding
    /**
     * First inflated in onCreateDialog as the dialog's content, then pointed at binding in
     * onCreateView; from then on both names refer to the same view tree.
     */
    lateinit var fragmentDorteRexViewProfileBinding: FragmentVirtualBoothViewProfileBinding
    lateinit var mActivity: Activity
    lateinit var mContext: Context
    // The activity and context the sheet was opened from, set in onCreateDialog.
    @get:JvmName("activityToPassValue")
    lateinit var activityToPass: Activity
    /**
     * The JvmName keeps the generated getter from clashing with the explicit getContextToPass
     * function near the end of the class. Reading either property before onCreateDialog throws
     * UninitializedPropertyAccessException.
     */
    @get:JvmName("contextToPassValue")
    lateinit var contextToPass: Context

    // Java reads the fields below directly.
    @JvmField
    var sheetState = 0

    /**
     * Height in pixels of footerLayout, recorded once by a layout listener in onCreateView; it
     * stays 0 until that first layout pass.
     */
    @JvmField
    var bottomMargin = 0

    /**
     * Pixel size of _155sdp, set in onCreateView. It is used as the height of imgProfileBg and is
     * also subtracted from the screen height to size the coordinator layout.
     */
    private var tabPosition = 0

    /**
     * Pixel size of _35sdp, the second amount subtracted when onCreateView computes the
     * coordinator layout's height.
     */
    private var bottomOffset: Int = 0

    /**
     * The last successful profile set by applyExhibitorDetails, or null before one arrives.
     * onClick, the tab bundles and the analytics calls read names, links and flags from it.
     */
    @JvmField
    var exhibitorDetail: ExhibitorDetailResponse? = null
    /**
     * toggleInfoPanel dereferences this with !!, so it must be assigned before a play or overlay
     * tap reaches that method.
     */
    @JvmField
    var handler: Handler? = null
    private var runnable: Runnable? = null
    /**
     * Read through hidePanelRunnable. toggleInfoPanel removes it and posts it again 3000 ms after
     * showing the info panel.
     */
    @JvmField
    var hideControlsRunnable: Runnable? = null
    /**
     * Played when the pause overlay or the info panel is made visible; the animation field below
     * is played when the info panel is hidden.
     */
    @JvmField
    var showAnimation: Animation? = null
    @JvmField
    var animation: Animation? = null
    private var clickListener: ClickHandler? = null

    private var pendingFileCount = 0

    private var chatButtonEnabled = View.VISIBLE

    /**
     * The last value passed to onPlaybackStateChanged. The play tap pauses when it is 1 and plays
     * otherwise, and playerState exposes it.
     */
    private var playbackState = 0

    /**
     * The overlay and play taps in onClick do nothing while this is false.
     */
    private var isExpanded = false

    /**
     * loadVideo calls playVimeoVideo only while this is true, and both methods set it to false. A
     * sheet instance therefore loads one Vimeo player unless something sets this back to true.
     */
    @JvmField
    var isFirstLoad = true

    @Suppress("UnusedPrivateMember")
    private var maxPeekHeight = 0

    /**
     * Chooses the module that addBookmark and removeBookmark send. When true, they send
     * boothDescription with ATTENDEE_CAPS; when false, exhibitorId with EXHIBITOR_CAPS. The
     * bookmark tap sets it to false before sending.
     */
    @JvmField
    var isAttendee = false

    /**
     * Set in onCreateView to whether exhibitorId equals the PartnerId stored in AppPrefs. It is
     * passed to each tab as IS_HOST, and onSocketRecieveEvent uses it to decide which Q&A events
     * mark the tab.
     */
    var isFullScreen = false

    /**
     * Star count, 1 to 5, of the rating tapped last; submitRating sends it and logs it.
     */
    private var pendingTab = 0

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Behavior of the inner tab sheet, bound in onCreateView. getBottomSheetBehavior returns it
     * through !!, so callers must run after onCreateView.
     */
    private var bottomSheetBehavior2: BottomSheetBehavior<*>? = null
    /**
     * Behavior of the dialog's own sheet container, set in onCreateDialog. It holds the two-thirds
     * peek height and the slide callback.
     */
    lateinit var viewProfileBottomSheetBehavior: BottomSheetBehavior<*>
    /**
     * The dialog built in onCreateDialog; the slide callback adds and clears window flags on it.
     */
    private lateinit var bottomSheet: BottomSheetDialog

    /**
     * Once-only guard for the files-action observer in setupFilesList. Nothing in this class sets
     * it back to false, so one observer is added for the sheet's lifetime.
     */
    private var isPaused = false

    /**
     * Guards for the share-details confirmation: this one covers the deleteResult observer and
     * headerView covers the error observer, so each is attached once.
     */
    private var centralObserverAttached = false
    private var headerView = false

    /**
     * Holds the file list adapter, not a view model. setupFilesList creates it, and the file
     * action callback uses it to redraw one row.
     */
    private var viewModel: ProductFilesAdapter? = null
    /**
     * Set to true by both onCancel and onDismiss; exposed to Java as a field.
     */
    @JvmField
    var isCancelled = false
    @JvmField
    var eventListener: AnalyticsTracker? = null

    /**
     * Page size of the team member request in onViewCreated, which asks for page 0.
     */
    private var pageLimit = 10

    /**
     * Passed unchanged to ExhibitorMembersDialog by the chat tap.
     */
    var members = ArrayList<MembersItem>()

    /**
     * Holds the bookmark and rating cache subscriptions and is cleared in onDestroyView.
     * compositeDisposable below holds the team member and files cache subscriptions and is cleared
     * on every pause.
     */
    private val argumentsProperty = CompositeDisposable()
    val compositeDisposable = CompositeDisposable()
    /**
     * Reusable output holder for resolving the action bar size attribute in onCreateView.
     */
    private var typedValue = TypedValue()
    private var tabTitles = ArrayList<String>()
    /**
     * Each successful applyExhibitorDetails replaces the three product lists and hands them to the
     * list adapters. A missing field, or one holding the "[[]]" text, hides its section and leaves
     * the earlier list in the field.
     */
    private var videos = ArrayList<ProductVideoModel>()
    private var images = ArrayList<ProductImagesModel>()
    private var files = ArrayList<ProductFilesModel>()
    /**
     * Replaced only when the response has a roomList. Otherwise the previous rooms stay, and they
     * are shown again if the list is non-empty.
     */
    private var rooms = ArrayList<RoomsItem>()
    /**
     * Sent with the profile request in onViewCreated. Nothing here adds to it, so it goes out
     * empty.
     */
    private var categoryList: ArrayList<String> = ArrayList()
    /**
     * Guard for the team member LiveData observer in onViewCreated.
     */
    private var isListObserving = false
    /**
     * Holds the YouTube video id or, for a Youku banner, the id that extractUserId takes from the
     * link; empty when neither was found.
     */
    @JvmField
    var aboutText = ""
    /**
     * Module id that the bookmark requests send when isAttendee is true.
     */
    var boothDescription: String? = ""
    /**
     * Default icons for all four tabs. setColors replaces the array before setupViewPager reads it
     * by tab index.
     */
    private var tabIcons = intArrayOf(R.drawable.ic_live_chat, R.drawable.ic_team_members, R.drawable.ic_poll, R.drawable.ic_ask_question)
    /**
     * Tab titles in page order, filled by applyExhibitorDetails. Both pager adapters and the tab
     * listeners index it by position, so it must hold one entry per page.
     */
    private var tabTitles2: Array<String> = arrayOf()

    /**
     * Banner fields filled from the spotlightBanner JSON text. None of them is cleared between
     * calls, so values from an earlier profile remain when a new one lacks them.
     */
    private var bannerFileName = ""
    private var bannerType = ""
    private var bannerLink = ""

    private val emptyArrayString = "[[]]"
    // A product list sent as this text holds nothing.
    private val kRequiredErrorMessage = emptyArrayString
    /**
     * Filled from the profile's tags, not from an email; addTagCheckBoxes splits it on commas.
     */
    private var boothEmail = ""

    // Tab position for each tab label
    private val tabPositions: HashMap<String, Int> = HashMap()

    /**
     * Guard that gives the profile LiveData one observer for the fragment's lifetime.
     */
    private var isLoading = false

    /**
     * Cache subscription guards, together with isBookmarked below. Each is set when onViewCreated
     * or onResume subscribes and reset by onPause when it clears compositeDisposable, so each
     * resume subscribes once more.
     */
    private var isFilesVisible = false

    private var isBookmarked = false

    private var isDataLoaded = false

    /**
     * Set by onRatingSelected; submitRating sends pendingTab, not this value.
     */
    private var selectedRating = 0

    // State of the booth's embedded player, reported by BoothWebViewClient.
    var isVideoLoaded = false
    var positionSkipCount = 0
    var currentPosition = 0
    /**
     * Length in whole seconds, set by onDurationChanged; the seek bar scales its percentage by it.
     */
    var videoDuration = 0
    /**
     * Defaults to this sheet, which implements ClickHandler.
     */
    var videoProgressListener: ClickHandler? = this

    /**
     * Each view model is scoped to this fragment through viewModels(), so a new sheet instance
     * gets new ones. The JvmName on each getter keeps it from clashing with the private
     * get...ViewModel functions further down.
     */
    @get:JvmName("profileViewModelProperty") private val profileViewModel by viewModels<ExhibitorProfileViewModel>()
    @get:JvmName("addBookmarkViewModelProperty") private val addBookmarkViewModel by viewModels<ExhibitorAddBookMarkViewModel>()
    @get:JvmName("removeBookmarkViewModelProperty") private val removeBookmarkViewModel by viewModels<ExhibitorRemoveBookMarkViewModel>()
    @get:JvmName("ratingViewModelProperty") private val ratingViewModel by viewModels<ExhibitorRatingViewModel>()
    @get:JvmName("teamMemberViewModelProperty") private val teamMemberViewModel by viewModels<ExhibitorTeamMemberViewModel>()
    @get:JvmName("filesActionViewModelProperty") private val filesActionViewModel by viewModels<FilesActionViewModel>()
    /**
     * Used for the share-details request; its deleteResult and error LiveData are each observed
     * once.
     */
    @get:JvmName("centralViewModelProperty") private val centralViewModel by viewModels<WeldeTecViewModel>()

    /**
     * Passed to ExhibitorMembersDialog by the chat tap.
     */
    var navigateResponse: NavigateCallResponse? = null
    var navigateCallResponse: NavigateCallResponse? = null
    /**
     * The exhibitor whose booth is shown. It comes from newInstance or the arguments and is 0
     * otherwise. Every request, analytics event and tab bundle carries it.
     */
    private var exhibitorId = 0

    /**
     * Held as the Lazy itself, so onCreateDialog reads .value to create the view model.
     */
    private val navigationViewModel: Lazy<NavigationCallViewModel> = viewModels()

    /**
     * Shows the notifier dot on the tab whose title equals typeLabel. The dot is skipped when that
     * tab is the current page and the tab sheet is not collapsed. Selecting, reselecting or
     * unselecting a tab clears the dot again.
     */
    fun updateTabNotifier(typeLabel: String) {
        // tabPositions is empty until setupViewPager has run, so events that arrive earlier are
        // dropped.
        if (tabPositions.isNotEmpty()) {
            // A label with no tab, such as POLLS when live polls are off, maps to -1 and the
            // method returns.
            val tabPos = tabPositions[typeLabel] ?: -1
            if (tabPos == -1) return

            // Example: chat is on page 0, page 1 is showing and a LIVE_CHAT event arrives, so the
            // dot on tab 0 is made visible. While page 0 is showing with the sheet expanded, view
            // is null and nothing changes.
            val view: View? = if (binding.bottomSheet.viewPager.currentItem != tabPos || getBottomSheetBehavior().state == BottomSheetBehavior.STATE_COLLAPSED) {
                binding.bottomSheet.tabLoungeRoom.getTabAt(tabPos)?.customView?.findViewById<View>(R.id.viewNotifier)
            } else {
                null
            }

            // Rounded notifier background in the accent colour
            view?.background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                // A radius far larger than the dot gives it fully rounded ends, so it draws as a
                // circle or pill.
                cornerRadius = resources.getDimension(R.dimen._500sdp)
                setColor(ThemeColors.resolveColorWithDefaults(getContextToPass(), getString(R.string.ACCENT_COLOR)))
                setStroke(1, ThemeColors.resolveColorWithDefaults(getContextToPass(), getString(R.string.ACCENT_COLOR)))
            }
            view?.visibility = View.VISIBLE

        }
    }

    /**
     * Fills the profile from a response. On success the data is cast to ExhibitorDetailResponse,
     * and the header, contact, call-to-action, tags, rating, social icons, banner or video, media
     * and room sections and the tab set are rebuilt from it. On error only a toast with the
     * message appears. Requires onCreateView to have run; on success isBookmark and email must be
     * non-null, because both are dereferenced with !!.
     */
    fun applyExhibitorDetails(response: CommonResponse<*>) {
        // The loading spinner goes away and the content appears in both the success and the error
        // case.
        binding.progressBar.visibility = View.GONE
        binding.layoutProfileContent.visibility = View.VISIBLE
        when {
            response.error == null -> {

                // The cast is nullable: null data gives a null exhibitorDetail, while data of
                // another type throws ClassCastException.
                exhibitorDetail = response.success?.data as ExhibitorDetailResponse?
                binding.tvExhibitorName.text = exhibitorDetail?.name
                binding.tvHeaderName.text = exhibitorDetail?.name
               boothEmail = exhibitorDetail?.tags ?: ""

                // The response's own list object becomes rooms. The cast throws ClassCastException
                // if its runtime type is not ArrayList.
                exhibitorDetail?.roomList?.let {
                    rooms = it as ArrayList<RoomsItem>
                }
                if (exhibitorDetail?.isLive == true) {
                    binding.tvLive.visibility = View.VISIBLE
                } else {
                    binding.tvLive.visibility = View.GONE
                }

                if (exhibitorDetail?.location.isNullOrEmpty().not()) {
                    binding.tvLocation.visibility = View.VISIBLE
                    binding.tvLocation.text = exhibitorDetail?.location
                } else {
                    binding.tvLocation.visibility = View.GONE
                }

                if (exhibitorDetail?.profileImg.isNullOrEmpty().not()) {
                    binding.ivProfileImage.visibility = View.VISIBLE
                    binding.ivDefaultProfileImage.visibility = View.GONE
                    // Example: profileImg photo.png gives the image base URL followed by
                    // exhibitor/, the environment id, /300/ and photo.png.
                    val imageUrl =
                        "${Store.getImageBaseUrl()}exhibitor/${EventIdProvider.getEnvironmentId()}/300/${exhibitorDetail?.profileImg}"
                    Glide.with(getContextToPass())
                        .load(imageUrl)
                        .into(binding.ivProfileImage)
                } else {
                    binding.ivProfileImage.visibility = View.GONE
                    binding.ivDefaultProfileImage.visibility = View.VISIBLE
                    // Without a profile image, the default exhibitor picture from the image base
                    // URL fills the fallback view instead.
                    Glide.with(requireContext())
                        .load(Store.getImageBaseUrl() + "comm_v2/images/profile/exhibitor_default.png")
                        .into(binding.ivDefaultProfileImage)
                }

                // The filled icon shows when isBookmark is true and the outline icon when it is
                // false; a null isBookmark throws at the !!.
                if (!exhibitorDetail?.isBookmark!!)
                    binding.ivBookmark.setImageResource(R.drawable.ic_bookmark)
                else
                    binding.ivBookmark.setImageResource(R.drawable.ic_bookmark_selected)

                if (exhibitorDetail?.category.isNullOrEmpty().not()) {
                    binding.tvCategory.visibility = View.VISIBLE
                    binding.tvCategory.text = exhibitorDetail?.category
                } else {
                    binding.tvCategory.visibility = View.GONE
                }

                if (exhibitorDetail?.description.isNullOrEmpty().not()) {
                    binding.viewDescriptionDivider.visibility = View.VISIBLE
                    binding.tvDescriptionLabel.visibility = View.VISIBLE
                    binding.tvDescription.visibility = View.VISIBLE
                    CommonUtils2.setTruncatedHtmlDefault(
                        context = requireContext(),
                        textView = binding.tvDescription,
                        htmlText = exhibitorDetail?.description
                    )

                } else {
                    binding.tvDescription.visibility = View.GONE
                    binding.tvDescriptionLabel.visibility = View.GONE
                    binding.viewDescriptionDivider.visibility = View.GONE
                }

                // The contact label and block hide only when both phone and email are null or
                // empty; each row below then decides its own visibility.
                if (exhibitorDetail?.phone.isNullOrEmpty() && exhibitorDetail?.email.isNullOrEmpty()) {
                    binding.tvContactLabel.visibility = View.GONE
                    binding.layoutContact.visibility = View.GONE
                } else {
                    binding.tvContactLabel.visibility = View.VISIBLE
                    binding.layoutContact.visibility = View.VISIBLE
                }

                // For example, phoneCode "+1" and phone
                // "5550100" show "+1 5550100".
                if (!exhibitorDetail?.phone.isNullOrEmpty()) {
                    binding.layoutPhone.visibility = View.VISIBLE
                    binding.ivPhone.visibility = View.VISIBLE
                    // A null phoneCode is printed by the string template as the word null.
                    val phone = "${exhibitorDetail?.phoneCode} ${exhibitorDetail?.phone}"
                    binding.tvPhone.text = phone
                } else {
                    binding.layoutPhone.visibility = View.GONE
                    binding.ivPhone.visibility = View.GONE
                }

                // Unlike phone, email goes through !!, so a successful response must carry a
                // non-null email.
                if (exhibitorDetail?.email!!.isNotEmpty()) {
                    binding.layoutEmail.visibility = View.VISIBLE
                    binding.tvEmail.text = exhibitorDetail?.email
                } else {
                    binding.layoutEmail.visibility = View.GONE
                }

                // The values are trimmed so that text of spaces only counts as empty. For example,
                // a title of three spaces with no button label and no description hides the whole
                // call-to-action block.
                val ctaTitle = exhibitorDetail?.ctaTitle?.let { it.trim().toString() }
                val ctaBtnText =
                    exhibitorDetail?.ctaButtonLabel?.let { it.trim().toString() }
                val ctaDesc =
                    exhibitorDetail?.ctaDescription?.let { it.trim().toString() }

                if (ctaTitle.isNullOrEmpty() && ctaBtnText
                        .isNullOrEmpty() && ctaDesc.isNullOrEmpty()
                ) {
                    binding.layoutCta.visibility = View.GONE
                } else {
                    binding.layoutCta.visibility = View.VISIBLE
                }



                // The title is set even when the block is hidden.
                binding.tvCtaTitle.text = exhibitorDetail?.ctaTitle

                if (exhibitorDetail?.ctaDescription.isNullOrEmpty().not()) {
                    binding.tvCtaDescription.visibility = View.VISIBLE
                    binding.tvCtaDescription.text = exhibitorDetail?.ctaDescription
                } else {
                    // INVISIBLE rather than GONE keeps the space of the empty description inside
                    // the call-to-action layout.
                    binding.tvCtaDescription.visibility = View.INVISIBLE
                }

                if (exhibitorDetail?.ctaButtonLabel.isNullOrEmpty().not()) {
                    binding.tvCtaButton.visibility = View.VISIBLE
                    binding.tvCtaButton.text = exhibitorDetail?.ctaButtonLabel
                } else {
                    binding.tvCtaButton.visibility = View.INVISIBLE
                }

                // Tags become chips only while the fragment is added, because addTagCheckBoxes
                // calls requireContext and requireActivity.
                if (boothEmail.isNotEmpty()) {
                    binding.layoutTags.visibility = View.VISIBLE
                    if (isAdded) {
                        addTagCheckBoxes()
                    }
                } else {
                    binding.layoutTags.visibility =  View.GONE
                }


                // A null rating becomes the empty string, which matches no case in
                // updateRatingStars and leaves the stars as they are.
                val rating = exhibitorDetail?.rating ?: ""
                updateRatingStars(rating)

                val fbUrl = exhibitorDetail?.fbUrl
                val tUrl = exhibitorDetail?.twitterUrl
                val linkedUrl = exhibitorDetail?.linkedUrl
                val webUrl = exhibitorDetail?.websiteUrl
                val insta = exhibitorDetail?.instagramUrl
                val whatsappNo = exhibitorDetail?.whatsappNo


                // The social section hides only when all six links are null or empty. A link
                // holding the text null still counts as present here, although its own icon is
                // hidden below.
                if (fbUrl.isNullOrEmpty() && tUrl.isNullOrEmpty() && linkedUrl
                        .isNullOrEmpty() && webUrl.isNullOrEmpty() && insta.isNullOrEmpty()
                    && whatsappNo.isNullOrEmpty()
                ) {
                    binding.layoutSocialLinks.visibility = View.GONE
                    binding.tvSocialLinksLabel.visibility = View.GONE
                    binding.viewSocialLinksDivider.visibility = View.GONE
                } else {
                    binding.layoutSocialLinks.visibility = View.VISIBLE
                    binding.tvSocialLinksLabel.visibility = View.VISIBLE
                    binding.viewSocialLinksDivider.visibility = View.VISIBLE
                }

                // Each icon is only hidden here, never made visible, so a shown icon depends on
                // the layout's starting state.
                if (fbUrl.isNullOrEmpty() || fbUrl.equals("null", ignoreCase = true))
                    binding.ivFacebook.visibility = View.GONE
                if (tUrl.isNullOrEmpty() || tUrl.equals("null", ignoreCase = true))
                    binding.ivTwitter.visibility = View.GONE
                if (linkedUrl.isNullOrEmpty() || linkedUrl.equals("null", ignoreCase = true))
                    binding.ivLinkedin.visibility = View.GONE
                if (webUrl.isNullOrEmpty() || webUrl.equals("null", ignoreCase = true))
                    binding.ivWebsite.visibility = View.GONE
                if (insta.isNullOrEmpty() || insta.equals("null", ignoreCase = true))
                    binding.ivInstagram.visibility = View.GONE
                // whatsappNo is checked the same way as the other links.
                if (whatsappNo.isNullOrEmpty() || whatsappNo.equals("null", ignoreCase = true))
                    binding.ivWhatsapp.visibility = View.GONE

                // The banner type is compared case-sensitively with the IMAGE string resource. Any
                // other value, null included, takes the video branch below.
                if (exhibitorDetail?.spotlightBannerType == resources.getString(R.string.IMAGE)) {
                    // Banner background
                    if (exhibitorDetail?.spotlightBanner.isNullOrEmpty()
                            .not() && exhibitorDetail?.spotlightBanner != kRequiredErrorMessage
                    ) {
                        // Example: if the first object has no img_file_name and the second has it
                        // set to b.jpg, the result is b.jpg. Malformed JSON is printed and leaves
                        // bannerFileName unchanged.
                        try {
                            val jsonArray = JSONArray(exhibitorDetail?.spotlightBanner)

                            if (jsonArray.length() > 0) {
                                // Take the first entry that has an image file name
                                for (i in 0 until jsonArray.length()) {
                                    val json = jsonArray.getJSONObject(i)
                                    if (json.has("img_file_name")) {
                                        bannerFileName = json.getString("img_file_name")
                                        break
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    // bannerFileName is a field, so a name found for an earlier profile still
                    // counts here when this one has none.
                    if (bannerFileName.isNotEmpty()) {

                        binding.ivBannerBlur.visibility = View.VISIBLE
                        binding.ivBannerBlurSecondary.visibility = View.VISIBLE
                        binding.ivBanner.visibility = View.VISIBLE

                        // The image comes from the exhibitor spotlight banner folder for the
                        // environment id, with the 1036 path segment between that id and the file
                        // name.
                        val bannerPic = Store.getImageBaseUrl() + "banner/exhibitor_spotlight_banner/" + EventIdProvider.getEnvironmentId() + "/1036/" + bannerFileName
                        // The same URL is loaded twice as a bitmap. This load puts a blurred copy
                        // into ivBannerBlur, the next puts one into ivBannerBlurSecondary, and
                        // both put the unblurred bitmap into ivBanner.
                        Glide.with(getContextToPass()).asBitmap().load(bannerPic).into(object :
                            SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                val blurredBitmap =
                                    CommonUtils2.blurBitmap(getContextToPass(), resource, 8)
                                binding.ivBannerBlur.setImageBitmap(blurredBitmap)
                                binding.ivBanner.setImageBitmap(resource)
                            }
                        })


                        Glide.with(getContextToPass()).asBitmap().load(bannerPic).into(object :
                            SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                val blurredBitmap =
                                    CommonUtils2.blurBitmap(getContextToPass(), resource, 8)
                                binding.ivBannerBlurSecondary.setImageBitmap(blurredBitmap)
                                binding.ivBanner.setImageBitmap(resource)
                            }
                        })
                    } else {
                        // Without a usable file name, the shared exhibitor cover image is loaded
                        // in the same two ways.
                        binding.ivBannerBlur.visibility = View.VISIBLE
                        binding.ivBannerBlurSecondary.visibility = View.VISIBLE
                        binding.ivBanner.visibility = View.VISIBLE
                        val bannerPic =  Store.getImageBaseUrl() + "comm_v2/images/cover/exhibitor_cover.png"
                        Glide.with(getContextToPass()).asBitmap().load(bannerPic).into(object :
                            SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                val blurredBitmap =
                                    CommonUtils2.blurBitmap(getContextToPass(), resource, 8)
                                binding.ivBannerBlur.setImageBitmap(blurredBitmap)
                                binding.ivBanner.setImageBitmap(resource)
                            }
                        })


                        Glide.with(getContextToPass()).asBitmap().load(bannerPic).into(object :
                            SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                val blurredBitmap =
                                    CommonUtils2.blurBitmap(getContextToPass(), resource, 8)
                                binding.ivBannerBlurSecondary.setImageBitmap(blurredBitmap)
                                binding.ivBanner.setImageBitmap(resource)
                            }
                        })
                    }

                } else {
                    // Banner background
                    if (exhibitorDetail?.spotlightBanner.isNullOrEmpty()
                            .not() && exhibitorDetail?.spotlightBanner != kRequiredErrorMessage
                    ) {
                        try {
                            // Only the first array entry supplies type and link; a missing key
                            // leaves the earlier field value.
                            val jsonArray = JSONArray(exhibitorDetail?.spotlightBanner)

                            if (jsonArray.length() > 0) {
                                // Only the first entry is used
                                val json = jsonArray.getJSONObject(0)

                                if (json.has("type")) {
                                    bannerType = json.getString("type")
                                }

                                if (json.has("link")) {
                                    bannerLink = json.getString("link")
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    // With a link, YouTube is tried first, then Vimeo, then Youku; a link that
                    // matches none leaves the banner views as they were. Without a link, the
                    // default cover is shown.
                    if (bannerLink.isNotEmpty()) {

                        // Extract the YouTube video ID
                        aboutText = CommonUtils2.findYouTubeVideoId(bannerLink) ?: ""

                        // A YouTube id was found: both blur views show the video's thumbnail, with
                        // no blur applied, and the player loader is posted.
                        if (aboutText.isNotEmpty()) {
                            binding.ivBannerBlur.visibility = View.VISIBLE
                            binding.ivBannerBlurSecondary.visibility = View.VISIBLE

                            val url = CommonUtils2.getYouTubeThumbnailUrl(bannerLink)
                            Glide.with(getContextToPass()).load(url).into(binding.ivBannerBlur)
                            Glide.with(getContextToPass()).load(url).into(binding.ivBannerBlurSecondary)

                            // FileSelectionCallback is the import alias of YoutubePlayerLoader. It
                            // is built with this sheet and 1 and runs on the main thread after 200
                            // ms.
                            Handler(Looper.getMainLooper()).postDelayed(
                                FileSelectionCallback(this@DorteRexViewProfileBottomSheetFragment,1),
                                200
                            )

                        } else {
                            // Case-insensitive search for the VIMEO string resource anywhere in
                            // the link.
                            val isVimeo = bannerLink.contains(getContextToPass().resources.getString(R.string.VIMEO),true)
                            if (isVimeo) {
                                if (bannerLink.isNotEmpty()) {
                                    loadVideo(bannerLink)
                                }
                            } else if (bannerType.equals(
                                    getContextToPass().resources.getString(R.string.YOUKU),
                                    ignoreCase = true
                                )
                            ) {
                                // For Youku the banner type decides, not the link. loadYoukuVideo
                                // embeds the id that extractUserId returns.
                                aboutText = CommonUtils2.extractUserId(bannerLink)
                                if (aboutText.isNotEmpty()) {
                                    loadYoukuVideo(aboutText)
                                }
                            }
                        }
                    } else {
                        // Without any link, the default cover is loaded as in the image branch.
                        binding.ivBannerBlur.visibility = View.VISIBLE
                        binding.ivBannerBlurSecondary.visibility = View.VISIBLE
                        binding.ivBanner.visibility = View.VISIBLE
                        val bannerPic =  Store.getImageBaseUrl() + "comm_v2/images/cover/exhibitor_cover.png"
                        Glide.with(getContextToPass()).asBitmap().load(bannerPic).into(object :
                            SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                val blurredBitmap =
                                    CommonUtils2.blurBitmap(getContextToPass(), resource, 8)
                                binding.ivBannerBlur.setImageBitmap(blurredBitmap)
                                binding.ivBanner.setImageBitmap(resource)
                            }
                        })


                        Glide.with(getContextToPass()).asBitmap().load(bannerPic).into(object :
                            SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                val blurredBitmap =
                                    CommonUtils2.blurBitmap(getContextToPass(), resource, 8)
                                binding.ivBannerBlurSecondary.setImageBitmap(blurredBitmap)
                                binding.ivBanner.setImageBitmap(resource)
                            }
                        })
                    }

                }



                // Only the exact text 0 hides the rating block; null or any other value shows it.
                if (exhibitorDetail?.isRatingExhibitorRating == "0") {
                    binding.layoutRating.visibility = View.GONE
                    binding.tvRatingLabel.visibility = View.GONE
                    binding.ivRatingStar3.visibility = View.GONE
                    binding.ivRatingStar5.visibility = View.GONE
                    binding.ivRatingStar4.visibility = View.GONE
                    binding.ivRatingStar2.visibility = View.GONE
                    binding.ivRatingStar1.visibility = View.GONE
                } else {
                    binding.layoutRating.visibility = View.VISIBLE
                    binding.tvRatingLabel.visibility = View.VISIBLE
                    binding.ivRatingStar3.visibility = View.VISIBLE
                    binding.ivRatingStar5.visibility = View.VISIBLE
                    binding.ivRatingStar4.visibility = View.VISIBLE
                    binding.ivRatingStar2.visibility = View.VISIBLE
                    binding.ivRatingStar1.visibility = View.VISIBLE
                }




                // The section shows only when the field is non-empty, is not the "[[]]" text and
                // parses to at least one video. Any Gson failure gives an empty list and hides the
                // section; for example, "[]" parses to an empty list and the section hides.
                if (exhibitorDetail?.productVideos.isNullOrEmpty().not() && exhibitorDetail?.productVideos != kRequiredErrorMessage) {
                    try {
                        val productVideos = exhibitorDetail?.productVideos ?: ""
                        val gson = Gson()

                        videos = if (productVideos.isEmpty()) {

                            ArrayList()  // Simply return an empty ArrayList without parsing
                        } else {
                            try {
                                val listType: Type = object : TypeToken<List<ProductVideoModel>?>() {}.type
                                gson.fromJson<ArrayList<ProductVideoModel>>(productVideos, listType)
                            } catch (e: Exception) {
                                ArrayList()
                            }
                        }
                    } catch (jsonException: JSONException) {
                        jsonException.printStackTrace()
                    }

                    if (videos.size > 0) {
                        binding.layoutVideos.visibility = View.VISIBLE
                        binding.tvVideosLabel.visibility = View.VISIBLE
                        binding.rvVideos.visibility = View.VISIBLE
                        setupVideosList()
                    } else {
                        binding.layoutVideos.visibility = View.GONE
                        binding.tvVideosLabel.visibility = View.GONE
                        binding.rvVideos.visibility = View.GONE
                    }
                } else {
                    binding.layoutVideos.visibility = View.GONE
                    binding.tvVideosLabel.visibility = View.GONE
                    binding.rvVideos.visibility = View.GONE
                }

                // Rooms come from roomList rather than from a JSON text, so no parsing happens
                // here.
                if (rooms.size > 0) {
                    binding.layoutRooms.visibility = View.VISIBLE
                    binding.tvRoomsLabel.visibility = View.VISIBLE
                    binding.rvRooms.visibility = View.VISIBLE
                    setupRoomsList()
                } else {
                    binding.layoutRooms.visibility = View.GONE
                    binding.tvRoomsLabel.visibility = View.GONE
                    binding.rvRooms.visibility = View.GONE
                }


                // Same rule as the videos: the images section needs non-empty text other than
                // "[[]]" that parses to at least one entry.
                if (exhibitorDetail?.productImages.isNullOrEmpty()
                        .not() && exhibitorDetail?.productImages != kRequiredErrorMessage
                ) {
                    try {
                        val productImages = exhibitorDetail?.productImages ?: ""
                        val gson = Gson()

                        images = if (productImages.isEmpty()) {

                            ArrayList()  // Simply return an empty ArrayList without parsing
                        } else {
                            try {
                                val listType: Type = object : TypeToken<List<ProductImagesModel>?>() {}.type
                                gson.fromJson<ArrayList<ProductImagesModel>>(productImages, listType)
                            } catch (e: Exception) {
                                ArrayList()
                            }
                        }
                    } catch (jsonException: JSONException) {
                        jsonException.printStackTrace()
                    }
                    if (images.size > 0) {
                        binding.layoutImages.visibility = View.VISIBLE
                        binding.tvImagesLabel.visibility = View.VISIBLE
                        // Example: label Products with three images shows Products (3). Without a
                        // productLabel, the layout's own label text stays.
                        if (exhibitorDetail?.productLabel.isNullOrEmpty().not()) {
                            val label =
                                exhibitorDetail?.productLabel?.let { it.trim().toString() }
                                    ?: ""
                            binding.tvImagesLabel.text = "$label (${images.size})"
                        }
                        binding.rvImages.visibility = View.VISIBLE
                        setupImagesList()
                    } else {
                        binding.layoutImages.visibility = View.GONE
                        binding.tvImagesLabel.visibility = View.GONE
                        binding.rvImages.visibility = View.GONE
                    }


                } else {
                    binding.layoutImages.visibility = View.GONE
                    binding.tvImagesLabel.visibility = View.GONE
                    binding.rvImages.visibility = View.GONE
                }

                // Same rule again for the file list, whose section needs at least one parsed file.
                if (exhibitorDetail?.multipleFile.isNullOrEmpty()
                        .not() && exhibitorDetail?.multipleFile != kRequiredErrorMessage
                ) {
                    try {
                        val productFiles = exhibitorDetail?.multipleFile ?: ""
                        val gson = Gson()

                        files = if (productFiles.isEmpty()) {

                            ArrayList()  // Simply return an empty ArrayList without parsing
                        } else {
                            try {
                                val listType: Type = object : TypeToken<List<ProductFilesModel>?>() {}.type
                                gson.fromJson<ArrayList<ProductFilesModel>>(productFiles, listType)
                            } catch (e: Exception) {
                                ArrayList()
                            }
                        }
                    } catch (jsonException: JSONException) {
                        jsonException.printStackTrace()
                    }
                    if (files.size > 0) {
                        binding.layoutFiles.visibility = View.VISIBLE
                        binding.tvFilesLabel.visibility = View.VISIBLE
                        binding.rvFiles.visibility = View.VISIBLE
                        setupFilesList()
                    } else {
                        binding.layoutFiles.visibility = View.GONE
                        binding.rvFiles.visibility = View.GONE
                        binding.tvFilesLabel.visibility = View.GONE
                    }

                } else {
                    binding.layoutFiles.visibility = View.GONE
                    binding.rvFiles.visibility = View.GONE
                    binding.tvFilesLabel.visibility = View.GONE
                }


                // A null flag becomes 0, so a missing feature flag hides its tab.
                boothType = exhibitorDetail?.liveChat ?: 0
                colorText = exhibitorDetail?.qna ?: 0
                qnaMode = exhibitorDetail?.qnaModeration ?: 0
                currentTab = exhibitorDetail?.livePolls ?: 0


                // Team members is the only tab present in every combination; the other tabs keep
                // the fixed order live chat, team members, polls, Q&A. Example: liveChat 1, qna 0
                // and livePolls 1 give three tabs titled LIVE_CHAT, TEAM_MEMBERS and POLLS. A flag
                // outside 0 and 1 matches no branch, so tabIcons and tabTitles2 keep their earlier
                // values.
                when {
                    boothType == 0 && colorText == 0 && currentTab == 0 -> {
                        setColors(
                            intArrayOf(
                                R.drawable.ic_team_members
                            )
                        )
                        tabTitles2 = arrayOf(
                            resources.getString(R.string.TEAM_MEMBERS)
                        )
                    }

                    boothType == 1 && colorText == 0 && currentTab == 0 -> {
                        setColors(
                            intArrayOf(
                                R.drawable.ic_live_chat,
                                R.drawable.ic_team_members
                            )
                        )
                        tabTitles2 = arrayOf(
                            resources.getString(R.string.LIVE_CHAT),
                            resources.getString(R.string.TEAM_MEMBERS)
                        )
                    }

                    boothType == 1 && colorText == 1 && currentTab == 0 -> {
                        setColors(
                            intArrayOf(
                                R.drawable.ic_live_chat,
                                R.drawable.ic_team_members,
                                R.drawable.ic_ask_question
                            )
                        )
                        tabTitles2 = arrayOf(
                            resources.getString(R.string.LIVE_CHAT),
                            resources.getString(R.string.TEAM_MEMBERS),
                            resources.getString(R.string.QNA)
                        )
                    }

                    boothType == 0 && colorText == 1 && currentTab == 0 -> {
                        setColors(
                            intArrayOf(
                                R.drawable.ic_team_members,
                                R.drawable.ic_ask_question
                            )
                        )
                        tabTitles2 = arrayOf(
                            resources.getString(R.string.TEAM_MEMBERS),
                            resources.getString(R.string.QNA)
                        )
                    }

                    boothType == 0 && colorText == 1 && currentTab == 1 -> {
                        setColors(
                            intArrayOf(
                                R.drawable.ic_team_members,
                                R.drawable.ic_poll,
                                R.drawable.ic_ask_question
                            )
                        )
                        tabTitles2 = arrayOf(
                            resources.getString(R.string.TEAM_MEMBERS),
                            resources.getString(R.string.POLLS),
                            resources.getString(R.string.QNA)
                        )
                    }

                    boothType == 0 && colorText == 0 && currentTab == 1 -> {
                        setColors(
                            intArrayOf(
                                R.drawable.ic_team_members,
                                R.drawable.ic_poll
                            )
                        )
                        tabTitles2 = arrayOf(
                            resources.getString(R.string.TEAM_MEMBERS),
                            resources.getString(R.string.POLLS)

                        )
                    }

                    boothType == 1 && colorText == 0 && currentTab == 1 -> {
                        setColors(
                            intArrayOf(
                                R.drawable.ic_live_chat,
                                R.drawable.ic_team_members,
                                R.drawable.ic_poll
                            )
                        )
                        tabTitles2 = arrayOf(
                            resources.getString(R.string.LIVE_CHAT),
                            resources.getString(R.string.TEAM_MEMBERS),
                            resources.getString(R.string.POLLS)
                        )
                    }

                    boothType == 1 && colorText == 1 && currentTab == 1 -> {
                        setColors(
                            intArrayOf(
                                R.drawable.ic_live_chat,
                                R.drawable.ic_team_members,
                                R.drawable.ic_poll,
                                R.drawable.ic_ask_question
                            )
                        )
                        tabTitles2 = arrayOf(
                            resources.getString(R.string.LIVE_CHAT),
                            resources.getString(R.string.TEAM_MEMBERS),
                            resources.getString(R.string.POLLS),
                            resources.getString(R.string.QNA)
                        )
                    }
                }

                val viewPager = binding.bottomSheet.viewPager
                val tabLayout = binding.bottomSheet.tabLoungeRoom



                // setupViewPager picks its fragments from the same three flags, so its pages line
                // up with tabTitles2 and tabIcons.
                setupViewPager(viewPager, tabLayout)

            }
            else -> {
                // A null message gives an empty toast text. The toast is placed over the
                // activity's decor view, with 3000 as its last argument.
                val toastMsg = response.error?.message ?: ""
                CommonUtils2.showToastDefault(
                    requireActivity(),
                    toastMsg,
                    requireActivity().window.decorView as ViewGroup,
                    3000
                )
            }
        }
    }

    /**
     * Pager over a prebuilt fragment list. setupViewPager fills fragments before it sets the
     * adapter, and pageCount must equal the list's size because getItem indexes the list directly.
     * The behavior value 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the shown page is
     * resumed.
     */
    @SuppressLint("WrongConstant")
    inner class ProfilePagerAdapter(fm: FragmentManager, var pageCount: Int) :
        FragmentStatePagerAdapter(fm, 1) {

        val fragments = java.util.ArrayList<Fragment>()

        override fun getCount(): Int {
            return pageCount
        }


        /**
         * setupWithViewPager copies these titles onto the tabs, so tabTitles2 needs at least
         * pageCount entries.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return tabTitles2[position]
        }

        /**
         * Empty override, so state the adapter saved is not restored into it.
         */
        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}

        /**
         * Returns the prebuilt instance at that index instead of creating one on demand.
         */
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }

    /**
     * Builds the tab pages from boothType, colorText and currentTab, binds tabLayout to viewPager,
     * gives each tab a custom icon-and-title view and adds the listeners. Every page gets a Bundle
     * with EXHIBITOR_ID and IS_HOST, and chat, poll and Q&A pages get further keys. tabTitles2 and
     * tabIcons must already be set for the same flags, as applyExhibitorDetails does just before
     * calling this.
     */
    fun setupViewPager(viewPager: ViewPager, tabLayout: TabLayout) {
        // A repeated call (the details come again, as when the screen is re-created) replaces the tabs;
        // the previous call's listener would fire on the new tabs before they have their custom views.
        tabLayout.clearOnTabSelectedListeners()


        // The same eight combinations as in applyExhibitorDetails, each giving its pages in tab
        // order; this first one gives team members only.
        if (boothType == 0 && colorText == 0 && currentTab == 0) {


            val adapter = ProfilePagerAdapter(childFragmentManager, 1)

            val bundle = Bundle()

            // Team member and chat pages take EXHIBITOR_ID as an Int, while poll and Q&A pages
            // take it as a String.
            bundle.putInt("EXHIBITOR_ID", exhibitorId)
            bundle.putBoolean("IS_HOST", isFullScreen)


            ExhibitorTeamMemberFragment().apply {
                arguments = bundle
                adapter.fragments.add(this)
            }


            viewPager.adapter = adapter
        } else if (boothType == 1 && colorText == 0 && currentTab == 0) {


            val adapter = ProfilePagerAdapter(childFragmentManager, 2)

            for (i in 0..1) {
                when (i) {

                    0 -> {

                        // The chat page gets this class's simple name as camefrom, along with the
                        // exhibitor name.
                        val camefrom: String = DorteRexViewProfileBottomSheetFragment::class.java.simpleName


                        val bundle = Bundle()

                        bundle.putInt("EXHIBITOR_ID", exhibitorId)
                        bundle.putBoolean("IS_HOST", isFullScreen)
                        bundle.putString("camefrom", camefrom)
                        bundle.putString("ExhibitorName", exhibitorDetail?.name ?: "")

                        GroupChatFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }
                    }

                    else -> {

                        val bundle = Bundle()

                        bundle.putInt("EXHIBITOR_ID", exhibitorId)
                        bundle.putBoolean("IS_HOST", isFullScreen)


                        ExhibitorTeamMemberFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }
                    }
                }
            }

            viewPager.adapter = adapter
        } else if (boothType == 1 && colorText == 1 && currentTab == 0) {


            val adapter = ProfilePagerAdapter(childFragmentManager, 3)

            for (i in 0..2) {
                when (i) {

                    0 -> {

                        val camefrom: String = DorteRexViewProfileBottomSheetFragment::class.java.simpleName


                        val bundle = Bundle()

                        bundle.putInt("EXHIBITOR_ID", exhibitorId)
                        bundle.putBoolean("IS_HOST", isFullScreen)
                        bundle.putString("camefrom", camefrom)
                        bundle.putString("ExhibitorName", exhibitorDetail?.name ?: "")

                        GroupChatFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }
                    }

                    1 -> {

                        val bundle = Bundle()

                        bundle.putInt("EXHIBITOR_ID", exhibitorId)
                        bundle.putBoolean("IS_HOST", isFullScreen)


                        ExhibitorTeamMemberFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }
                    }

                    else -> {


                        val bundle = Bundle()

                        bundle.putString("EXHIBITOR_ID", exhibitorId.toString())
                        bundle.putBoolean("IS_HOST", isFullScreen)
                        // Q&A pages get SessionQnA as camefrom, an empty room channel,
                        // IS_MODERATE_QNA false, and the booth's moderation flag in
                        // qnaModerationStatus.
                        bundle.putString("camefrom", "SessionQnA")
                        bundle.putString("ROOM_CHANNEL_ID", "")
                        bundle.putBoolean("IS_MODERATE_QNA", false)
                        bundle.putString("ExhibitorName", exhibitorDetail?.name ?: "")
                        bundle.putInt("qnaModerationStatus", qnaMode)

                        QnaFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }

                    }
                }
            }

            viewPager.adapter = adapter
        } else if (boothType == 0 && colorText == 1 && currentTab == 0) {


            val adapter = ProfilePagerAdapter(childFragmentManager, 2)

            for (i in 0..1) {
                when (i) {

                    0 -> {


                        val bundle = Bundle()

                        bundle.putInt("EXHIBITOR_ID", exhibitorId)
                        bundle.putBoolean("IS_HOST", isFullScreen)


                        ExhibitorTeamMemberFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }
                    }

                    else -> {

                        val bundle = Bundle()

                        bundle.putString("EXHIBITOR_ID", exhibitorId.toString())
                        bundle.putBoolean("IS_HOST", isFullScreen)
                        bundle.putString("camefrom", "SessionQnA")
                        bundle.putString("ROOM_CHANNEL_ID", "")
                        bundle.putBoolean("IS_MODERATE_QNA", false)
                        bundle.putString("ExhibitorName", exhibitorDetail?.name ?: "")
                        bundle.putInt("qnaModerationStatus", qnaMode)

                        QnaFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }
                    }
                }
            }

            viewPager.adapter = adapter
        } else if ((boothType == 0 && colorText == 1 && currentTab == 1)) {


            val adapter = ProfilePagerAdapter(childFragmentManager, 3)

            for (i in 0..2) {
                when (i) {

                    0 -> {


                        val bundle = Bundle()

                        bundle.putInt("EXHIBITOR_ID", exhibitorId)
                        bundle.putBoolean("IS_HOST", isFullScreen)


                        ExhibitorTeamMemberFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }
                    }

                    1 -> {


                        val bundle = Bundle()

                        bundle.putString("EXHIBITOR_ID", exhibitorId.toString())
                        bundle.putBoolean("IS_HOST", isFullScreen)
                        bundle.putString("ExhibitorName", exhibitorDetail?.name ?: "")

                        PollFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }
                    }

                    else -> {


                        val bundle = Bundle()

                        bundle.putString("EXHIBITOR_ID", exhibitorId.toString())
                        bundle.putBoolean("IS_HOST", isFullScreen)
                        bundle.putString("camefrom", "SessionQnA")
                        bundle.putString("ROOM_CHANNEL_ID", "")
                        bundle.putBoolean("IS_MODERATE_QNA", false)
                        bundle.putString("ExhibitorName", exhibitorDetail?.name ?: "")
                        bundle.putInt("qnaModerationStatus", qnaMode)

                        QnaFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }
                    }
                }
            }

            viewPager.adapter = adapter
        } else if (boothType == 0 && colorText == 0 && currentTab == 1) {


            val adapter = ProfilePagerAdapter(childFragmentManager, 2)

            for (i in 0..1) {
                when (i) {

                    0 -> {


                        val bundle = Bundle()

                        bundle.putInt("EXHIBITOR_ID", exhibitorId)
                        bundle.putBoolean("IS_HOST", isFullScreen)


                        ExhibitorTeamMemberFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }
                    }

                    else -> {


                        val bundle = Bundle()

                        bundle.putString("EXHIBITOR_ID", exhibitorId.toString())
                        bundle.putBoolean("IS_HOST", isFullScreen)
                        bundle.putString("ExhibitorName", exhibitorDetail?.name ?: "")

                        PollFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }
                    }
                }
            }

            viewPager.adapter = adapter
        } else if (boothType == 1 && colorText == 0 && currentTab == 1) {


            val adapter = ProfilePagerAdapter(childFragmentManager, 3)

            for (i in 0..2) {
                when (i) {

                    0 -> {

                        val camefrom: String = DorteRexViewProfileBottomSheetFragment::class.java.simpleName


                        val bundle = Bundle()

                        bundle.putInt("EXHIBITOR_ID", exhibitorId)
                        bundle.putBoolean("IS_HOST", isFullScreen)
                        bundle.putString("camefrom", camefrom)
                        bundle.putString("ExhibitorName", exhibitorDetail?.name ?: "")

                        GroupChatFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }
                    }

                    1 -> {


                        val bundle = Bundle()

                        bundle.putInt("EXHIBITOR_ID", exhibitorId)
                        bundle.putBoolean("IS_HOST", isFullScreen)


                        ExhibitorTeamMemberFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }
                    }

                    else -> {


                        val bundle = Bundle()

                        bundle.putString("EXHIBITOR_ID", exhibitorId.toString())
                        bundle.putBoolean("IS_HOST", isFullScreen)
                        bundle.putString("ExhibitorName", exhibitorDetail?.name ?: "")

                        PollFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }
                    }
                }
            }

            viewPager.adapter = adapter
        } else if (boothType == 1 && colorText == 1 && currentTab == 1) {


            val adapter = ProfilePagerAdapter(childFragmentManager, 4)

            for (i in 0..3) {
                when (i) {

                    0 -> {

                        val camefrom: String = DorteRexViewProfileBottomSheetFragment::class.java.simpleName


                        val bundle = Bundle()

                        bundle.putInt("EXHIBITOR_ID", exhibitorId)
                        bundle.putBoolean("IS_HOST", isFullScreen)
                        bundle.putString("camefrom", camefrom)
                        bundle.putString("ExhibitorName", exhibitorDetail?.name ?: "")

                        GroupChatFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }
                    }

                    1 -> {


                        val bundle = Bundle()

                        bundle.putInt("EXHIBITOR_ID", exhibitorId)
                        bundle.putBoolean("IS_HOST", isFullScreen)


                        ExhibitorTeamMemberFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }
                    }

                    2 -> {

                        val bundle = Bundle()

                        bundle.putString("EXHIBITOR_ID", exhibitorId.toString())
                        bundle.putBoolean("IS_HOST", isFullScreen)
                        bundle.putString("ExhibitorName", exhibitorDetail?.name ?: "")

                        PollFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }
                    }

                    else -> {


                        val bundle = Bundle()

                        bundle.putString("EXHIBITOR_ID", exhibitorId.toString())
                        bundle.putBoolean("IS_HOST", isFullScreen)
                        bundle.putString("camefrom", "SessionQnA")
                        bundle.putString("ROOM_CHANNEL_ID", "")
                        bundle.putBoolean("IS_MODERATE_QNA", false)
                        bundle.putString("ExhibitorName", exhibitorDetail?.name ?: "")
                        bundle.putInt("qnaModerationStatus", qnaMode)

                        QnaFragment().apply {
                            arguments = bundle
                            adapter.fragments.add(this)
                        }
                    }
                }
            }

            viewPager.adapter = adapter
        }






        tabLayout.setupWithViewPager(fragmentDorteRexViewProfileBinding.profileLayout.viewPager)



        // setupWithViewPager recreates the tabs from the adapter's count and titles, which is why
        // the custom views are set only after this line.
        tabLayout.setupWithViewPager(viewPager)
        var i = 0
        // When no branch matched, the adapter is null and no custom views are made.
        if (viewPager.adapter != null) {


            val tabCount: Int = viewPager.adapter!!.count
            if (tabCount > 0) {
                var counter = 0

                do {
                    // Records each title's index, then steps i, with i and counter advancing
                    // together. Example: the titles LIVE_CHAT and TEAM_MEMBERS give entries 0 and
                    // 1. Entries from earlier calls are overwritten by equal titles but never
                    // removed.
                    tabPositions[tabTitles2[i]] = i++
                    val inflater: LayoutInflater = layoutInflater
                    // Inflated without a parent; the tab becomes its parent once setCustomView
                    // runs.
                    val tab: View = inflater.inflate(
                        R.layout.layout_tab_session_bottomsheet,
                        null
                    ) // this is layout file that contain the tab icon and text.
                    val tabTv: TextView = tab.findViewById(R.id.tvTabTitle)
                    val ivTabImage: ImageView = tab.findViewById(R.id.ivTabImage)
                    // tabIcons and tabTitles2 are read with the same counter, so both need one
                    // entry per page.
                    ivTabImage.setImageResource(tabIcons[counter])

                    // The font is loaded from assets again for each tab.
                    val typeface = Typeface.createFromAsset(requireContext().getAssets(), "fonts/circular_std_medium.ttf")
                    tabTv.text = tabTitles2[counter]
                    tabTv.gravity = Gravity.CENTER
                    tabTv.typeface = typeface
                    tabTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                    tabTv.setTextColor(ThemeColors.resolveColorWithDefaults(getContextToPass(),getString(R.string.PRIMARY_FONT_COLOR)))
                    ivTabImage.setColorFilter (ThemeColors.resolveColorWithDefaults(getContextToPass(), getString(R.string.PRIMARY_FONT_COLOR)))

                    // setupWithViewPager made one tab per page, so getTabAt finds a tab for every
                    // counter below tabCount.
                    val currentTabPos: TabLayout.Tab = tabLayout.getTabAt(counter)!!
                    currentTabPos.setCustomView(tab)
                    ++counter
                } while (i < tabCount)
            }
        } // change tabs after validate its len


        viewPager.setCurrentItem(0)
        // Page listeners are added on every call, unlike the tab listeners cleared at the top;
        // both branches hide the action view.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    fragmentDorteRexViewProfileBinding.profileLayout.actionView.visibility = View.GONE
                } else {
                    fragmentDorteRexViewProfileBinding.profileLayout.actionView.visibility = View.GONE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        // A selected or reselected tab expands a collapsed tab sheet, takes the accent colour and
        // loses its dot. An unselected tab goes back to the primary font colour.
        val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (getBottomSheetBehavior().state == BottomSheetBehavior.STATE_COLLAPSED) {
                    getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_EXPANDED)
                }
                val view = tab.customView as View
                val tv = view.findViewById<TextView>(R.id.tvTabTitle)
                val iv = view.findViewById<ImageView>(R.id.ivTabImage)
                val viewNotifier = view.findViewById<View>(R.id.viewNotifier)

                // The title is looked up by the selected position rather than read from the tab
                // object passed in.
                val p = tabLayout.selectedTabPosition
                tv.text = tabTitles2[p]

                tv.setTextColor(ThemeColors.resolveColorWithDefaults(getContextToPass(),getString(R.string.ACCENT_COLOR)))

                iv.setColorFilter(ThemeColors.resolveColorWithDefaults(getContextToPass(),getString(R.string.ACCENT_COLOR)))

                if (viewNotifier.visibility == View.VISIBLE) {
                    viewNotifier.visibility = View.GONE
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                if (getBottomSheetBehavior().state == BottomSheetBehavior.STATE_COLLAPSED) {
                    getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_EXPANDED)
                }
                val view = tab.customView as View
                val tv = view.findViewById<TextView>(R.id.tvTabTitle)
                val iv = view.findViewById<ImageView>(R.id.ivTabImage)
                val viewNotifier = view.findViewById<View>(R.id.viewNotifier)

                val p = tabLayout.selectedTabPosition
                tv.text = tabTitles2[p]

                tv.setTextColor(ThemeColors.resolveColorWithDefaults(getContextToPass(),getString(R.string.ACCENT_COLOR)))
                iv.setColorFilter(ThemeColors.resolveColorWithDefaults(getContextToPass(),getString(R.string.ACCENT_COLOR)))

                if (viewNotifier.visibility == View.VISIBLE) {
                    viewNotifier.visibility = View.GONE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val view: View = tab.customView as View
                val tv = view.findViewById<TextView>(R.id.tvTabTitle)
                val iv = view.findViewById<ImageView>(R.id.ivTabImage)
                val viewNotifier = view.findViewById<View>(R.id.viewNotifier)

                // tab.text is the page title that setupWithViewPager copied from the adapter.
                tv.text = tab.text

                tv.setTextColor(ThemeColors.resolveColorWithDefaults(getContextToPass(),getString(R.string.PRIMARY_FONT_COLOR)))
                iv.setColorFilter(ThemeColors.resolveColorWithDefaults(getContextToPass(),getString(R.string.PRIMARY_FONT_COLOR)))

                if (viewNotifier.visibility == View.VISIBLE) {
                    viewNotifier.visibility = View.GONE
                }
            }
        }
        tabLayout.addOnTabSelectedListener(tabSelectedListener)
    }

    /**
     * Shows the video view with its progress bar, then works out a Vimeo player URL from url. A
     * live-event link (vimeo.com, a word segment, digits, /embed) takes the first branch.
     * Otherwise the id comes from the vimeo.com/digits/embed form or, failing that, from the last
     * non-empty path segment, and the player is loaded only on the first call.
     */
    private fun loadVideo(url: String) {
        fragmentDorteRexViewProfileBinding.iv.visibility = View.GONE
        fragmentDorteRexViewProfileBinding.bannerTitle.visibility = View.GONE
        fragmentDorteRexViewProfileBinding.bannerOverlay.visibility = View.GONE
        fragmentDorteRexViewProfileBinding.videoView.visibility = View.VISIBLE
        fragmentDorteRexViewProfileBinding.progressAPi.visibility = View.VISIBLE

        val URLSplits = url.split("/")
        if (URLSplits.isNotEmpty()) {
            // group(3) is the digits between the word segment and /embed.
            val matcher = Pattern.compile(".*(www.)?vimeo.com\\/(\\w+)\\/(\\d+)\\/embed($|\\/)").matcher(url)
            var liveStreamID: String = if (matcher.find()) matcher.group(3) else ""
            if (liveStreamID.isNotEmpty() && liveStreamID.length > 0) {
                val url = "https://vimeo.com/live_event/$liveStreamID/status"
                if (com.android.volley.e_2.a_2.c) {
                    com.android.volley.e_2.a_2()
                }
                if (!TextUtils.isEmpty(url)) {
                    val uri = Uri.parse(url)
                    if (uri != null) {
                        uri.host
                    }
                }

            } else {
                // Here group(2) is the digits right after vimeo.com/.
                val matcherNumber = Pattern.compile(".*(www.)?vimeo.com\\/(\\d+)\\/embed($|\\/)").matcher(url)
                if (matcherNumber.find()) {
                    liveStreamID = matcherNumber.group(2)
                }
                // Example: a link ending in /76543 matches neither pattern, so the last segment is
                // used and the player URL ends in /video/76543. A link ending in /76543/embed
                // matches the numeric pattern and gives the same URL.
                val newVideoURL =
                    if (liveStreamID.isNotEmpty() && liveStreamID.length > 0) "https://player.vimeo.com/video/$liveStreamID" else "https://player.vimeo.com/video/${URLSplits.lastOrNull { it.isNotEmpty() } ?: ""}"
                // Later calls only hide the spinner, because isFirstLoad stays false after the
                // first play.
                if (isFirstLoad) {
                    isFirstLoad = false
                    playVimeoVideo(newVideoURL)
                } else {
                    fragmentDorteRexViewProfileBinding.progressAPi.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Sets up the file list with a ProductFilesAdapter over files. Each file action sends a
     * briefcase request of type FILE for this exhibitor, attaches the response observer once, and
     * redraws the tapped row at once, before any response comes back.
     */
    private fun setupFilesList() {
        fragmentDorteRexViewProfileBinding.rvFiles.layoutManager = LinearLayoutManager(currentContext, LinearLayoutManager.VERTICAL, false)
        viewModel = ProductFilesAdapter(
            files,
            requireActivity(),
            currentContext,
            "ViewProfileScreen",
            null,
            { _, _ -> },
            object : ProductFilesAdapter.OnFileActionListener {
                override fun onItemAction(type: String?, keyName: String, filename: String, position: Int) {
                    val request = BriefcaseActionRequest()
                    request.action = type
                    request.briefcaseType = "FILE"
                    // When keyName is present it is sent as filename and the shown name goes into
                    // realFilename; otherwise both carry the shown name.
                    if (keyName.isNotEmpty()) request.filename = keyName else request.filename = filename

                    request.realFilename = filename
                    request.type = "EXHIBITOR"
                    request.typeId = exhibitorId.toString()

                    val payload = Payload(request)
                    val coreApiRequest = Request(payload)

                    filesActionViewModel.briefcaseAction(coreApiRequest)

                    // isPaused serves as the once-only flag for this observer.
                    if (!isPaused) {
                        isPaused = true
                        // The sheet is the lifecycle owner, so this observer ends with the sheet.
                        filesActionViewModel.briefcaseActionResponse.observe(this@DorteRexViewProfileBottomSheetFragment) { response ->
                            onBriefcaseActionResponse(this@DorteRexViewProfileBottomSheetFragment, response)
                        }
                    }
                    // viewModel is the adapter assigned below, so it is set before any row can be
                    // tapped.
                    viewModel!!.notifyItemChanged(position)
                }
            },
            exhibitorId.toString()
        )
        fragmentDorteRexViewProfileBinding.rvFiles.adapter = viewModel
    }

    /**
     * Horizontal image strip; the adapter gets the exhibitor id and name along with the list.
     */
    private fun setupImagesList() {
        fragmentDorteRexViewProfileBinding.rvImages.layoutManager = LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false)
        fragmentDorteRexViewProfileBinding.rvImages.adapter = ProductImageAdapter(
            images,
            requireActivity(),
            currentActivity,
            exhibitorId,
            exhibitorDetail?.name ?: ""
        )
    }

    /**
     * Horizontal video strip, built the same way with the exhibitor name and id.
     */
    private fun setupVideosList() {
        fragmentDorteRexViewProfileBinding.rvVideos.layoutManager = LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false)
        fragmentDorteRexViewProfileBinding.rvVideos.adapter = VideoAdapter(
            videos,
            requireActivity(),
            currentActivity,
            exhibitorDetail?.name ?: "",
            exhibitorId
        )
    }

    /**
     * Shows a saved rating given as text. 0 only switches the label to RATE_US and leaves the
     * stars as they are. 1 to 5 set YOU_RATED_US and fill that many stars from the left; for
     * example, 3 fills stars one to three and empties four and five. Any other text, the empty
     * string included, changes nothing.
     */
    fun updateRatingStars(pos: String) {
        when (pos) {
            "0" -> fragmentDorteRexViewProfileBinding.tvRatedUs.text = resources.getString(R.string.RATE_US)
            "1" -> {
                fragmentDorteRexViewProfileBinding.tvRatedUs.text = resources.getString(R.string.YOU_RATED_US)
                fragmentDorteRexViewProfileBinding.ivStar1.setImageResource(R.drawable.ic_rating_select)
                fragmentDorteRexViewProfileBinding.ivStar2.setImageResource(R.drawable.ic_rating_un_select)
                fragmentDorteRexViewProfileBinding.ivStar3.setImageResource(R.drawable.ic_rating_un_select)
                fragmentDorteRexViewProfileBinding.ivStar4.setImageResource(R.drawable.ic_rating_un_select)
                fragmentDorteRexViewProfileBinding.ivStar5.setImageResource(R.drawable.ic_rating_un_select)
            }
            "2" -> {
                fragmentDorteRexViewProfileBinding.tvRatedUs.text = resources.getString(R.string.YOU_RATED_US)
                fragmentDorteRexViewProfileBinding.ivStar1.setImageResource(R.drawable.ic_rating_select)
                fragmentDorteRexViewProfileBinding.ivStar2.setImageResource(R.drawable.ic_rating_select)
                fragmentDorteRexViewProfileBinding.ivStar3.setImageResource(R.drawable.ic_rating_un_select)
                fragmentDorteRexViewProfileBinding.ivStar4.setImageResource(R.drawable.ic_rating_un_select)
                fragmentDorteRexViewProfileBinding.ivStar5.setImageResource(R.drawable.ic_rating_un_select)
            }
            "3" -> {
                fragmentDorteRexViewProfileBinding.tvRatedUs.text = resources.getString(R.string.YOU_RATED_US)
                fragmentDorteRexViewProfileBinding.ivStar1.setImageResource(R.drawable.ic_rating_select)
                fragmentDorteRexViewProfileBinding.ivStar2.setImageResource(R.drawable.ic_rating_select)
                fragmentDorteRexViewProfileBinding.ivStar3.setImageResource(R.drawable.ic_rating_select)
                fragmentDorteRexViewProfileBinding.ivStar4.setImageResource(R.drawable.ic_rating_un_select)
                fragmentDorteRexViewProfileBinding.ivStar5.setImageResource(R.drawable.ic_rating_un_select)
            }
            "4" -> {
                fragmentDorteRexViewProfileBinding.tvRatedUs.text = resources.getString(R.string.YOU_RATED_US)
                fragmentDorteRexViewProfileBinding.ivStar1.setImageResource(R.drawable.ic_rating_select)
                fragmentDorteRexViewProfileBinding.ivStar2.setImageResource(R.drawable.ic_rating_select)
                fragmentDorteRexViewProfileBinding.ivStar3.setImageResource(R.drawable.ic_rating_select)
                fragmentDorteRexViewProfileBinding.ivStar4.setImageResource(R.drawable.ic_rating_select)
                fragmentDorteRexViewProfileBinding.ivStar5.setImageResource(R.drawable.ic_rating_un_select)
            }
            "5" -> {
                fragmentDorteRexViewProfileBinding.tvRatedUs.text = resources.getString(R.string.YOU_RATED_US)
                fragmentDorteRexViewProfileBinding.ivStar1.setImageResource(R.drawable.ic_rating_select)
                fragmentDorteRexViewProfileBinding.ivStar2.setImageResource(R.drawable.ic_rating_select)
                fragmentDorteRexViewProfileBinding.ivStar3.setImageResource(R.drawable.ic_rating_select)
                fragmentDorteRexViewProfileBinding.ivStar4.setImageResource(R.drawable.ic_rating_select)
                fragmentDorteRexViewProfileBinding.ivStar5.setImageResource(R.drawable.ic_rating_select)
            }
        }
    }

    /**
     * Adds one chip-like CheckBox per comma-separated tag in boothEmail to llTags. The colours are
     * fixed app colours, or theme colours when the activity supports several skins. llTags is not
     * emptied first, so each call adds a full set.
     */
    fun addTagCheckBoxes() {
        // Example: the text AI, Cloud ,IoT gives the tags AI, Cloud and IoT; two commas in a row
        // give a tag with empty text.
        val arrTags = boothEmail.split(",")
        val arrList = arrayListOf<String>()
        for (tags in arrTags)
            arrList.add(tags.trim())

        var backgroundColor = ContextCompat.getColor(requireContext(), R.color.appColor)
        var boarderColor = ContextCompat.getColor(requireContext(), R.color.color_e0e0e0)
        var textColor = ContextCompat.getColor(requireContext(), R.color.color_e0e0e0)

        // The activity must be a BaseBindingActivity, or this cast throws ClassCastException.
        if ((requireActivity() as BaseBindingActivity<*>).isMultiskinSupported()) {
            backgroundColor =
                ThemeColors
                    .getAccentColor(requireContext())
            boarderColor =
                ThemeColors
                    .getAccentColor(requireContext())
            textColor =
                ThemeColors
                    .getSecondaryFontColor(requireContext())
        }


        var i=0
        // Ids run 1, 2, 3 in tag order.
        for (tag in arrList) {
            val checkBox = CheckBox(contextToPass)
            checkBox.id = ++i
            // The pressed, focused and checked states all draw the border colour with _4sdp
            // corners; the catch-all default state is added last.
            val states = StateListDrawable()
            states.addState(
                intArrayOf(android.R.attr.state_pressed),
                RoundedDrawable.create(
                    boarderColor, resources.getDimension(
                        R.dimen._4sdp
                    ), 0, boarderColor, 0
                )
            )
            states.addState(
                intArrayOf(android.R.attr.state_focused),
                RoundedDrawable.create(
                    boarderColor, resources.getDimension(
                        R.dimen._4sdp
                    ), 0, boarderColor, 0
                )
            )
            states.addState(
                intArrayOf(android.R.attr.state_checked),
                RoundedDrawable.create(
                    boarderColor, resources.getDimension(
                        R.dimen._4sdp
                    ), 0, boarderColor, 0
                )
            )
            // Default state uses the border color with a scaled alpha
            var value = Color.alpha(boarderColor) * 175
            if ("" == "ROOM")
                value *= 255
            if ("" == "RECEPTION")
                value *= 215
            states.addState(
                IntArray(0), RoundedDrawable.create(
                    Color.argb(
                        value,
                        Color.red(boarderColor),
                        Color.green(boarderColor),
                        Color.blue(boarderColor)
                    ), resources.getDimension(R.dimen._4sdp), 0, boarderColor, 0
                )
            )

            // A ColorStateList uses the first state set that matches: checked text takes
            // textColor, and pressed or unpressed text takes backgroundColor.
            val colorStateList = ColorStateList(
                arrayOf(
                    intArrayOf(
                        android.R.attr.state_checked
                    ), intArrayOf(
                        android.R.attr.state_pressed
                    ), intArrayOf(-android.R.attr.state_pressed),
                ), intArrayOf(textColor, backgroundColor, backgroundColor)
            )

            // Without the button drawable only the text and background remain, so the box looks
            // like a chip.
            checkBox.buttonDrawable = null
            checkBox.text = tag
            checkBox.gravity = Gravity.CENTER
            checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            checkBox.compoundDrawablePadding = 14
            checkBox.typeface =
                Typeface.createFromAsset(requireActivity().assets, "fonts/circular_std_bold.ttf")
            checkBox.background = states
            checkBox.setTextColor(colorStateList)

            val padding = resources.getDimension(R.dimen._6sdp).toInt()
            checkBox.setPadding(
                padding, 0,
                padding, 0
            )
            // Each chip's width wraps its text, and its height is fixed at _18sdp.
            val passwordParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, resources.getDimension(
                    R.dimen._18sdp
                ).toInt()
            )
            checkBox.layoutParams = passwordParams

            fragmentDorteRexViewProfileBinding.llTags.addView(checkBox)
        }
    }

    /**
     * Horizontal room list; the adapter gets this class's simple name along with the rooms.
     */
    fun setupRoomsList() {
        fragmentDorteRexViewProfileBinding.rvRooms.layoutManager =
            LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false)
        fragmentDorteRexViewProfileBinding.rvRooms.adapter = RoomListAdapter(rooms, requireActivity(), requireContext(), DorteRexViewProfileBottomSheetFragment::class.java.simpleName)
    }

    /**
     * Shows the Vimeo web view area and loads a Youku player into it. The other player layouts are
     * hidden, JavaScript and autoplay without a gesture are allowed, and caching is off. The HTML
     * puts the escaped id into the player iframe's src.
     */
    fun loadYoukuVideo(videoURL: String?) {
        fragmentDorteRexViewProfileBinding.videoPlayerLayout.visibility = View.GONE
        fragmentDorteRexViewProfileBinding.videoImageLayout.visibility = View.GONE
        fragmentDorteRexViewProfileBinding.youtubePlayerLayout.visibility = View.GONE
        fragmentDorteRexViewProfileBinding.webviewProgressVimeo.visibility = View.VISIBLE
        fragmentDorteRexViewProfileBinding.vimeoLayout.visibility = View.VISIBLE
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.webViewClient =
            WelcomeVideoActivity.YoukuWebViewClient(
                fragmentDorteRexViewProfileBinding.webviewProgressVimeo,
                fragmentDorteRexViewProfileBinding.wvVideoVimeo
            )
        // Lets the embedded player start without a tap.
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.settings.mediaPlaybackRequiresUserGesture = false
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.setBackgroundColor(resources.getColor(android.R.color.black))
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.settings.pluginState = WebSettings.PluginState.ON
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.webChromeClient = ActivityWebChromeClient(activityToPass)
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.settings.javaScriptEnabled = true


        fragmentDorteRexViewProfileBinding.wvVideoVimeo.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.settings.builtInZoomControls = false
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.settings.setSupportZoom(false)
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.settings.loadWithOverviewMode = true
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.settings.useWideViewPort = true
        // Escape the id so it cannot break out of the iframe attribute
        val safeVideoURL = videoURL?.let { TextUtils.htmlEncode(it) }
        // A null videoURL leaves safeVideoURL null, which string concatenation writes as the word
        // null.
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.loadDataWithBaseURL(
            "https://www.youku.com/",
            "<!doctype html><html class=\"no-js\" lang=\"\">" +
                    "<head>" +
                    "    <meta charset=\"utf-8\">" +
                    "    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">" +
                    "    " +
                    "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                    "    <meta name=\"description\" content=\"\">" +
                    "<style>" +
                    "body { margin: 0; width:100%; height:100%; background-color:#000; }html { " +
                    "width:100%; height:100%; background-color:#000; }" +
                    ".container iframe, .container object, .container embed { position: absolute;top: 0; left: 0; width: 100% !important; height: 100% !important; }" +
                    "</style>" +
                    "<script src=\" https://player.youku.com/unifull/js/youku-player.umd.min.js?v=20190416\"></script>" +
                    "</head>" +
                    "<body>" +
                    "<div class=\"video\">" +
                    "<iframe id=\"test\" src=\"https://player.youku.com/embed/" + safeVideoURL + "\" " +
                    "frameborder=\"0\"allowfullscreen=\"allowfullscreen\" " +
                    "style=\"position: absolute; top: 0; left: 0; width: 100%; height: 100%;\"></iframe>" +
                    "</div>" +
                    "</body>" +
                    "</html>", "text/html", "utf-8", null
        )

    }

    /**
     * Keeps the length the player reports (seconds, for example "212" or "212.5") for the seek bar.
     */
    override fun onDurationChanged(videoDuration: String?) {
        // Example: 212.5 truncates to 212; null or text that is not a number gives 0.
        this.videoDuration = videoDuration?.toFloatOrNull()?.toInt() ?: 0
    }

    /**
     * Stores the state and updates the spinner and the play button. 1 hides the spinner and shows
     * the pause icon, 3 shows the spinner and the pause icon, and any other value hides the
     * spinner and shows the play icon.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        this.playbackState = playbackState
        when (playbackState) {
            1 -> {
                if (fragmentDorteRexViewProfileBinding.videoProgressBar.visibility == View.VISIBLE) {
                    fragmentDorteRexViewProfileBinding.videoProgressBar.visibility = View.GONE
                }
                fragmentDorteRexViewProfileBinding.ivPlayPause.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        android.R.drawable.ic_media_pause
                    )

                )
            }
            3 -> {
                if (fragmentDorteRexViewProfileBinding.videoProgressBar.visibility == View.GONE) {
                    fragmentDorteRexViewProfileBinding.videoProgressBar.visibility = View.VISIBLE
                }
                fragmentDorteRexViewProfileBinding.ivPlayPause.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        android.R.drawable.ic_media_pause
                    )

                )
            }
            else -> {
                if (fragmentDorteRexViewProfileBinding.videoProgressBar.visibility == View.VISIBLE) {
                    fragmentDorteRexViewProfileBinding.videoProgressBar.visibility = View.GONE
                }
                fragmentDorteRexViewProfileBinding.ivPlayPause.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        android.R.drawable.ic_media_play
                    )

                )
            }
        }
    }

    /**
     * A cancel stops the requests still running in all seven view models and lifts the dim behind
     * the window. dialog and its window must exist, as they do while the dialog is showing.
     */
    override fun onCancel(dialog: DialogInterface) {
        isCancelled = true
        // clear disposes the subscriptions but leaves each container usable for later requests.
        profileViewModel.disposables.clear()
        addBookmarkViewModel.disposables.clear()
        removeBookmarkViewModel.disposables.clear()
        ratingViewModel.disposables.clear()
        teamMemberViewModel.disposables.clear()
        filesActionViewModel.disposables.clear()
        centralViewModel.disposables.clear()
        this.dialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        super.onCancel(dialog)

    }

    /**
     * Dispatches taps by view id; view must not be null. The branches cover chat, call, email,
     * social and website links, the call-to-action, back, bookmark, the five rating stars, the
     * video overlay and play button, sharing details, and collapsing the tab sheet.
     */
    override fun onClick(view: View?) {
        // Empty text, passed as the event name in the email and call-to-action analytics calls and
        // used as the WhatsApp number fallback.
        val paramS = ""
        when {
            view!!.id == R.id.llChat -> {
                val exhibitorName = exhibitorDetail?.name ?: ""
                val exhibitorCat = exhibitorDetail?.category ?: ""
                val dialog = ExhibitorMembersDialog(
                    members,
                    navigateResponse,
                    exhibitorId,
                    exhibitorName,
                    exhibitorCat
                )
                dialog.show((getActivityToPass() as FragmentActivity).supportFragmentManager, ExhibitorMembersDialog.TAG)

                // llChat is disabled for 200 ms, so a second tap within that time does not open a
                // second dialog.
                binding.llChat.isEnabled = false
                val mainHandler = Handler(Looper.getMainLooper())
                val myRunnable = Runnable {
                    binding.llChat.isEnabled = true
                }
                mainHandler.postDelayed(myRunnable, 200L)
            }

            view!!.id == R.id.llCall -> {
                val callIntent = Intent(Intent.ACTION_CALL)
                // Example: phoneCode +1 and phone 5550100 give tel:+1 5550100.
                callIntent.data = Uri.parse("tel:" + exhibitorDetail?.phoneCode + " " +
                        exhibitorDetail?.phone)
                if (ContextCompat.checkSelfPermission(requireContext(),
                        android.Manifest.permission.CALL_PHONE
                    ) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(callIntent)
                } else {
                    // Without CALL_PHONE the permission is requested with code 1, and this tap
                    // places no call.
                    requestPermissions(
                        arrayOf(android.Manifest.permission.CALL_PHONE), 1
                    )
                }
            }

            view!!.id == R.id.llEmail -> {
                val param = Bundle()
                param.putString(
                    "ACTION",
                    AnalyticsEnum.TorritraAnalyticsActionEnum.EMAIL_ID.toString()
                )
                param.putString(
                    "TYPE",
                    AnalyticsEnum.TorritraAnalyticsTypeEnum.EXHIBITOR.toString()
                )
                param.putString(
                    "TYPE_ID", exhibitorId.toString()
                )
                // Logged before the email app opens, with the action, type and exhibitor id in the
                // bundle.
                AnalyticsHelper().trackEvent(
                    getActivityToPass(),
                    AnalyticsEnum.AnalyticsModeEnum.TORRITRA.toString(),
                    paramS,
                    DorteRexViewProfileBottomSheetFragment::class.java.simpleName.toString(),
                    param, JSONObject()
                )

                val email = Intent(Intent.ACTION_SEND)
                // A null email gives a null extra.
                email.putExtra(Intent.EXTRA_EMAIL, exhibitorDetail?.email?.let { arrayOf(it) })
                email.type = "message/rfc822"
                startActivity(Intent.createChooser(email, "Choose an Email client :"))
            }

            view!!.id == R.id.llVisitWebsite -> {
                // trackSocialLink runs before the link check, so a tap on an empty link is still
                // logged.
                trackSocialLink(AnalyticsEnum.TorritraSocialAccountsEnum.WEBSITE.toString())
                if (!exhibitorDetail?.websiteUrl.isNullOrEmpty()) {
                    var webPage = Uri.parse(exhibitorDetail?.websiteUrl)
                    if (!exhibitorDetail?.websiteUrl!!.startsWith("http://") &&
                        !exhibitorDetail?.websiteUrl!!.startsWith("https://")) {
                        webPage = Uri.parse("http://" + exhibitorDetail?.websiteUrl)
                    }
                    val intent = Intent(Intent.ACTION_VIEW).setData(webPage)
                    startActivity(intent)
                }
            }

            view!!.id == R.id.llFacebook -> {
                trackSocialLink(AnalyticsEnum.TorritraSocialAccountsEnum.FACEBOOK.toString())
                if (!exhibitorDetail?.fbUrl.isNullOrEmpty()) {
                    var webPage = Uri.parse(exhibitorDetail?.fbUrl)
                    if (!exhibitorDetail?.fbUrl!!.startsWith("http://") &&
                        !exhibitorDetail?.fbUrl!!.startsWith("https://")) {
                        webPage = Uri.parse("http://" + exhibitorDetail?.fbUrl)
                    }
                    val intent = Intent(Intent.ACTION_VIEW).setData(webPage)
                    startActivity(intent)
                }
            }

            view!!.id == R.id.llTwitter -> {
                trackSocialLink(AnalyticsEnum.TorritraSocialAccountsEnum.TWITTER.toString())
                if (!exhibitorDetail?.twitterUrl.isNullOrEmpty()) {
                    var webPage = Uri.parse(exhibitorDetail?.twitterUrl)
                    if (!exhibitorDetail?.twitterUrl!!.startsWith("http://") &&
                        !exhibitorDetail?.twitterUrl!!.startsWith("https://")) {
                        webPage = Uri.parse("http://" + exhibitorDetail?.twitterUrl)
                    }
                    val intent = Intent(Intent.ACTION_VIEW).setData(webPage)
                    startActivity(intent)
                }
            }

            // Here the scheme check runs before the emptiness check, so linkedUrl must be non-null
            // when this icon is tapped; the Instagram branch below does the same with
            // instagramUrl.
            view!!.id == R.id.llLinkdin -> {
                trackSocialLink(AnalyticsEnum.TorritraSocialAccountsEnum.LINKEDIN.toString())
                var webPage = Uri.parse(exhibitorDetail?.linkedUrl)
                if (!exhibitorDetail?.linkedUrl!!.startsWith("http://") &&
                    !exhibitorDetail?.linkedUrl!!.startsWith("https://")) {
                    webPage = Uri.parse("http://" + exhibitorDetail?.linkedUrl)
                }
                if (!exhibitorDetail?.linkedUrl.isNullOrEmpty()) {
                    val intent = Intent(Intent.ACTION_VIEW).setData(webPage)
                    startActivity(intent)
                }
            }

            view!!.id == R.id.llInstagram -> {
                trackSocialLink(AnalyticsEnum.TorritraSocialAccountsEnum.INSTAGRAM.toString())
                var webPage = Uri.parse(exhibitorDetail?.instagramUrl)
                if (!exhibitorDetail?.instagramUrl!!.startsWith("http://") &&
                    !exhibitorDetail?.instagramUrl!!.startsWith("https://")) {
                    webPage = Uri.parse("http://" + exhibitorDetail?.instagramUrl)
                }
                if (!exhibitorDetail?.instagramUrl.isNullOrEmpty()) {
                    val intent = Intent(Intent.ACTION_VIEW).setData(webPage)
                    startActivity(intent)
                }
            }

            // Opens a WhatsApp chat with whatsappNo. When the WhatsApp package is installed, the
            // app itself opens it; otherwise the same send link goes to any app that can view it.
            view!!.id == R.id.llWhatsApp -> {
                trackSocialLink(AnalyticsEnum.TorritraSocialAccountsEnum.WHATSAPP.toString())
                if (!exhibitorDetail?.whatsappNo.isNullOrEmpty()) {
                    var appInstalled = false
                    val pm = getContextToPass().packageManager
                    try {
                        // getPackageInfo throws NameNotFoundException when no package of that name
                        // is installed, which is how the not-installed case is detected.
                        pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                        appInstalled = true
                    } catch (e: PackageManager.NameNotFoundException) {
                        appInstalled = false
                    }
                    if (appInstalled) {
                        val ctx = getContextToPass()
                        val phone = exhibitorDetail?.whatsappNo ?: paramS
                        val contextPackageManager = ctx.packageManager
                        val intent = Intent(Intent.ACTION_VIEW)
                        try {
                            val url = "https://api.whatsapp.com/send?phone=" + phone
                            intent.setPackage("com.whatsapp")
                            intent.data = Uri.parse(url)
                            // The intent starts only when some activity resolves it, so if the
                            // installed app cannot take the link, the tap does nothing.
                            if (intent.resolveActivity(contextPackageManager) != null) {
                                ctx.startActivity(intent)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // Without the app, the same send link is opened by whatever app views it.
                        val webPage = Uri.parse(
                            "https://api.whatsapp.com/send?phone=" + exhibitorDetail?.whatsappNo
                        )
                        val intent = Intent(Intent.ACTION_VIEW).setData(webPage)
                        startActivity(intent)
                    }
                }
            }

            view!!.id == R.id.tvCtaLabel -> {
                val param = Bundle()
                param.putString(
                    "ACTION",
                    AnalyticsEnum.TorritraAnalyticsActionEnum.CTA_CLICK.toString()
                )
                param.putString(
                    "TYPE",
                    AnalyticsEnum.TorritraAnalyticsTypeEnum.EXHIBITOR.toString()
                )
                param.putString(
                    "TYPE_ID", exhibitorId.toString()
                )
                AnalyticsHelper().trackEvent(
                    getActivityToPass(),
                    AnalyticsEnum.AnalyticsModeEnum.TORRITRA.toString(),
                    paramS,
                    DorteRexViewProfileBottomSheetFragment::class.java.simpleName.toString(),
                    param, JSONObject()
                )

                if (!exhibitorDetail?.ctaLink.isNullOrEmpty()) {
                    if (!exhibitorDetail?.ctaLink!!.startsWith("http://") && !exhibitorDetail?.ctaLink!!.startsWith("https://"))
                        exhibitorDetail?.ctaLink = "http://" + exhibitorDetail?.ctaLink
                    val browserIntent =
                        Intent(Intent.ACTION_VIEW).setData(Uri.parse(exhibitorDetail?.ctaLink))
                    startActivity(browserIntent)
                }
            }

            view!!.id == R.id.llBack -> {
                dismiss()
            }
            view!!.id == R.id.llBookMark -> {
                /*Analytics*/
                val eventName = "bookmark booth"
                val eventProperties = JSONObject()
                eventProperties.apply {
                    put("source", "booth")
                    put("booth id", exhibitorId)
                    put("booth name", exhibitorDetail?.name)
                    put("booth type", exhibitorDetail?.category)
                }
                val param = Bundle()
                AnalyticsHelper().trackEvent(
                    requireActivity(),
                    AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                    eventName,
                    DorteRexViewProfileBottomSheetFragment::class.java.simpleName.toString(),
                    param, eventProperties
                )

                // With this set to false just before, bookmark requests from this tap always use
                // the exhibitor id.
                isAttendee = false
                // Disabled here, so further taps send nothing until the button is enabled again.
                binding.llBookMark.isEnabled = false
                // The local flag flips before the request goes out: false becomes true and an add
                // is sent, true becomes false and a remove is sent.
                if (!exhibitorDetail?.isBookmark!!) {
                    exhibitorDetail?.isBookmark = true
                    addBookmark()
                } else {
                    exhibitorDetail?.isBookmark = false
                    removeBookmark()
                }
            }

            // Each star fills itself and the stars to its left, stores its count in pendingTab and
            // submits at once; a tap on the third star, for example, sends rating 3.
            view!!.id == R.id.ivRatingOne -> {
                pendingTab = 1
                binding.ivRatingOne.setImageResource(R.drawable.ic_rating_select)
                binding.ivRatingTwo.setImageResource(R.drawable.ic_rating_un_select)
                binding.ivRatingThree.setImageResource(R.drawable.ic_rating_un_select)
                binding.ivRatingFour.setImageResource(R.drawable.ic_rating_un_select)
                binding.ivRatingFive.setImageResource(R.drawable.ic_rating_un_select)
                submitRating()
            }

            view!!.id == R.id.ivRatingTwo -> {
                pendingTab = 2
                binding.ivRatingOne.setImageResource(R.drawable.ic_rating_select)
                binding.ivRatingTwo.setImageResource(R.drawable.ic_rating_select)
                binding.ivRatingThree.setImageResource(R.drawable.ic_rating_un_select)
                binding.ivRatingFour.setImageResource(R.drawable.ic_rating_un_select)
                binding.ivRatingFive.setImageResource(R.drawable.ic_rating_un_select)
                submitRating()
            }

            view!!.id == R.id.ivRatingThree -> {
                pendingTab = 3
                binding.ivRatingOne.setImageResource(R.drawable.ic_rating_select)
                binding.ivRatingTwo.setImageResource(R.drawable.ic_rating_select)
                binding.ivRatingThree.setImageResource(R.drawable.ic_rating_select)
                binding.ivRatingFour.setImageResource(R.drawable.ic_rating_un_select)
                binding.ivRatingFive.setImageResource(R.drawable.ic_rating_un_select)
                submitRating()
            }

            view!!.id == R.id.ivRatingFour -> {
                pendingTab = 4
                binding.ivRatingOne.setImageResource(R.drawable.ic_rating_select)
                binding.ivRatingTwo.setImageResource(R.drawable.ic_rating_select)
                binding.ivRatingThree.setImageResource(R.drawable.ic_rating_select)
                binding.ivRatingFour.setImageResource(R.drawable.ic_rating_select)
                binding.ivRatingFive.setImageResource(R.drawable.ic_rating_un_select)
                submitRating()
            }

            view!!.id == R.id.ivRatingFive -> {
                pendingTab = 5
                binding.ivRatingOne.setImageResource(R.drawable.ic_rating_select)
                binding.ivRatingTwo.setImageResource(R.drawable.ic_rating_select)
                binding.ivRatingThree.setImageResource(R.drawable.ic_rating_select)
                binding.ivRatingFour.setImageResource(R.drawable.ic_rating_select)
                binding.ivRatingFive.setImageResource(R.drawable.ic_rating_select)
                submitRating()
            }

            // The overlay toggles the info panel only while isExpanded is true.
            view!!.id == R.id.overlayWebView -> {
                if (isExpanded)
                    toggleInfoPanel()
            }

            view!!.id == R.id.play -> {
                if (isExpanded) {
                    // ✅ AMPLITUDE TRACK
                    AnalyticsHelper().trackEvent(
                        requireActivity(),
                        AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                        "watch video",
                        DorteRexViewProfileBottomSheetFragment::class.java.simpleName,
                        Bundle(),
                        JSONObject().apply {
                            put("section", "booth")
                            put("booth id", exhibitorId)
                            put("booth name", exhibitorDetail?.name)
                        }
                    )
                    // onPlaybackStateChanged also shows the pause icon for state 1. In that state
                    // the tap calls the page's pause() and brings in the pause overlay if it is
                    // hidden; in any other state it calls play() and toggles the info panel.
                    if (playbackState == 1) {
                        binding.videoWebView.loadUrl("javascript:pause();") // Pause video
                        // Show the pause overlay if hidden
                        if (binding.pauseOverlay.visibility == View.GONE) {
                            binding.pauseOverlay.startAnimation(showAnimation)
                            binding.pauseOverlay.visibility = View.VISIBLE
                        }
                    } else {
                        // Play video
                        binding.videoWebView.loadUrl("javascript:play();")
                        toggleInfoPanel()
                    }
                }
            }

            // Asks for confirmation in a YesNoBottomSheet. Confirming logs an event and sends this
            // exhibitor id through fetchExhibitors on the central view model; cancelling does
            // nothing.
            view!!.id == R.id.llShareDetails -> {
                val fragmentActivity = requireActivity()
                val connectTitle = resources.getString(R.string.CONNECT_WITH, exhibitorDetail?.name)
                val shareMessage = resources.getString(
                    R.string.YOUR_CONTACT_INFORMATION_WILL_BE_SHARED_WITH,
                    exhibitorDetail?.name
                )
                val confirmText = resources.getString(R.string.CONFIRM)
                val cancelText = resources.getString(R.string.CANCEL)
                val confirmCallback = object : AlertDialogClickCallback {
                    override fun onPositiveClick() {
                        // ✅ AMPLITUDE TRACK
                        AnalyticsHelper().trackEvent(
                            requireActivity(),
                            AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                            "click share your details",
                            DorteRexViewProfileBottomSheetFragment::class.java.simpleName,
                            Bundle(),
                            JSONObject().apply {
                                put("source", "booth")
                                put("booth id", exhibitorId)
                                put("booth name", exhibitorDetail?.name)
                                put("booth type", exhibitorDetail?.category)
                            }
                        )

                        // Inside apply, exhibitorId means the request's own field, so the sheet's
                        // id is named through the outer this.
                        val request = ExhibitorListRequest().apply {
                            exhibitorId = this@DorteRexViewProfileBottomSheetFragment.exhibitorId
                        }
                        val payload = Payload(request)
                        val exhibitorRequest = Request(payload)
                        val centralViewModel: WeldeTecViewModel = getCentralViewModel()
                        RequestHelper.beforeRequest(requireContext())
                        centralViewModel.fetchExhibitors(exhibitorRequest)
                        // Guarded so repeated confirms add only one observer; the sheet is its
                        // owner, so it ends with the sheet.
                        if (!centralObserverAttached) {
                            centralObserverAttached = true
                            getCentralViewModel().deleteResult.observe(
                                this@DorteRexViewProfileBottomSheetFragment,
                                ExhibitorObserver(this@DorteRexViewProfileBottomSheetFragment, 3)
                            )
                        }
                        if (!headerView)
                        {
                            headerView = true
                            // This observer's owner is the view's lifecycle, so it ends with the
                            // view while headerView stays true.
                            getCentralViewModel().error.observe(
                                viewLifecycleOwner,
                                ResponseObserver(this@DorteRexViewProfileBottomSheetFragment, 2)
                            )
                        }
                    }

                    override fun onNegativeClick() {
                    }
                }
                val yesNoBottomSheet = YesNoBottomSheet(connectTitle, shareMessage, confirmText, cancelText)
                yesNoBottomSheet.show(fragmentActivity.supportFragmentManager, YesNoBottomSheet.TAG)
                yesNoBottomSheet.listener = confirmCallback
            }
            // A tap on the profile area collapses an expanded tab sheet and leaves any other state
            // alone.
            view!!.id == R.id.profileLayout -> {
                if (getBottomSheetBehavior().state == BottomSheetBehavior.STATE_EXPANDED) {
                    getBottomSheetBehavior().state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }
    }

    /**
     * Landscape sets FLAG_FULLSCREEN on the activity's window, not the dialog's, and hides the top
     * bar and the close, share and bookmark views; portrait undoes both. Any other orientation
     * value changes nothing.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation: Int = newConfig.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //customize your view as per your requirement when phone is in landscape mode
            activityToPass.window
                    .addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            fragmentDorteRexViewProfileBinding.topLayout.visibility = View.GONE
            fragmentDorteRexViewProfileBinding.closeView.visibility = View.GONE
            fragmentDorteRexViewProfileBinding.shareView.visibility = View.GONE
            fragmentDorteRexViewProfileBinding.bookmarkView.visibility =
                    View.GONE
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            //customize your view as per your requirement when phone is in portrait mode
            activityToPass.window
                    .clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            fragmentDorteRexViewProfileBinding.topLayout.visibility = View.VISIBLE
            fragmentDorteRexViewProfileBinding.closeView.visibility = View.VISIBLE
            fragmentDorteRexViewProfileBinding.shareView.visibility = View.VISIBLE
            fragmentDorteRexViewProfileBinding.bookmarkView.visibility =
                    View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing key keeps the current value, which is 0 unless newInstance set it.
        arguments?.let { exhibitorId = it.getInt("EXHIBITOR_ID", exhibitorId) }
    }

    /**
     * Builds the BottomSheetDialog and its content. It inflates the first binding, stores the
     * activity and context that other methods read, starts the navigation call, sets a peek of two
     * thirds of the screen and a slide callback, and starts collapsed. DialogFragment creates its
     * dialog before onCreateView runs, so activityToPass and contextToPass are ready there.
     */
    @SuppressLint("IntentReset", "UseCompatLoadingForDrawables")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The superclass must return a BottomSheetDialog, or this cast throws.
        bottomSheet = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // addWindowFlags gets the dialog and 2. The slide callback clears the same value with
        // clearWindowFlags while the sheet is expanded and adds it again in every other state.
        addWindowFlags(bottomSheet, 2)
        bottomSheet.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // This first binding becomes the dialog's content; onCreateView later points
        // fragmentDorteRexViewProfileBinding at its own binding.
        fragmentDorteRexViewProfileBinding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.fragment_virtual_booth_view_profile,
                        null,
                        false,
                )
        bottomSheet.setContentView(fragmentDorteRexViewProfileBinding.root)

        activityToPass = requireActivity()
        contextToPass = requireContext()

        fragmentDorteRexViewProfileBinding.loadingView.visibility=View.VISIBLE
        fragmentDorteRexViewProfileBinding.contentGroup.visibility=View.GONE

        // The navigation call is sent and its LiveData observed with the fragment as owner, so the
        // observer ends with the fragment.
        navigationViewModel.value.callNavigation()
        navigationViewModel.value.navigateCallResponse
            .observe(this, ResponseObserver(this, 0))

        // setContentView placed the root inside the dialog's sheet container, which carries the
        // BottomSheetBehavior; from() throws if the view has none.
        val bottomSheetView: View =
                fragmentDorteRexViewProfileBinding.root.parent as View
        viewProfileBottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView)

        // _10dp in pixels is the full notch height, shown while the sheet is collapsed and shrunk
        // towards 0 as it expands.
        val relHeight: Int =
                resources.getDimension(R.dimen._10dp).toInt()

        val rel = fragmentDorteRexViewProfileBinding.relNotch
        val re: ViewGroup.LayoutParams = rel.layoutParams

        re.height = relHeight
        rel.layoutParams = re

        // viewProfile starts with zero height and grows with the slide offset.
        val v = fragmentDorteRexViewProfileBinding.viewProfile
        val params = v.layoutParams
        params.height=0
        v.layoutParams = params

        // Peek at two thirds of the screen height
        val desiredPeek =
                Resources.getSystem().displayMetrics.heightPixels - (Resources.getSystem().displayMetrics.heightPixels / 3)
        // Example: on a 2400 px tall display the peek is 2400 - 800 = 1600 px. The height comes
        // from the system resources' display metrics, not from the fragment's resources.
        viewProfileBottomSheetBehavior.setPeekHeight(desiredPeek)
        // A minimum height equal to the peek keeps the content at least as tall as the collapsed
        // sheet.
        fragmentDorteRexViewProfileBinding.root.minimumHeight =
                viewProfileBottomSheetBehavior.peekHeight

        // Fades the header in and resizes the notch and profile area while the sheet slides
        val slideOffset1ForBottomSheet = object : BottomSheetBehavior.BottomSheetCallback() {
            // The callback reads fragmentDorteRexViewProfileBinding each time it runs, so once
            // onCreateView has replaced that binding, it changes the views from onCreateView.
            override fun onSlide(bottomSheetSlide: View, slideOffset: Float) {
                // slideOffset goes from -1 when hidden, through 0 when collapsed, to 1 when
                // expanded. Negative offsets are ignored, so sliding towards hidden leaves the
                // views unchanged.
                if (0.0 <= slideOffset && slideOffset <= 1.0) {
                    fragmentDorteRexViewProfileBinding.closeView.alpha = slideOffset
                    fragmentDorteRexViewProfileBinding.backgroundView.alpha =
                            slideOffset
                    fragmentDorteRexViewProfileBinding.viewProfile.visibility = View.VISIBLE
                    // Example: a 30 px notch at offset 0.25 becomes 30 times 0.75 = 22.5, stored
                    // as 22 px.
                    val relHeight =
                            relHeight*(1-slideOffset)
                    val rel = fragmentDorteRexViewProfileBinding.relNotch
                    val re: ViewGroup.LayoutParams = rel.layoutParams

                    re.height = relHeight.toInt()
                    rel.layoutParams = re

                    val v = fragmentDorteRexViewProfileBinding.viewProfile
                    val params = v.layoutParams
                    // sheetState is the header height measured in onCreateView, so viewProfile
                    // reaches that full height when the sheet is expanded; it stays 0 tall if the
                    // header was never measured.
                    params.height= (sheetState * slideOffset).toInt()
                    v.layoutParams = params
                }
            }

            // Dragging the sheet down until it is hidden dismisses the dialog.
            override fun onStateChanged(bottomSheetDialogView: View, newState: Int) {
                if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                    clearWindowFlags(bottomSheet, 2)
                } else {
                    addWindowFlags(bottomSheet, 2)
                }
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    dismiss()
                }
            }
        }
        viewProfileBottomSheetBehavior.addBottomSheetCallback(slideOffset1ForBottomSheet)

        viewProfileBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        return bottomSheet
    }

    /**
     * Built like ProfilePagerAdapter, but with the named resume-only-current behavior. getItem
     * reads mFragmentList, which must already hold NumOfTabs fragments.
     */
    @SuppressLint("WrongConstant")
    inner class MyPagerAdapter(
            fm: FragmentManager,
            var NumOfTabs: Int
    ): FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT){

        private val mFragmentList = ArrayList<Fragment>()


        override fun getCount(): Int {
            return NumOfTabs
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabTitles2[position]
        }

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
            // Saved page state is deliberately not restored
        }
    }

    /**
     * Inflates the binding the sheet shows and wires it up: click listeners, the inner tab sheet's
     * behavior and callback, measured heights for the footer, header, notch and coordinator, the
     * tab indicator colour and the seek bar. It also creates AppPrefs on first use and decides
     * isFullScreen from the stored PartnerId.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        clickListener = this
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_virtual_booth_view_profile,
            null,
            false
        )
        // The sheet shows this view, so the binding onCreateDialog made gives way to it.
        fragmentDorteRexViewProfileBinding = binding
        // contextToPass was set in onCreateDialog, which has already run.
        val context = getContextToPass()
        // The shared prefs instance is created on first use; its name is built from "TORRITRA_APP_",
        // the app name, '_' and Store.prefsKeySuffix.
        if (AppPrefs.instance == null) {
            AppPrefs.instance = AppPrefs()
            val appPrefs = AppPrefs.instance
            if (appPrefs != null) {
                val builder = android.support.v4.media.StringBuilderFactory.startingWith("TORRITRA_APP_")
                StringBuilderHelper.appendString(context, io.agora.rtc.R.string.app_name, builder, '_')
                appPrefs.prefs = AppPrefixHelper.buildPrefix(builder, Store.prefsKeySuffix, context, 0)
            }
        }
        val appPrefs = AppPrefs.instance!!
        val partnerId = appPrefs.getInt("PartnerId", 0)
        // Example: a stored PartnerId of 42 with exhibitorId 42 makes isFullScreen true. With no
        // stored value both are 0, so an exhibitorId of 0 also matches.
        isFullScreen = exhibitorId == partnerId
        // 1 is TabLayout.MODE_FIXED, which divides the width among the tabs.
        binding.bottomSheet.tabLayout.setTabMode(1)
        binding.imgClose.setOnClickListener(this)
        binding.imgShare.setOnClickListener(this)
        binding.imgBookmark.setOnClickListener(this)
        binding.txtVisitWebsite.setOnClickListener(this)
        binding.imgChat.setOnClickListener(this)
        binding.imgCall.setOnClickListener(this)
        binding.imgFacebook.setOnClickListener(this)
        binding.imgTwitter.setOnClickListener(this)
        binding.imgLinkedin.setOnClickListener(this)
        binding.imgInstagram.setOnClickListener(this)
        binding.btnChat.setOnClickListener(this)
        binding.btnCall.setOnClickListener(this)
        binding.btnMeeting.setOnClickListener(this)
        binding.btnContact.setOnClickListener(this)
        binding.btnWebsite.setOnClickListener(this)
        binding.btnBrochure.setOnClickListener(this)
        binding.btnBusinessCard.setOnClickListener(this)
        binding.imgPlay.setOnClickListener(this)
        binding.imgPause.setOnClickListener(this)
        binding.imgMute.setOnClickListener(this)
        binding.footerLayout.setOnClickListener(this)
        binding.tvCtaButton.setOnClickListener(this)
        binding.llWhatsApp.setOnClickListener(this)
        binding.overlayWebView.setOnClickListener(this)
        binding.ivRatingOne.setOnClickListener(this)
        binding.ivRatingTwo.setOnClickListener(this)
        binding.ivRatingThree.setOnClickListener(this)
        binding.ivRatingFour.setOnClickListener(this)
        binding.ivRatingFive.setOnClickListener(this)
        binding.profileLayout.bottomSheet.setOnClickListener(this)
        binding.txtCurrentTime.setText("00:00")
        binding.txtTotalTime.setText("00:00")
        // This behavior belongs to the inner tab sheet, not the dialog; getBottomSheetBehavior
        // returns it from now on.
        val behavior = BottomSheetBehavior.from(binding.bottomSheet.bottomSheet)
        bottomSheetBehavior2 = behavior
        // 4 is BottomSheetBehavior.STATE_COLLAPSED, so the tab sheet starts at its peek.
        getBottomSheetBehavior().state = 4
        val notchView = binding.bottomSheet.viewNotch
        val startColor = ContextCompat.getColor(getContextToPass(), R.color.color_e0e0e0)
        val endColor = ContextCompat.getColor(getContextToPass(), R.color.color_e0e0e0)
        notchView.setBackground(
            androidx.constraintlayout.motion.widget.RoundedDrawable.create(
                startColor,
                getResources().getDimension(R.dimen._12sdp), 0, endColor, 0
            )
        )
        if (requireActivity().theme.resolveAttribute(com.facebook.login.R.attr.actionBarSize, typedValue, true)) {
            TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().displayMetrics)
        }
        val behavior1 = getBottomSheetBehavior()
        // BoothSheetStateCallback, built with this sheet, follows the tab sheet's states.
        val sheetCallback = BoothSheetStateCallback(this)
        behavior1.addBottomSheetCallback(sheetCallback)
        val notchHeight = getResources().getDimension(R.dimen._10dp).toInt()
        tabPosition = getResources().getDimension(R.dimen._155sdp).toInt()
        bottomOffset = getResources().getDimension(R.dimen._35sdp).toInt()
        val layout = binding.bottomSheet.relNotch
        val params = layout.layoutParams
        params.height = notchHeight
        layout.layoutParams = params
        val view = binding.imgProfileBg
        val layoutParams = view.layoutParams
        layoutParams.height = tabPosition
        view.layoutParams = layoutParams
        // Measured once: the listener removes itself on the first layout pass and records the
        // footer's height.
        binding.footerLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                try {
                    binding.footerLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                this@DorteRexViewProfileBottomSheetFragment.bottomMargin = binding.footerLayout.height
            }
        })
        // ScrollAlphaListener, built with this sheet and 0, handles the scroll view's scroll
        // changes.
        binding.scrollView.setOnScrollChangeListener(ScrollAlphaListener(this, 0))
        // The coordinator layout fills the screen below the profile background and the bottom offset
        val heightPixels = Resources.getSystem().displayMetrics.heightPixels
        val layoutParams1 = binding.coordinatorLayout.layoutParams
        // Example: on a 2400 px display with tabPosition 400 and bottomOffset 90, the coordinator
        // is 2400 - 490 = 1910 px tall.
        layoutParams1.height = heightPixels - (tabPosition + bottomOffset)
        binding.coordinatorLayout.layoutParams = layoutParams1
        val tabLayout = binding.bottomSheet.tabLayout
        val context1 = getContextToPass()
        val string = getString(R.string.ACCENT_COLOR)
        // The selected-tab indicator takes the theme's accent colour.
        tabLayout.setSelectedTabIndicatorColor(ThemeColors.resolveColorWithDefaults(context1, string))
        binding.headerLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                try {
                    binding.headerLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The header height recorded here is what onSlide scales into viewProfile's
                // height.
                this@DorteRexViewProfileBottomSheetFragment.sheetState = binding.headerLayout.height
            }
        })
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only drags by the user seek; progress set from code while the bar is not pressed
                // is ignored.
                if (seekBar.isPressed) {
                    this@DorteRexViewProfileBottomSheetFragment.maxPeekHeight = 2
                    val utils = CommonUtils2.instance
                    val parseFloat = utils.formatCompactNumber("" + this@DorteRexViewProfileBottomSheetFragment.videoDuration).toFloat()
                    // Seek position: progress percentage of the total length
                    val seekPosition = utils.formatCompactNumber("" + progress).toFloat() / 100 * parseFloat
                    val activity = getActivity()!!
                    // Example: progress 50 with a length of 212 gives 106.0; txtCurrentTime shows
                    // 106 whole seconds and the page's seek() receives 106.0. getActivity() must
                    // not be null here because of the !!.
                    val seconds = seekPosition.toInt()
                    utils.showDuration(activity, seconds, binding.txtCurrentTime)
                    binding.webView.loadUrl("javascript:seek(" + seekPosition + ");")
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        return binding.root
    }

    /**
     * Stops receiving socket events once the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Registration happens in onStart but is removed only here, so events keep arriving while
        // the sheet is stopped and its view still exists.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Drops the bookmark and rating cache subscriptions; the container stays usable if the
        // view is created again.
        argumentsProperty.clear()
    }

    /**
     * Clears the view models' subscriptions and the dim flag when the dialog is dismissed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // On a cancel, DialogFragment calls onCancel and then onDismiss, so this cleanup runs
        // twice; clearing an empty CompositeDisposable does nothing.
        isCancelled = true
        profileViewModel.disposables.clear()
        addBookmarkViewModel.disposables.clear()
        removeBookmarkViewModel.disposables.clear()
        ratingViewModel.disposables.clear()
        teamMemberViewModel.disposables.clear()
        filesActionViewModel.disposables.clear()
        centralViewModel.disposables.clear()

        this.dialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        super.onDismiss(dialog)

    }

    /**
     * Clears the fragment's subscriptions when it is paused.
     */
    override fun onPause() {
        compositeDisposable.clear()
        // Resetting these flags lets onResume subscribe to both caches again.
        isBookmarked = false
        isFilesVisible = false
        super.onPause()
    }

    /**
     * On the first resume, onViewCreated has already subscribed and set both flags, so these calls
     * add nothing.
     */
    override fun onResume() {
        super.onResume()
        subscribeTeamMemberCache()
        subscribeFilesCache()
    }

    /** Subscribes to the team member cache once until the next pause clears it. */
    private fun subscribeTeamMemberCache() {
        if (!isBookmarked) {
            isBookmarked = true
            teamMemberViewModel.allExhibitorTeamMemberCache.hide()
                .subscribe { response -> handleTeamMemberResponse(response) }
                .addTo(compositeDisposable)
        }
    }

    /** Subscribes to the files cache once until the next pause clears it. */
    private fun subscribeFilesCache() {
        if (!isFilesVisible) {
            isFilesVisible = true
            profileViewModel.filesCache.hide()
                .subscribe { response -> handleFilesResponse(response) }
                .addTo(compositeDisposable)
        }
    }

    /**
     * Handles incoming socket events for polls, Q&A, and chat updates, marking the matching tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSocketRecieveEvent(event: SocketEvent?) {
        // Events without a message are ignored; a message that does not parse as JSON makes Gson
        // throw.
        if (event?.message != null) {
            val response = Gson().fromJson(
                event.message.toString(),
                SocketResponse::class.java
            )

            if (response != null) {
                // Example: event id 7 and exhibitor 42 give booth_7_42; messages addressed to any
                // other target are ignored.
                val dynamicTag = "booth_" + EventIdProvider.getEventId() + "_" + exhibitorId

                if (response.to != null && response.to == dynamicTag) {
                    if (response.data != null) {
                        val type =
                            if (!response.data.type.isNullOrEmpty()) response.data.type else ""
                        var action = ""
                        if (response.data.payload != null) {
                            if (!response.data.payload.action
                                    .isNullOrEmpty()
                            ) action = response.data.payload.action
                        }
                        // Chat MESSAGE and DELETE actions both mark the live chat tab.
                        if (!type.isNullOrEmpty() && type.equals("CHAT", ignoreCase = true)) {
                            if (action.equals("MESSAGE", ignoreCase = true)) {

                                updateTabNotifier(resources.getString(R.string.LIVE_CHAT))
                            } else {
                                if (action.equals("DELETE", ignoreCase = true)) {

                                    updateTabNotifier(resources.getString(R.string.LIVE_CHAT))
                                }
                            }
                        }
                        if (!type.isNullOrEmpty() && type.equals("QNA", ignoreCase = true)) {
                            if (action.equals("ASK", ignoreCase = true)) {
                                // For a visitor, an ASK with moderation on (qnaMode 1) marks the
                                // tab only when the question's status is 1; without moderation
                                // every question marks it. For the host every question marks the
                                // tab, because isFullScreen alone satisfies the check.
                                if (!isFullScreen) {
                                    if (qnaMode == 1) {
                                        if (response.data.payload?.data?.status == "1") {
                                            updateTabNotifier(resources.getString(R.string.QNA))
                                        }
                                    } else {
                                        updateTabNotifier(resources.getString(R.string.QNA))
                                    }
                                } else {
                                    if (response.data.payload?.data?.status == "1" || isFullScreen) {

                                        updateTabNotifier(resources.getString(R.string.QNA))
                                    }
                                }
                            } else {
                                // An accept marks the tab only for a visitor with moderation on.
                                if (action.equals("accept", ignoreCase = true)) {
                                    if (!isFullScreen) {
                                        if (qnaMode == 1) {

                                            updateTabNotifier(resources.getString(R.string.QNA))
                                        }
                                    }
                                }
                            }
                        }
                        // Only a poll whose pollStatus is LIVE marks the polls tab.
                        if (!type.isNullOrEmpty() && type.equals("POLL", ignoreCase = true)) {
                            val pollStatus = response.data.payload?.data?.pollStatus
                            if (pollStatus == "LIVE") {

                                updateTabNotifier(resources.getString(R.string.POLLS))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Registers the fragment on the EventBus so it can receive socket events while visible.
     */
    override fun onStart() {
        super.onStart()
        // EventBus throws if an object registers twice, so registration happens only when it is
        // not already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }

    /**
     * Performs initial data loading and wiring of observers once the view hierarchy is ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the socket, the profile request, the team member request and their observers; all
        // of it is skipped while the fragment is not added or has no activity.
        if (isAdded && activity != null) {
            // The booth's chat, Q&A and poll tabs join their channels on the app's one socket; the booth connects it.
            (requireActivity() as BaseBindingActivity<*>).getSocketViewModel().createSocket()

            // Fetch the exhibitor profile, from the local copy when offline
            val profileRequest = ExhibitorListRequest()
            profileRequest.exhibitorId = exhibitorId
            profileRequest.categoryList = categoryList
            val request = Request(Payload(profileRequest))
            val model: ExhibitorProfileViewModel = profileViewModel
            // Offline, the profile comes from the local database through the offline mappers.
            // Online, the service cache is cleared first and the request goes out through the
            // online mappers. Both streams emit Loading first and turn errors into a result
            // instead of an error signal.
            val isConnected = isNetworkConnected(requireContext())
            val profileId = exhibitorId
            val repository = model.repository
            val profileObservable = if (!isConnected) {
                repository.service.getExhibitorProfileFromDb(profileId).toObservable()
                    .map(ExhibitorResponseMapper)
                    .onErrorReturn(OfflineErrorMapper)
                    .startWith(ExhibitorProfileRepository.ExhibitorProfileResult.Loading)
            } else {
                repository.service.clearCache()
                repository.service.getExhibitorProfile(request).toObservable()
                    .map(OnlineResponseMapper)
                    .onErrorReturn(OnlineErrorMapper)
                    .startWith(ExhibitorProfileRepository.ExhibitorProfileResult.Loading)
            }
            // The work runs on the io scheduler, and results reach ViewModelResultConsumer on the
            // main thread. The subscription goes into the view model's disposables, which onCancel
            // and onDismiss clear.
            profileObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ViewModelResultConsumer(model))
                .addTo(model.disposables)

            // Fetch the exhibitor's team members
            if (isAdded) {
                val teamMemberRequest = ExhibitorListRequest()
                teamMemberRequest.exhibitorId = exhibitorId
                // Requests the first page only, with pageLimit entries.
                teamMemberRequest.currentPage = 0
                teamMemberRequest.limit = pageLimit
                val request2 = Request(Payload(teamMemberRequest))
                teamMemberViewModel.getAllExhibitorTeamMember(
                    isNetworkConnected(requireContext()),
                    request2
                )
                // The observer's owner is this sheet, not the view. The flags are fields, so
                // they persist while the fragment does, and a recreated view does not add a second
                // observer.
                if (!isListObserving) {
                    isListObserving = true
                    teamMemberViewModel.allExhibitorTeamMemberLiveData.observe(
                        this
                    ) { response -> handleListResponse(response) }
                }

                subscribeTeamMemberCache()
            }
            if (!isLoading) {
                isLoading = true
                profileViewModel.exhibitorProfileLiveData.observe(this) {
                    response ->
                    handleExhibitorResponse(response)
                }
            }

            subscribeFilesCache()
        }
    }

    /**
     * Stores the selected rating and shows it on the profile.
     */
    override fun onRatingSelected(rating: String?) {
        // rating must be non-null numeric text, or the !! or toInt throws. Example: 4 stores 4 and
        // shows four in ratingView.
        selectedRating = rating!!.toInt()
        CommonUtils2.setRatingView(
            this.requireActivity(),
            rating.toInt(),
            fragmentDorteRexViewProfileBinding.ratingView
        )
    }

    /**
     * Shows the value as a percentage of the total on the progress bar.
     */
    override fun onRatingProgress(total: String?, value: String?) {
        // Example: value 30 with total 120 gives 30 times 100 / 120 = 25. A total of 0 gives
        // infinity, which toInt turns into Int.MAX_VALUE, or NaN when the value is also 0, which
        // becomes 0.
        val progress = CommonUtils2.formatCompactNumber(value!!).toFloat() * 100 /
                CommonUtils2.formatCompactNumber(total!!).toFloat()
        fragmentDorteRexViewProfileBinding.ratingProgressBar.progress = progress.toInt()
    }

    /**
     * Each of these getters hands back one of the view models above.
     */
    private fun getProfileViewModel() =
        profileViewModel

    private fun getAddBookmarkViewModel() =
        addBookmarkViewModel

    private fun getRemoveBookmarkViewModel() =
        removeBookmarkViewModel

    private fun getRatingViewModel() =
        ratingViewModel

    private fun getTeamMemberViewModel() =
        teamMemberViewModel

    private fun getFilesActionViewModel() =
        filesActionViewModel

    fun getCentralViewModel() =
        centralViewModel

    /**
     * Shows or hides the info panel with the matching animation. Showing it schedules an automatic
     * hide 3000 ms later. Any pending hide is removed first, so only the latest show counts. An
     * INVISIBLE panel is left alone, and handler and hideControlsRunnable must both be set.
     */
    private fun toggleInfoPanel() {

        handler!!.removeCallbacks(hidePanelRunnable!!)
        if (binding.infoPanel.visibility == View.VISIBLE) {
            binding.infoPanel.visibility = View.GONE
            binding.infoPanel.startAnimation(animation)
        } else {
            if (binding.infoPanel.visibility == View.GONE) {
                binding.infoPanel.startAnimation(showAnimation)
                binding.infoPanel.setVisibility(View.VISIBLE)
                handler!!.postDelayed(hidePanelRunnable!!, 3000)
            }
        }
    }

    /**
     * Loads a Vimeo player for vimeoURL into videoWebView on the UI thread; without an activity
     * nothing happens. It logs a watch video event, configures the web view and loads an HTML page
     * with the player script and an autoplaying iframe.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun playVimeoVideo(vimeoURL: String) {
        activity?.runOnUiThread {
            isFirstLoad = false
            binding.videoPreview.visibility = View.GONE
            val bundle = Bundle()
            val eventData = JSONObject()
            eventData.put("section", "booth")
            eventData.put("booth id", exhibitorId)
            eventData.put("booth name", exhibitorDetail?.name)

            AnalyticsHelper(9).trackEvent(
                requireActivity(),
                AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                "watch video",
                DorteRexViewProfileBottomSheetFragment::class.java.simpleName,
                bundle,
                eventData
            )

            val videoWebViewClient =
                ProgressWebViewClient(binding.videoProgressBar, binding.videoWebView)
            // -0x1 is the ARGB int 0xFFFFFFFF, opaque white, so the spinner draws white over the
            // black background.
            binding.videoProgressBar.indeterminateDrawable.setColorFilter(
                -0x1, PorterDuff.Mode.SRC_IN
            )

            binding.videoWebView.webViewClient = videoWebViewClient
            // Lets the iframe's autoplay start without a tap.
            binding.videoWebView.settings.mediaPlaybackRequiresUserGesture = false

            binding.videoWebView.setBackgroundColor(
                ContextCompat.getColor(requireContext(), android.R.color.black)
            )
            binding.videoWebView.webChromeClient = FullscreenChromeClient(activityToPass)
            binding.videoWebView.settings.javaScriptEnabled = true
            binding.videoWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            binding.videoWebView.settings.builtInZoomControls = false
            binding.videoWebView.settings.setSupportZoom(false)
            binding.videoWebView.settings.loadWithOverviewMode = true
            binding.videoWebView.settings.useWideViewPort = true
            // The URL is HTML-escaped so it cannot break out of the src attribute.
            val html =
                "<html><head>" +
                    "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=Edge\"/>" +
                    "<meta charset=\"utf-8\"/>" +
                    "<meta name=\"viewport\"" +
                    "content=\"user-scalable=no, initial-scale=1.0, maximum-scale=1.0, " +
                    "minimum-scale=1.0, width=device-width\"/>" +
                    "<style>body { margin: 0; width:100%; height:100%; background-color:#000; }" +
                    "html { width:100%; height:100%; background-color:#000; }" +
                    ".container iframe, .container object, .container embed { " +
                    "position: absolute;top: 0; left: 0; width: 100% !important; height: 100% !important; " +
                    "}" +
                    "</style></head><body>" +
                    "<script src=\"https://player.vimeo.com/api/player.js\"></script>" +
                    "<style>.embed-container {position: relative;padding-bottom: 56.25%;" +
                    "height: 0;overflow: hidden;max-width: 100%;}.embed-container iframe, " +
                    ".embed-container object, .embed-container embed {" +
                    "position: absolute;top: 0;left: 0;width: 100%;height: 100%;}</style><div " +
                    "class=\"embed-container\">" +
                    "<iframe title=\"vimeo\" width=\"100%\" height=\"100%\" src=\"" +
                    TextUtils.htmlEncode(vimeoURL) + "?autoplay=1" +
                    "\"frameBorder=\"0\" allowfullscreen=\"allowfullscreen\" mozallowfullscreen=\"mozallowfullscreen\" " +
                    "msallowfullscreen=\"msallowfullscreen\" oallowfullscreen=\"oallowfullscreen\" " +
                    "webkitallowfullscreen=\"webkitallowfullscreen\"></iframe>" +
                    "</iframe></div></body></html>"
            // The embed container's 56.25% bottom padding is 9/16 of its width, which makes a 16:9
            // frame. The Vimeo base URL gives the loaded page that origin.
            binding.videoWebView.loadDataWithBaseURL(
                "https://www.vimeo.com",
                html,
                "text/html",
                "utf-8",
                null
            )
        }
    }

    /**
     * Sends an add-bookmark request for the module that isAttendee selects, passing the current
     * connectivity to the view model.
     */
    fun addBookmark() {
        val request =
            ExhibitorListRequest()

        if (isAttendee) {
            request.moduleId =
                boothDescription
            request.moduleType =
                resources.getString(R.string.ATTENDEE_CAPS)
        } else {
            request.moduleId =
                exhibitorId.toString()
            request.moduleType =
                resources.getString(R.string.EXHIBITOR_CAPS)
        }
        val payload = Payload(request)
        val requestBody = Request(payload)

        getAddBookmarkViewModel().addBookmark(
            requireContext().isNetworkConnected(),
            requestBody
        )

        // One observer for the sheet: a new one would be handed the last answer at once.
        if (!getAddBookmarkViewModel().response.hasObservers()) getAddBookmarkViewModel().response.observe(
            this, ExhibitorObserver(this, 2)
        )

        // Each call adds one more cache subscription to argumentsProperty, and they remain until
        // onDestroyView clears it; the subscriber ignores what it receives.
        getAddBookmarkViewModel().bookmarkCache.hide()
            .subscribe {
            }.addTo(argumentsProperty)
    }

    /**
     * Mirror of addBookmark for removal; its response goes to ProfileObserver with 0 rather than
     * to ExhibitorObserver.
     */
    fun removeBookmark() {

        val request =
            ExhibitorListRequest()
        if (isAttendee) {
            request.moduleId =
                boothDescription
            request.moduleType =
                resources.getString(R.string.ATTENDEE_CAPS)
        } else {
            request.moduleId =
                exhibitorId.toString()
            request.moduleType =
                resources.getString(R.string.EXHIBITOR_CAPS)
        }
        val payload = Payload(request)
        val requestBody = Request(payload)

        getRemoveBookmarkViewModel().removeBookmark(
            requireContext().isNetworkConnected(),
            requestBody
        )

        // hasObservers keeps this to one observer however many removals are sent.
        if (!getRemoveBookmarkViewModel().response.hasObservers()) getRemoveBookmarkViewModel().response
            .observe(
                this, ProfileObserver(this, 0)
            )

        getRemoveBookmarkViewModel().bookmarkCache.hide()
            .subscribe {
            }.addTo(argumentsProperty)
    }

    @Throws(JSONException::class)
    fun submitRating() {
        val bundle = Bundle()
        val eventData = JSONObject()

        eventData.put("source", "booth")
        eventData.put("booth id", exhibitorId)
        eventData.put("booth name", exhibitorDetail?.name)
        eventData.put("booth type", exhibitorDetail?.category)
        eventData.put("rating", pendingTab)

        AnalyticsHelper(9).trackEvent(
            requireActivity(),
            AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
            "rate booth",
            DorteRexViewProfileBottomSheetFragment::class.java.simpleName,
            bundle,
            eventData
        )

        val request =
            ExhibitorListRequest()

        request.rating = pendingTab
        request.type =
            resources.getString(R.string.EXHIBITOR_CAPS)
        request.typeId = exhibitorId.toString()

        val payload = Payload(request)
        val requestBody = Request(payload)

        getRatingViewModel().loadRatings(
            requireContext().isNetworkConnected(),
            requestBody
        )

        // hasObservers keeps this to one observer however many ratings are sent.
        if (!getRatingViewModel().response.hasObservers()) getRatingViewModel().response.observe(
            this, ExhibitorObserver(this, 1)
        )

        // Like the bookmark cache subscriptions, this one stays in argumentsProperty until
        // onDestroyView.
        getRatingViewModel().ratingSaved.hide()
            .subscribe {
            }.addTo(argumentsProperty)
    }

    /**
     * Called by every social and website tap before the link is checked, so taps on empty links
     * are logged too.
     */
    private fun trackSocialLink(socialAccount: String) {
        val bundle = Bundle()
        bundle.putString("ACTION", AnalyticsEnum.TorritraAnalyticsActionEnum.SOCIAL_LINK.toString())
        bundle.putString("TYPE", AnalyticsEnum.TorritraAnalyticsTypeEnum.EXHIBITOR.toString())
        bundle.putString("TYPE_ID", exhibitorId.toString())
        bundle.putString("SOCIAL_ACCOUNT", socialAccount)
        val properties = JSONObject()
        // In TORRITRA mode the event name is empty, and the details travel in the bundle keys above
        // while properties stays empty.
        AnalyticsHelper(9).trackEvent(
            activityToPass,
            AnalyticsEnum.AnalyticsModeEnum.TORRITRA.toString(),
            "",
            DorteRexViewProfileBottomSheetFragment::class.java.simpleName,
            bundle,
            properties
        )
    }

    // The calls below are made by the sheet's other members; none of its part files had them.

    fun getActivityToPass(): Activity = activityToPass

    /**
     * Both getters read lateinit fields set in onCreateDialog; calling either one earlier throws
     * UninitializedPropertyAccessException.
     */
    fun getContextToPass(): Context = contextToPass

    private val currentActivity: Activity
        get() = activityToPass

    private val currentContext: Context
        get() = contextToPass

    // The name part ten of the class gives hideControlsRunnable.
    private val hidePanelRunnable: Runnable?
        get() = hideControlsRunnable

    /**
     * Throws NullPointerException if called before onCreateView has bound the tab sheet's
     * behavior.
     */
    fun getBottomSheetBehavior(): BottomSheetBehavior<*> = bottomSheetBehavior2!!

    // The booth player's state as BoothWebViewClient reads it.
    val playerState: Int
        get() = playbackState

    /**
     * The same object as showAnimation.
     */
    val overlayAnimation: Animation?
        get() = showAnimation

    /** Icons of the booth tabs, index for index with tabTitles2. */
    fun setColors(icons: IntArray) {
        // Must receive as many icons as tabTitles2 will hold titles, because setupViewPager reads
        // both with the same index.
        tabIcons = icons
    }

    /**
     * Does the same as a tap that toggles the info panel, including its 3000 ms automatic hide.
     */
    fun onVideoPlayed() {
        toggleInfoPanel()
    }

    /**
     * Enables actionButton; the bookmark button is a separate view.
     */
    fun onActionEnabled() {
        binding.actionButton.isEnabled = true
    }

    /**
     * Each of these wrappers builds a new observer or consumer for every response it passes on,
     * using this sheet and a fixed number.
     */
    private fun handleExhibitorResponse(response: Any) {
        ExhibitorObserver(this, 0).onChanged(response)
    }

    private fun handleListResponse(response: Any) {
        ResponseObserver(this, 1).onChanged(response)
    }

    private fun handleTeamMemberResponse(response: Any) {
        ProfileErrorConsumer(this, 0).accept(response)
    }

    private fun handleFilesResponse(response: Any) {
        ProfileErrorConsumer(this, 1).accept(response)
    }

    /**
     * When called from setupFilesList, fragment is this sheet.
     */
    private fun onBriefcaseActionResponse(fragment: DorteRexViewProfileBottomSheetFragment, response: Any) {
        ProfileObserver(fragment, 1).onChanged(response)
    }
}
