package app.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.models.joinroom.LiveUserDataItem
import com.torritra.models.lounge.ChannelUsersItem

/**
 * Everyone in a call, opened from the "more" tile of the video grid: the room's live users, or the
 * lounge table's or meeting's channel users.
 */
class RoomParticipantsBottomSheet(
    val cameFrom: String,
    val liveUsers: ArrayList<LiveUserDataItem?>?,
    val channelUsers: ArrayList<ChannelUsersItem?>? = null
) : BottomSheetDialogFragment() {

    companion object {
        val TAG: String = RoomParticipantsBottomSheet::class.java.simpleName
    }

    /**
     * The no-argument constructor lets the system recreate the fragment. It then lists no one.
     */
    constructor() : this("", null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val names = liveUsers?.map { "${it?.firstName ?: ""} ${it?.lastName ?: ""}" }
            ?: channelUsers?.map { "${it?.firstName ?: ""} ${it?.lastName ?: ""}" }.orEmpty()
        val list = LinearLayout(requireContext())
        list.orientation = LinearLayout.VERTICAL
        for (name in names) {
            val row = TextView(requireContext())
            row.text = name.trim()
            row.setPadding(48, 24, 48, 24)
            list.addView(row)
        }
        return ScrollView(requireContext()).also { it.addView(list) }
    }
}
