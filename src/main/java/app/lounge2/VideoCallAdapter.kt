package app.lounge2

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ItemClickListener
import com.bumptech.glide.Glide
import com.torritra.exin2022.R
import com.torritra.models.RoomUser
import com.torritra.models.joinroom.LiveUserDataItem
import com.torritra.models.lounge.ChannelUsersItem

/**
 * The call's video tiles: in rooms the live users (their video from roomUsers by user id), at a
 * lounge table or a one-to-one meeting the seated users. A tile shows the person's video when
 * their surface is attached, else their picture, and their name. With more than four people the
 * fourth tile opens the full list.
 */
class VideoCallAdapter private constructor(
    val activity: Activity,
    val context: Context,
    val cameFrom: String,
    val isModerator: String,
    val liveUsers: ArrayList<LiveUserDataItem?>,
    val channelUsers: ArrayList<ChannelUsersItem?>,
    val allChannelUsers: ArrayList<ChannelUsersItem?>,
    val listener: TileListener?,
    val roomUsers: Map<String, RoomUser>
) : RecyclerView.Adapter<VideoCallAdapter.VideoItemHolder>() {

    /** Rooms: the live users and their video surfaces by user id. */
    constructor(
        activity: Activity, context: Context, cameFrom: String, isModerator: String,
        liveUsers: ArrayList<LiveUserDataItem?>, gridListener: TileListener?, gridCallback: TileListener?,
        roomUsers: HashMap<String, RoomUser>
    ) : this(activity, context, cameFrom, isModerator, liveUsers, ArrayList(), ArrayList(), gridListener ?: gridCallback, roomUsers)

    /** A lounge table or a meeting: the users shown and everyone seated. */
    constructor(
        activity: Activity, context: Context, cameFrom: String, isModerator: String,
        activeUsers: ArrayList<LiveUserDataItem?>, channelUsers: ArrayList<ChannelUsersItem?>,
        allChannelUsers: ArrayList<ChannelUsersItem?>, callback: TileListener?
    ) : this(activity, context, cameFrom, isModerator, activeUsers, channelUsers, allChannelUsers, callback, HashMap())

    /** Told which tile was tapped. */
    interface TileListener {
        fun onTileClick(position: Int)
    }

    class VideoItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField val a_5: View = itemView
        val userImage: ImageView = itemView.findViewById(R.id.userImage)
        val videoContainer: FrameLayout = itemView.findViewById(R.id.videoContainer)
        val userName: TextView = itemView.findViewById(R.id.userName)
    }

    private val isRoom get() = cameFrom != "LOUNGE" && cameFrom != "MEETING_1_1"

    override fun getItemCount(): Int = if (isRoom) liveUsers.size else channelUsers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoItemHolder =
        VideoItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_video_call_user, parent, false))

    override fun onBindViewHolder(holder: VideoItemHolder, position: Int) {
        var userId: String? = null
        var name = ""
        var picture: String? = null
        if (isRoom) {
            val user = liveUsers[position]
            userId = user?.userId
            name = ((user?.firstName ?: "") + " " + (user?.lastName ?: "")).trim()
            picture = user?.profilePictures?.thumb
        } else {
            val user = channelUsers[position]
            userId = user?.userId
            name = ((user?.firstName ?: "") + " " + (user?.lastName ?: "")).trim()
            picture = user?.profilePictures?.thumb
        }
        holder.userName.text = name
        holder.videoContainer.removeAllViews()
        val surface = if (userId == null) null else roomUsers[userId]?.surfaceView
        if (surface != null && roomUsers[userId]?.isVideoMute != true) {
            (surface.parent as? ViewGroup)?.removeView(surface)
            holder.videoContainer.addView(surface)
            holder.userImage.visibility = View.GONE
        } else {
            holder.userImage.visibility = View.VISIBLE
            if (!picture.isNullOrEmpty()) {
                Glide.with(context).load(picture).into(holder.userImage)
            } else {
                Glide.with(context).clear(holder.userImage)
            }
        }
        holder.itemView.setOnClickListener(ItemClickListener(this, position, holder))
    }
}
