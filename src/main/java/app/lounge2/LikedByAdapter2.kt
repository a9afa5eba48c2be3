/*
 * Lists the users who liked an item, with name, a designation and organisation line, avatar and
 * bookmark state. Row actions go to the LikesBottomSheetFragment passed as callback. The list
 * grows through addLikes, and toggleBookmark flips one entry and refreshes the rows. Each bind
 * reads the logged-in user id from shared preferences to hide actions on that user's own row. It
 * also checks CommonUtils2.hasGroupAccess against the item's groups to decide whether the action
 * icon shows.
 */
package app.lounge2

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.torritra.di.Store
import com.torritra.exin2022.R
import com.torritra.models.feeds.LikedByItem
import com.torritra.models.navigate.NavigateCallResponse
import databinding.LikesRowBinding
import app.bottomsheet.LikesBottomSheetFragment
import app.theme.ThemeColors
import app.ui.AppPrefs
import app.ui.CommonUtils2
import io.agora.rtc.R as AgoraR

class LikedByAdapter2(
    var activity: Activity,
    var context: Context,
    val callback: LikesBottomSheetFragment,
    val navigateResponse: NavigateCallResponse?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var likes: ArrayList<LikedByItem> = arrayListOf()
    /**
     * This returns the same object that was passed in as callback.
     */
    val fragment: LikesBottomSheetFragment get() = callback

    inner class LikedByViewHolder (val binding: LikesRowBinding): RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return likes.size
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as LikedByViewHolder
        if (likes.isNotEmpty()){
            val item = likes[position]
            val name = "${item.firstName} ${item.lastName}"
            vh.binding.nameText.text = name
            // When both fields are present they are joined with the localized AT string. For
            // example, designation "Lead" and organisation "Ops" become "Lead", the AT text, then
            // "Ops".
            if ((item.designation ?: "").isNotEmpty() && (item.organisationName ?: "").isNotEmpty()){
                val designation = "${item.designation ?: ""} ${context.resources.getString(R.string.AT)} ${item.organisationName ?: ""}"
                vh.binding.designationText.text = designation
            }
            else if ((item.organisationName ?: "").isNotEmpty()){
                vh.binding.designationText.text = item.organisationName ?: ""
            }
            else if ((item.designation ?: "").isNotEmpty()){
                vh.binding.designationText.text = item.designation ?: "".trim().toString()
            }
            else {
                // With neither field present, the text is cleared so a reused row does not keep
                // the previous user's line.
                vh.binding.designationText.text = ""
            }
            CommonUtils2.loadImageDefault(context, vh.binding.profilePic, null,
                    Store.mediaBaseUrl + "profile/" + item.profilePictures?.thumb, CommonUtils2.getNameInitials(name))
            // The selected icon keeps its own colours, while the unselected icon is tinted with
            // the theme accent colour.
            if (item.bookmarked){
                vh.binding.bookmarkIcon.setImageResource(R.drawable.ic_bookmark_selected)
                vh.binding.bookmarkIcon.clearColorFilter()
            }
            else{
                vh.binding.bookmarkIcon.setImageResource(R.drawable.ic_bookmark)
                vh.binding.bookmarkIcon.setColorFilter(ThemeColors.getAccentColor(context))
            }
            // Create the shared preferences holder on first use.
            if (AppPrefs.instance == null) {
                AppPrefs.instance = AppPrefs()
                AppPrefs.instance?.prefs = context.getSharedPreferences(
                    "TORRITRA_APP_" + context.getString(AgoraR.string.app_name) + '_' + Store.prefsSuffix, 0)
            }
            val sharedPref = AppPrefs.instance
            // The comparison ignores case. A matching row is the logged-in user, who gets no
            // actions on their own entry.
            if (sharedPref != null && sharedPref.getString("LoggedInUSerMongoId", "").equals(item.id, true)){
                vh.binding.actionsContainer.visibility = View.GONE
            }
            else{
                vh.binding.actionsContainer.visibility = View.VISIBLE
            }
            // The action icon is shown only when hasGroupAccess returns true for the navigate
            // response, the item's groups and 3.
            if (!CommonUtils2.hasGroupAccess(navigateResponse, item.groups, 3)){
                vh.binding.actionIcon.visibility = View.GONE
            }
            else{
                vh.binding.actionIcon.visibility = View.VISIBLE
            }
            // Initiate click listeners.
            vh.binding.actionIcon.setOnClickListener { viewId -> callback.onItemClick(viewId, position, name) }
            vh.binding.bookmarkIcon.setOnClickListener { viewId -> callback.onBookmarkClick(viewId, item, this, position) }
            // The id is read from likes at tap time, so it reflects whatever entry sits at that
            // index then. A null id is sent as an empty string.
            vh.binding.extraActionIcon.setOnClickListener { viewId -> callback.onButtonClick(viewId, position, (likes[position].id ?: "")) }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<LikesRowBinding>(layoutInflater, R.layout.likes_row_item, parent, false)
        return LikedByViewHolder(binding)
    }

    /**
     * Items are appended without notifying the adapter, so the caller must trigger a refresh to
     * show them.
     */
    fun addLikes(array: ArrayList<LikedByItem>){
        this.likes.addAll(array)
    }

    fun toggleBookmark(position: Int, currentSet: Boolean){
        // The new state is the inverse of the state passed in: passing true stores false, and
        // passing false stores true.
        this.likes[position].bookmarked = !currentSet
        notifyItemChanged(position)
        // The range starts at this row and spans likes.size items, which covers this row and every
        // row after it.
        notifyItemRangeChanged(position, likes.size)
    }

}
