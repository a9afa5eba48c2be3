/*
 * Carries out the work for one Agora engine callback against a VideoCallActivity: an audio-volume
 * report, a local-user registration or a user-info update. Which constructor builds the task
 * decides the work. Each constructor stores a type code, an untyped payload, an int and the
 * activity, and run casts them back by type. Accounts are compared by the part before their first
 * underscore, against roomUserMap entries, the attached video layout's tag and the stored
 * logged-in id. Results go back through activity methods that switch the main video and update
 * speaking indicators, the user-name map and screen shares.
 */
package videocall

import android.view.View
import com.torritra.di.Store
import com.torritra.models.joinroom.LiveUserDataItem
import com.torritra.ui.activity.videocall.VideoCallActivity
import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.R
import io.agora.rtc.models.UserInfo
import app.ui.AppPrefs

class VideoCallTask : Runnable {
    /**
     * Fixed by the constructor to one of the companion codes; it picks the branch in run.
     */
    private val taskType: Int
    /**
     * Its runtime type must match taskType, because run casts it without checking and a mismatch
     * would throw ClassCastException.
     */
    private val payload: Any
    /**
     * Holds a UID for registration and user-info tasks but the reported volume for audio tasks,
     * where run reads it as audioLevel.
     */
    private val uid: Int
    private val target: Any

    /**
     * Constructor for handling audio level indication.
     *
     * @param speakers   List of speakers.
     * @param uid        The volume value reported with the indication.
     * @param activity   The VideoCallActivity instance.
     */
    constructor(
        speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo>,
        uid: Int,
        activity: VideoCallActivity
    ) {
        this.taskType = TASK_AUDIO_LEVEL
        this.payload = speakers
        this.uid = uid
        this.target = activity
    }

    /**
     * Constructor for handling the local user registered event.
     *
     * @param uid      The UID of the local user.
     * @param account  The account identifier of the user.
     * @param activity The VideoCallActivity instance.
     */
    constructor(
        uid: Int,
        account: String,
        activity: VideoCallActivity
    ) {
        this.taskType = TASK_LOCAL_JOINED
        this.payload = account
        this.uid = uid
        this.target = activity
    }

    /**
     * Constructor for handling user info updated event.
     *
     * @param uid      The UID of the user whose info was updated.
     * @param userInfo The updated user info.
     * @param activity The VideoCallActivity instance.
     */
    constructor(
        uid: Int,
        userInfo: UserInfo,
        activity: VideoCallActivity
    ) {
        // User-info events take the else branch in run, which also receives any taskType other
        // than 1 or 2.
        this.taskType = TASK_USER_OFFLINE
        this.payload = userInfo
        this.uid = uid
        this.target = activity
    }

    override fun run() {
        when (taskType) {
            TASK_AUDIO_LEVEL -> {
                // Handle audio level indication
                val speakers = payload as Array<IRtcEngineEventHandler.AudioVolumeInfo>
                val activity = target as VideoCallActivity
                val debugString = "User id = Speakers${speakers.size}  === onAudioVolumeIndication333"
                println(debugString)
                // An empty array skips all work. Each entry is handled on its own, so more than
                // one speaker can switch the main view within a single report.
                if (speakers.isNotEmpty()) {
                    for (volumeInfo in speakers) {
                        // audioLevel is the constructor's int, not this speaker's volume, so the
                        // logs print the same number for every entry.
                        val audioLevel = uid
                        val speakerUid = volumeInfo.uid // User id of the speaker
                        println("User id = ${volumeInfo.uid} volume - $audioLevel  === onAudioVolumeIndication111")
                        println("User id = ${volumeInfo.uid} volume - $audioLevel  === onAudioVolumeIndication222")

                        // Resolves the speaker's id through roomUserMap. A missing entry or null
                        // id gives "", and an id such as "abc_share_screen" is cut to "abc" at the
                        // first underscore.
                        val usermongoid = if (activity.roomUserMap[volumeInfo.uid]?.userMongoId == null) {
                            ""
                        } else if ((activity.roomUserMap[volumeInfo.uid]?.userMongoId ?: "").contains("_")) {
                            (activity.roomUserMap[volumeInfo.uid]?.userMongoId ?: "").split("_")[0]
                        } else {
                            activity.roomUserMap[volumeInfo.uid]?.userMongoId ?: ""
                        }

                        // Trims the attached layout's tag the same way so it can be compared with
                        // speaker ids. A null layout or tag gives "".
                        val attachedMongoId = if (activity.attachedVideoLayout?.tag == null) {
                            ""
                        } else if (activity.attachedVideoLayout?.tag.toString()
                                .contains("_")
                        ) (activity.attachedVideoLayout?.tag.toString()).split("_")[0] else activity.attachedVideoLayout?.tag.toString()

                        // Only a volume above 85, with speakerSwitchLocked false, can move the
                        // main view to this speaker.
                        if (volumeInfo.volume > 85 && activity.speakerSwitchLocked.not()) {
                            // Outside ROOMS every loud speaker counts as ACTIVE. In ROOMS the
                            // status comes from liveUsers only when exactly one entry with
                            // non-null userId and avStatus matches the trimmed id; otherwise it is
                            // "" and no switch happens.
                            val avStatus =
                                if (activity.sessionType != "ROOMS")
                                    "ACTIVE"
                                else {
                                    val filtupdatedAttendeesList =
                                        activity.liveUsers?.filter { t -> t?.userId != null && t.avStatus != null && t.userId == usermongoid }
                                    var user: LiveUserDataItem? = null
                                    if (filtupdatedAttendeesList?.size == 1) user =
                                        filtupdatedAttendeesList[0]
                                    user?.avStatus ?: ""
                                }

                            println("User should change = usermongoid  = $usermongoid  attachedMongoId = $attachedMongoId avStatus = $avStatus")

                            // Switches only when the speaker is not already attached. The local
                            // UID goes to switchToLocalUser and any other UID to
                            // switchToRemoteUser.
                            if (usermongoid != attachedMongoId && avStatus == "ACTIVE") {
                                if (activity.localUid == speakerUid) {
                                    activity.switchToLocalUser(false)
                                } else {
                                    activity.switchToRemoteUser(speakerUid, false, true)
                                }
                            }
                        }

                        println("User should change12345 = usermongoid  = $usermongoid  attachedMongoId = $attachedMongoId  auddio level = ${volumeInfo.volume}")

                        // Above 20 on the attached speaker turns the indicator on. A volume of 90
                        // from an unattached ACTIVE speaker switches the view yet still lands in
                        // else, because attachedMongoId was read before the switch. The tag string
                        // there is "null" when layout or tag is null.
                        if (volumeInfo.volume > 20 && usermongoid == attachedMongoId) {
                            activity.updateSpeakingIndicator(volumeInfo.uid, true, true, "")
                        } else {
                            activity.updateSpeakingIndicator(
                                speakerUid,
                                false,
                                usermongoid == attachedMongoId,
                                activity.attachedVideoLayout?.tag.toString()
                            )
                        }
                    }
                }
            }
            TASK_LOCAL_JOINED ->  {
                // Handle local user registered event
                val uid = uid
                val account = payload as String
                val activity = target as VideoCallActivity
                val debugString = "Agora onLocalUserRegistered uid = $uid"
                println(debugString)


                // The account is cut at its first underscore; an empty result skips the rest,
                // leaving localUid and the name map unchanged.
                val usermongoid = if (account.contains("_")) {
                    account.split("_")[0]
                } else {
                    account
                }

                if (usermongoid.isNotEmpty()) {
                    val context = activity.applicationContext
                    // Builds the AppPrefs singleton if needed, so the instance is set before the
                    // !! below reads it.
                    if (AppPrefs.instance == null) {
                        AppPrefs.instance = AppPrefs()
                        val prefs = AppPrefs.instance
                        if (prefs != null) {
                            val appName = context.getString(R.string.app_name)
                            prefs.sharedPreferences =
                                context.getSharedPreferences("TORRITRA_APP_" + appName + "_" + Store.prefsSuffix, 0)
                        }
                    }
                    val appPrefs = AppPrefs.instance!!
                    val myUserId = appPrefs.getString("LoggedInUSerMongoId", "")
                    // A case-insensitive match with the stored LoggedInUSerMongoId marks this UID
                    // as local. With no stored id, the default "" cannot match, because
                    // usermongoid is non-empty here.
                    val isLoggedInUser = usermongoid.equals(myUserId, ignoreCase = true)

                    if (isLoggedInUser) {
                        activity.localUid = uid
                    }
                    activity.updateUserNameMap(
                        uid,
                        account,
                        isLoggedInUser
                    )
                    // In MEETING_1_1 sessions, each registration with a non-empty id hides the
                    // waiting text and shows the call controls.
                    if (activity.sessionType == "MEETING_1_1") {
                        activity.getBinding().bottomControls.waitingText.visibility = View.GONE
                        activity.getBinding().bottomControls.micButton.visibility = View.VISIBLE
                        activity.getBinding().bottomControls.cameraButton.visibility = View.VISIBLE
                        activity.getBinding().bottomControls.switchCameraButton.visibility = View.VISIBLE
                        activity.getBinding().bottomControls.endCallButton.visibility = View.VISIBLE
                    }
                }

            }
            else -> {
                // Handle user info updated event
                // Update the user name list for the given UID

                val uid = uid
                val userInfo = payload as UserInfo
                val activity = target as VideoCallActivity
                val debugString = "Agora onUserInfoUpdated uid = $uid"
                println(debugString)

                var userAccount: String = userInfo.userAccount ?: ""
                // Accounts containing "_share_screen" are recorded as non-local under the
                // untrimmed account and passed to addScreenShare, skipping the switching below.
                if (userAccount.contains("_share_screen")) {
                    println("User screen share added 1")
                    activity.updateUserNameMap(
                        uid,
                        userInfo.userAccount,
                        false
                    )
                    activity.addScreenShare(uid, userAccount)
                } else {
                    // Other accounts are cut at the first underscore, and an empty result ends the
                    // task.
                    userAccount = if (userAccount.contains("_")) {
                        userAccount.split("_")[0]
                    } else {
                        userAccount
                    }

                    if (userAccount.isNotEmpty()) {
                        val context = activity.applicationContext
                        if (AppPrefs.instance == null) {
                            AppPrefs.instance = AppPrefs()
                            val prefs = AppPrefs.instance
                            if (prefs != null) {
                                val appName = context.getString(R.string.app_name)
                                prefs.sharedPreferences =
                                    context.getSharedPreferences("TORRITRA_APP_" + appName + "_" + Store.prefsSuffix, 0)
                            }
                        }
                        val myUserId = AppPrefs.instance!!.getString("LoggedInUSerMongoId", "")
                        val isLoggedInUser = userAccount.equals(myUserId, ignoreCase = true)

                        // The name map gets the raw userAccount, suffix included, while the
                        // local-user check used the trimmed id.
                        activity.updateUserNameMap(
                            uid,
                            userInfo.userAccount,
                            isLoggedInUser
                        )


                        // With a non-empty tag on the attached layout, any user is switched with
                        // false as the last argument. Otherwise only a user other than the
                        // logged-in one is switched, with true.
                        if (activity.attachedVideoLayout != null && activity.attachedVideoLayout!!.tag != null && activity.attachedVideoLayout!!.tag != "") {
                            // Current screen-share
                            activity.switchToRemoteUser(uid, false, false)
                        } else if (isLoggedInUser.not())
                            activity.switchToRemoteUser(uid, false, true)
                    }
                }
            }
        }
    }

    /**
     * Only codes 1 and 2 have their own branches in run.
     */
    companion object {
        private const val TASK_AUDIO_LEVEL = 1
        private const val TASK_LOCAL_JOINED = 2
        private const val TASK_USER_OFFLINE = 3
    }
}
