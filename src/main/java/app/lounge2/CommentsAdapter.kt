/*
 * Binds a list of comments into RecyclerView rows, showing each comment's text, author name,
 * designation, avatar and relative time. The comments list is filled from outside and read by
 * getItemCount and onBindViewHolder, so the adapter must be notified after it changes. On each
 * bind the author id is compared with the logged-in user id kept in shared preferences, and the
 * options icon appears only on that user's own comments. The avatar opens a profile sheet for the
 * author, and the options icon hands the row to an ActionClickListener.
 */
package app.lounge2

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.feeds.CommentsItem
import databinding.CommentRowBinding
import app.ui.AppPrefs
import app.ui.CommonUtils2
import app.bottomsheet.PeopleProfileSheet
import app.clicks.ActionClickListener
import app.lounge.EmptyCallback
import app.time.formatRelativeTime
import io.agora.rtc.R as AgoraR

class CommentsAdapter(var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField var comments: ArrayList<CommentsItem> = arrayListOf()

    inner class CommentViewHolder constructor(val binding: CommentRowBinding): RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = comments.size

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates CommentViewHolder.
        val vh = holder as CommentViewHolder
        if (comments.isNotEmpty()){
            val item = comments[position]
            // Create the shared preferences holder on first use.
            if (AppPrefs.instance == null) {
                // The preferences file name is built from the app name string and
                // Store.prefsSuffix; mode 0 opens it in private mode.
                AppPrefs.instance = AppPrefs()
                AppPrefs.instance?.prefs = context.getSharedPreferences(
                    "TORRITRA_APP_" + context.getString(AgoraR.string.app_name) + '_' + Store.prefsSuffix, 0)
            }
            // The non-null assertion relies on the block above having assigned the instance
            // whenever it was null.
            val appPrefs: AppPrefs = AppPrefs.instance!!
            val mongoId = appPrefs.getString("LoggedInUSerMongoId", "")
            // The comparison ignores case, so ids that differ only in letter case still count as
            // the logged-in user.
            if (item.user?.id.equals(mongoId, true)){
                vh.binding.optionsIcon.visibility = View.VISIBLE
            }
            else{
                vh.binding.optionsIcon.visibility = View.GONE
            }
            vh.binding.commentText.text = item.comment
            if (item.user != null){
                vh.binding.userName.text = "${item.user!!.firstName} ${item.user!!.lastName}"
                // A missing or empty designation uses INVISIBLE rather than GONE, so the row keeps
                // its layout space.
                if (item.user!!.designation == null || item.user!!.designation!!.isEmpty()){
                    vh.binding.designationText.visibility = View.INVISIBLE
                }
                else{
                    vh.binding.designationText.visibility = View.VISIBLE
                    vh.binding.designationText.text = item.user!!.designation
                }
                // The avatar URL is the media base URL, then "profile/", then the thumbnail name.
                // Initials from the trimmed displayed name are passed alongside the URL.
                CommonUtils2.loadImageDefault(context, vh.binding.profilePic, null,
                        Store.mediaBaseUrl + "profile/" + item.user!!.profilePictures?.thumb, CommonUtils2.getNameInitials(
                            vh.binding.userName.text.toString().trim().toString()))
            }
            else{
                // Rows are reused, so these fields are cleared here; otherwise a previous author's
                // name, designation and picture would stay visible.
                vh.binding.userName.text = ""
                vh.binding.designationText.text = ""
                vh.binding.designationText.visibility = View.INVISIBLE
                vh.binding.profilePic.setImageDrawable(null)
            }
            // localCreatedAt must be set, because the non-null assertion throws when it is null.
            vh.binding.timeText.text = formatRelativeTime(context, item.localCreatedAt!!)
            // Initiate click listeners.
            vh.binding.profilePic.setOnClickListener { it2 ->
                // The author's profile opens in the people sheet, as elsewhere in the app.
                val sheet = PeopleProfileSheet(position, CommentsAdapter::class.java.simpleName, EmptyCallback())
                // The author id goes to the sheet under "AttendeeId"; a null id is sent as the
                // text "null".
                sheet.arguments = Bundle().apply { putString("AttendeeId", item.user?.id.toString()) }
                // This cast requires the clicked view's context to be a FragmentActivity.
                sheet.show((it2.context as FragmentActivity).supportFragmentManager, PeopleProfileSheet.TAG)
            }
            // The listener gets this adapter, the holder, the position captured at bind time and
            // the bound comment.
            vh.binding.optionsIcon.setOnClickListener(ActionClickListener(this, vh, position, item))
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<CommentRowBinding>(layoutInflater, R.layout.comment_row_layout, parent,false)
        return CommentViewHolder(binding)
    }

}
