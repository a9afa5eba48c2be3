/*
 * Plays one video in a full-screen VideoView. onCreateView inflates the layout and reads the
 * "videoPath" and "videoDuration" arguments; onViewCreated uses a fixed fallback address when no
 * path was given. It then loads a thumbnail through Glide, attaches a MediaController, hides the
 * play and thumbnail overlays, seeks to the stored position and starts playback. Tapping the play
 * image calls start again.
 */
package app.tortetia

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import androidx.databinding.DataBindingUtil
import app.profile.BaseFragment as BaseFragment4
import com.bumptech.glide.Glide
import com.torritra.exin2022.R
import databinding.FullVideoFragmentBinding

class VideoPlayerFragment : BaseFragment4() {

    var binding: FullVideoFragmentBinding? = null
    /**
     * Start position in milliseconds, passed to seekTo; the default of 0 plays from the beginning.
     */
    var duration: Int = DEFAULT_DURATION
    var fragmentContext: Context? = null
    private var videoPath: String? = null

    companion object {
        private val DEFAULT_DURATION = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.full_video_fragment,
            null,
            false
        )
        requireActivity()
        fragmentContext = requireContext()

        if (arguments != null) {
            videoPath = arguments?.getString("videoPath")
            // Bundle.getInt returns 0 for a missing key, so an absent "videoDuration" starts
            // playback from the beginning.
            duration = arguments?.getInt("videoDuration")!!
        }
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a "videoPath" argument the fixed fallback address is both played and loaded as
        // the thumbnail.
        val url = videoPath ?: "https://www.rmp-streaming.com/media/big-buck-bunny-360p.mp4"
        Glide.with(fragmentContext!!)
            .load(url)
            .into(binding?.imgThumbnail!!)
        val mediaController: MediaController? = MediaController(getContext())
        binding?.videoView?.setVideoPath(url)
        binding?.videoView?.setMediaController(mediaController)
        // Anchoring to the video view places the playback controls over the video.
        mediaController!!.setAnchorView(binding?.videoView)
        binding?.imgPlay?.visibility = View.GONE
        binding?.imgThumbnail?.visibility = View.GONE
        // Seeks before start, so playback begins at the position passed in; e.g. 15000 resumes at
        // 15 seconds.
        binding?.videoView?.seekTo(duration)
        binding?.videoView?.start()
        binding?.imgPlay?.setOnClickListener { binding?.videoView?.start() }
    }
}
