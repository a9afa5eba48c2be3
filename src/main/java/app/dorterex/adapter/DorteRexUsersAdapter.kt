/*
 * Binds booth members into rows with a name, designation, avatar, bookmark toggle, and chat and
 * meet buttons. Each bind reads one MembersItem and calls shared helpers. AppPrefs supplies the
 * logged-in user id, which hides the action buttons on the viewer's own row. CommonUtils2 counts
 * enabled meetings from navigateResponse to show or hide the chat and meet buttons, and it loads
 * the avatar or the initials. Taps open a profile sheet, a chat screen or a meeting request flow
 * on the hosting activity. Bookmark taps are reported to UserActionListener together with the row
 * position.
 */
package app.dorterex.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.models.dorteRex.MembersItem
import databinding.ItemVirtualBoothUserMeetBinding
import app.ui.AppPrefs
import app.ui.CommonUtils2
import app.bottomsheet.PeopleProfileSheet
import app.bottomsheet.ScheduleMeetingDialog
import app.lounge.EmptyCallback
import app.observers.BaseActivity
import callbacks.MeetingResponseCallback
import com.torritra.models.usermeeting.UserMeetingResponse
import com.torritra.ui.activity.chat.NewChatActivity
import dorterex.DorteRexFragment

class DorteRexUsersAdapter(
    arrayListUserMeet: ArrayList<MembersItem>,
    val context: Context,
    val activity: Activity?,
    var userActionListener: UserActionListener?,
    var userMeetCallback: UserMeetCallback?,
    val navigateResponse: NavigateCallResponse?,
    var meetingId: Int,
    var exhibitorName: String,
    var exhibitorCategory: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the same list object the caller passed in, so the caller's changes to that list appear
     * here after a notify call.
     */
    val members: ArrayList<MembersItem> = arrayListUserMeet
    var actionListener: UserActionListener? = userActionListener
    var callback: UserMeetCallback? = userMeetCallback

    inner class UserViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        var binding: ItemVirtualBoothUserMeetBinding? = binding as ItemVirtualBoothUserMeetBinding
    }

    override fun getItemCount(): Int {
        return members.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return UserViewHolder(
            DataBindingUtil.inflate(
                inflater,
                R.layout.item_virtual_booth_user_meet, null, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as UserViewHolder

        // Builds the display name only from the parts that are present. With firstName empty and
        // lastName Lee, the result is " Lee", which the chat button later trims to "Lee".
        var name = ""
        if (members[position]?.firstName?.isNotEmpty() == true) {
            name = members[position].firstName.toString()
        }
        if (members[position]?.lastName?.isNotEmpty() == true) {
            name += " " + members[position].lastName
        }

        viewHolder.binding?.txtName?.text = name
        // The context must be a FragmentActivity. The sheet receives the member's userId under the
        // AttendeeId key.
        viewHolder.binding?.imgProfile?.setOnClickListener {
            val sheet = PeopleProfileSheet(0, DorteRexFragment::class.java.simpleName, EmptyCallback())
            sheet.arguments = Bundle().apply { putString("AttendeeId", members[position].userId) }
            sheet.show((context as FragmentActivity).supportFragmentManager, PeopleProfileSheet.TAG)
        }

        if (members[position]?.designation?.isNotEmpty() == true) {
            viewHolder.binding!!.txtDesignation.visibility = View.VISIBLE

            // With designation D and organisation O, the text is D, the localized AT string and O,
            // joined by single spaces. Without an organisation, only the designation is shown.
            if (members[position].organisationName?.isNotEmpty() == true) {

                viewHolder.binding!!.txtDesignation.setText(
                    members[position].designation
                            + " " + context.resources.getString(R.string.AT) + " "
                            + members[position].organisationName
                )

            } else {
                viewHolder.binding!!.txtDesignation.setText(
                    members[position].designation
                )
            }

        } else {
            viewHolder.binding!!.txtDesignation.visibility = View.GONE
        }

        var fName = ""
        // Initials come only from firstName. An empty first name leaves an empty string to pass to
        // loadImageDefault.
        if (members[position]?.firstName?.isNotEmpty() == true) {
            fName = CommonUtils2.getInitialsFromName(members[position]?.firstName!!)
        }


        var imageUrl = ""
        // profilePictures must be non-null for every member. An original file name f gives
        // mediaBaseUrl + profile/f; otherwise the URL stays empty.
        if (members[position].profilePictures!!.orignal != null && members[position].profilePictures!!.orignal!!.isNotEmpty()) {
            imageUrl = Store.mediaBaseUrl + "profile/" + members[position].profilePictures!!.orignal
        }

        if (members[position]?.userId != null) {
            val userId = members[position].userId
            // Lazily create the shared preferences holder
            if (AppPrefs.instance == null) {
                AppPrefs.instance = AppPrefs()
                val appPrefs = AppPrefs.instance
                if (appPrefs != null) {
                    // The file name joins a fixed prefix, the app_name string and
                    // Store.preferencesSuffix, and the logged-in id is read from that file.
                    appPrefs.preferences = context.getSharedPreferences(
                        "TORRITRA_APP_" + context.getString(R.string.app_name) + "_" + Store.preferencesSuffix,
                        Context.MODE_PRIVATE
                    )
                }
            }
            val currentUser =
                AppPrefs.instance?.getString("LoggedInUSerMongoId", "")

            // This is a case-sensitive match: the viewer's own row hides the action buttons. A
            // null userId skips the lookup and shows the actions.
            if (userId.equals(currentUser, ignoreCase = false)) {
                viewHolder.binding!!.layoutActions.visibility = View.GONE
            } else {
                viewHolder.binding!!.layoutActions.visibility = View.VISIBLE
            }
        } else {
            viewHolder.binding!!.layoutActions.visibility = View.VISIBLE
        }

        if (members[position]?.isBookmark == true) {
            viewHolder?.binding?.imgBookmark?.setImageResource(R.drawable.ic_bookmark_selected)
        } else {
            viewHolder?.binding?.imgBookmark?.setImageResource(R.drawable.ic_meet_bookmark)
        }

        CommonUtils2.loadImageDefault(
            context, viewHolder.binding!!.imgProfile,
            viewHolder.binding!!.txtInitials,
            imageUrl, fName
        )

        // The count for argument 1 decides btnMeet and the count for argument 3 decides btnChat. A
        // count of zero hides the matching button.
        val groupCount =
            CommonUtils2.countEnabledMeetings(navigateResponse, members[position].groups, 1)

        val groupChatCount =
            CommonUtils2.countEnabledMeetings(navigateResponse, members[position].groups, 3)

        if (groupChatCount == 0) {
            viewHolder.binding!!.btnChat.visibility = View.GONE
        } else {
            viewHolder.binding!!.btnChat.visibility = View.VISIBLE
        }

        if (groupCount == 0) {
            viewHolder.binding!!.btnMeet.visibility = View.GONE
        } else {
            viewHolder.binding!!.btnMeet.visibility = View.VISIBLE
        }

        // NewChatActivity receives an empty CHAT_ID, the member's id as TARGET_ID, and the trimmed
        // display name as CHAT_NAME.
        viewHolder.binding!!.btnChat.setOnClickListener {
            val intent = Intent(context, NewChatActivity::class.java)
            intent.putExtra("IsFromChatMessages", true)
            intent.putExtra("CHAT_ID", "")
            intent.putExtra("TARGET_ID", members[position].userId)
            intent.putExtra("CHAT_NAME", name.trim())
            context.startActivity(intent)
        }
        // As on the profile sheet: the member's meeting times load, then the request sheet opens.
        viewHolder.binding!!.btnMeet.setOnClickListener {
            // A null userId is sent as an empty string. The context must be a BaseActivity, whose
            // loadMeeting hands back the member's meeting data before ScheduleMeetingDialog is
            // shown with it.
            val userId = members[position].userId ?: ""
            (context as BaseActivity<*>).loadMeeting(userId, object : MeetingResponseCallback {
                override fun onUserMeetingLoaded(response: UserMeetingResponse) =
                    ScheduleMeetingDialog(response, null, members[position].firstName ?: "", userId, false, DorteRexFragment::class.java.simpleName)
                        .show(context.supportFragmentManager, ScheduleMeetingDialog.TAG)
            })
        }

        viewHolder?.binding?.imgBookmark?.setOnClickListener {

            // The icon flips at once based on the current flag, but the flag itself is not changed
            // here. The listener gets the pre-tap flag, the id as a string and the position, so a
            // null userId arrives as the text null.
            if (members[position]?.isBookmark == true) {
                viewHolder.binding?.imgBookmark?.setImageResource(R.drawable.ic_meet_bookmark)
            } else {
                viewHolder.binding?.imgBookmark?.setImageResource(R.drawable.ic_bookmark_selected)
            }

            actionListener?.onUserAction(
                members[position].isBookmark == true,
                "" + members[position].userId,
                position
            )
        }
    }

    /**
     * Called on each bookmark tap, where isBookmark is the member's state before the tap.
     */
    interface UserActionListener {
        fun onUserAction(isBookmark: Boolean, userId: String, position: Int)
    }

    interface UserMeetCallback {
    }
}
