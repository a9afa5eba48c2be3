/*
 * Shows an exhibitor's product videos in a vertical list and lets the user add a video or remove
 * one. Each time the page becomes visible, a main-thread coroutine waits briefly, requests the
 * exhibitor data and attaches observers to the view model's exhibitors and error streams once,
 * guarded by boolean flags; later showings redraw from the cached videoList or show an empty
 * state. Removing a video edits videoList in place, serializes what remains to a JSON array and
 * sends it as a VIDEO update request, with observers on updateResult and error attached once. The
 * add button opens the add-video screen with the current list unless it already holds maxVideos
 * entries.
 */
package weldetec

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ProductVideoAdapter
import app.clicks.ResponseObserver as VideoUpdateObserver
import com.torritra.common.AppFragmentState
import com.torritra.exin2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.weldetec.ExhibitorResponse
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.models.dorteRex.ProductVideoModel
import com.torritra.ui.activity.weldetec.WeldeTecActivity
import com.torritra.viewmodels.weldetec.WeldeTecViewModel
import databinding.FragmentExhibitorCentralProductVideosBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.network.isNetworkConnected
import app.tortetia.ResponseObserver as VideoErrorObserver
import app.tortetia.ResponseObserver
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.ui.CommonUtils2 as CommonUtils
import android.app.Activity

class WeldeTecProductVideosFragment : InjectableFragmentC(), View.OnClickListener {

    companion object {
        const val INITIAL_POSITION = 0
    }

    lateinit var binding: FragmentExhibitorCentralProductVideosBinding
    lateinit var activityToPass: Activity
    lateinit var fragmentContext: Context
    lateinit var layoutManager: LinearLayoutManager
    lateinit var adapter: ProductVideoAdapter

    /**
     * These four flags make each observe call happen at most once; unlike the edit-profile screen,
     * onCreateView does not reset them.
     */
    var isVideoObserved = false
    var isFeedObserved = false
    var isPayloadObserved = false
    var isEmptyStateObserved = false
    val viewModel: WeldeTecViewModel by viewModels()

    var exhibitorResponse = ExhibitorResponse()

    /**
     * Shared with the adapter and edited in place by the remove action, so the adapter and the add
     * screen see the same list.
     */
    var videoList = ArrayList<ProductVideoModel>()

    val emptyVideoArray = "[[]]"

    /**
     * Upper bound checked by the add button: with 20 videos a tap shows the limit toast, with 19
     * it opens the add screen.
     */
    var maxVideos = 20


    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.llAddVideo -> {
                // Uses >=, so a list that is already above the limit is also refused.
                if (videoList.size >= maxVideos) {
                    CommonUtils.showToastDefault(requireActivity(),
                        requireContext().getString(R.string.MAXIMUM_VIDEOS_LIMIT_ERROR),
                        requireActivity().window.decorView as ViewGroup,
                        3000
                    )
                } else {
                    val bundle = Bundle()
                    bundle.putBoolean("EC_VIDEO_ADD", true)
                    // Passes the current list along with EC_VIDEO_ADD set to true, so the add
                    // screen receives the existing videos.
                    bundle.putSerializable("EC_PRODUCT_ITEM", videoList)
                    (requireActivity() as WeldeTecActivity).fragmentNavigator?.loadFragment(
                        AppFragmentState.EXHIBITOR_CENTRAL_ADD_VIDEO,
                        bundle,
                        true
                    )
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_exhibitor_central_product_videos,
            null,
            false
        )
        activityToPass = requireActivity()
        fragmentContext = requireContext()

        // Vertical and not reversed, so the first video in videoList appears at the top.
        layoutManager = LinearLayoutManager(fragmentContext, RecyclerView.VERTICAL, false)

        binding.videoRecyclerView.layoutManager = layoutManager

        setListener()

        return binding.root
    }

    private fun setListener() {
        binding.llAddVideo.setOnClickListener(this)
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)

        if (menuVisible) {
            GlobalScope
                .launch(Dispatchers.Main) {
                    observeProductVideos()
                }
        }
    }

    // Loads the exhibitor data after a short delay; once observed, shows the cached videos or the empty state.
    private suspend fun observeProductVideos() {
        delay(200)
        // The wait suspends the main dispatcher; if the fragment lost its view meanwhile,
        // viewLifecycleOwner and requireContext would throw, so the method stops here.
        if (!isAdded || view == null) return
        // Requested on every showing of the page, even when the observer below is already
        // attached.
        viewModel.fetchAnalytics(isNetworkConnected(requireContext()))

        // The first showing registers ResponseObserver2 on exhibitors; on later showings the
        // observer already exists, so the cached videoList is drawn straight away instead of
        // waiting for new data.
        if (!isVideoObserved) {
            isVideoObserved = true
            viewModel.exhibitors.observe(
                viewLifecycleOwner,
                ResponseObserver2(this@WeldeTecProductVideosFragment)
            )
        } else {
            if (videoList.isNotEmpty())
                showVideoList(requireActivity())
            else {
                // The empty state replaces the list: it is made visible, the recycler view is
                // hidden and the image is loaded with the activity's theme.
                binding.emptyState.visibility = View.VISIBLE
                binding.videoRecyclerView.visibility = View.GONE
                binding.emptyStateImage.setImageDrawable(
                    resources.getDrawable(
                        R.drawable.ic_empty_ec_video,
                        activityToPass.theme
                    )
                )
            }
        }

        if (!isFeedObserved) {
            isFeedObserved = true
            // VideoErrorObserver is an alias of the same app.tortetia.ResponseObserver class used
            // later for update errors.
            viewModel.error.observe(
                viewLifecycleOwner,
                VideoErrorObserver(this@WeldeTecProductVideosFragment)
            )
        }

    }

    /**
     * Each call builds a new adapter over the same videoList and exhibitorResponse and replaces
     * the recycler view's adapter.
     */
    fun showVideoList(context: Context) {
        binding.emptyState.visibility = View.GONE
        binding.videoRecyclerView.visibility = View.VISIBLE
        adapter = ProductVideoAdapter(videoList, context, exhibitorResponse, this, object : ProductVideoAdapter.VideoActionListener {
            // A false response does nothing; only true removes the video at position and sends the
            // update.
            override fun onVideoAction(response: Boolean, position: Int) {
                if (response) {
                    var linksString = ""
                    val payload = ExhibitorListRequest()

                    // Only the video field carries data in this update; the images field is sent
                    // as an empty string.
                    payload.productImages = ""

                    var jsonArray = JSONArray()

                    if (videoList.isNotEmpty()) {
                        // The guard only skips an empty list; position must still be within 0
                        // until size. For example, deleting position 1 from three videos leaves
                        // the videos that were at 0 and 2, which are then serialized.
                        videoList.removeAt(position)
                    }


                    // Sends the remaining videos as the new video list
                    if (videoList.isNotEmpty()) {
                        // Each video becomes an object with caption, link, youtube_link, type and
                        // thumb. If put throws, the error is logged and the partly filled object is
                        // still added.
                        // For example, two remaining videos give "[{...},{...}]".
                        for (index in INITIAL_POSITION until videoList.size) {
                            var video = JSONObject()
                            try {
                                video.put("caption", videoList[index].caption)
                                video.put("link", videoList[index].link)
                                video.put("youtube_link", videoList[index].youtube_link)
                                video.put("type", videoList[index].type)
                                video.put("thumb", videoList[index].thumb)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            jsonArray.put(video)
                        }
                    }

                    // When the last video was removed, the loop is skipped and the empty JSONArray
                    // gives "[]".
                    linksString = jsonArray.toString()

                    payload.productVideos = linksString
                    payload.updateType = "VIDEO"

                    // The request is nested as ExhibitorListRequest inside Payload inside Request.
                    val requestPayload = Payload(payload)
                    val request = Request(requestPayload)

                    isNetworkConnected(requireContext())
                    // The result is not returned here; it arrives through updateResult or error,
                    // whose observers are registered just below.
                    viewModel.fetchAnalyticsDownload(
                        request
                    )

                    // Registered only on the first removal, together with the position passed in
                    // at that time.
                    if (!isPayloadObserved) {
                        isPayloadObserved = true
                        viewModel.updateResult.observe(
                            viewLifecycleOwner,
                            VideoUpdateObserver(this@WeldeTecProductVideosFragment, position)
                        )
                    }


                    // Errors from this update go to ResponseObserver, registered once, unless the
                    // same observer was already set up during loading.
                    if (!isEmptyStateObserved && !isFeedObserved) {
                        isEmptyStateObserved = true
                        viewModel.error.observe(
                            viewLifecycleOwner,
                            ResponseObserver(this@WeldeTecProductVideosFragment)
                        )
                    }

                }

            }
        })

        // Attaching the new adapter redraws the list from videoList.
        binding.videoRecyclerView.adapter = adapter
    }


}
