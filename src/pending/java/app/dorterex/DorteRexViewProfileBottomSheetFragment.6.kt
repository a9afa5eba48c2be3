package app.dorterex

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.animation.Animation
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import analytics.QrCodeDialog as AnalyticsHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torritra.analytics.AnalyticsEnum
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.models.roomresponse.RoomsItem
import com.torritra.models.dorteRex.ExhibitorDetailResponse
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.MembersItem
import com.torritra.models.dorteRex.ProductFilesModel
import com.torritra.models.dorteRex.ProductImagesModel
import com.torritra.models.dorteRex.ProductVideoModel
import com.torritra.viewmodels.weldetec.WeldeTecViewModel
import databinding.FragmentVirtualBoothViewProfileBinding
import app.lounge2.ProductFilesAdapter
import app.bottomsheet2.YesNoBottomSheet
import di.LazyViewModel
import listeners.ClickHandler
import callbacks.AlertDialogClickCallback
import utils.RequestHelper
import org.json.JSONObject
import app.dorterex.HiltDorteRexViewProfileBottomSheetFragment as HiltBottomSheetFragmentD

// This file shows part of the class DorteRexViewProfileBottomSheetFragment: the click handling
// for the profile views, with the social links, contact, rating, bookmark and play actions.
// Used here, declared in other parts:
//   var tabTitles2: Array<String>
//   fun getActivityToPass(): Activity
//   fun getBottomSheetBehavior(): BottomSheetBehavior<*>
//   fun getContextToPass(): Context
//   fun getCentralViewModel(): WeldeTecViewModel
//   fun toggleInfoPanel()
//   fun playVimeoVideo(String)
//   fun addBookmark()
//   fun removeBookmark()
//   fun submitRating()
//   fun trackSocialLink(String)
//   fun onPlaybackStateChanged(Int)
//   fun onItemSelected(String)
class DorteRexViewProfileBottomSheetFragment : HiltBottomSheetFragmentD(),
    View.OnClickListener, ClickHandler {
    private lateinit var binding: FragmentVirtualBoothViewProfileBinding
    private lateinit var activity: Activity
    private lateinit var context: Context
    /**
     * The sheet starts out expanded.
     */
    private var sheetState = BottomSheetBehavior.STATE_EXPANDED
    private var tabPosition: Int = 0

    private var exhibitorDetail: ExhibitorDetailResponse? = null

    private lateinit var handler: Handler
    private var runnable: Runnable? = null
    private lateinit var showAnimation: Animation
    private lateinit var animation: Animation

    lateinit var clickListener: ClickHandler

    private var pageIndex = 0

    private var chatButtonEnabled = false

    private var playbackState = 0

    private var isExpanded = false
    private var isAttendee = false
    private var pendingTab = 0
    /**
     * Set once the deleteResult observer is registered.
     */
    private var centralObserverAttached = false
    private var productFilesAdapter: ProductFilesAdapter? = null
    private var headerView = false
    private var exhibitorId = 0
    private var listPosition = 0
    private var navigateResponse: NavigateCallResponse? = null

    // Lazily created holders, initialised with the rest of the class
    private val activityDelegate: LazyViewModel
    private val bottomSheetDelegate: LazyViewModel
    private val contextDelegate: LazyViewModel
    private val viewModelDelegate: LazyViewModel

    private var members: ArrayList<MembersItem> = ArrayList()
    private var productVideos: ArrayList<ProductVideoModel> = ArrayList()
    private var productImages: ArrayList<ProductImagesModel> = ArrayList()
    private var productFiles: ArrayList<ProductFilesModel> = ArrayList()
    private var rooms: ArrayList<RoomsItem> = ArrayList()

    @SuppressLint("WrongConstant")
    inner class ProfilePagerAdapter(manager: FragmentManager, private val pageCount: Int) :
        androidx.fragment.app.FragmentStatePagerAdapter(manager, androidx.fragment.app.FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        // Must hold at least pageCount fragments before the pager asks for pages, or getItem
        // indexes past the end.
        private val fragments = ArrayList<Fragment>()

        override fun getCount(): Int = pageCount

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // tabTitles2 needs one title for every position below pageCount.
            return tabTitles2[position]
        }

        // Left empty, so saved pager state is ignored and pages are not restored from a saved
        // Parcelable.
        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
    }

    override fun onClick(view: View?) {
        val paramS = ""
        when {
            // view must be non-null; the branches compare view ids, and the first match wins.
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

                // The chat button is disabled for 200 ms after opening the members dialog, so a
                // quick second tap can't open another one.
                binding.llChat.isEnabled = false
                val mainHandler = Handler(Looper.getMainLooper())
                val myRunnable = Runnable {
                    binding.llChat.isEnabled = true
                }
                mainHandler.postDelayed(myRunnable, 200L)
            }

            view!!.id == R.id.llCall -> {
                val callIntent = Intent(Intent.ACTION_CALL)
                callIntent.data = Uri.parse("tel:" + exhibitorDetail?.phoneCode + " " +
                        exhibitorDetail?.phone)
                // Without CALL_PHONE the tap only asks for the permission with request code 1; the
                // call isn't placed on this tap.
                if (ContextCompat.checkSelfPermission(requireContext(),
                        android.Manifest.permission.CALL_PHONE
                    ) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(callIntent)
                } else {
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
                // The email event is tracked before the chooser opens, so it counts taps whether
                // or not a mail is sent.
                AnalyticsHelper().trackEvent(
                    getActivityToPass(),
                    AnalyticsEnum.AnalyticsModeEnum.TORRITRA.toString(),
                    paramS,
                    DorteRexViewProfileBottomSheetFragment::class.java.simpleName.toString(),
                    param, JSONObject()
                )

                val email = Intent(Intent.ACTION_SEND)
                // EXTRA_EMAIL takes an array of addresses; with no email on the detail the extra
                // is null and the client opens with no recipient.
                email.putExtra(Intent.EXTRA_EMAIL, exhibitorDetail?.email?.let { arrayOf(it) })
                // The "message/rfc822" type limits the chooser to apps that handle email.
                email.type = "message/rfc822"
                startActivity(Intent.createChooser(email, "Choose an Email client :"))
            }

            view!!.id == R.id.llVisitWebsite -> {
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

            view!!.id == R.id.llWhatsApp -> {
                trackSocialLink(AnalyticsEnum.TorritraSocialAccountsEnum.WHATSAPP.toString())
                // Nothing happens when the exhibitor has no WhatsApp number.
                if (!exhibitorDetail?.whatsappNo.isNullOrEmpty()) {
                    var appInstalled = false
                    val pm = getContextToPass().packageManager
                    // getPackageInfo throws NameNotFoundException when the package isn't
                    // installed, which is how the app's absence is detected.
                    try {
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
                            // Pinned to the WhatsApp package; resolveActivity keeps startActivity
                            // from running when no activity in that package accepts the link.
                            intent.setPackage("com.whatsapp")
                            intent.data = Uri.parse(url)
                            if (intent.resolveActivity(contextPackageManager) != null) {
                                ctx.startActivity(intent)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // Without the app, the same send link opens in whatever handles web links,
                        // such as a browser. The number is appended exactly as stored.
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
                // The CTA event is tracked even when ctaLink is empty and nothing opens.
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

                isAttendee = false
                binding.llBookMark.isEnabled = false
                // The flag is flipped before addBookmark() or removeBookmark() runs, so those
                // calls see the new value, and the button stays disabled after this handler
                // returns.
                if (!exhibitorDetail?.isBookmark!!) {
                    exhibitorDetail?.isBookmark = true
                    addBookmark()
                } else {
                    exhibitorDetail?.isBookmark = false
                    removeBookmark()
                }
            }

            view!!.id == R.id.ivRatingOne -> {
                // pendingTab holds the chosen star count, 1 to 5, which submitRating() reads;
                // every star up to and including the tapped one is shown as selected.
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

            view!!.id == R.id.overlayWebView -> {
                // A tap on the overlay only collapses the info panel while it is expanded.
                if (isExpanded)
                    toggleInfoPanel()
            }

            view!!.id == R.id.play -> {
                // Play and pause taps are ignored unless isExpanded is set.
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
                    // A playbackState of 1 is taken as playing, so the tap pauses; any other value
                    // starts playback. The watch event above is sent on both pause and play taps.
                    if (playbackState == 1) {
                        // pause() and play() are JavaScript functions in the page loaded into
                        // videoWebView; loadUrl with "javascript:" runs them in that page.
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

                        // The request carries only this sheet's exhibitorId; the outer name is
                        // qualified because ExhibitorListRequest has its own exhibitorId.
                        val request = ExhibitorListRequest().apply {
                            exhibitorId = this@DorteRexViewProfileBottomSheetFragment.exhibitorId
                        }
                        val payload = Payload(request)
                        val exhibitorRequest = Request(payload)
                        val centralViewModel: WeldeTecViewModel = getCentralViewModel()
                        RequestHelper.beforeRequest(requireContext())
                        centralViewModel.fetchExhibitors(exhibitorRequest)
                        // Guarded so repeated confirms add only one observer; it uses the activity
                        // as owner, so it stays registered after this sheet's view is destroyed.
                        if (!centralObserverAttached) {
                            centralObserverAttached = true
                            getCentralViewModel().deleteResult.observe(
                                requireActivity(),
                                ExhibitorObserver(this@DorteRexViewProfileBottomSheetFragment, 3)
                            )
                        }
                        // headerView is a once-only flag for the error observer; unlike
                        // deleteResult, this one is tied to viewLifecycleOwner and ends with the
                        // sheet's view.
                        if (!headerView)
                        {
                            headerView = true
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
                // show() only commits a fragment transaction, so assigning the callback right
                // after it still comes before any button in the sheet can be tapped.
                yesNoBottomSheet.clickCallback = confirmCallback
            }
            view!!.id == R.id.profileLayout -> {
                // Only an expanded sheet is collapsed; taps in any other state do nothing.
                if (getBottomSheetBehavior().state == BottomSheetBehavior.STATE_EXPANDED) {
                    getBottomSheetBehavior().state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        }
    }
}
