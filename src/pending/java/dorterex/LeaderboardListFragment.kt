package dorterex

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.webkit.WebSettings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.lounge2.ProductFilesAdapter
import analytics.QrCodeDialog as AnalyticsHelper
import c.m_2
import databinding.FragmentVirtualBoothViewProfileBinding
import di.d_2
import eh.a_2
import web.FullscreenChromeClient
import web.ProgressWebViewClient
import app.network.isNetworkConnected
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torritra.analytics.AnalyticsEnum
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.roomresponse.RoomsItem
import com.torritra.models.dorteRex.ExhibitorDetailResponse
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ProductFilesModel
import com.torritra.models.dorteRex.ProductImagesModel
import com.torritra.models.dorteRex.ProductVideoModel
import com.torritra.viewmodels.exhibitor.ExhibitorAddBookMarkViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorProfileViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorRatingViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorRemoveBookMarkViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorTeamMemberViewModel
import com.torritra.viewmodels.weldetec.WeldeTecViewModel
import com.torritra.viewmodels.profile.FilesActionViewModel
import listeners.ClickHandler
import org.json.JSONException
import org.json.JSONObject

// This file is part 4 of 10 of the LeaderboardListFragment class. It covers the profile pager
// adapter, the info panel toggle, Vimeo video playback, bookmarking, rating submission and
// social link tracking. It uses this member, declared in another part:
//   tabTitles2: Array<String>
class LeaderboardListFragment :
    RestoreValues(),
    View.OnClickListener,
    ClickHandler {

    lateinit var binding: FragmentVirtualBoothViewProfileBinding
    lateinit var activityToPass: Activity
    lateinit var contextToPass: Context
    var videos: ArrayList<ProductVideoModel>? = null
    var showAnimation: Animation? = null
    var animation: Animation? = null
    var handler: Handler? = null
    var hidePanelRunnable: Runnable? = null

    lateinit var viewModel: ProductFilesAdapter
    lateinit var profileViewModel: d_2
    lateinit var addBookmarkViewModel: d_2
    lateinit var removeBookmarkViewModel: d_2
    lateinit var ratingViewModel: d_2
    lateinit var teamMemberViewModel: d_2
    lateinit var centralViewModel: d_2
    lateinit var argumentsProperty: a_2
    lateinit var filesActionViewModel: d_2

    private var boothDescription: String? = null
    private var exhibitorDetail: ExhibitorDetailResponse? = null
    private var exhibitorId: Int = 0
    private var isAttendee = false
    private var pendingTab: Int = 0
    private var images: ArrayList<ProductImagesModel>? = null
    private var files: ArrayList<ProductFilesModel>? = null
    private var rooms: ArrayList<RoomsItem>? = null
    private var tabTitles: ArrayList<String>? = null
    private var currentTab: Int = 0

    private var isFirstLoad = false

    private var typedValue: TypedValue? = null

    private var sheetState = 0
    var clickListener: ClickHandler? = null
    private var tabPosition: Int = 0
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private var bottomOffset = 0
    private var bottomMargin = 0

    /**
     * Callers must pass a tabCount no larger than mFragmentList.size or tabTitles2.size, because
     * c() reports it directly while k() and d() index those collections without bounds checks. A
     * null manager throws on the !! when the adapter is built.
     */
    @SuppressLint("WrongConstant")
    inner class ProfilePagerAdapter(manager: FragmentManager?, var tabCount: Int) :
        androidx.fragment.app.a0_2(manager!!, 1) {

        val mFragmentList = ArrayList<Fragment>()

        override fun c(): Int {
            return tabCount
        }

        override fun d(position: Int): CharSequence {
            return tabTitles2[position]
        }

        override fun k(position: Int): Fragment {
            return mFragmentList[position]
        }

        // Saved page state is deliberately not restored.
        override fun g(state: Parcelable?, loader: ClassLoader?) {}
    }

    /**
     * Each of these getters casts the d_2 value to one view model type, so wiring the wrong holder
     * fails with ClassCastException on first use.
     */
    private fun getProfileViewModel() =
        profileViewModel.getValue() as ExhibitorProfileViewModel

    private fun getAddBookmarkViewModel() =
        addBookmarkViewModel.getValue() as ExhibitorAddBookMarkViewModel

    private fun getRemoveBookmarkViewModel() =
        removeBookmarkViewModel.getValue() as ExhibitorRemoveBookMarkViewModel

    private fun getRatingViewModel() =
        ratingViewModel.getValue() as ExhibitorRatingViewModel

    private fun getTeamMemberViewModel() =
        teamMemberViewModel.getValue() as ExhibitorTeamMemberViewModel

    private fun getFilesActionViewModel() =
        filesActionViewModel.getValue() as FilesActionViewModel

    private fun getCentralViewModel() =
        centralViewModel.getValue() as WeldeTecViewModel

    private fun toggleInfoPanel() {

        // Any pending auto-hide is cancelled first so an older timer cannot close a panel that was
        // just reopened. Handler and hidePanelRunnable must already be set, or the !! throws.
        handler!!.removeCallbacks(hidePanelRunnable!!)
        // Only VISIBLE and GONE are acted on; an INVISIBLE panel stays as it is, though its timer
        // is still cancelled.
        if (binding.infoPanel.visibility == View.VISIBLE) {
            binding.infoPanel.visibility = View.GONE
            binding.infoPanel.startAnimation(animation)
        } else {
            if (binding.infoPanel.visibility == View.GONE) {
                binding.infoPanel.startAnimation(showAnimation)
                binding.infoPanel.setVisibility(View.VISIBLE)
                // Opening restarts the auto-hide, so the panel closes 3000 ms after the last
                // toggle that showed it.
                handler!!.postDelayed(hidePanelRunnable!!, 3000)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun playVimeoVideo(vimeoURL: String) {
        // The views and WebView are touched only on the UI thread. When the fragment is detached,
        // activity is null and nothing runs, not even analytics.
        activity?.runOnUiThread {
            isFirstLoad = false
            binding.videoPreview.visibility = View.GONE
            val bundle = Bundle()
            val eventData = JSONObject()
            eventData.put("section", "booth")
            eventData.put("booth id", exhibitorId)
            // org.json drops a key put with a null value, so the event has no booth name until
            // exhibitorDetail is loaded.
            eventData.put("booth name", exhibitorDetail?.name)

            AnalyticsHelper(9).trackEvent(
                requireActivity(),
                AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                "watch video",
                LeaderboardListFragment::class.java.simpleName,
                bundle,
                eventData
            )

            val videoWebViewClient =
                ProgressWebViewClient(binding.videoProgressBar, binding.videoWebView)
            binding.videoProgressBar.indeterminateDrawable.setColorFilter(
                -0x1, PorterDuff.Mode.SRC_IN
            )

            binding.videoWebView.webViewClient = videoWebViewClient
            // Cleared so the player's autoplay=1 parameter can start playback without a tap.
            binding.videoWebView.settings.mediaPlaybackRequiresUserGesture = false

            // Black matches the #000 page background, so the area stays uniformly dark while the
            // player loads.
            binding.videoWebView.setBackgroundColor(
                z.a_2.b(requireContext(), android.R.color.black)
            )
            binding.videoWebView.webChromeClient = FullscreenChromeClient(activityToPass)
            // Needed for the Vimeo player.js script in the page.
            binding.videoWebView.settings.javaScriptEnabled = true
            // The page is reloaded without cache on every play.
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
                    "<style>body { margin: 0; width:100%%; height:100%%; background-color:#000; }" +
                    "html { width:100%%; height:100%%; background-color:#000; }" +
                    ".container iframe, .container object, .container embed { " +
                    "position: absolute;top: 0; left: 0; width: 100%% !important; height: 100%% !important; " +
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
            // The base URL gives the inline page a vimeo.com origin instead of an empty one. The
            // embed container's padding-bottom of 56.25% equals 9/16, which keeps the frame at
            // 16:9: a 360 px wide frame is 202.5 px tall.
            binding.videoWebView.loadDataWithBaseURL(
                "https://www.vimeo.com",
                html,
                "text/html",
                "utf-8",
                null
            )
        }
    }

    fun addBookmark() {
        val request =
            ExhibitorListRequest()

        // For attendees the module id is boothDescription as it stands, which may be null.
        // Otherwise it is exhibitorId as text, for example "42".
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

        // Connectivity is only read here and passed along. This method does not block the request
        // when offline.
        getAddBookmarkViewModel().addBookmark(
            requireContext().isNetworkConnected(),
            requestBody
        )

        getAddBookmarkViewModel().response.removeObservers(this)
        getAddBookmarkViewModel().response.observe(
            requireActivity()
        ) {
        }

        m_2.c(
            getAddBookmarkViewModel().bookmarkCache.j()
                .f {
                },
            argumentsProperty
        )
    }

    /**
     * This builds the same request as addBookmark, so both must change together or a removal will
     * target a different module than the one that was added.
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

        getRemoveBookmarkViewModel().response.removeObservers(this)
        getRemoveBookmarkViewModel().response
            .observe(
                requireActivity()
            ) {
            }

        m_2.c(
            getRemoveBookmarkViewModel().bookmarkCache.j()
                .f {
                },
            argumentsProperty
        )
    }

    /**
     * JSONObject.put throws JSONException only for non-finite numbers. Every value added here is
     * an Int, a String or null.
     */
    @Throws(JSONException::class)
    fun submitRating() {
        val bundle = Bundle()
        val eventData = JSONObject()

        // The analytics event is sent before the rating request, so it is logged even when the
        // request later fails.
        eventData.put("source", "booth")
        eventData.put("booth id", exhibitorId)
        eventData.put("booth name", exhibitorDetail?.name)
        eventData.put("booth type", exhibitorDetail?.category)
        // pendingTab holds the chosen rating and is used unchanged in both the event and the
        // request.
        eventData.put("rating", pendingTab)

        AnalyticsHelper(9).trackEvent(
            requireActivity(),
            AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
            "rate booth",
            LeaderboardListFragment::class.java.simpleName,
            bundle,
            eventData
        )

        val request =
            ExhibitorListRequest()

        request.rating = pendingTab
        // Ratings are always typed as exhibitor, even when isAttendee is set, unlike bookmarks.
        request.type =
            resources.getString(R.string.EXHIBITOR_CAPS)
        request.typeId = exhibitorId.toString()

        val payload = Payload(request)
        val requestBody = Request(payload)

        getRatingViewModel().loadRatings(
            requireContext().isNetworkConnected(),
            requestBody
        )

        getRatingViewModel().response.removeObservers(this)
        getRatingViewModel().response.observe(
            requireActivity()
        ) {
        }

        m_2.c(
            getRatingViewModel().ratingSaved.j()
                .f {
                },
            argumentsProperty
        )
    }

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
            LeaderboardListFragment::class.java.simpleName,
            bundle,
            properties
        )
    }
}
