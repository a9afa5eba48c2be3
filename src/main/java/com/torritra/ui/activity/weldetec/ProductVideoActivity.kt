/*
 * Plays a session video in an embedded WebView, treating it as YouTube or Youku when the intent's
 * type matches those resource strings, and as Vimeo otherwise. For YouTube and Youku it first
 * reduces the given link to a bare video id. For YouTube, the loaded page reports back by
 * navigating to "embed:" URLs whose query holds duration, position, playback state and readiness.
 * PlayerWebViewClient parses these and passes them through the ClickHandler callbacks
 * (playerListener, which is this activity) to update the seek bar, time labels, spinner and
 * play/pause icon. Vimeo links either start a live-status request or go to VimeoPageLoader on the
 * UI thread. Shared fields such as playbackPosition, durationSeconds, ignoreSeekCount and
 * fullscreenState carry state between the web callbacks, the listeners and the fullscreen and
 * controls toggles.
 */
package com.torritra.ui.activity.weldetec

import app.observers.BaseActivity as BaseBindingActivity
import com.android.volley.RequestQueue
import handlers.LayoutChangeListener
import handlers.LiveStatusRequest
import app.ui.handlers.ProductVideoHideOverlayTask
import handlers.ProgressSeekListener
import listeners.LiveStatusErrorListener
import listeners.LiveStatusListener
import app.theme.ThemeColors
import com.android.volley.Request
import com.torritra.exin2022.R
import com.torritra.ui.activity.WelcomeVideoActivity
import databinding.ProductVideoBinding
import network.RequestManager
import web.FullscreenChromeClient as ActivityWebChromeClient
import listeners.ClickHandler
import utils.HtmlBuilder
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.MimeTypeMap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import web.FullscreenChromeClient
import java.io.IOException
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern

/**
 * Serves as its own click listener for the back button and as its own ClickHandler, which receives
 * the player events that PlayerWebViewClient forwards.
 */
class ProductVideoActivity :
        BaseBindingActivity<ProductVideoBinding>("ProductVideoActivity"),
        View.OnClickListener,
        ClickHandler {

    /**
     * Assigned in onCreate by setContentView, and VimeoPageLoader also reads it; touching it
     * before then throws because it is lateinit.
     */
    lateinit var binding: ProductVideoBinding
    lateinit var contextToPass: Context
    /**
     * Reused as the output buffer for theme attribute lookups in onConfigurationChanged.
     */
    val typedValue = TypedValue()
    /**
     * Empty when the extra is missing and null when there are no extras at all; any value that
     * matches neither the YouTube nor the Youku string takes the Vimeo path.
     */
    var sessionVideoType: String? = null
    /**
     * Starts as the raw link from the intent. onCreate replaces it with the extracted id for
     * YouTube and Youku (or "" when extraction finds nothing) and keeps the full link for Vimeo.
     */
    var videoId: String? = null

    var requestQueue: RequestQueue? = null

    /**
     * Events go through this interface reference rather than direct calls; the checks with !! in
     * PlayerWebViewClient depend on it being set in onCreate.
     */
    var playerListener: ClickHandler? = null

    /**
     * Main-thread handler and the hide task it posts; toggleControls removes any pending post
     * before acting.
     */
    var handler: Handler? = null
    var hideControlsRunnable: Runnable? = null

    var slideUpAnimation: Animation? = null
    @JvmField var slideDownAnimation: Animation? = null

    /**
     * While positive, each incoming position report is dropped and the count goes down by one,
     * e.g. 2 drops two reports and the third is applied.
     */
    var ignoreSeekCount: Int = 0
    /**
     * Whole-second duration from the last duration report; the playback-0 branch compares
     * positions against it.
     */
    var durationSeconds: Int = 0
    /**
     * Last applied position in seconds; it is reset to 0 when playback ends past the last second.
     */
    var playbackPosition: Float = 0f
    /**
     * Last state given to onPlaybackStateChanged: 1 shows the pause icon, 3 shows the spinner with
     * the pause icon, and anything else shows the play icon.
     */
    var playbackState: Int = 0
    /**
     * Set to true when the page reports failed=false or navigates to the onReady host.
     */
    var playerReady: Boolean = false
    /**
     * The Vimeo path loads its page only while this is true; both onCreate and VimeoPageLoader
     * clear it.
     */
    @JvmField var firstLoad: Boolean = true
    /**
     * The container height restored on leaving fullscreen; while it is still the initial 0, the
     * container collapses to zero height.
     */
    var collapsedHeight: Int = 0
    /**
     * DEFAULT_STATE (0) means normal layout and 1 means fullscreen.
     */
    var fullscreenState: Int = DEFAULT_STATE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ThemeColors.getPrimaryColor(this)
        // Luminance is 0 for black and 1 for white, so a primary color below 0.5 counts as dark
        // and needs light status-bar icons.
        val isDark = ColorUtils.calculateLuminance(window.statusBarColor) < 0.5
        val decor = window.decorView
        var flags = decor.systemUiVisibility
        // The light-status-bar flag exists only from API 23 (M), so older devices keep their flags
        // unchanged.
        flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isDark) {
                flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } else {
            flags
        }
        decor.systemUiVisibility = flags
        // Inflates the layout and creates the binding. Every later binding access depends on this
        // step.
        binding = DataBindingUtil.setContentView(this@ProductVideoActivity, R.layout.activity_product_video)
        contextToPass = this@ProductVideoActivity
        playerListener = this@ProductVideoActivity
        // Stays null if the manager returns none, which is why later uses go through ?.
        requestQueue = RequestManager.getInstance(this@ProductVideoActivity)?.getRequestQueue()

        binding.seekTime.text = "00:00"

        binding.totalTime.text = "00:00"

        // Without extras, both the type and the id stay null, so no type check below matches and
        // the Vimeo branch sees a null id and loads nothing.
        if (intent != null && intent.extras != null) {
            sessionVideoType = if (intent.extras!!.containsKey("SESSION_VIDEO_TYPE")) {
                intent.extras!!.getString("SESSION_VIDEO_TYPE", "")
            } else {
                ""
            }

            videoId = if (intent.extras!!.containsKey("SESSION_VIDEO_ID")) {
                intent.extras!!.getString("SESSION_VIDEO_ID", "")
            } else {
                ""
            }

            // YouTube: keep only the id that follows a known URL marker.
            if (sessionVideoType.equals(
                            contextToPass.resources.getString(R.string.YOUTUBE_PLACEHOLDER),
                            ignoreCase = true
                    )
            ) {
                var vId = ""
                val pattern =
                        Pattern.compile("(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|watch\\?v%3D|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*")
                val matcher = pattern.matcher(videoId)
                // With no match the id becomes "", and the playback branch below then loads
                // nothing.
                if (matcher.find()) vId = matcher.group()
                videoId = vId
            } else if (sessionVideoType.equals(
                            contextToPass.resources.getString(R.string.YOUKU),
                            ignoreCase = true
                    )
            ) {
                var vId: String? = null
                val pattern: Pattern
                // The first pattern takes a run of word characters that ends in "==", with the
                // "==" kept, e.g. "id_XNDE2==.html" gives "id_XNDE2==". The second pattern, "id_"
                // followed by word characters, is tried only if the first finds nothing.
                var matcher = Pattern.compile("(\\w+)==").matcher(videoId)
                var vidID: String? = if (matcher.find()) matcher.group() else null
                if (vidID == null) {
                    pattern = Pattern.compile("id_(\\w+)")
                    matcher = pattern.matcher(videoId)
                    vidID = if (matcher.find()) matcher.group() else null
                }
                if (vidID != null) {
                    // Strips the "id_" prefix, so "id_XNDE2==" becomes "XNDE2==".
                    vId = Pattern.compile("id_").matcher(vidID).replaceAll("")
                }
                videoId = vId ?: ""
            }
        }

        binding.frmBack.setOnClickListener(this)
        slideUpAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_up_fast)
        slideDownAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_down_fast)
        // Bound to the looper of the thread running onCreate, which is the main thread.
        handler = Handler()
        hideControlsRunnable = ProductVideoHideOverlayTask(this, 0)
        binding.seekBar.setOnSeekBarChangeListener(
                ProgressSeekListener(this)
        )

        // Each listener gets this activity so it can call back into its methods and fields.
        binding.videoOverlay.setOnClickListener(ToggleControlsListener(this))
        binding.imgFullscreen.setOnClickListener(ToggleFullscreenListener(this))
        binding.imgPlayPause.setOnClickListener(PlayPauseListener(this))

        // One branch per video type; each shows its own container and spinner and loads its page
        // only when an id is present.
        if (sessionVideoType.equals(
                        contextToPass.resources.getString(R.string.YOUTUBE_PLACEHOLDER),
                        ignoreCase = true
                )
        ) {
            //Playing Youtube video
            if (!videoId.isNullOrEmpty()) {
                // Only YouTube uses the app's own seek and play controls (youtubeControls); the
                // Vimeo container is hidden.
                binding.videoContainer.visibility = View.VISIBLE
                binding.youtubeControls.visibility = View.VISIBLE
                binding.webviewProgress.visibility = View.VISIBLE
                binding.vimeoContainer.visibility = View.GONE

                val webView = binding.wvVideo
                val bar = binding.webviewProgress
                val html = HtmlBuilder.buildHtml(this, videoId ?: "")
                webView.apply {
                    val client = PlayerWebViewClient(bar, this)
                    // Tints the loading spinner white so it shows on the black background.
                    bar.indeterminateDrawable.setColorFilter(
                            Color.parseColor("#FFFFFF"),
                            PorterDuff.Mode.SRC_IN
                    )
                    webViewClient = client
                    // Lets the page start playback without a user tap.
                    settings.mediaPlaybackRequiresUserGesture = false
                    setBackgroundColor(ContextCompat.getColor(contextToPass, R.color.black))
                    webChromeClient = FullscreenChromeClient(this@ProductVideoActivity)
                    settings.javaScriptEnabled = true
                    settings.cacheMode = WebSettings.LOAD_NO_CACHE
                    settings.builtInZoomControls = false
                    settings.setSupportZoom(false)
                    settings.loadWithOverviewMode = true
                    settings.useWideViewPort = true
                    // The base URL gives the inline HTML a YouTube origin and resolves its
                    // relative links against it.
                    loadDataWithBaseURL(
                            "https://youtube.com/",
                            html,
                            "text/html",
                            "utf-8",
                            null
                    )
                }
            }
        } else if (sessionVideoType.equals(
                        contextToPass.resources.getString(R.string.YOUKU),
                        ignoreCase = true
                )
        ) {
            //Playing Youku video
            if (!videoId.isNullOrEmpty()) {
                binding.videoContainer.visibility = View.VISIBLE
                binding.youtubeControls.visibility = View.GONE
                // Youku reuses the Vimeo container and its spinner, and hides the app's own
                // controls.
                binding.webviewProgressVimeo.visibility = View.VISIBLE
                binding.vimeoContainer.visibility = View.VISIBLE

                val webView = binding.wvVideoVimeo
                webView.apply {
                    val bar = binding.webviewProgressVimeo
                    webViewClient = WelcomeVideoActivity.YoukuWebViewClient(bar, this)
                    settings.mediaPlaybackRequiresUserGesture = false
                    setBackgroundColor(this@ProductVideoActivity.resources.getColor(android.R.color.black))
                    settings.pluginState = WebSettings.PluginState.ON
                    webChromeClient = ActivityWebChromeClient(this@ProductVideoActivity)
                    settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
                    settings.javaScriptEnabled = true
                    settings.cacheMode = WebSettings.LOAD_NO_CACHE
                    settings.builtInZoomControls = false
                    settings.setSupportZoom(false)
                    settings.loadWithOverviewMode = true
                    settings.useWideViewPort = true
                    // The id is put straight into the embed iframe's src; the page's CSS stretches
                    // the iframe to fill the view on a black background.
                    loadDataWithBaseURL(
                            "https://www.youku.com/",
                            "<!doctype html><html class=\"no-js\" lang=\"\"><head>" +
                                    "    <meta charset=\"utf-8\">" +
                                    "    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">" +
                                    "        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
                                    "    <meta name=\"description\" content=\"\">" +
                                    "<style>body { margin: 0; width:100%; height:100%; background-color:#000; }" +
                                    "html { width:100%; height:100%; background-color:#000; }" +
                                    ".container iframe, .container object, .container embed { position: absolute;" +
                                    "top: 0; left: 0; width: 100% !important; height: 100% !important; }</style>" +
                                    "<script src=\" https://player.youku.com/unifull/js/youku-player.umd.min.js?v=20190416\"></script>" +
                                    "</head><body>" +
                                    "<div class=\"video\"><iframe id=\"test\" src=\"https://player.youku.com/embed/" + videoId + "\" frameborder=\"0\"" +
                                    "allowfullscreen=\"allowfullscreen\" style=\"position: absolute; top: 0; left: 0; width: 100%;" +
                                    " height: 100%;\"></iframe></div>" +
                                    "</body></html>",
                            "text/html",
                            "utf-8",
                            null
                    )
                }
            }
        } else {
            // Vimeo path: videoId is the full link here, not an extracted id.
            if (!videoId.isNullOrEmpty()) {
                binding.videoContainer.visibility = View.VISIBLE
                binding.youtubeControls.visibility = View.GONE
                binding.webviewProgressVimeo.visibility = View.VISIBLE
                binding.vimeoContainer.visibility = View.VISIBLE
                val videoUrl = videoId ?: ""
                // The segments serve only as a fallback: the last non-empty one is taken as the
                // id, which also handles a trailing "/".
                val ids = videoUrl.split("/")
                if (ids.isNotEmpty()) {
                    var vid = ""
                    val pattern =
                            Pattern.compile(".*(www.)?vimeo.com\\/(\\w+)\\/(\\d+)\\/embed($|\\/)")
                    val matcher = pattern.matcher(videoUrl)
                    if (matcher.find()) vid = matcher.group(3)
                    if (vid.isNotEmpty()) {
                        // A live event goes through a status request, not a direct page load.
                        val eventURL = "https://vimeo.com/live_event/$vid/status"
                        val loadLiveStreamTask = LiveStatusListener(this)
                        val head: Request<*> = LiveStatusRequest(
                                this,
                                eventURL,
                                loadLiveStreamTask,
                                LiveStatusErrorListener.INSTANCE
                        )
                        // Removes any earlier pending "head" request before adding this one, so
                        // only one status check is queued.
                        head.setTag("head")
                        requestQueue?.cancelAll("head")
                        requestQueue?.add(head)
                        requestQueue?.start()
                    } else {
                        val pattern2 = Pattern.compile(".*(www.)?vimeo.com\\/(\\d+)\\/embed($|\\/)")
                        val matcher2 = pattern2.matcher(videoUrl)
                        if (matcher2.find()) vid = matcher2.group(2)
                        val url = if (vid.isNotEmpty()) {
                            "https://player.vimeo.com/video/$vid"
                        } else {
                            "https://player.vimeo.com/video/" + (ids.lastOrNull { it.isNotEmpty() } ?: "")
                        }
                        // Loads the page only once; on a later pass the spinner is just hidden.
                        if (firstLoad) {
                            firstLoad = false
                            loadVimeoPage(url)
                        } else {
                            binding.webviewProgressVimeo.visibility = View.GONE
                        }
                    }

                }
            }
        }

        //layout changed listener on the video container
        val observer =
                binding.videoContainer.viewTreeObserver
        // The layout listener runs on every global layout pass of the video container's view tree.
        observer?.addOnGlobalLayoutListener(
                LayoutChangeListener(this)
        )
    }

    /**
     * Rounds a numeric string to a whole number of at least two digits, e.g. "5" gives "05",
     * "12.7" gives "13" and "123" stays "123". A non-numeric string is returned unchanged because
     * the parse exception is swallowed.
     */
    fun padTwoDigits(number: String): String {
        try {
            val nf =
                    NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
            nf.applyPattern("00")
            return nf.format(number.toDouble())
        } catch (ignore: Exception) {
        }

        return number
    }

    /**
     * Splits seconds into h:mm:ss and drops the hours part when it is zero, e.g. 3725 gives
     * "01:02:05", 59 gives "00:59" and 0 gives "00:00".
     */
    fun displayTime(currentDurationSeconds: Int, durationTextView: TextView) {
        val hours = currentDurationSeconds / 3600
        var minutes = currentDurationSeconds % 3600
        val seconds: Int
        minutes /= 60
        // Taking % 3600 and then % 60 is the same as % 60 alone; the result is the leftover
        // seconds.
        seconds = currentDurationSeconds % 3600 % 60

        var durationString: String? = ""

        durationString = if (hours > 0) {
            durationString + padTwoDigits(hours.toString()) + ":"
        } else {
            durationString
        }

        // Minutes and seconds are always both written, with zero parts written as "00", so 3600
        // gives "01:00:00".
        durationString = if (minutes > 0) {
            if (seconds > 0) {
                durationString + padTwoDigits(minutes.toString()) + ":" +
                        padTwoDigits(seconds.toString())
            } else {
                durationString + padTwoDigits(minutes.toString()) + ":00"
            }
        } else {
            if (seconds > 0) {
                durationString + "00:" +
                        padTwoDigits(seconds.toString())
            } else {
                "$durationString" + "00:" + "00"
            }
        }

        // Posts the text change to the UI thread; when called on the UI thread it runs at once.
        runOnUiThread {
            durationTextView.text = durationString
        }
    }

    /**
     * Shows or hides the overlay controls. A view that is INVISIBLE matches neither branch and is
     * left as it is.
     */
    fun toggleControls() {
        // Cancels any pending auto-hide first, so an older timer cannot hide controls that were
        // just shown. Calling this before onCreate sets these fields throws.
        handler!!.removeCallbacks(hideControlsRunnable!!)
        if (binding.layoutControls.visibility == View.VISIBLE) {
            binding.layoutControls.visibility = View.GONE
            binding.layoutControls.startAnimation(slideDownAnimation)
        } else if (binding.layoutControls.visibility == View.GONE) {
            binding.layoutControls.startAnimation(slideUpAnimation)
            binding.layoutControls.visibility = View.VISIBLE

            // hide the controls again after three seconds
            val runnable = hideControlsRunnable
            if (runnable != null) {
                // Showing the controls schedules the hide task 3000 ms later.
                handler?.postDelayed(
                        runnable,
                        3000L
                )
            }
        }
    }

    /**
     * Converts a position into a percentage of the duration for the seek bar, e.g. position "30"
     * with duration "120" gives 30 * 100 / 120 = 25.
     */
    override fun onSeekUpdated(videoDuration: String?, seekPosition: String) {
        val position = formatTwoDigits(seekPosition)?.let {
            it.toFloat() * 100 /
                    formatTwoDigits(videoDuration.toString())!!.toFloat()
        }

        binding.seekBar.progress = position!!.toInt()

    }

    /**
     * Records the duration in whole seconds and shows it in the total-time label, e.g. "125" shows
     * "02:05". Parsing throws if the value is null or not an integer.
     */
    override fun onDurationChanged(videoDuration: String?) {
        durationSeconds = Integer.parseInt(videoDuration!!)
        val totalTime = findViewById<View>(R.id.totalTime) as TextView
        displayTime(
                Integer.parseInt(videoDuration),
                totalTime
        )
    }

    /**
     * Same rounding as padTwoDigits, but it accepts null: the null check throws inside the try,
     * and null is returned.
     */
    fun formatTwoDigits(number: String?): String? {
        try {
            val nf =
                    NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
            nf.applyPattern("00")
            return nf.format(number!!.toDouble())
        } catch (ignore: Exception) {
        }

        return number
    }

    /**
     * Stores the state and sets the spinner and icon to match: 1 hides the spinner, 3 shows it,
     * and every other value hides it and shows the play icon.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        this.playbackState = playbackState
        when (playbackState) {
            1 -> {
                if (binding.webviewProgress.visibility == View.VISIBLE) {
                    binding.webviewProgress.visibility = View.GONE
                }
                binding.imgPlayPause
                        .setImageDrawable(resources
                                .getDrawable(android.R.drawable.ic_media_pause, theme))
            }
            3 -> {
                if (binding.webviewProgress.visibility == View.GONE) {
                    binding.webviewProgress.visibility = View.VISIBLE
                }
                binding.imgPlayPause
                        .setImageDrawable(resources
                                .getDrawable(android.R.drawable.ic_media_pause, theme))
            }
            else -> {
                if (binding.webviewProgress.visibility == View.VISIBLE) {
                    binding.webviewProgress.visibility = View.GONE
                }
                binding.imgPlayPause
                        .setImageDrawable(resources
                                .getDrawable(android.R.drawable.ic_media_play, theme))
            }
        }
    }

    /**
     * Runs VimeoPageLoader through runOnUiThread, because the WebView must be set up on the UI
     * thread; when called from the UI thread it runs at once.
     */
    fun loadVimeoPage(vimeoURL: String) {
        this@ProductVideoActivity.runOnUiThread(
                VimeoPageLoader(
                        this,
                        vimeoURL
                )
        )
    }

    /**
     * Switches between normal and fullscreen layout and locks the orientation to match, then
     * toggles the overlay controls.
     */
    fun toggleFullscreen() {
        if (fullscreenState == DEFAULT_STATE) {
            fullscreenState = 1
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            // In fullscreen the container takes the full parent height and the details section is
            // hidden; leaving fullscreen restores collapsedHeight.
            binding.videoContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.layoutDetails.visibility = View.GONE
            binding.imgFullscreen
                    .setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.ic_fullscreen_exit_24))
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            fullscreenState = DEFAULT_STATE
            binding.videoContainer.layoutParams.height = collapsedHeight
            binding.layoutDetails.visibility = View.VISIBLE
            binding.imgFullscreen
                    .setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.ic_fullscreen_24))
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // This flips the overlay's visibility, so hidden controls appear (and auto-hide after 3 s)
        // and visible ones are hidden.
        toggleControls()
    }

    /**
     * In fullscreen, back only leaves fullscreen; in normal layout it closes the screen as usual.
     */
    override fun onBackPressed() {
        if (fullscreenState == 1) {
            toggleFullscreen()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Handles the YouTube page: it decodes the "embed:" messages, swaps in a local stylesheet and
     * hides the spinner when the page finishes loading.
     */
    inner class PlayerWebViewClient(
            var progressBar: ProgressBar?,
            var webView: WebView?
    ) :
            WebViewClient() {

        /**
         * Returns fixed types for script and web-font extensions, and asks the platform
         * MimeTypeMap for all others. The result is null when the URL has no extension or the type
         * is unknown.
         */
        fun getMimeType(url: String): String? {
            var extension: String? = MimeTypeMap.getFileExtensionFromUrl(url)
            if (extension != null) {
                when (extension) {
                    "js" -> return "text/javascript"
                    "woff" -> return "application/font-woff"
                    "woff2" -> return "application/font-woff2"
                    "ttf" -> return "application/x-font-ttf"
                    "eot" -> return "application/vnd.ms-fontobject"
                    "svg" -> return "image/svg+xml"
                }
                extension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            }
            return extension
        }

        /**
         * Page messages arrive as navigations to URLs with the "embed" scheme. Every query
         * parameter present is handled in turn: duration and position, then playback, then failed,
         * then the onReady host.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.isNotEmpty() && Uri.parse(url).scheme.equals("embed", ignoreCase = true)) {
                if (Uri.parse(url).getQueryParameter("duration") != null) {
                    val videoDuration = Uri.parse(url).getQueryParameter("duration")
                    playerListener?.onDurationChanged(videoDuration)
                    if (Uri.parse(url).getQueryParameter("position") != null) {
                        // Drops this report while the skip counter is positive, counting down to
                        // no lower than 0.
                        if (ignoreSeekCount > 0) {
                            ignoreSeekCount =
                                    if (ignoreSeekCount > 1) {
                                        ignoreSeekCount - 1
                                    } else {
                                        0
                                    }
                        } else {
                            // The position is stored as a float so the end-of-video check can
                            // compare fractions of a second.
                            playbackPosition =
                                    Uri.parse(url).getQueryParameter("position")!!.toFloat()
                            playerListener?.onSeekUpdated(
                                    videoDuration,
                                    Uri.parse(url).getQueryParameter("position")
                            )
                            val seekText =
                                    formatTwoDigits(
                                            Uri.parse(url).getQueryParameter("position")!!
                                    )
                            val seekTime: TextView = findViewById(R.id.seekTime)
                            // The position is rounded first because parseInt rejects decimals,
                            // e.g. "65.4" becomes "65" and shows as "01:05".
                            val seekSeconds = Integer.parseInt(seekText!!)
                            displayTime(seekSeconds, seekTime)
                        }
                    }
                }
                if (Uri.parse(url).getQueryParameter("playback") != null) {
                    val playBackState = Uri.parse(url).getQueryParameter("playback")!!
                    when (playBackState.toInt()) {
                        // For state 0 with duration 120, a position of 119.5 exceeds 119, so the
                        // seek bar goes back to 0 and the play icon is shown. An earlier nonzero
                        // position shows the spinner instead, and a position of 0 changes nothing.
                        0 -> {
                            // reset to the start once the position passed the end
                            if (playbackPosition > durationSeconds - 1) {
                                playbackPosition = 0f
                                playerListener!!.onSeekUpdated(
                                        "$durationSeconds",
                                        "$playbackPosition"
                                )
                                playerListener!!.onPlaybackStateChanged(2)
                            } else if (playbackPosition != 0f) {
                                playerListener!!.onPlaybackStateChanged(3)
                            }
                        }
                        // States 1 and 2 are passed through unchanged; state 3 is passed only
                        // after playback has moved from 0, and any other value is passed as 3.
                        1 -> {
                            playerListener!!.onPlaybackStateChanged(1)
                        }
                        2 -> {
                            playerListener!!.onPlaybackStateChanged(2)
                        }
                        3 -> {
                            if (playbackPosition != 0f) {
                                playerListener!!.onPlaybackStateChanged(3)
                            }
                        }
                        else -> {
                            playerListener!!.onPlaybackStateChanged(3)
                        }
                    }
                }

                // Only the exact value "false" (ignoring case) marks the player ready; any other
                // value leaves the flag as it is.
                if (Uri.parse(url).getQueryParameter("failed") != null) {
                    if (Uri.parse(url).getQueryParameter("failed")!!
                                    .equals("false", ignoreCase = true)
                    ) {
                        playerReady = true
                    }
                }
                if (Uri.parse(url).host != null && Uri.parse(url).host!!
                                .equals("onReady", ignoreCase = true)
                ) {
                    playerReady = true
                    binding.imgPlayPause.performClick()
                }
                // Returning true keeps the WebView from navigating to the message URL.
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

        /**
         * Hides the spinner, shows the WebView and taps play/pause through its click listener once
         * loading finishes.
         */
        override fun onPageFinished(view: WebView, url: String) {
            progressBar?.visibility = View.GONE
            webView?.visibility = View.VISIBLE
            binding.imgPlayPause.performClick()
            super.onPageFinished(view, url)
        }

        /**
         * Serves the local asset "youtubeplayer-mode.css" in place of any CSS file whose URL
         * contains "www-player". If the asset cannot be opened, the request loads normally.
         */
        override fun shouldInterceptRequest(
                view: WebView,
                request: WebResourceRequest
        ): WebResourceResponse? {
            val url = request.url?.toString()
            if (url != null && MimeTypeMap.getFileExtensionFromUrl(url) == "css" &&
                    url.contains("www-player")
            ) {
                try {
                    return WebResourceResponse(
                            getMimeType(url),
                            "UTF-8",
                            assets.open("youtubeplayer-mode.css")
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return super.shouldInterceptRequest(view, request)
        }
    }


    /**
     * Only the back frame is handled, and it closes the activity. A null view throws.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.frmBack -> finish()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            if (theme.resolveAttribute(com.facebook.login.R.attr.actionBarSize, typedValue, true)) {
                TypedValue.complexToDimensionPixelSize(
                        typedValue.data,
                        resources.displayMetrics
                )
            }
        }
        super.onConfigurationChanged(newConfig)
    }

    companion object {
        /**
         * Marks the normal, non-fullscreen layout; fullscreen uses 1.
         */
        const val DEFAULT_STATE: Int = 0
    }
}
