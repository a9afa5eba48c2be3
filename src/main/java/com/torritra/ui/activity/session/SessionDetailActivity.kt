/*
 * onCreate reads the launch extras and wires the player and sheet views to shared listener
 * classes. It registers two broadcast receivers, requests the session detail and the navigation
 * data, connects the socket, and then either starts a countdown or loads a player. loadVideoByType
 * chooses the player from sessionVideoType; every player first clears the surfaces through
 * hideVideoViews, and the web players also go through prepareWebPlayer. Playback progress lives in
 * fields the listeners share, such as playbackState, seekSkipCount and isFirstLoad, and the
 * YouTube page writes them through PlayerBridge. onDestroy undoes what onCreate and the players
 * start: posted runnables, both timers, queued Vimeo requests and both receivers.
 */
package com.torritra.ui.activity.session

import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Rational
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.viewpager2.widget.ViewPager2
import app.dispatch2.MultiCallback
import app.dispatch2.PayloadMapper
import app.lounge.GroupChatFragment
import app.lounge.LoungeChatFragment
import app.lounge.PollFragment
import app.lounge.QnaFragment
import app.lounge2.ProductFilesAdapter
import app.lounge2.TabFragmentAdapter
import app.network.ViewFactory
import app.session.detail.EngagementOrderComparator
import app.session.detail.NavigationBarListener
import app.session.detail.NextLiveClipRequest
import app.session.detail.RatingChangeListener
import app.session.detail.SeekProgressListener
import app.session.detail.SessionClickListener
import app.session.detail.SessionDetailBaseActivity
import app.session.detail.SessionDetailClickListener
import app.session.detail.SessionDetailLoadObserver
import app.session.detail.SessionDetailObserver
import app.session.detail.SessionDetailViewRunnable
import app.session.detail.SessionPagerListener
import app.session.detail.SessionStartTimer
import app.session.detail.SessionTabListener
import app.session.detail.StreamCountdownTimer
import app.session.detail.VideoPreparedListener
import app.session.detail.VimeoPlayerLoader
import app.ui.HomeKeyWatcher
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.Volley
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayoutMediator
import com.torritra.enumeration.SessionEnum
import com.torritra.exin2022.R
import com.torritra.models.FragmentWithTitle
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.models.session.AgendaItemItem
import com.torritra.models.session.Engagement
import com.torritra.models.session.SessionDetailRequest
import com.torritra.models.session.SessionSurvey
import com.torritra.ui.activity.ViewAllNavigationActivity
import com.torritra.ui.activity.survey.SurveyQuestionActivity
import com.torritra.viewmodels.exhibitor.ExhibitorRatingViewModel
import com.torritra.viewmodels.navigation.NavigationCallViewModel
import com.torritra.viewmodels.profile.FilesActionViewModel
import com.torritra.viewmodels.session.SessionDetailViewModel
import com.torritra.viewmodels.session.SessionViewModel
import databinding.ActivitySessionDetailBinding
import io.reactivex.disposables.CompositeDisposable
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

/**
 * Watches one session: its stream (YouTube, Vimeo, an iframe page, or an HLS/MP4 recording played
 * from the session's start time), a countdown while it has not started, its details, speakers,
 * booths, files and rating, its engagement tabs (chat, Q&A, polls, people), the survey near its end
 * and the sessions up next. Opened from a session card with the extras IS_HOST,
 * session_start_milli, session_end_milli, AgendaId, AGENDA_ITEM_ITEM, SESSION_TYPE,
 * SESSION_VIDEO_TYPE and SESSION_VIDEO_ID.
 */
class SessionDetailActivity :
    SessionDetailBaseActivity<ActivitySessionDetailBinding>("SessionDetailActivity"),
    View.OnClickListener {

    /**
     * Set to mBinding in onCreate; as a lateinit, reading it before then throws.
     */
    lateinit var binding: ActivitySessionDetailBinding
    /** The same binding under the name the session screen's observers read it by. */
    @JvmField var binding10: ActivitySessionDetailBinding? = null
    lateinit var contextToPass: Context
    @JvmField var appContext: Context? = null

    /**
     * Each view model is created on first access from this activity's store, through its own
     * supplier class, with the default factory.
     */
    private val sessionDetailViewModel by ViewModelLazy(SessionDetailViewModel::class, ViewModelStoreSupplier(this), { defaultViewModelProviderFactory })
    /**
     * The JvmName moves the generated getter off getSessionViewModel, which would clash on the JVM
     * with the function of that name below. The rating view model's property is renamed for the
     * same reason.
     */
    @get:JvmName("sessionViewModelProperty") private val sessionViewModel by ViewModelLazy(SessionViewModel::class, ViewModelStoreSupplier2(this), { defaultViewModelProviderFactory })
    @get:JvmName("exhibitorRatingViewModelProperty") private val exhibitorRatingViewModel by ViewModelLazy(ExhibitorRatingViewModel::class, ViewModelStoreSupplier3(this), { defaultViewModelProviderFactory })
    private val navigationCallViewModel by ViewModelLazy(NavigationCallViewModel::class, ViewModelStoreSupplier4(this), { defaultViewModelProviderFactory })
    val filesActionViewModel by ViewModelLazy(FilesActionViewModel::class, ViewModelStoreSupplier5(this), { defaultViewModelProviderFactory })

    /**
     * Public access to the two private view models, for callers outside this class.
     */
    fun getSessionViewModel(): SessionViewModel = sessionViewModel
    fun getExhibitorRatingViewModel(): ExhibitorRatingViewModel = exhibitorRatingViewModel

    @JvmField var agendaId: String? = null
    @JvmField var agendaItem: AgendaItemItem? = null
    @JvmField var cameFrom: String = ""
    @JvmField var isHost = false
    @JvmField var isOnSite = false
    /**
     * Epoch milliseconds from the extras. A missing or non-numeric extra gives 0, which counts as
     * already started, and an end of 0 starts no end timer.
     */
    @JvmField var sessionStartMillis = 0L
    @JvmField var sessionEndMillis = 0L
    @JvmField var sessionType: String? = null
    @JvmField var sessionVideoType: String? = null
    /**
     * Read by every player: a YouTube video id, a Vimeo link, an iframe link or, for M3U8, the
     * stream URL itself.
     */
    @JvmField var sessionVideoId: String? = null
    /** The page VimeoPlayerLoader frames in its iframe. */
    @JvmField var videoUrl: String? = null

    // From the session detail: the recording or pre-recorded live link, and the start and end
    // times the recording is played against.
    @JvmField var durationText: String? = null
    @JvmField var positionText: String? = null
    @JvmField var seekText: String? = null
    /**
     * Read-only views of the same three fields under other names.
     */
    val displayDuration get() = durationText
    val displayPosition get() = positionText
    val displayStartTime get() = seekText

    /**
     * Passed to every engagement tab as both ROOM_CHANNEL_ID and FEED_ID; it stays empty until set
     * from outside onCreate.
     */
    @JvmField var feedId: String = ""
    /**
     * Only the value 1 makes the tabs moderate Q&A; null or any other value gives false.
     */
    @JvmField var isModerateQna: Int? = null
    @JvmField var survey: SessionSurvey? = null
    @JvmField var navigateCallResponse: NavigateCallResponse? = null
    /** The files list's adapter, told when a file's briefcase state changes. */
    @JvmField var liveVideoHelper: ProductFilesAdapter? = null
    /**
     * Cleared in onDestroy, which disposes whatever was added to it.
     */
    @JvmField val liveStreamTracker = CompositeDisposable()

    // Player state: 1 playing, anything else paused or buffering.
    @JvmField var playbackState = 0
    /**
     * Set true once a recording URI is handed to the VideoView, before it has prepared, or when
     * the YouTube page reports ready.
     */
    @JvmField var isVideoReady = false
    /**
     * Turned false by loadVimeoPlayer. The 15 s Vimeo re-poll and the direct-link branch both act
     * only while it is true.
     */
    @JvmField var isFirstLoad = true
    @JvmField var isInPip = false
    @JvmField var isQnaEnabled = false
    @JvmField var isLoadingTabs = false
    @JvmField var muxObserversAdded = false
    /**
     * The number of YouTube time reports to drop after a seek; each report dropped takes one off.
     */
    @JvmField var seekSkipCount = 0
    /**
     * Whole seconds, as truncated from the duration the YouTube page reports.
     */
    @JvmField var videoDurationSeconds = 0
    @JvmField var mediaPlayer: MediaPlayer? = null
    @JvmField var showAnimation: Animation? = null
    @JvmField var hideAnimation: Animation? = null
    @JvmField var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    @JvmField var tabNames2: ArrayList<String> = ArrayList()

    /**
     * Bound to the main looper, so everything posted here runs on the UI thread. onDestroy removes
     * all of it.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var hideControlsRunnable: Runnable? = null
    private var streamTimer: CountDownTimer? = null
    /**
     * A Ref box, so SessionStartTimer holds the same slot that onDestroy cancels through.
     */
    private var endTimer: Ref.ObjectRef<CountDownTimer?> = Ref.ObjectRef()
    /**
     * Created on the first Vimeo event poll and reused for later polls.
     */
    private var requestQueue: RequestQueue? = null
    private var homeKeyWatcher: HomeKeyWatcher? = null

    /** Closes the screen when another screen asks the picture-in-picture player to go. */
    private val pipControlReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Any other control_type is ignored.
            if (intent?.getStringExtra("control_type") == "FINISH_PIP") {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateLayout(R.layout.activity_session_detail)
        // These four are set before any listener or observer below is created with this activity.
        binding = mBinding
        binding10 = binding
        contextToPass = this
        appContext = this

        // With no extras, every field keeps its default: times 0, ids null, not a host.
        intent.extras?.let {
            isHost = it.getBoolean("IS_HOST", false)
            // "5000" parses to 5000; an empty or non-numeric string gives 0.
            sessionStartMillis = it.getString("session_start_milli", "0").toLongOrNull() ?: 0L
            sessionEndMillis = it.getString("session_end_milli", "0").toLongOrNull() ?: 0L
            agendaId = it.getString("AgendaId")
            // Null when the extra is absent; a serializable of another type throws here on the
            // cast.
            agendaItem = it.getSerializable("AGENDA_ITEM_ITEM") as AgendaItemItem?
            sessionType = it.getString("SESSION_TYPE", "")
            sessionVideoType = it.getString("SESSION_VIDEO_TYPE", "")
            sessionVideoId = it.getString("SESSION_VIDEO_ID", "")
            cameFrom = it.getString("camefrom", "")
        }
        // A missing item sets null, which leaves the title empty.
        binding.mainLayout.txtTitle.text = agendaItem?.title

        showAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_up_fast)
        hideAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_down_fast)
        // toggleControls posts this runnable 3 s after showing the controls.
        hideControlsRunnable = SessionDetailViewRunnable(this, 0)

        // Each view gets the shared listener class with an index of its own.
        binding.layoutPlayer.videoOverlay.setOnClickListener(SessionClickListener(this, 0))
        binding.layoutPlayer.playOverlay.setOnClickListener(SessionClickListener(this, 1))
        binding.txtTakeSurvey.setOnClickListener(SessionClickListener(this, 2))
        binding.mainLayout.descriptionHeader.setOnClickListener(SessionDetailClickListener(this, 0))
        binding.imgPlayPause.setOnClickListener(SessionDetailClickListener(this, 1))
        binding.sessionPlayer.minimizeButton.setOnClickListener { enterPipMode(true) }
        binding.seekBar.setOnSeekBarChangeListener(SeekProgressListener(this))
        binding.mainLayout.ratingBar.onRatingBarChangeListener = RatingChangeListener(this)
        // Its peekHeight later sets the bottom padding of the page in setupTabs.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.tabContainer.root)

        // Not exported, so on Android 13 and later only this app can deliver to it.
        register(pipControlReceiver, IntentFilter("pip_video_control"), Context.RECEIVER_NOT_EXPORTED)
        homeKeyWatcher = HomeKeyWatcher(this).also {
            it.homeKeyListener = NavigationBarListener(this)
            it.receiver = it.HomeKeyReceiver()
            // Registered as exported, unlike the picture-in-picture receiver; onDestroy
            // unregisters both.
            register(it.receiver, it.filter, Context.RECEIVER_EXPORTED)
        }

        loadSessionDetail()
        // The engagement tabs join their channels on the app's one socket; this screen connects it.
        getSocketViewModel().createSocket()

        navigationCallViewModel.navigateCallResponse.observe(this, SessionDetailLoadObserver(this, 0))
        // The observer is attached before the call, so the first response reaches it.
        navigationCallViewModel.callNavigation()

        // Up to the start a countdown runs, which loads the stream when it ends; a pre-recorded
        // session waits for the detail's recording link.
        val now = System.currentTimeMillis()
        // For example, a start ten minutes ahead shows an attendee only the countdown. A host, or
        // anyone after the start, gets the player now, except for PRE_RECORD, which waits for
        // durationText from the detail.
        if (sessionStartMillis > now && !isHost) {
            showStreamWaiting("")
        } else if (sessionVideoType != SessionEnum.SessionLiveStreamVideoType.PRE_RECORD.toString()) {
            loadVideoByType()
        }
        // At the session's end the sessions up next are fetched.
        if (sessionEndMillis > now) {
            // An end 30 minutes ahead gives a timer of 1 800 000 ms; a past or zero end starts
            // none.
            endTimer.element = SessionStartTimer(this, endTimer, sessionEndMillis - now).start()
        }
    }

    /** Android 13 on asks whether other apps may send to a receiver; earlier versions do not. */
    private fun register(receiver: BroadcastReceiver, filter: IntentFilter, flags: Int) {
        // The flags overload only exists from Android 13, so earlier versions drop the flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, flags)
        } else {
            registerReceiver(receiver, filter)
        }
    }

    private fun loadSessionDetail() {
        showProgress(this)
        val request = SessionDetailRequest()
        // Null when AgendaId is missing or not an integer.
        request.agenda_id = agendaId?.toIntOrNull()
        request.is_stream = true
        // Connectivity is checked once, at the moment of the call.
        sessionDetailViewModel.loadSessionDetail(ViewFactory.isNetworkConnected(this), Request(Payload(request)))
        // These are attached after the load starts; LiveData still hands a new observer the latest
        // value once the activity is active.
        sessionDetailViewModel.sessionDetailResult.observe(this, SessionDetailObserver(this, 0))
        sessionDetailViewModel.sessionDetailError.observe(this, SessionDetailLoadObserver(this, 1))
    }

    /** Starts the player the session's video type needs. */
    fun loadVideoByType() {
        // A null, empty or unknown type starts no player.
        when (sessionVideoType) {
            SessionEnum.SessionLiveStreamVideoType.YOUTUBE.toString() -> loadYoutubePlayer()
            SessionEnum.SessionLiveStreamVideoType.VIMEO.toString() -> startVimeoStatusPolling()
            SessionEnum.SessionLiveStreamVideoType.M3U8.toString() ->
                playPreRecordVideo(sessionVideoId ?: "", positionText ?: "0", seekText ?: "0")
            SessionEnum.SessionLiveStreamVideoType.EPITOME.toString() -> loadVimeoWebView(false, isHost)
            SessionEnum.SessionLiveStreamVideoType.VIDEO_META_IFRAME.toString() -> loadVimeoWebView(true, isHost)
            SessionEnum.SessionLiveStreamVideoType.PRE_RECORD.toString() ->
                if (durationText != null) playPreRecordVideo(durationText!!, positionText ?: "0", seekText ?: "0")
        }
    }

    /** Hides every player surface before another one is shown. */
    fun hideVideoViews() {
        binding.layoutPlayer.webView.visibility = View.GONE
        binding.layoutPlayer.videoView.visibility = View.GONE
        binding.layoutPlayer.placeholderLayout.visibility = View.GONE
        binding.sessionPlayer.noContentLayout.visibility = View.GONE
        binding.sessionPlayer.controlsContainer.visibility = View.GONE
    }

    /**
     * Plays a recording as if live: it starts at the time passed since the session began. Before
     * the start a countdown is shown instead; a JOIN after the end shows that the session ended.
     */
    fun playPreRecordVideo(url: String, startMillis: String, endMillis: String) {
        val now = System.currentTimeMillis()
        // An empty or non-numeric start gives 0, which is treated as already started.
        val start = startMillis.toLongOrNull() ?: 0L
        val end = endMillis.toLongOrNull() ?: 0L
        if (start > now) {
            showStreamWaiting("")
            return
        }
        hideVideoViews()
        // Only JOIN sessions check the end. An end of 0 never counts as over; an end at or before
        // now does.
        if (sessionType == SessionEnum.SessionType.JOIN.toString() && end in 1..now) {
            binding.sessionPlayer.noContentLayout.visibility = View.VISIBLE
            binding.sessionPlayer.noContentText.text = getString(R.string.SESSION_ENDED)
            return
        }
        binding.layoutPlayer.videoContainer.visibility = View.VISIBLE
        binding.layoutPlayer.videoView.visibility = View.VISIBLE
        binding.layoutPlayer.progressLoader.visibility = View.VISIBLE
        // The offset is the time since the start: a start of 10 000 with now at 70 000 gives 60
        // 000 ms. A start of 0 gives 0.
        binding.layoutPlayer.videoView.setOnPreparedListener(VideoPreparedListener(this, if (start > 0) now - start else 0L))
        // Returning true marks the error as handled, so the VideoView shows no dialog of its own.
        binding.layoutPlayer.videoView.setOnErrorListener { _, _, _ ->
            showContentError()
            true
        }
        binding.layoutPlayer.videoView.setVideoURI(Uri.parse(url))
        isVideoReady = true
    }

    /** The stream has not started: a countdown to the start over the placeholder. */
    fun showStreamWaiting(message: String) {
        hideVideoViews()
        binding.layoutPlayer.placeholderLayout.visibility = View.VISIBLE
        binding.txtStreamWaiting.text = message
        // A previous countdown is stopped first, so two never run at once.
        streamTimer?.cancel()
        val left = Ref.LongRef()
        left.element = sessionStartMillis - System.currentTimeMillis()
        // A start of 0 or one already passed gives a negative or zero left, so the placeholder
        // shows the message with no countdown.
        if (left.element > 0) {
            streamTimer = StreamCountdownTimer(binding.txtCountDown, this, binding.txtStreamWaiting, binding.txtStreamWaiting, left).start()
        }
    }

    /** The stream request failed: the player shows that something went wrong. */
    fun showContentError() {
        hideVideoViews()
        // The loading spinner is hidden too, so only the error remains.
        binding.sessionPlayer.progressContainer.visibility = View.GONE
        binding.sessionPlayer.noContentLayout.visibility = View.VISIBLE
        binding.sessionPlayer.noContentText.text = getString(R.string.SOMETHING_WENT_WRONG)
    }

    /**
     * Shared by the YouTube, Vimeo and iframe players; it first clears every surface.
     */
    private fun prepareWebPlayer() {
        hideVideoViews()
        binding.layoutPlayer.videoContainer.visibility = View.VISIBLE
        binding.mainLayout.webViewContainer.visibility = View.VISIBLE
        binding.layoutPlayer.webView.visibility = View.VISIBLE
    }

    /**
     * A YouTube video in the iframe player, driven by play(), pause() and seek(s) and reporting
     * back through [PlayerBridge].
     */
    fun loadYoutubePlayer() {
        prepareWebPlayer()
        val webView = binding.sessionPlayer.playerWebView
        webView.settings.javaScriptEnabled = true
        // On site, the page waits for a tap and autoplay is 0. Otherwise playback needs no gesture
        // and autoplay is 1.
        webView.settings.mediaPlaybackRequiresUserGesture = isOnSite
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // The page script calls this name; renaming it on either side breaks every report back.
        webView.addJavascriptInterface(PlayerBridge(), "SessionPlayer")
        val autoPlay = if (isOnSite) 0 else 1
        // The page reports through the bridge: onReady with the duration, onState with each state
        // change, and onTime once a second with the current time and duration.
        val html = "<html><body style=\"margin:0;background:#000\"><div id=\"player\"></div>" +
                "<script src=\"https://www.youtube.com/iframe_api\"></script><script>var p;" +
                "function onYouTubeIframeAPIReady(){p=new YT.Player('player',{width:'100%',height:'100%'," +
                "videoId:'" + (sessionVideoId ?: "") + "',playerVars:{autoplay:" + autoPlay + ",controls:0,playsinline:1}," +
                "events:{onReady:function(){SessionPlayer.onReady(p.getDuration());}," +
                "onStateChange:function(e){SessionPlayer.onState(e.data);}}});" +
                "setInterval(function(){if(p&&p.getCurrentTime)SessionPlayer.onTime(p.getCurrentTime(),p.getDuration());},1000);}" +
                "function play(){p.playVideo();}function pause(){p.pauseVideo();}function seek(s){p.seekTo(s,true);}" +
                "</script></body></html>"
        // The YouTube base URL gives the page that origin for the iframe API.
        webView.loadDataWithBaseURL("https://www.youtube.com", html, "text/html", "utf-8", null)
    }

    /** What the YouTube page reports: ready with its duration, state changes and the play time. */
    inner class PlayerBridge {
        @JavascriptInterface
        fun onReady(duration: Double) = runOnUiThread {
            isVideoReady = true
            // A duration of 125.7 becomes 125, shown as "02:05".
            videoDurationSeconds = duration.toInt()
            displayTime(videoDurationSeconds, binding.totalTime)
        }

        @JavascriptInterface
        fun onState(state: Int) = runOnUiThread {
            // State 1 is YouTube's playing state and shows the pause icon; every other state shows
            // play.
            playbackState = state
            binding.imgPlayPause.setImageResource(
                if (state == 1) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
        }

        @JavascriptInterface
        fun onTime(current: Double, duration: Double) = runOnUiThread {
            // A seek the user just made skips the next reports, so the bar does not jump back.
            if (seekSkipCount > 0) {
                seekSkipCount--
            } else if (duration > 0) {
                // Progress is a percentage: 30 s of 120 gives 25.
                binding.seekBar.progress = (current * 100 / duration).toInt()
                displayTime(current.toInt(), binding.seekTime)
            }
        }
    }

    /**
     * A Vimeo live event is asked for the clip it is streaming now (NextLiveClipRequest), again
     * every 15 s until one loads; any other Vimeo link plays at once.
     */
    fun startVimeoStatusPolling() {
        prepareWebPlayer()
        val link = sessionVideoId ?: ""
        val matcher = Pattern.compile(".*(www.)?vimeo.com/(\\w+)/(\\d+)(/embed)?($|/)").matcher(link)
        if (matcher.find() && matcher.group(2) in listOf("event", "live_event")) {
            val uri = Uri.parse(link)
            val statusUrl = uri.scheme + "://" + uri.host + "/live_event/" + matcher.group(3) + "/status"
            @Suppress("UNCHECKED_CAST")
            val request = NextLiveClipRequest(this, statusUrl, MultiCallback(this) as Response.Listener<String>, PayloadMapper.mapper12)
            // The tag lets onDestroy cancel every pending poll at once.
            request.setTag("next_live_clip")
            val queue = requestQueue ?: Volley.newRequestQueue(applicationContext).also { requestQueue = it }
            queue.add(request)
            // Every poll schedules the next one 15 s later, whatever the answer. The chain stops
            // once isFirstLoad is false or the activity is finishing.
            handler.postDelayed({
                if (isFirstLoad && !isFinishing) startVimeoStatusPolling()
            }, 15000L)
        } else if (isFirstLoad) {
            // A non-event link loads only while isFirstLoad is still true.
            loadVimeoPlayer(link)
        }
    }

    fun loadVimeoPlayer(url: String) {
        // Cleared before the setup is posted, so a pending re-poll stops.
        isFirstLoad = false
        // On the UI thread this runs at once; from any other thread it is posted.
        runOnUiThread(VimeoPlayerSetup(this, url))
    }

    /**
     * An iframe page: the session's link framed in a page, or with useRawUrl the link taken as the
     * page itself. Hosts and attendees get the same page.
     */
    fun loadVimeoWebView(useRawUrl: Boolean, isHost: Boolean) {
        prepareWebPlayer()
        videoUrl = sessionVideoId
        runOnUiThread(VimeoPlayerLoader(binding.sessionContent.progressBar, binding.sessionContent.webView, this, useRawUrl, sessionVideoId ?: ""))
    }

    /** Shows the player controls for three seconds, or hides them at once. */
    fun toggleControls() {
        // A pending hide is dropped first, so an earlier show does not cut the new one short.
        hideControlsRunnable?.let { handler.removeCallbacks(it) }
        val controls = binding.sessionBottomSheet.controlsLayout
        // Visible controls hide at once. Hidden ones appear and are hidden again after 3000 ms.
        if (controls.visibility == View.VISIBLE) {
            controls.visibility = View.GONE
            controls.startAnimation(hideAnimation)
        } else {
            controls.startAnimation(showAnimation)
            controls.visibility = View.VISIBLE
            hideControlsRunnable?.let { handler.postDelayed(it, 3000L) }
        }
    }

    /** Shows the survey prompt, or hides it. */
    fun updateSurveyView(show: Boolean) {
        // Without a loaded survey id, the prompt stays hidden even when show is true.
        binding.sessionBottomSheet.surveyLayout.visibility =
            if (show && survey?.surveyId != null) View.VISIBLE else View.GONE
    }

    fun openSurvey() {
        val intent = Intent(this, SurveyQuestionActivity::class.java)
        // An empty id is sent when no survey is loaded.
        intent.putExtra("survey_id", survey?.surveyId ?: "")
        startActivity(intent)
    }

    /** Tabs for the session's engagements, in their order. */
    fun setupTabs(engagements: List<Engagement>?) {
        isLoadingTabs = true
        val pages = ArrayList<FragmentWithTitle>()
        // A fresh list, filled in the same loop as the pages, so a tab's position indexes both.
        tabNames2 = ArrayList()
        val sessionName = binding.mainLayout.txtTitle.text.toString()
        // A null list gives no tabs. Pages follow the order of EngagementOrderComparator.
        for (engagement in (engagements ?: emptyList()).sortedWith(EngagementOrderComparator())) {
            // Names are matched in upper case, so "chat" and "Chat" both give the chat tab.
            // Unknown names are skipped by continue.
            val name = when (engagement.name?.uppercase(Locale.ROOT)) {
                "CHAT" -> getString(R.string.CHAT)
                "QNA" -> getString(R.string.QNA)
                "POLLS" -> getString(R.string.POLLS)
                "PEOPLE" -> getString(R.string.PEOPLE)
                else -> continue
            }
            val args = Bundle()
            args.putString("camefrom", SessionDetailActivity::class.java.simpleName)
            args.putString("AgendaId", agendaId ?: "")
            args.putString("EXHIBITOR_ID", agendaId ?: "")
            args.putString("ROOM_ID", agendaId ?: "")
            args.putString("ROOM_CHANNEL_ID", feedId)
            args.putString("FEED_ID", feedId)
            args.putBoolean("IS_HOST", isHost)
            args.putBoolean("IS_MODERATE_QNA", isModerateQna == 1)
            args.putString("SessionName", sessionName)
            args.putString("TABNAME", name)
            // Only PEOPLE reaches the else branch here, since other names were skipped above; it
            // gets LoungeChatFragment.
            val fragment: Fragment = when (engagement.name?.uppercase(Locale.ROOT)) {
                "CHAT" -> GroupChatFragment()
                "QNA" -> QnaFragment()
                "POLLS" -> PollFragment()
                else -> LoungeChatFragment()
            }
            // The chat and the polls name a session's module "SESSION"; the Q&A reads this screen's name.
            if (fragment is GroupChatFragment || fragment is PollFragment) args.putString("camefrom", "SESSION")
            fragment.arguments = args
            pages.add(FragmentWithTitle(name, fragment))
            tabNames2.add(name)
        }
        // With no known engagement, no adapter is set and the tab sheet is left as it was.
        if (pages.isEmpty()) {
            return
        }
        val pager = binding.tabContainer.viewPager
        pager.adapter = TabFragmentAdapter(supportFragmentManager, lifecycle, pages)
        val pagerListener = SessionPagerListener(this)
        // Only page selection is forwarded to SessionPagerListener.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = pagerListener.onPageSelected(position)
        })
        TabLayoutMediator(binding.tabContainer.tabLayout, pager) { tab, position ->
            val tabView = LayoutInflater.from(this).inflate(R.layout.layout_tab_session_bottomsheet, null)
            // tabNames2 holds the shown, translated names in page order.
            tabView.findViewById<TextView>(R.id.tvTabTitle).text = tabNames2[position]
            tab.text = tabNames2[position]
            tab.customView = tabView
        }.attach()
        binding.tabContainer.tabLayout.addOnTabSelectedListener(SessionTabListener(this))
        binding.tabContainer.root.visibility = View.VISIBLE
        // The sheet's collapsed strip lies over the window's last peekHeight; the page ends above it.
        findViewById<View>(R.id.sessionPage).setPadding(0, 0, 0, bottomSheetBehavior!!.peekHeight)
    }

    fun selectTab(tabName: String) {
        // Matches on the shown, translated name; an unknown name selects nothing.
        val index = tabNames2.indexOf(tabName)
        if (index >= 0) {
            binding.tabContainer.tabLayout.getTabAt(index)?.select()
        }
    }

    /** Marks a tab other than the open one as having something new. */
    private fun markTabUpdated(tabName: String) {
        val index = tabNames2.indexOf(tabName)
        // The open tab never gets the dot.
        if (index >= 0 && index != binding.tabContainer.tabLayout.selectedTabPosition) {
            binding.tabContainer.tabLayout.getTabAt(index)?.customView
                ?.findViewById<View>(R.id.viewNotifier)?.visibility = View.VISIBLE
        }
    }

    /**
     * All three names do the same thing: mark the tab.
     */
    fun showUnreadBadge(tabName: String) = markTabUpdated(tabName)
    fun updateTabCount(tabName: String) = markTabUpdated(tabName)
    fun notifyTabUpdate(tabName: String) = markTabUpdated(tabName)

    /** Plays on in a small window while the user is elsewhere (Android 8 and later). */
    fun enterPipMode(fromButton: Boolean) {
        // Below Android 8, nothing happens. The window keeps a 16:9 shape.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enterPictureInPictureMode(PictureInPictureParams.Builder().setAspectRatio(Rational(16, 9)).build())
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Follows the system's state, whether the mode was entered from the button or otherwise.
        isInPip = isInPictureInPictureMode
    }

    /** The number in a two-digit form, "7" giving "07"; text that is no number comes back as it is. */
    fun formatNumberLocale(number: String?): String? {
        try {
            // Locale.US keeps ASCII digits. The "00" pattern pads to two digits: "7" gives "07",
            // while "12" and "123" are unchanged.
            val nf = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
            nf.applyPattern("00")
            // A null or non-numeric value throws here, and the catch returns it as it came.
            return nf.format(number!!.toDouble())
        } catch (ignore: Exception) {
        }
        return number
    }

    /** Writes seconds as mm:ss, or hh:mm:ss from an hour on. */
    fun displayTime(seconds: Int, textView: TextView?) {
        // 3725 s gives 1 h, 2 min, 5 s, shown as "01:02:05"; 125 s gives "02:05".
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val rest = seconds % 60
        val text = (if (hours > 0) formatNumberLocale(hours.toString()) + ":" else "") +
                formatNumberLocale(minutes.toString()) + ":" + formatNumberLocale(rest.toString())
        // Posted to the UI thread, so callers on other threads can use this.
        runOnUiThread { textView?.text = text }
    }

    /** "More" in the sessions up next opens the agenda. */
    override fun onClick(view: View?) {
        // Only the "More" button is handled; other views passed in do nothing.
        if (view?.id == R.id.moreButton) {
            val intent = Intent(this, ViewAllNavigationActivity::class.java)
            intent.putExtra("TITLE", getMobileTabLabel("AGENDA"))
            intent.putExtra("LOAD_FRAGMENT", "AGENDA")
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops both the pending control hide and the next Vimeo poll.
        handler.removeCallbacksAndMessages(null)
        streamTimer?.cancel()
        endTimer.element?.cancel()
        // Tagged polls are cancelled before the queue stops, so no callback comes back after the
        // screen is gone.
        requestQueue?.cancelAll("next_live_clip")
        requestQueue?.stop()
        liveStreamTracker.clear()
        // Pairs with the registrations in onCreate. The home key receiver is unregistered only if
        // one was set.
        unregisterReceiver(pipControlReceiver)
        homeKeyWatcher?.receiver?.let { unregisterReceiver(it) }
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_VALUE4 = 0
        const val STATE_DEFAULT = 0
    }
}
