package com.torritra.ui.activity

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.dispatch.CallbackDispatcher
import app.dispatch2.ResponseMapper
import app.observers.BaseActivity
import app.observers.WelcomeAnimationRunnable
import app.observers.WelcomeLayoutListener
import app.observers.WelcomeSeekListener
import app.observers.WelcomeVideoRequest
import app.observers.WelcomeVisibilityRunnable
import bindings.ActivityWelcomeVideoBinding
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.torritra.exin2022.R
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern

/**
 * Plays the event's welcome video, opened from the reception with SESSION_VIDEO_TYPE and
 * SESSION_VIDEO_ID. A Vimeo live event is asked for its current clip first (WelcomeVideoRequest);
 * with no clip live the screen says so (WelcomeVisibilityRunnable). The player page reports its
 * duration and position through "embed:" links, which drive the seek bar (WelcomeSeekListener).
 */
class WelcomeVideoActivity : BaseActivity<ActivityWelcomeVideoBinding>("WelcomeVideoActivity") {

    companion object {
        const val STATE_IDLE = 0
    }

    lateinit var binding: ActivityWelcomeVideoBinding

    /** The same binding, under the name the Java runnables read. */
    @JvmField var binding2: ActivityWelcomeVideoBinding? = null

    var sessionVideoType = ""
    var videoId = ""
    var savedHeight = 0
    var totalDuration = 0

    /** Position reports to skip after a seek, so the bar does not jump back. */
    var pendingSeekCount = 0

    /** Cleared once a live clip started, so later status answers do not start it again. */
    var shouldLoadLiveClip = true
    var canPlayNextClip: Boolean
        get() = shouldLoadLiveClip
        set(value) {
            shouldLoadLiveClip = value
        }

    @JvmField var slideDownAnimation: Animation? = null
    var requestQueue: RequestQueue? = null
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_welcome_video)
        binding2 = binding
        slideDownAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_down_fast)
        binding.contentLayout.viewTreeObserver.addOnGlobalLayoutListener(WelcomeLayoutListener(this))
        binding.ivBack.setOnClickListener { finish() }
        binding.seekBar.setOnSeekBarChangeListener(WelcomeSeekListener(this))
        binding.seekTime.text = "00:00"
        binding.totalTime.text = "00:00"
        binding.playerView.setOnClickListener { showControls() }

        sessionVideoType = intent.getStringExtra("SESSION_VIDEO_TYPE") ?: ""
        videoId = intent.getStringExtra("SESSION_VIDEO_ID") ?: ""
        if (videoId.isEmpty()) {
            runOnUiThread(WelcomeVisibilityRunnable(this, 0))
            return
        }
        when {
            sessionVideoType.equals(getString(R.string.YOUTUBE_PLACEHOLDER), true) -> {
                val matcher = Pattern.compile("(?<=watch\\?v=|/videos/|embed/|youtu.be/|/v/)[^#&?\\n]*").matcher(videoId)
                val id = if (matcher.find()) matcher.group() else videoId
                playVideo("https://www.youtube.com/embed/$id")
            }
            sessionVideoType.equals(getString(R.string.YOUKU), true) -> {
                val matcher = Pattern.compile("id_(\\w+)").matcher(videoId)
                val id = if (matcher.find()) matcher.group(1) else videoId
                binding.webView.webViewClient = YoukuWebViewClient(binding.progressView, binding.webView)
                setupWebView()
                binding.webView.loadUrl("https://player.youku.com/embed/$id")
            }
            else -> loadVimeo(videoId)
        }
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        requestQueue?.cancelAll("head")
        requestQueue?.stop()
        super.onDestroy()
    }

    /** A Vimeo live event is asked for its current clip; any other Vimeo link plays at once. */
    private fun loadVimeo(url: String) {
        val liveEvent = Pattern.compile(".*vimeo.com/(\\w+)/(\\d+)/embed($|/)").matcher(url)
        if (liveEvent.find()) {
            val statusUrl = "https://vimeo.com/live_event/" + liveEvent.group(2) + "/status"
            val request = WelcomeVideoRequest(this, statusUrl, CallbackDispatcher(this), ResponseMapper(STATE_IDLE))
            request.setTag("head")
            requestQueue = Volley.newRequestQueue(this)
            requestQueue?.add(request)
        } else {
            val matcher = Pattern.compile(".*vimeo.com/(?:video/)?(\\d+)").matcher(url)
            playVideo(if (matcher.find()) "https://player.vimeo.com/video/" + matcher.group(1) else url)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.mediaPlaybackRequiresUserGesture = false
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        binding.playerView.visibility = View.VISIBLE
        binding.contentView.visibility = View.GONE
    }

    /** Loads a player page into the web view. */
    fun playVideo(url: String) {
        setupWebView()
        binding.webView.webViewClient = PlayerWebViewClient()
        binding.webView.loadUrl(url)
    }

    private fun showControls() {
        binding.overlayView.visibility = View.VISIBLE
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(WelcomeAnimationRunnable(this, 0), 3000)
    }

    /** Two digits, "5" gives "05"; a text that is not a number comes back unchanged. */
    fun formatSeconds(number: String?): String? {
        try {
            val format = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
            format.applyPattern("00")
            return format.format(number!!.toDouble())
        } catch (ignore: Exception) {
        }
        return number
    }

    /** Writes a number of seconds as [hh:]mm:ss into the view. */
    fun showTime(seconds: Int, textView: TextView) {
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val rest = seconds % 60
        val text = (if (hours > 0) formatSeconds(hours.toString()) + ":" else "") +
            formatSeconds(minutes.toString()) + ":" + formatSeconds(rest.toString())
        runOnUiThread { textView.text = text }
    }

    /** Opens the page a live clip id points at (posted by WelcomeVideoRequest). */
    class VimeoSetupRunnable(private val activity: WelcomeVideoActivity, private val url: String) : Runnable {
        override fun run() {
            activity.playVideo(url)
        }
    }

    /** Shows the web view and hides its spinner once a page has loaded. */
    class YoukuWebViewClient(private val progressBar: ProgressBar?, private val webView: WebView?) : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            progressBar?.visibility = View.GONE
            webView?.visibility = View.VISIBLE
            super.onPageFinished(view, url)
        }
    }

    /** Reads the player's "embed:" reports: duration, position and readiness. */
    inner class PlayerWebViewClient : WebViewClient() {
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val uri = Uri.parse(url)
            if (!"embed".equals(uri.scheme, true)) {
                return super.shouldOverrideUrlLoading(view, url)
            }
            uri.getQueryParameter("duration")?.toFloatOrNull()?.let {
                totalDuration = it.toInt()
                showTime(totalDuration, binding.totalTime)
            }
            uri.getQueryParameter("position")?.toFloatOrNull()?.let { position ->
                if (pendingSeekCount > 0) {
                    pendingSeekCount--
                } else if (totalDuration > 0) {
                    binding.seekBar.progress = (position * 100 / totalDuration).toInt()
                    showTime(position.toInt(), binding.seekTime)
                }
            }
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            binding.progressView.visibility = View.GONE
            super.onPageFinished(view, url)
        }
    }
}
