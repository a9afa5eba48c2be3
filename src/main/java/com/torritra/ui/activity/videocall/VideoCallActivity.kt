/*
 * Runs a video call for a room, a lounge table or a one-to-one meeting on one RtcEngine, made in
 * onCreate and destroyed in onDestroy. Engine callbacks come into eventHandler and are handed to
 * small task objects through runOnUiThread. Those tasks call back into this activity's update
 * methods, which keep two maps of RoomUser objects, keyed by RTC uid and by user id, and then
 * rebuild the grid with refreshVideoUsers. Joining the channel waits until a channel id is known
 * and happens at most once, guarded by the joined flag. Side panels are fragments kept in the
 * fragment manager under their tab title and shown or hidden as tabs change.
 */
package com.torritra.ui.activity.videocall

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.bottomsheet.RoomLeaveBottomSheet
import app.lounge.GroupChatFragment
import app.lounge.LoungeParticipateFragment
import app.lounge.LoungeTableInfoFragment
import app.lounge.PollFragment
import app.lounge.QnaFragment
import app.lounge.RoomInfoFragment
import app.lounge.RoomParticipantFragment
import app.lounge2.VideoCallAdapter
import app.ui.AppPrefs
import app.videocall.AgoraEventRunnable
import app.videocall.DataBindingBaseActivity
import app.videocall.EnableActionRunnable
import app.videocall.EnableButtonRunnable
import app.videocall.RemoteStateRunnable
import app.videocall.SurfaceAttachRunnable
import app.videocall.UserOfflineTask
import app.videocall.VideoCallObserver
import app.videocall.VideoCallObserver2
import app.videocall.VideoCallTaskRunnable
import app.videocall.VideoUserEventTask
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.torritra.exin2022.R
import com.torritra.models.RoomUser
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.common.Success
import com.torritra.models.joinroom.JoinRoomRequest
import com.torritra.models.joinroom.LiveUserDataItem
import com.torritra.models.lounge.ChannelUsersItem
import com.torritra.models.lounge.LoungePeopleResponse
import com.torritra.models.lounge.LoungeTable
import com.torritra.models.lounge.LoungeTablesItem
import com.torritra.models.roomresponse.RoomsItem
import com.torritra.models.userinteraction.UserInteractionRequest
import com.torritra.viewmodels.lounge.LoungeViewModel
import com.torritra.viewmodels.room.RoomViewModel
import databinding.VideoCallActivityBinding
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine
import io.agora.rtc.models.UserInfo
import io.agora.rtc.video.VideoCanvas
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import videocall.VideoCallTask

/**
 * The video call of a room (camefrom ROOMS: ROOM_ID, ROOM_CODE, ROOM_DATA), a lounge table
 * (LOUNGE: LOUNGE_ID, LOUNGE_DATA) or a one-to-one meeting (MEETING_1_1: MEETING_ID, the
 * MEETING_CHANNEL_* tokens and timer, MEETING_SLOT_DURATION, MEETING_USER_DATA, TITLE). Rooms and
 * tables are joined through the backend, which hands the channel and token; then the RTC engine
 * joins the channel. The grid shows the people, the main view the speaker; the side tabs (chat,
 * polls, Q&A, people, info) come from the join answer; the controls mute, switch the camera,
 * raise a hand and leave. The call ends when its time runs out.
 */
class VideoCallActivity : DataBindingBaseActivity<VideoCallActivityBinding>("VideoCallActivity") {

    /**
     * Kotlin gives internal members a mangled JVM getter name, so JvmName keeps it callable as
     * getRoomViewModel by the helper tasks.
     */
    @get:JvmName("getRoomViewModel")
    internal val roomViewModel: RoomViewModel by viewModels()
    val loungeViewModel: LoungeViewModel by viewModels()

    /**
     * Starts as the camefrom extra, but sendRaiseHand overwrites it for rooms, so the launch
     * source is also copied into meetingType. leave and sendRaiseHand test meetingType;
     * refreshVideoUsers and openPanel test cameFrom only against LOUNGE, which is never
     * overwritten.
     */
    @JvmField var cameFrom = ""
    @JvmField var meetingType = ""
    val sessionType get() = meetingType
    @JvmField var roomId = ""
    @JvmField var roomCode = ""
    @JvmField var room: RoomsItem? = null
    @JvmField var loungeId = ""
    @JvmField var loungeTableItem: LoungeTablesItem? = null
    /**
     * Counts expiry timer ticks, one per second while the countdown runs.
     */
    @JvmField var callDuration = 0L
    @JvmField var token = ""
    @JvmField var channelId = ""
    @JvmField var userId = ""
    @JvmField var agoraJoinId = ""
    /**
     * Holds a "YES" or "NO" string, not a Boolean. onRoomJoined copies it into gridItems, and
     * openPanel treats "YES" as host.
     */
    @JvmField var isModerator = "NO"
    @JvmField var isModerateQandA = "NO"
    @JvmField var shareAVPermission = ""
    @JvmField var raiseHandStatus = ""
    /**
     * "ON" makes the next raise-hand tap send REQUEST and "OFF" sends WITHDRAW. During leave it
     * becomes LEAVING, which sends interaction responses to the other observer.
     */
    @JvmField var raiseHandState = "ON"
    @JvmField var avStatus = ""
    @JvmField var targetUserId: String? = null

    /**
     * The source list for the room grid. refreshVideoUsers copies a filtered subset into
     * videoUsers.
     */
    @JvmField var liveUsers = ArrayList<LiveUserDataItem?>()
    @JvmField var activeUsers = ArrayList<LiveUserDataItem?>()
    @JvmField var spectators = ArrayList<LiveUserDataItem?>()
    @JvmField var videoUsers = ArrayList<LiveUserDataItem?>()
    /**
     * These lists and activeUsers go straight to the lounge adapter, which is rebuilt on every
     * refresh.
     */
    @JvmField var channelUsers = ArrayList<ChannelUsersItem?>()
    @JvmField var displayedChannelUsers = ArrayList<ChannelUsersItem?>()
    /**
     * Both maps point at the same RoomUser objects, so a change made through one key shows through
     * the other. Uid 0 stands for the local user.
     */
    @JvmField var roomsUserMapWithUid = HashMap<Int, RoomUser>()
    @JvmField var roomsUserMapWithMongoId = HashMap<String, RoomUser>()
    val roomUserMap get() = roomsUserMapWithUid
    /**
     * Parallel lists: setupMenu reads menuIcons at each title's index, so they must grow together
     * and stay the same length.
     */
    @JvmField var menuTitles = ArrayList<String>()
    @JvmField var menuIcons = ArrayList<Int>()

    @JvmField var videoAdapter: VideoCallAdapter? = null
    @JvmField var gridMode = ""
    @JvmField var gridItems = "NO"
    @JvmField var lastUpdateTime = 0L
    @JvmField var gridListener: VideoCallAdapter.TileListener? = null
    @JvmField var gridCallback: VideoCallAdapter.TileListener? = null
    @JvmField var adapterCallback: VideoCallAdapter.TileListener? = null

    /**
     * The speaker view. Its tag holds the user id of whoever attachToMain last placed there.
     */
    @JvmField var mainVideoLayout: RelativeLayout? = null
    var attachedVideoLayout: RelativeLayout? = null
    /**
     * True while a screen share holds the main view.
     */
    var speakerSwitchLocked = false
    var localUid = 0
    var rtcEngine: RtcEngine? = null
    /**
     * Set by joinChannel before joining, so later calls do nothing.
     */
    private var joined = false
    private var audioMuted = false
    private var videoMuted = false
    private var expiryTimer: CountDownTimer? = null
    /**
     * Main-thread handler used to post delayed button tasks, surface attaches and grid updates.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Each callback passes its data to a task run through runOnUiThread, so the work on views and
     * user maps happens on the main thread.
     */
    private val eventHandler = object : IRtcEngineEventHandler() {
        override fun onError(err: Int) {
            // The same runnable serves errors and join success; its second argument is 0 here and
            // 1 for a join.
            runOnUiThread(AgoraEventRunnable(err, 0))
        }

        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            runOnUiThread(AgoraEventRunnable(uid, 1))
        }

        override fun onLocalUserRegistered(uid: Int, userAccount: String) {
            // VideoCallTask is chosen by argument types: a user account here, a UserInfo below,
            // and speaker volumes last.
            runOnUiThread(VideoCallTask(uid, userAccount, this@VideoCallActivity))
        }

        override fun onUserInfoUpdated(uid: Int, userInfo: UserInfo) {
            runOnUiThread(VideoCallTask(uid, userInfo, this@VideoCallActivity))
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            runOnUiThread(VideoUserEventTask(uid, this@VideoCallActivity))
        }

        override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
            // The argument order picks this constructor: activity first for a first decoded frame,
            // uid first for a join.
            runOnUiThread(VideoUserEventTask(this@VideoCallActivity, uid))
        }

        override fun onUserOffline(uid: Int, reason: Int) {
            runOnUiThread(UserOfflineTask(uid, reason, this@VideoCallActivity))
        }

        override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            // The last argument is 0 for audio and 1 for video; the state callbacks share one
            // runnable.
            runOnUiThread(RemoteStateRunnable(reason, state, uid, this@VideoCallActivity, 0))
        }

        override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            runOnUiThread(RemoteStateRunnable(reason, state, uid, this@VideoCallActivity, 1))
        }

        override fun onAudioVolumeIndication(speakers: Array<AudioVolumeInfo>, totalVolume: Int) {
            // Arrives every 200 ms, the interval set with enableAudioVolumeIndication in onCreate.
            runOnUiThread(VideoCallTask(speakers, totalVolume, this@VideoCallActivity))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateLayout(R.layout.activity_video_call)
        val binding = getBinding()
        cameFrom = intent.getStringExtra("camefrom") ?: ""
        // Copied before any handler can overwrite cameFrom.
        meetingType = cameFrom
        gridMode = cameFrom
        mainVideoLayout = binding.mainVideoLayout
        // The local user's id. It is the fallback account for joining and the key for the local
        // surface.
        userId = AppPrefs.getInstance(this)?.getString("LoggedInUSerMongoId", "") ?: ""

        binding.imgBack.setOnClickListener { leave() }
        binding.bottomControls.endCallButton.setOnClickListener { leave() }
        binding.micButton.setOnClickListener {
            // The button is disabled before the toggle, so a second tap can't flip the state again
            // before the runnable posted 500 ms later runs.
            binding.micButton.isEnabled = false
            audioMuted = !audioMuted
            rtcEngine?.muteLocalAudioStream(audioMuted)
            // The selected state mirrors the mute: selected means muted.
            binding.micButton.isSelected = audioMuted
            handler.postDelayed(EnableActionRunnable(this, 0), 500)
        }
        binding.cameraButton.setOnClickListener {
            binding.cameraButton.isEnabled = false
            videoMuted = !videoMuted
            rtcEngine?.muteLocalVideoStream(videoMuted)
            binding.cameraButton.isSelected = videoMuted
            handler.postDelayed(EnableButtonRunnable(this, 0), 500)
        }
        binding.switchCameraButton.setOnClickListener {
            binding.switchCameraButton.isEnabled = false
            rtcEngine?.switchCamera()
            handler.postDelayed(VideoCallTaskRunnable(this, 3), 500)
        }
        binding.controls.raiseHandLayout.setOnClickListener { sendRaiseHand() }
        binding.controls.chatButton.setOnClickListener {
            binding.controls.chatButton.isEnabled = false
            selectTab(getString(R.string.LIVE_CHAT))
            handler.postDelayed(EnableButtonRunnable(this, 1), 500)
        }
        binding.controls.participantsButton.setOnClickListener {
            binding.controls.participantsButton.isClickable = false
            selectTab(getString(R.string.PEOPLE))
            handler.postDelayed(EnableActionRunnable(this, 1), 500)
        }
        // Two columns in both the room grid and the lounge grid.
        binding.videoGrid.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.loungeContent.videoGrid.layoutManager = GridLayoutManager(this, 2)

        rtcEngine = RtcEngine.create(applicationContext, "", eventHandler)
        rtcEngine?.enableVideo()
        // Reports speaker volumes every 200 ms, with a smoothing factor of 3 and no local voice
        // detection.
        rtcEngine?.enableAudioVolumeIndication(200, 3, false)

        // While leaving, responses go to the leave observer; otherwise they go to the normal
        // observer of kind 0.
        userInteractionViewModel.interactionResponse.observe(this) { response ->
            if (raiseHandState == LEAVING) VideoCallObserver2(this, 0).onChanged(response)
            else VideoCallObserver(this, 0).onChanged(response)
        }
        userInteractionViewModel.error.observe(this, VideoCallObserver(this, 1))
        // The side tabs' chat, polls and Q&A join their channels on the app's one socket; the call connects it.
        getSocketViewModel().createSocket()

        // Any other value, including an empty or missing extra, takes the meeting path.
        when (cameFrom) {
            "ROOMS" -> joinRoom()
            "LOUNGE" -> joinLounge()
            else -> joinMeeting()
        }
    }

    fun getBinding(): VideoCallActivityBinding = mBinding

    private fun joinRoom() {
        roomId = intent.getStringExtra("ROOM_ID") ?: ""
        roomCode = intent.getStringExtra("ROOM_CODE") ?: ""
        // A missing extra yields null here rather than a failed cast.
        room = intent.getSerializableExtra("ROOM_DATA") as RoomsItem?
        getBinding().tvTitle.text = room?.name ?: ""
        getBinding().roomContent.root.visibility = View.VISIBLE
        getBinding().loungeContent.root.visibility = View.GONE
        showProgress(this)
        // The observer is attached before the request, so it is in place when the answer is set.
        roomViewModel.joinRoomResult.observe(this, VideoCallObserver2(this, 2))
        // The answer is set on joinRoomResult on the main thread. A failure becomes an Error
        // holding only the throwable's message.
        roomViewModel.roomRepository.apiService.joinRoom(Request(Payload(JoinRoomRequest(roomId = roomId, code = roomCode))))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ roomViewModel.joinRoomResult.value = it }, {
                hideProgress()
                roomViewModel.joinRoomError.value = com.torritra.models.error.Error(null, it.message ?: "")
            })
            .addTo(roomViewModel.joinRoomRequest)
        // Attached after subscribe but still in time: observeOn delivers the error in a later
        // main-thread message, after onCreate returns.
        roomViewModel.joinRoomError.observe(this, VideoCallObserver(this, 2))
    }

    private fun joinLounge() {
        loungeId = intent.getStringExtra("LOUNGE_ID") ?: ""
        loungeTableItem = intent.getSerializableExtra("LOUNGE_DATA") as LoungeTablesItem?
        getBinding().tvTitle.text = loungeTableItem?.tableName ?: ""
        getBinding().roomContent.root.visibility = View.GONE
        getBinding().loungeContent.root.visibility = View.VISIBLE
        // Lounge tables get only two tabs, People then Info, each title with its icon at the same
        // index.
        menuTitles.add(getString(R.string.PEOPLE))
        menuIcons.add(R.drawable.ic_participate_lounge)
        menuTitles.add(getString(R.string.INFO))
        menuIcons.add(R.drawable.ic_table_info_lounge)
        // Every non-null people answer is applied and then joinChannel is called; the joined guard
        // makes repeat answers harmless.
        loungeViewModel.peopleResponse.observe(this) { response ->
            if (response != null) {
                VideoCallObserver2(this, 1).onChanged(response)
                joinChannel()
            }
        }
        // The table the lounge list handed over carries its seats; it is read as the people answer.
        // A seat the list added from the socket has no channel or token, so the channel and token the
        // join answer stored (ResponseHandler kind 5) are the defaults.
        channelId = AppPrefs.getInstance(this)?.getString("loungeChannelId", "") ?: ""
        token = AppPrefs.getInstance(this)?.getString("loungeChannelUserToken", "") ?: ""
        // The JSON round trip converts the list item into a LoungeTable by matching field names;
        // fields without a match are dropped. A null item serializes as null, so table is null.
        val table = Gson().fromJson(Gson().toJson(loungeTableItem), LoungeTable::class.java)
        // The observer above is not active yet during onCreate, so LiveData delivers this value
        // once the activity starts.
        loungeViewModel.peopleResponse.value = CommonResponse(Success(LoungePeopleResponse(loungeTable = table)), null, true)
    }

    private fun joinMeeting() {
        meetingId = intent.getStringExtra("MEETING_ID") ?: ""
        token = intent.getStringExtra("MEETING_CHANNEL_USER_TOKEN") ?: ""
        // A one-to-one meeting's channel is the meeting id itself.
        channelId = meetingId
        // The meeting is joined under the user's own id.
        agoraJoinId = userId
        getBinding().tvTitle.text = intent.getStringExtra("TITLE") ?: ""
        getBinding().roomContent.root.visibility = View.VISIBLE
        getBinding().loungeContent.root.visibility = View.GONE
        // One-to-one meetings show the waiting text and hide the mute, camera, switch and end
        // controls.
        getBinding().bottomControls.waitingText.visibility = View.VISIBLE
        getBinding().micButton.visibility = View.GONE
        getBinding().cameraButton.visibility = View.GONE
        getBinding().switchCameraButton.visibility = View.GONE
        getBinding().bottomControls.endCallButton.visibility = View.GONE
        // The local user is registered under uid 0 before joining, so the grid shows them at once.
        addUserView(0, userId, true, "", null, null, null)
        // Read as Serializable and then turned into a string, so either a Long or a String extra
        // works. A missing extra gives an empty string, and no timer starts.
        val endMillis = intent.getSerializableExtra("MEETING_CHANNELTIMER_END_TIME_MILLIE")?.toString() ?: ""
        if (endMillis.isNotEmpty()) startExpiryTimer(endMillis)
        joinChannel()
    }

    /** Joins the RTC channel under this user's join id, once. */
    fun joinChannel() {
        // An empty channel returns without setting joined, so a later call can still join once the
        // channel is known.
        if (joined || channelId.isEmpty()) return
        joined = true
        // The local preview is set up before the join.
        setupLocalVideo()
        // Joins by user account: the id from addVideoUser when one was set, otherwise userId.
        rtcEngine?.joinChannelWithUserAccount(token, channelId, if (agoraJoinId.isNotEmpty()) agoraJoinId else userId)
    }

    /** The room join answer is applied: join the channel and show the grid. */
    fun onRoomJoined() {
        // The grid receives the moderator flag as its items setting.
        gridItems = isModerator
        joinChannel()
        refreshVideoUsers()
    }

    private fun setupLocalVideo() {
        val surface = RtcEngine.CreateRendererView(this)
        // A canvas with uid 0 means the local camera.
        rtcEngine?.setupLocalVideo(VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0))
        // Posted rather than run, so the attach happens after the current main-thread work.
        handler.post(SurfaceAttachRunnable(surface, true, this, userId))
    }

    fun setupRemoteVideo(uid: Int, isScreenShare: Boolean, attach: Boolean) {
        val surface = RtcEngine.CreateRendererView(this)
        rtcEngine?.setupRemoteVideo(VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid))
        // An unmapped uid attaches with an empty user id.
        val mongoId = roomsUserMapWithUid[uid]?.userMongoId ?: ""
        // Stored on the user so attachToMain can later move this surface into the main view.
        roomsUserMapWithUid[uid]?.surfaceView = surface
        SurfaceAttachRunnable(surface, false, this, mongoId).run()
        if (attach) switchToRemoteUser(uid, isScreenShare, true)
        refreshVideoUsers()
    }

    /** Records a user of the call under their RTC uid and their user id. */
    fun updateUserNameMap(uid: Int, account: String?, isLocal: Boolean) {
        // A null account is keyed as an empty string.
        val mongoId = account ?: ""
        // An existing user for the id is reused, so both maps share one object.
        val user = roomsUserMapWithMongoId[mongoId] ?: RoomUser(userMongoId = mongoId)
        roomsUserMapWithUid[uid] = user
        roomsUserMapWithMongoId[mongoId] = user
        // The local user is also stored under 0, where switchToLocalUser looks first.
        if (isLocal) roomsUserMapWithUid[0] = user
        refreshVideoUsers()
    }

    fun addVideoUser(
        index: Int, agoraUserId: String, isSelf: Boolean, name: String, profilePic: String,
        profilePicOriginal: String, raiseHandStatus: String
    ) {
        // Only records the user id and the join id; the display arguments are not read here.
        if (agoraUserId.isNotEmpty() && roomsUserMapWithMongoId[agoraUserId] == null) {
            roomsUserMapWithMongoId[agoraUserId] = RoomUser(userMongoId = agoraUserId)
        }
        // For example, a self entry with id u1 sets agoraJoinId to u1, and a later joinChannel
        // joins as u1 instead of userId.
        if (isSelf && agoraUserId.isNotEmpty()) {
            agoraJoinId = agoraUserId
        }
    }

    fun addUserView(
        uid: Int, mongoId: String, isLocal: Boolean, name: String?, profilePic: String?,
        profilePicOriginal: String?, raiseHandStatus: String?
    ) {
        // An already mapped uid is left as it is; an empty user id is not added to the id map.
        if (roomsUserMapWithUid[uid] == null) {
            val user = roomsUserMapWithMongoId[mongoId] ?: RoomUser(userMongoId = mongoId)
            roomsUserMapWithUid[uid] = user
            if (mongoId.isNotEmpty()) roomsUserMapWithMongoId[mongoId] = user
        }
        refreshVideoUsers()
    }

    fun updateUserMuteState(uid: Int, muted: Boolean, isAudio: Boolean, isVideo: Boolean) {
        // An unknown uid gets a blank RoomUser, so the mute flag has somewhere to be stored.
        val user = roomsUserMapWithUid[uid] ?: RoomUser().also { roomsUserMapWithUid[uid] = it }
        if (isAudio) user.isAudioMute = muted
        if (isVideo) user.isVideoMute = muted
        refreshVideoUsers()
    }

    fun updateUserVideo(uid: Int, muted: Boolean, isLocal: Boolean, refresh: Boolean) {
        val user = roomsUserMapWithUid[uid] ?: RoomUser().also { roomsUserMapWithUid[uid] = it }
        user.isVideoMute = muted
        if (refresh) refreshVideoUsers()
    }

    /** Rebuilds the grid from the current users. */
    fun refreshVideoUsers() {
        // The lounge grid gets a new adapter built from the current lists on every refresh.
        if (cameFrom == "LOUNGE") {
            videoAdapter = VideoCallAdapter(this, this, "LOUNGE", isModerator, activeUsers, displayedChannelUsers, channelUsers, adapterCallback)
            getBinding().loungeContent.videoGrid.adapter = videoAdapter
            return
        }
        videoUsers.clear()
        // Keeps non-null users who are ACTIVE or attached to video. For example, three entries
        // (one ACTIVE, one with another status and not attached, one null) leave one user.
        videoUsers.addAll(liveUsers.filter { it != null && (it.avStatus == "ACTIVE" || it.isUserAttachedInVideo) })
        handler.post(VideoCallTaskRunnable(this, 0))
    }

    /** Shows this user in the main view. */
    fun switchToRemoteUser(uid: Int, isScreenShare: Boolean, lockSpeaker: Boolean) {
        // An unknown uid leaves the main view unchanged.
        val user = roomsUserMapWithUid[uid] ?: return
        attachToMain(user, isScreenShare)
    }

    fun switchToLocalUser(isScreenShare: Boolean) {
        // The local user is looked up under 0, then under localUid.
        val user = roomsUserMapWithUid[0] ?: roomsUserMapWithUid[localUid] ?: return
        attachToMain(user, isScreenShare)
    }

    private fun attachToMain(user: RoomUser, isScreenShare: Boolean) {
        val main = mainVideoLayout ?: return
        // The main view is cleared first, so a muted user or one without a surface leaves it
        // empty.
        main.removeAllViews()
        val surface: SurfaceView? = user.surfaceView
        if (surface != null && !user.isVideoMute) {
            (surface.parent as? android.view.ViewGroup)?.removeView(surface)
            main.addView(surface)
        }
        main.tag = user.userMongoId ?: ""
        attachedVideoLayout = main
    }

    /** Marks who is speaking: the main view's user while louder than the threshold. */
    fun updateSpeakingIndicator(uid: Int, speaking: Boolean, isAttached: Boolean, attachedTag: String) {
        // Only the main view's highlight changes.
        if (isAttached) {
            mainVideoLayout?.isActivated = speaking
        }
    }

    fun addScreenShare(uid: Int, account: String) {
        // Set before the remote view is attached, so speaker changes hold off while the share
        // shows.
        speakerSwitchLocked = true
        setupRemoteVideo(uid, true, false)
        showShareScreen(uid, account)
    }

    fun showShareScreen(uid: Int, account: String?) {
        speakerSwitchLocked = true
        switchToRemoteUser(uid, true, false)
    }

    fun removeShareScreen() {
        // Released, and the main view goes back to the local user.
        speakerSwitchLocked = false
        mainVideoLayout?.removeAllViews()
        mainVideoLayout?.tag = ""
        switchToLocalUser(false)
    }

    /** Local audio and video go off (spectators and users the moderator has turned off) or on. */
    fun enableLocalMedia(enable: Boolean) {
        // Keeps the mute flags in step with the engine, so the next mic or camera tap toggles from
        // the right state.
        audioMuted = !enable
        videoMuted = !enable
        rtcEngine?.muteLocalAudioStream(!enable)
        rtcEngine?.muteLocalVideoStream(!enable)
        getBinding().micButton.isEnabled = enable
        getBinding().cameraButton.isEnabled = enable
    }

    /** Shows the controls this user may use: moderators and active users speak, others watch. */
    fun updatePermissions(shareAV: String, moderator: String, av: String, raiseHand: String) {
        // For example, moderator NO, av ACTIVE and shareAV NO show mic, camera and switch, hide
        // screen share, and hide raise hand.
        val canSpeak = moderator == "YES" || av == "ACTIVE"
        getBinding().micButton.visibility = if (canSpeak) View.VISIBLE else View.GONE
        getBinding().cameraButton.visibility = if (canSpeak) View.VISIBLE else View.GONE
        getBinding().switchCameraButton.visibility = if (canSpeak) View.VISIBLE else View.GONE
        getBinding().screenShareButton.visibility = if (canSpeak && shareAV == "YES") View.VISIBLE else View.GONE
        getBinding().controls.raiseHandLayout.visibility = if (canSpeak) View.GONE else View.VISIBLE
        // A pending request sets OFF, so the next tap withdraws it.
        raiseHandState = if (raiseHand == "REQUESTED") "OFF" else "ON"
    }

    /** Ends the call when the channel's time (millis since the epoch) is up, counting down on screen. */
    fun startExpiryTimer(expiryMilli: String) {
        // A value that doesn't parse, or a time already past, starts no timer.
        val left = (expiryMilli.toLongOrNull() ?: return) - System.currentTimeMillis()
        if (left <= 0) return
        // Only one countdown runs at a time.
        expiryTimer?.cancel()
        expiryTimer = object : CountDownTimer(left, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                callDuration += 1
                val seconds = millisUntilFinished / 1000
                // For example, 90 seconds left shows as 01:30.
                getBinding().tvTimer.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
            }

            override fun onFinish() {
                // When time runs out, the task is posted with kind -1.
                handler.post(VideoCallTaskRunnable(this@VideoCallActivity, -1))
            }
        }.start()
    }

    /** The side tabs from menuTitles and menuIcons; a tab opens its panel. */
    fun setupMenu() {
        val tabs = getBinding().tabLayout
        // The old listener is removed first, so rebuilding the tabs isn't heard by a listener from
        // an earlier call.
        tabs.clearOnTabSelectedListeners()
        tabs.removeAllTabs()
        for (i in menuTitles.indices) {
            // TabLayout selects the first tab added before any listener exists, so that selection
            // opens nothing; the last line of this method opens it.
            tabs.addTab(tabs.newTab().setText(menuTitles[i]).setIcon(menuIcons[i]))
        }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = openPanel(tab.text.toString())
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Polls and Q&A are made first, unshown, as a pager makes the pages beside the open one, so a poll going live
        // switches to Polls and a question marks Q&A.
        if (menuTitles.indexOf(getString(R.string.POLLS)) > 0) openPanel(getString(R.string.POLLS), false)
        // An index above 0 means the tab exists and isn't first. A first tab is opened, shown, by
        // the next line, and -1 (no tab) is skipped.
        if (menuTitles.indexOf(getString(R.string.QNA)) > 0) openPanel(getString(R.string.QNA), false)
        if (menuTitles.isNotEmpty()) openPanel(menuTitles[0])
    }

    fun selectTab(title: String) {
        val tabs = getBinding().tabLayout
        for (i in 0 until tabs.tabCount) {
            // The first tab whose text matches is selected, which fires the listener and opens its
            // panel; no match does nothing.
            if (tabs.getTabAt(i)?.text == title) {
                tabs.getTabAt(i)?.select()
                return
            }
        }
    }

    fun showTabIndicator(title: String) = highlightTab(title)

    fun showUnreadBadge(title: String) = highlightTab(title)

    /** Marks a tab that has news while another is open. */
    fun highlightTab(title: String) {
        val tabs = getBinding().tabLayout
        for (i in 0 until tabs.tabCount) {
            val tab = tabs.getTabAt(i)
            // Only an unselected tab gets a badge; openPanel removes it when that tab opens.
            if (tab?.text == title && !tab.isSelected) {
                tab.orCreateBadge
            }
        }
    }

    fun setToolbarTitle(title: String) {
        // Sets the table name view, not the title set on joining.
        getBinding().tableNameView.text = title
    }

    private fun openPanel(title: String, shown: Boolean = true) {
        val tabs = getBinding().tabLayout
        for (i in 0 until tabs.tabCount) {
            // Opening a panel clears its tab's badge.
            if (tabs.getTabAt(i)?.text == title) tabs.getTabAt(i)?.removeBadge()
        }
        val host = isModerator == "YES"
        // Each panel is kept once made, hidden while another tab is open, as a pager keeps its pages: it still hears the room.
        val fragment = supportFragmentManager.findFragmentByTag(title) ?: when (title) {
            // Chat, polls and Q&A are always made with the ROOMS kind and roomId, even for lounge
            // or meeting calls.
            getString(R.string.LIVE_CHAT) -> GroupChatFragment.newInstance("ROOMS", roomId, channelId, isModerateQandA == "YES", room?.name)
            getString(R.string.POLLS) -> PollFragment.newInstance("ROOMS", roomId, host, channelId)
            getString(R.string.QNA) -> QnaFragment.newInstance("ROOMS", roomId, host, channelId, isModerateQandA == "YES", room?.name ?: "", 0)
            getString(R.string.PEOPLE) -> if (cameFrom == "LOUNGE") LoungeParticipateFragment(channelUsers, "LOUNGE", loungeId) else RoomParticipantFragment().apply {
                arguments = Bundle().apply {
                    putString("camefrom", meetingType)
                    putSerializable("ROOM_DATA", room)
                    putString("ROOM_ID", this@VideoCallActivity.roomId)
                    putString("ROOM_CHANNEL_ID", this@VideoCallActivity.channelId)
                }
            }
            getString(R.string.INFO) -> if (cameFrom == "LOUNGE") LoungeTableInfoFragment(loungeTableItem) else RoomInfoFragment(room)
            else -> return
        }
        val transaction = supportFragmentManager.beginTransaction()
        // Every other panel in the container is hidden, so one shows at a time.
        supportFragmentManager.fragments.filter { it.id == R.id.panelContainer && it !== fragment }.forEach { transaction.hide(it) }
        // Added under its title as tag, which is how findFragmentByTag finds it next time.
        if (fragment.isAdded) transaction.show(fragment) else transaction.add(R.id.panelContainer, fragment, title)
        // Run at once, so the fragment is added before setMenuVisibility and before setupMenu's
        // next openPanel looks it up.
        transaction.commitNow()
        // The chat, polls and Q&A start their load and channel when shown, as a pager shows its page.
        if (shown) fragment.setMenuVisibility(true)
    }

    /** Asks the moderator to speak, or withdraws the request. */
    private fun sendRaiseHand() {
        val request = UserInteractionRequest()
        request.roomId = roomId
        request.roomChannelId = channelId
        // The action follows raiseHandState: ON requests and anything else withdraws.
        request.action = if (raiseHandState == "ON") "REQUEST" else "WITHDRAW"
        // For rooms, cameFrom is overwritten with the request's name; this is why meetingType
        // keeps the launch source.
        if (meetingType == "ROOMS") cameFrom = "ROOM_SEND_RAISE_HAND_REQ"
        userInteractionViewModel.sendInteraction(true, Request(Payload(request)), "ROOM_SEND_RAISE_HAND_REQ")
    }

    /**
     * Leaves the table on the backend, or for a room asks how (RoomLeaveBottomSheet: a moderator may end it,
     * anyone may leave it); the answer closes the screen.
     */
    fun leave() {
        if (meetingType == "ROOMS") {
            // The sheet answers with the chosen option's title; only End or Leave act, and any
            // other choice leaves the call running.
            RoomLeaveBottomSheet(isModerator) { option ->
                if (option == getString(R.string.ROOM_END) || option == getString(R.string.LEAVE_ROOM)) {
                    // The channel and timer stop before the backend call, and LEAVING sends the
                    // answer to the leave observer.
                    rtcEngine?.leaveChannel()
                    expiryTimer?.cancel()
                    raiseHandState = LEAVING
                    if (option == getString(R.string.ROOM_END)) endRoom() else endRoomLeave()
                }
            }.show(supportFragmentManager, RoomLeaveBottomSheet.TAG)
            // Rooms leave only through the sheet.
            return
        }
        rtcEngine?.leaveChannel()
        expiryTimer?.cancel()
        when (meetingType) {
            "LOUNGE" -> {
                // Left as the table sheet leaves (BaseActivity.leaveLounge, whose observer clears the lounge
                // prefs); this screen's observer, attached first, closes it on the same answer.
                userInteractionViewModel.pendingInteractionResponse.observe(this, VideoCallObserver2(this, 0))
                // Meetings skip the backend and just close.
                leaveLounge(false)
            }
            else -> finish()
        }
    }

    override fun onDestroy() {
        // The engine leaves the channel and is destroyed after the timer stops. RtcEngine.destroy
        // releases the single engine instance.
        expiryTimer?.cancel()
        rtcEngine?.leaveChannel()
        RtcEngine.destroy()
        super.onDestroy()
    }

    companion object {
        /**
         * Marks raiseHandState during leave; it can't clash with ON or OFF.
         */
        private const val LEAVING = "LEAVING"

        @JvmField
        var callbackFlag = 0

        /**
         * Static forms for callers that hold the activity; they pass through to the instance
         * method.
         */
        @JvmStatic
        fun updateUserMuteState(activity: VideoCallActivity, uid: Int, muted: Boolean, isAudio: Boolean, isVideo: Boolean, mask: Int) =
            activity.updateUserMuteState(uid, muted, isAudio, isVideo)

        @JvmStatic
        fun updateUserVideo(activity: VideoCallActivity, uid: Int, muted: Boolean, isLocal: Boolean, refresh: Boolean, mask: Int) =
            activity.updateUserVideo(uid, muted, isLocal, refresh)

        @JvmStatic
        fun addUserView(
            activity: VideoCallActivity, uid: Int, mongoId: String, isLocal: Boolean, name: String?, profilePic: String?,
            profilePicOriginal: String?, raiseHandStatus: String?, mask: Int
        ) = activity.addUserView(uid, mongoId, isLocal, name, profilePic, profilePicOriginal, raiseHandStatus)
    }
}
