package app.dorterex

import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.lounge2.ProductFilesAdapter
import app.dorterex.adapter.ProductImageAdapter
import app.dorterex.adapter.VideoAdapter
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.BriefcaseActionRequest
import com.torritra.models.roomresponse.RoomsItem
import com.torritra.models.dorteRex.ExhibitorDetailResponse
import com.torritra.models.dorteRex.ProductFilesModel
import com.torritra.models.dorteRex.ProductImagesModel
import com.torritra.models.dorteRex.ProductVideoModel
import databinding.FragmentVirtualBoothViewProfileBinding
import listeners.ClickHandler
import util.ListUtils
import java.util.regex.Pattern
import app.dorterex.HiltDorteRexViewProfileBottomSheetFragment as HiltBottomSheetFragmentD

/**
 * Bottom sheet with an exhibitor's profile: banner video, file, image and video lists, and the
 * rating stars.
 */
class DorteRexViewProfileBottomSheetFragment : HiltBottomSheetFragmentD(),
    View.OnClickListener,
    ClickHandler {

    private var exhibitorId = 0
    private var handler: Handler? = null
    private lateinit var fragmentDorteRexViewProfileBinding: FragmentVirtualBoothViewProfileBinding
    private lateinit var activity: Activity

    private var exhibitorDetail: ExhibitorDetailResponse? = null

    private var chatButtonEnabled = 0
    private var likeCount = 0
    private var viewCount = 0
    private var ratingValue = 0
    private var isLiked = false
    private var isRated = false

    // set once the briefcase action result is being observed
    private var isPaused = false

    private var isFirstLoad = true

    private var viewModel: ProductFilesAdapter? = null

    private var videos = ArrayList<ProductVideoModel>()
    private var images = ArrayList<ProductImagesModel>()
    private var files = ArrayList<ProductFilesModel>()
    var rooms = ArrayList<RoomsItem?>()

    /**
     * Swaps the banner for the video view and shows a spinner while the Vimeo id is worked out
     * from the link.
     */
    private fun loadVideo(url: String) {
        fragmentDorteRexViewProfileBinding.iv.visibility = View.GONE
        fragmentDorteRexViewProfileBinding.bannerTitle.visibility = View.GONE
        fragmentDorteRexViewProfileBinding.bannerOverlay.visibility = View.GONE
        fragmentDorteRexViewProfileBinding.videoView.visibility = View.VISIBLE
        fragmentDorteRexViewProfileBinding.progressAPi.visibility = View.VISIBLE

        val URLSplits = url.split("/")
        if (URLSplits.isNotEmpty()) {
            val matcher = Pattern.compile(".*(www.)?vimeo.com\\/(\\w+)\\/(\\d+)\\/embed($|\\/)").matcher(url)
            // Empty when the link is not in that form, which sends control to the plain-video
            // branch below.
            var liveStreamID: String = if (matcher.find()) matcher.group(3) else ""
            // A live-event id takes precedence, so a link carrying one never reaches the player
            // call below.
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
                val matcherNumber = Pattern.compile(".*(www.)?vimeo.com\\/(\\d+)\\/embed($|\\/)").matcher(url)
                if (matcherNumber.find()) {
                    liveStreamID = matcherNumber.group(2)
                }
                val newVideoURL =
                    if (liveStreamID.isNotEmpty() && liveStreamID.length > 0) "https://player.vimeo.com/video/$liveStreamID" else "https://player.vimeo.com/video/${
                        ListUtils.get(
                            URLSplits,
                            1
                        ) as String
                    }"
                // Playback starts only on the first call; later calls just hide the spinner made
                // visible at the top of this method.
                if (isFirstLoad) {
                    isFirstLoad = false
                    playVimeoVideo(newVideoURL)
                } else {
                    fragmentDorteRexViewProfileBinding.progressAPi.visibility = View.GONE
                }
            }
        }
    }

    private fun setupFilesList() {
        fragmentDorteRexViewProfileBinding.rvFiles.layoutManager = LinearLayoutManager(currentContext, LinearLayoutManager.VERTICAL, false)
        // Kept in a field so the action listener can refresh the tapped row.
        viewModel = ProductFilesAdapter(
            files,
            requireActivity(),
            currentContext,
            "ViewProfileScreen",
            null,
            { },
            object : ProductFilesAdapter.OnFileActionListener {
                override fun onItemAction(type: String, keyName: String, filename: String, position: Int) {
                    val request = BriefcaseActionRequest()
                    request.action = type
                    request.briefcaseType = "FILE"
                    // The key name, when present, is sent as the briefcase filename; the display
                    // name always goes in realFilename.
                    if (keyName.isNotEmpty()) request.filename = keyName else request.filename = filename

                    request.realFilename = filename
                    request.type = "EXHIBITOR"
                    // Ties the briefcase entry to this exhibitor; it is still 0 if no exhibitor id
                    // has been set.
                    request.typeId = exhibitorId.toString()

                    val payload = Payload(request)
                    val coreApiRequest = Request(payload)

                    filesActionViewModel.briefcaseAction(coreApiRequest)

                    // The response observer is registered once, on the first file action, so later
                    // actions reuse it instead of adding one more callback per tap.
                    if (!isPaused) {
                        isPaused = true
                        // The activity is the lifecycle owner, so this observer lives as long as
                        // the activity rather than this sheet.
                        filesActionViewModel.briefcaseActionResponse.observe(requireActivity()) { response ->
                            onBriefcaseActionResponse(this@DorteRexViewProfileBottomSheetFragment, response)
                        }
                        viewModel!!.notifyItemChanged(position)
                    }
                }
            },
            exhibitorId.toString()
        )
        fragmentDorteRexViewProfileBinding.rvFiles.adapter = viewModel
    }

    private fun setupImagesList() {
        // Images and videos scroll sideways, while files are a vertical list.
        fragmentDorteRexViewProfileBinding.rvImages.layoutManager = LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false)
        fragmentDorteRexViewProfileBinding.rvImages.adapter = ProductImageAdapter(
            images,
            requireActivity(),
            currentActivity,
            exhibitorId,
            exhibitorDetail?.name ?: ""
        )
    }

    private fun setupVideosList() {
        fragmentDorteRexViewProfileBinding.rvVideos.layoutManager = LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false)
        fragmentDorteRexViewProfileBinding.rvVideos.adapter = VideoAdapter(
            videos,
            requireActivity(),
            currentActivity,
            exhibitorDetail?.name,
            exhibitorId
        )
    }

    /**
     * Takes the rating as text "0" to "5", filling that many stars from the left. "0" only resets
     * the label and leaves the stars unchanged, and any other value changes nothing.
     */
    private fun updateRatingStars(pos: String) {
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

}
